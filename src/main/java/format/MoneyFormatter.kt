package format

/** Another name the callers use for the amount formatter: [app.currency.CurrencyFormatter]. */
typealias MoneyFormatter = app.currency.CurrencyFormatter
