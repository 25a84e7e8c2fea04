/*
 * Read-only extension properties rename an entry's fields for the report code. Each getter reads
 * the underlying field on every access, so nothing is stored or copied, and the income field is
 * what the debt column shows.
 */
package records

import app.ui2.EntryRecord

/**
 * The report builders of AppUtils read an entry under the names of their columns: the category is
 * the name, the subcategory the comment under it, the payment method the title, the notes the
 * details, the income the debt column and the expense the receipt column.
 */
typealias ReportEntry = EntryRecord

val ReportEntry.name: String? get() = category
val ReportEntry.comment: String? get() = subcategory
val ReportEntry.title: String? get() = paymentMethod
val ReportEntry.details: String? get() = notes
val ReportEntry.debt: Double get() = income
val ReportEntry.receipt: Double get() = expense
val ReportEntry.accountNumber: String? get() = accounts
