package app.ads

/** Another name the callers use for the ads policy: [ads.AdPolicy]. */
typealias AdPolicy = ads.AdPolicy
