package app.db.query

/** Another name the callers use for the date formatter: [app.common.DateFormatUtils]. */
typealias DateLabels = app.common.DateFormatUtils
