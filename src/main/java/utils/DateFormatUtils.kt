package utils

/** Another name the callers use for the date formatter: [app.common.DateFormatUtils]. */
typealias DateFormatUtils = app.common.DateFormatUtils
