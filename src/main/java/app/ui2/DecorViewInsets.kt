package app.ui2

/** AndroidX's SoftwareKeyboardControllerCompat under the name the screens use. */
typealias DecorViewInsets = androidx.core.view.SoftwareKeyboardControllerCompat
