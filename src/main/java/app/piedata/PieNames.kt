/*
 * These are aliases only: PieEntrySet is the chart library's PieDataSet, and PieDataSetBuilder is
 * its PieData, not a builder.
 */
package app.piedata

// The category chart's names for the pie data set and the pie data.
typealias PieEntrySet = com.github.mikephil.charting.data.PieDataSet
typealias PieDataSetBuilder = com.github.mikephil.charting.data.PieData
