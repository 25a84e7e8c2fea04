package core

/** An income or expense entry under the name the payment-method transactions screen uses. */
typealias Transaction = app.ui2.EntryRecord
