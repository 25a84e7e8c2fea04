package country

/** Another name the callers use for the country-code helper: [com.bumptech.glide.d_2]. */
typealias CountryHelper = com.bumptech.glide.d_2
