package formatting

/** Another name the callers use for the amount formatter: [app.currency.CurrencyFormatter]. */
typealias CurrencyUtils = app.currency.CurrencyFormatter
