package util

/** Another name the callers use for the date formatter: [app.common.DateFormatUtils]. */
typealias DateUtils = app.common.DateFormatUtils
