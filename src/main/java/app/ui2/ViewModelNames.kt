/*
 * Type aliases only: each name is the same class as its target, so ViewModelProvider gives the
 * same instance whichever name asks.
 */
package app.ui2

// The report, chart and list screens' names for the view models: the entries view model is also
// their TransactionViewModel, the budget view model their EntryViewModel3.
typealias TransactionViewModel = EntryViewModel2
typealias EntryViewModel3 = ReportViewModel

// The category charts' first tab under the name the custom-range sheet gives it.
typealias SummaryFragment = MonthPeriodFragment
