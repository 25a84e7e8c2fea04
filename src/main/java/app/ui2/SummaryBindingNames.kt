package app.ui2

import android.widget.ImageButton
import android.widget.TextView
import app.ui.binding.EditorBaseBinding

// The period summary's views under the names its custom-range sheet (DateRangeClickListener3 10)
// reads: the period label, the previous and next buttons, and the day, week, month, all and year
// tabs.
val EditorBaseBinding.dateRangeText: TextView get() = periodLabel
val EditorBaseBinding.previousButton: ImageButton get() = previousRangeButton
val EditorBaseBinding.nextButton: ImageButton get() = nextRangeButton
val EditorBaseBinding.btnDay: TextView get() = dailyTab
val EditorBaseBinding.btnWeek: TextView get() = weeklyTab
val EditorBaseBinding.btnMonth: TextView get() = monthlyTab
val EditorBaseBinding.btnAll: TextView get() = allTab
val EditorBaseBinding.btnRange: TextView get() = yearlyTab
