/*
 * Aliases for MPAndroidChart's ColorTemplate and Utils; ChartUtils and ChartDimens both name the
 * same Utils class.
 */
package app.chartutil

// The chart colour palettes and dp helper under the category chart's names.
typealias ChartColors = com.github.mikephil.charting.utils.ColorTemplate
typealias ChartUtils = com.github.mikephil.charting.utils.Utils
typealias ChartDimens = com.github.mikephil.charting.utils.Utils
