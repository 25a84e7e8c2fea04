package app.ui2

/** The payment-method entries query by filter text, under the name its callers use. */
typealias ReportQueryTask2 = app.ui2.TransactionQueryTask2
