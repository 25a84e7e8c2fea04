package app.currency

/** Another name the callers use for the amount formatter: [app.currency.CurrencyFormatter]. */
typealias AmountFormatter = app.currency.CurrencyFormatter
