package core

/** The entries view model under the name the payment-method transactions screen uses. */
typealias EntryViewModel = app.ui2.EntryViewModel2
