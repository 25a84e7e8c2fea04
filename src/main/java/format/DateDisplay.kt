package format

/** Another name the callers use for the date formatter: [app.common.DateFormatUtils]. */
typealias DateDisplay = app.common.DateFormatUtils
