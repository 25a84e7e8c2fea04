package app.textutil

/** Another name the callers use for the string-building steps: [app.format.FormatUtils]. */
typealias StringBuilderUtil = app.format.FormatUtils
