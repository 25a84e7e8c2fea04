package app.common

/** Another name the callers use for the date formatter: [app.common.DateFormatUtils]. */
typealias DateLocalizer = app.common.DateFormatUtils
