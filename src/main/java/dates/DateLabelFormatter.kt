package dates

/** Another name the callers use for the date formatter: [app.common.DateFormatUtils]. */
typealias DateLabelFormatter = app.common.DateFormatUtils
