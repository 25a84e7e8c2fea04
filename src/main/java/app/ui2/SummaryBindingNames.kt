/*
 * Read-only extension properties that give EditorBaseBinding's period views a second set of names.
 * Each getter returns the same view object, so both names always refer to one view.
 */
package app.ui2

import android.widget.TextView
import app.ui.binding.EditorBaseBinding

// The period summary's views under the names its custom-range sheet (DateRangeClickListener3 10)
// reads: the period label and the day, week, month, all and year tabs (the previous and next
// buttons are EditorBaseBinding's previousButton/nextButton).
val EditorBaseBinding.dateRangeText: TextView get() = periodLabel
val EditorBaseBinding.btnDay: TextView get() = dailyTab
val EditorBaseBinding.btnWeek: TextView get() = weeklyTab
val EditorBaseBinding.btnMonth: TextView get() = monthlyTab
val EditorBaseBinding.btnAll: TextView get() = allTab
/**
 * btnRange reads yearlyTab, so the year tab is the view under this name.
 */
val EditorBaseBinding.btnRange: TextView get() = yearlyTab
