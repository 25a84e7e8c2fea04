/*
 * Aliases for MPAndroidChart's bar and line data and data-set classes; each alias is the library
 * type itself, not a wrapper.
 */
package app.chartdata

// The chart data classes under the dashboard's names.
typealias BarDataSetWrapper = com.github.mikephil.charting.data.BarDataSet
typealias BarDataWrapper = com.github.mikephil.charting.data.BarData
typealias LineDataSetWrapper = com.github.mikephil.charting.data.LineDataSet
typealias LineDataWrapper = com.github.mikephil.charting.data.LineData
