package app.color

/** ContextCompat under the name the transfer editor uses. */
typealias ColorCompat = androidx.core.content.ContextCompat
