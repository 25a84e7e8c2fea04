package ads

/** Another name the callers use for the ads policy: [ads.AdPolicy]. */
typealias AdSettings = ads.AdPolicy
