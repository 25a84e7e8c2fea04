package util

/** Another name the callers use for the country-code helper: [com.bumptech.glide.d_2]. */
typealias CountryUtils = com.bumptech.glide.d_2
