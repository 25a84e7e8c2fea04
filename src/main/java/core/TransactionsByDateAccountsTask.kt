package core

/** The payment-method entries query (date range) under the screen's name. */
typealias TransactionsByDateAccountsTask = app.ui2.TransactionQueryCallable
