package util

/** Another name the callers use for the string-building steps: [app.format.FormatUtils]. */
typealias FormatUtils = app.format.FormatUtils
