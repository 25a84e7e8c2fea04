/*
 * Aliases for MPAndroidChart's data classes: bar, line and pie data with their data sets, plus the
 * ChartData and DataSet base classes. Each alias is the library type itself and adds no behaviour.
 */
package Q1

// The chart data classes under the shrunk names the trend, payment-method and category charts use.
typealias a_2 = com.github.mikephil.charting.data.BarData
typealias b_2 = com.github.mikephil.charting.data.BarDataSet
typealias e_2 = com.github.mikephil.charting.data.ChartData
typealias f_2 = com.github.mikephil.charting.data.DataSet
typealias g_2 = com.github.mikephil.charting.data.LineData
typealias h_2 = com.github.mikephil.charting.data.LineDataSet
typealias i_2 = com.github.mikephil.charting.data.PieData
typealias j = com.github.mikephil.charting.data.PieDataSet
