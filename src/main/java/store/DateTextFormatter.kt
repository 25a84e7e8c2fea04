package store

/** Another name the callers use for the date formatter: [app.common.DateFormatUtils]. */
typealias DateTextFormatter = app.common.DateFormatUtils
