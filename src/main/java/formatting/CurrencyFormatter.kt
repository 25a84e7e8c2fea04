package formatting

/** Another name the callers use for the amount formatter: [app.currency.CurrencyFormatter]. */
typealias CurrencyFormatter = app.currency.CurrencyFormatter
