package core

/** The accounts view model under the name the payment-method transactions screen uses. */
typealias AccountViewModel = app.ui2.AccountListViewModel
