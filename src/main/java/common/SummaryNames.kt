/*
 * Aliases only: each name is the same class as its target, so the two can be swapped freely in
 * declarations and casts.
 */
package common

// The period summary's names for repo classes: the dialog's dismiss button, the date-field holder,
// the per-period sums and list (ReportQueryCallable) and the account-filtered expense sum (SumQuery).
typealias ButtonClickListener = app.ui2.ButtonClickListener
typealias SummaryHolder = app.ui2.SummaryHolder
typealias PeriodQueryCallable = app.ui2.ReportQueryCallable
typealias ReportSumCallable = app.ui2.SumQuery
