package colors

/** ContextCompat under the name the subcategory screen uses. */
typealias ColorCompat = androidx.core.content.ContextCompat
