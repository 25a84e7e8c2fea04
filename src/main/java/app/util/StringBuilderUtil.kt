package app.util

/** Another name the callers use for the string joins: [app.text.TextBuilder]. */
typealias StringBuilderUtil = app.text.TextBuilder
