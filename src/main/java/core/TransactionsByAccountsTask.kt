package core

/** The payment-method entries query (all dates) under the screen's name. */
typealias TransactionsByAccountsTask = app.ui2.TransactionQueryTask
