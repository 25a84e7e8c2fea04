package dates

/** Another name the callers use for the date formatter: [app.common.DateFormatUtils]. */
typealias DisplayDateFormatter = app.common.DateFormatUtils
