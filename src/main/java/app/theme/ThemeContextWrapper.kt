package app.theme

/** AppCompat's ContextThemeWrapper under the name the popup handlers use. */
typealias ThemeContextWrapper = androidx.appcompat.view.ContextThemeWrapper
