package theme

/** AppCompat's ContextThemeWrapper under the name the screens use. */
typealias ThemeContextWrapper = androidx.appcompat.view.ContextThemeWrapper
