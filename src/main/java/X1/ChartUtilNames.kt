/*
 * Aliases for MPAndroidChart's ColorTemplate palettes and its Utils helper class.
 */
package X1

// The chart colour palettes and dp helper under the shrunk names the charts use.
typealias a_2 = com.github.mikephil.charting.utils.ColorTemplate
typealias g_2 = com.github.mikephil.charting.utils.Utils
