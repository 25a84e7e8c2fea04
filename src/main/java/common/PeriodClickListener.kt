/*
 * Routes a tap on the summary's period controls to SummaryActivity by kind. Kinds 0 to 4 store the
 * period name first and then call the matching select method. Kinds 5 and 6 read that stored name
 * to choose the e_2 step, write the returned pair into startDate and endDate, and reload through
 * updateDateRange.
 */
package common

import android.view.View
import com.bumptech.glide.e_2
import incomeexpense.incomeexpense.R
import incomeexpense.incomeexpense.SummaryActivity

/**
 * The period summary's tabs (0 day, 1 week, 2 month, 3 year, 4 all) and its previous (5) and next
 * (6) buttons. A step moves the shown range by one period of the selected tab: a day, a week
 * (seven days), a year, or otherwise a calendar month.
 */
class PeriodClickListener(val activity: SummaryActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val a = activity
        when (kind) {
            0 -> { a.period = "Daily"; a.selectDaily() }
            1 -> { a.period = "Weekly"; a.selectWeekly() }
            2 -> { a.period = "Monthly"; a.selectMonthly() }
            3 -> { a.period = "Yearly"; a.selectYearly() }
            4 -> { a.period = "All"; a.selectAllPeriod() }
            else -> {
                // Any kind above 4 steps forward unless it is 5.
                val back = kind == 5
                // Monthly, All and any unknown name take the last branch; its forward step starts
                // from endDate, and every other step starts from startDate.
                val range = when (a.period) {
                    "Daily" -> if (back) e_2.i(a.startDate) else e_2.e(a.startDate)
                    "Weekly" -> if (back) e_2.k(a.startDate) else e_2.g(a.startDate)
                    "Yearly" -> if (back) e_2.l(a.startDate) else e_2.h(a.startDate)
                    else -> if (back) e_2.j(a.startDate) else e_2.f(a.endDate)
                }
                // range[0] becomes the new start and range[1] the new end; both are set before
                // updateDateRange reads them.
                a.startDate = range[0]
                a.endDate = range[1]
                a.updateDateRange(a.getString(R.string.hint_period))
            }
        }
    }
}
