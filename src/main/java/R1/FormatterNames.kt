/*
 * Aliases for MPAndroidChart's default number formatter and its index-to-label axis formatter.
 */
package R1

// The chart value formatters under the shrunk names the payment-method and category charts use.
typealias b_2 = com.github.mikephil.charting.formatter.DefaultValueFormatter
typealias c_2 = com.github.mikephil.charting.formatter.IndexAxisValueFormatter
