package app.valueformat

/** The category chart's name for the chart's value formatter. */
typealias SliceValueFormatter = com.github.mikephil.charting.formatter.DefaultValueFormatter
