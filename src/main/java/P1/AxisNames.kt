/*
 * Lets chart code refer to MPAndroidChart's AxisBase and XAxis by these aliases.
 */
package P1

// The chart axis classes under the shrunk names the payment-method chart uses.
typealias a_2 = com.github.mikephil.charting.components.AxisBase
typealias g_2 = com.github.mikephil.charting.components.XAxis
