package util

/** Another name the callers use for the date formatter: [app.common.DateFormatUtils]. */
typealias AppUtils = app.common.DateFormatUtils
