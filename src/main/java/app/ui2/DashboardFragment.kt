/*
 * Builds the home dashboard from the current billing cycle, the selected account and five show
 * flags. onCreateView must run first: it inflates the binding, sets up the view models, selects
 * the account, loads the flags from SharedPreferences and wires the drawer and buttons. onResume
 * then refreshes each card. updateDateRange fills startDate and endDate, which the summary, bar
 * chart and budget queries all read. Clicks, checkbox changes, chart selections and activity
 * results go to listener objects built from this fragment and an integer selector.
 */
package app.ui2

import app.ui2.MultiListener as InsetsListener
import app.ui2.ActivityResultHandler as DashboardResultCallback
import app.ui2.DashboardCallbacks as DashboardEventHandler
import app.ui2.ReportViewModel as EntryViewModel3
import app.ui2.ChartLabelFormatter as TrendAxisFormatter
import app.ui2.PreferenceToggleListener as MenuCheckboxListener
import app.ui2.ActionButtonListener as FabClickListener
import app.ui2.NavigationDrawerListener as DrawerStateListener
import app.ui2.ListObserver3 as DashboardObserver
import app.ui2.ValueHolder as Account
import app.ui2.Budget as BudgetEntry
import app.ui2.TransactionDaoCall as RepositoryQuery
import app.ui2.CategoryViewModel as NavigationCheckViewModel
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.AdPolicy
import app.chartdata.BarDataSetWrapper
import app.chartdata.BarDataWrapper
import app.chartdata.LineDataSetWrapper
import app.chartdata.LineDataWrapper
import app.chartformat.ChartValueFormatter
import app.chartutil.ChartColors
import app.chartutil.ChartDimens
import app.common.ActionHandler
import app.common.DateFormatUtils
import app.compat.ColorCompat
import app.currency.CurrencyFormatter
import app.format.FormatUtils
import app.ui.binding.AnalyticsBaseBinding
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.google.android.material.navigation.NavigationView
import incomeexpense.incomeexpense.EntryActivity
import incomeexpense.incomeexpense.EntryRoomDatabase
import incomeexpense.incomeexpense.R
import java.math.RoundingMode
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

class DashboardFragment : Fragment() {

    /**
     * 1 shows the bar chart card and any other value hides it. onCreateView loads it from the
     * showCharts preference, where it defaults to 0.
     */
    @JvmField
    var showCharts = 0
    /**
     * Gates updateMonthlyBudget. It defaults to 0, so the budget card stays hidden until the
     * preference holds 1.
     */
    @JvmField
    var showBudget = 0
    /**
     * Gates updatePaymentMethods. It is loaded from the showPaymentMethod preference with default
     * 0.
     */
    @JvmField
    var showPaymentMethod = 0
    /**
     * Gates updateRecentTransactions. It is the only flag that defaults to 1, so a fresh install
     * shows the recent list.
     */
    @JvmField
    var showRecentTransactions = 0
    /**
     * Gates updateTrendChart. It is loaded from the showTrend preference with default 0.
     */
    @JvmField
    var showTrend = 0
    /**
     * Assigned in onCreateView. Every update method reads it, so none of them may run before the
     * view is created.
     */
    lateinit var binding: AnalyticsBaseBinding
    /**
     * Used only while onCreateView picks or creates the current account.
     */
    lateinit var accountViewModel: AccountListViewModel
    /**
     * Supplies every sum and list the cards display. updateRecentTransactions gets the same
     * instance again, because both use ViewModelProvider(this) with the same class.
     */
    lateinit var transactionViewModel: EntryViewModel2
    /**
     * Scoped to the activity, so other fragments of the same activity share it. Its liveData is
     * observed in onViewCreated.
     */
    lateinit var mainViewModel: LiveDataViewModel
    /**
     * Found in the activity's layout rather than in this fragment's binding.
     */
    lateinit var titleView: TextView
    /**
     * Built in onCreateView from the payment_method layout but not shown there. onDestroy
     * dismisses it if present.
     */
    var dialog: AlertDialog? = null
    var dialogBuilder: AlertDialog.Builder? = null
    /**
     * Start of the billing cycle, written by updateDateRange with the time part set to zeros.
     */
    var startDate: String? = null
    /**
     * Last day of the cycle at 23:59:59, so the range covers the whole final day.
     */
    var endDate: String? = null
    @JvmField
    var accountsEditor: SharedPreferences.Editor? = null
    var languageEditor: SharedPreferences.Editor? = null
    var countryEditor: SharedPreferences.Editor? = null
    /**
     * Set to false whenever the extra action buttons are hidden, both in onCreateView and in
     * hideAllViews.
     */
    @JvmField
    var allClicked: Boolean? = null
    /**
     * Type filter passed to every transaction query. onCreateView sets it to
     * CategoryLists.EXPENSE_AND_INCOME.
     */
    lateinit var selectedTypes: Array<String>

    /**
     * The activity's bottom navigation view. Its item selections go to a DrawerItemListener.
     */
    var secondNavigationView: NavigationView? = null
    @JvmField
    var drawerLayout: DrawerLayout? = null
    /**
     * Added in onViewCreated and removed from the activity in onDestroy.
     */
    var toolbarMenuProvider: FragmentMenuProvider? = null
    /**
     * Registered on drawerLayout in onCreateView. It is removed and cleared in onDestroyView, so
     * the activity's drawer no longer calls a listener that holds this fragment.
     */
    private var drawerStateListener: DrawerStateListener? = null

    /**
     * Category names indexed by bar position. updateBarChart writes one slot per row, so more than
     * 200 rows would throw ArrayIndexOutOfBoundsException.
     */
    @JvmField
    val categoryLabels = arrayOfNulls<String>(200)
    /**
     * Day labels for the trend chart. updateTrendChart fills indexes 0 through 14, and the
     * remaining slots stay null.
     */
    @JvmField
    val trendLabels = arrayOfNulls<String>(31)

    /**
     * Registered as a field initialiser, which meets the Activity Result API rule that
     * registration happens before the fragment is created. Results go to a DashboardResultCallback
     * with selector 0.
     */
    @JvmField val firstLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DashboardResultCallback(this, 0))

    /**
     * Second launcher, whose results are handled by a DashboardEventHandler for this fragment.
     */
    @JvmField val secondLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DashboardEventHandler(this))

    /**
     * Same callback class as firstLauncher but with selector 1, so the two launchers' results can
     * be told apart.
     */
    @JvmField val thirdLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DashboardResultCallback(this, 1))

    /**
     * The date line of the dashboard (ChartsBinding's listener 0) turns the main pager to its
     * calendar page.
     */
    fun openCalendar() {
        requireActivity().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager).currentItem = 1
    }

    /**
     * The filter control of the dashboard (listener 6) opens the left drawer, which holds the
     * switches of the dashboard's cards.
     */
    fun openFilters() {
        // The ?. makes this a no-op until onCreateView has assigned drawerLayout.
        drawerLayout?.openDrawer(androidx.core.view.GravityCompat.START)
    }

    /**
     * Opens EntryActivity in expense mode with a "class" extra of "Main". It uses plain
     * startActivity, so no result comes back through the launchers.
     */
    fun openExpenseEntry() {
        val intent = Intent(context, EntryActivity::class.java)
        val extras = Bundle()
        extras.putString("incomeOrExpense", "Expense")
        extras.putString("class", "Main")
        intent.putExtras(extras)
        startActivity(intent)
    }

    /**
     * Same as openExpenseEntry except the incomeOrExpense extra is "Income".
     */
    fun openIncomeEntry() {
        val intent = Intent(context, EntryActivity::class.java)
        val extras = Bundle()
        extras.putString("incomeOrExpense", "Income")
        extras.putString("class", "Main")
        intent.putExtras(extras)
        startActivity(intent)
    }

    // Builds the current billing cycle, which starts on the user's chosen day of the month
    fun updateDateRange() {
        // Worked case: with firstDay 15, on the 10th of a month the day is below 15, so the month
        // steps back and the start becomes the 15th of the previous month. On the 20th the month
        // stays and the start is the 15th of this month.
        val currentDate = Calendar.getInstance(Locale.getDefault())
        // A missing firstDayOfMonth preference defaults to 1, which makes the cycle the calendar
        // month.
        val firstDay = requireContext().getSharedPreferences("firstDayOfMonth", Context.MODE_PRIVATE).getInt("firstDayOfMonth", 1)
        if (currentDate[Calendar.DAY_OF_MONTH] < firstDay) {
            currentDate.add(Calendar.MONTH, -1)
        }
        // Calendar is lenient by default, so a firstDay past the month's length rolls forward; for
        // example, 31 in a 30-day month becomes the 1st of the next month.
        currentDate[Calendar.DAY_OF_MONTH] = firstDay
        val year = currentDate[Calendar.YEAR]
        val month = currentDate[Calendar.MONTH]
        val day = currentDate[Calendar.DAY_OF_MONTH]
        // The "00" pattern pads to at least two digits, so month 3 becomes 03 while a four-digit
        // year is unchanged.
        val twoDigits = DecimalFormat("00")
        val start = "-"
        val start2 = ":"
        val nbSb = FormatUtils.newBuilderWithRounding(twoDigits, RoundingMode.DOWN)
        // Year, month and day are appended with the separators passed alongside them, followed by
        // zero fields, to form the start string that updateSummary parses with yyyy-MM-dd
        // HH:mm:ss.
        FormatUtils.appendFormattedWithSuffix(year.toDouble(), twoDigits, nbSb, start)
        // Calendar.MONTH is zero-based, hence the +1.
        FormatUtils.appendFormattedWithSuffix((month + 1).toDouble(), twoDigits, nbSb, start)
        FormatUtils.appendFormattedWithSuffix(day.toDouble(), twoDigits, nbSb, " ")
        FormatUtils.appendFormattedWithSuffix(0.0, twoDigits, nbSb, start2)
        FormatUtils.appendFormattedWithSuffix(0.0, twoDigits, nbSb, start2)
        startDate = FormatUtils.formatDoubleToString(0.0, twoDigits, nbSb)

        // Calculate the end of the cycle
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        var startcycle: Date?
        try {
            // DateFormat.parse(String) reads from the start of the text and ignores what follows,
            // so the yyyy-MM-dd pattern takes only the date and drops the time fields.
            startcycle = dateFormat.parse(startDate)
        } catch (e: ParseException) {
            e.printStackTrace()
            startcycle = null
        }
        val endCal = Calendar.getInstance(Locale.getDefault())
        endCal.time = startcycle
        // Adding one month and then subtracting one day gives the day before the next cycle start.
        // From the 15th the end is the 14th of the following month, and from the 1st it is the
        // last day of the same month.
        endCal.add(Calendar.MONTH, 1)
        endCal.add(Calendar.DAY_OF_MONTH, -1)
        val endYear = endCal[Calendar.YEAR]
        val endMonth = endCal[Calendar.MONTH] + 1
        val endDay = endCal[Calendar.DAY_OF_MONTH]

        val nbSb2 = StringBuilder()
        FormatUtils.appendFormattedWithSuffix(endYear.toDouble(), twoDigits, nbSb2, start)
        FormatUtils.appendFormattedWithSuffix(endMonth.toDouble(), twoDigits, nbSb2, start)
        FormatUtils.appendFormattedWithSuffix(endDay.toDouble(), twoDigits, nbSb2, " ")
        // 23 and 59 here, with 59 as the final field, make the end time 23:59:59.
        FormatUtils.appendFormattedWithSuffix(23.0, twoDigits, nbSb2, start2)
        FormatUtils.appendFormattedWithSuffix(59.0, twoDigits, nbSb2, start2)
        this.endDate = FormatUtils.formatDoubleToString(59.0, twoDigits, nbSb2)
    }

    /**
     * Recomputes the cycle and then fills the header. It shows the date range, the cycle's income
     * and expense, and their difference, plus the carried balance and grand total when the balance
     * preference is on.
     */
    fun updateSummary() {
        updateDateRange()
        // Both strings are parsed with the full pattern and re-formatted as date-only text for
        // DateFormatUtils. On a ParseException the range label keeps its previous text, and the
        // sums below still run.
        val df: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        try {
            val date1 = df.parse(startDate)
            val date2 = df.parse(endDate)
            val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val strStart: String = inputFormat.format(date1)
            val strEnd: String = inputFormat.format(date2)
            val newDateRange = DateFormatUtils.formatDate(context, strStart) + " -> " + DateFormatUtils.formatDate(context, strEnd)
            binding.pieTitle.setText(newDateRange)
        } catch (ignored: ParseException) {
            ignored.printStackTrace()
        }
        // Arguments are start, types, accounts and then end. The expense and income queries take
        // the same filters, so the two totals cover the same cycle and account.
        val sum = transactionViewModel.sumExpenseInRange(startDate, selectedTypes, accountNames, endDate)
        val totalIncome = transactionViewModel.sumIncomeInRange(startDate, selectedTypes, accountNames, endDate)
        val expenseTxt = CurrencyFormatter.format(sum, context)
        val incomeTxt = CurrencyFormatter.format(totalIncome, context)
        // Example: income 1000 and expense 1200 give total -200, which is shown in red. A total of
        // exactly zero uses the neutral text colour.
        val total = totalIncome - sum
        val totalTxt = CurrencyFormatter.format(total, context)
        binding.pieValueLabel.setText(incomeTxt)
        binding.lineLabel.setText(expenseTxt)
        binding.summaryValue.setText(totalTxt)
        if (total > 0.0) {
            binding.summaryValue.setTextColor(ColorCompat.getColor(context, R.color.green))
        } else if (total < 0.0) {
            binding.summaryValue.setTextColor(ColorCompat.getColor(context, R.color.red))
        } else {
            binding.summaryValue.setTextColor(ColorCompat.getColor(context, R.color.text_color_2))
        }
        // A missing balance preference defaults to 1, so the balance row is shown unless the
        // preference holds another value.
        if (requireContext().getSharedPreferences("balance", Context.MODE_PRIVATE).getInt("balance", 1) == 1) {
            binding.trendsLayout.visibility = View.VISIBLE
            val initialBalance = transactionViewModel.sumSinceDate(startDate, selectedTypes, accountNames)
            // balance is the groups sum minus the plain sum, both taken from startDate with the
            // same type and account filters.
            val balance = transactionViewModel.sumSinceDateGroups(startDate, selectedTypes, accountNames) - initialBalance
            val balanceTxt = CurrencyFormatter.format(balance, context)
            binding.trendsLabel.setText(balanceTxt)
            if (balance > 0.0) {
                binding.trendsLabel.setTextColor(ColorCompat.getColor(context, R.color.green))
            } else if (balance < 0.0) {
                binding.trendsLabel.setTextColor(ColorCompat.getColor(context, R.color.red))
            } else if (balance == 0.0) {
                binding.trendsLabel.setTextColor(ColorCompat.getColor(context, R.color.text_color_2))
            }
            // The grand total adds the cycle total to the balance. For example, a total of -200
            // and a balance of 500 show 300 in green.
            val totalTrends = CurrencyFormatter.format(total + balance, context)
            binding.pieLabel.setText(totalTrends)
            if (total + balance > 0.0) {
                binding.pieLabel.setTextColor(ColorCompat.getColor(context, R.color.green))
            } else if (total + balance < 0.0) {
                binding.pieLabel.setTextColor(ColorCompat.getColor(context, R.color.red))
            } else if (total + balance == 0.0) {
                binding.pieLabel.setTextColor(ColorCompat.getColor(context, R.color.text_color_2))
            }
        } else {
            binding.trendsLayout.visibility = View.GONE
        }
    }

    /**
     * Collapses the action buttons. It restores incomeButton's add icon, hides the other four
     * buttons and their four labels, and clears allClicked. onResume calls it last, so the
     * dashboard always returns with the buttons collapsed.
     */
    fun hideAllViews() {
        binding.incomeButton.setImageDrawable(ColorCompat.getDrawable(context, R.drawable.add_icon_4))
        binding.expenseButton2.hide()
        binding.expenseButton.hide()
        binding.budgetButton.hide()
        binding.transferButton.hide()

        binding.incomeLabel.visibility = View.GONE
        binding.headerView.visibility = View.GONE
        binding.budgetLabel.visibility = View.GONE
        binding.transferLabel.visibility = View.GONE

        allClicked = false
    }

    /**
     * Reads startDate and endDate without recomputing them, so it depends on updateSummary or
     * updateBarChart having run first, as onResume arranges.
     */
    fun updateMonthlyBudget() {
        if (showBudget == 1) {
            if (!binding.summaryCard.isShown) {
                binding.summaryCard.visibility = View.VISIBLE
            }
            val mViewModel = ViewModelProvider(this)[EntryViewModel3::class.java]
            // Budgets of type Monthly are looked up for the single accountName, while the spending
            // sums below use accountNames.
            val list = mViewModel.getEntriesBetween(startDate, accountName, "Monthly")
            if (list != null) {
                var totalBudget = 0.0
                var currentExpense = 0.0
                var i = 0
                // Each budget's category is put into a one-element tag array to sum that
                // category's spending in the cycle. Example: budgets of 300 and 200 with spending
                // of 250 and 120 give totalBudget 500, currentExpense 370 and available 130.
                while (i < list.size) {
                    val tags = arrayOfNulls<String>(1)
                    val thisBudget = list[i] as BudgetEntry
                    tags[0] = thisBudget.categoryName
                    val expense = transactionViewModel.sumInRangeByTags(startDate, tags, accountNames, endDate)
                    totalBudget += thisBudget.budgetAmount
                    currentExpense += expense
                    i++
                }
                val available = totalBudget - currentExpense
                // toInt truncates the fraction, so a budget of 499.9 gives a maximum of 499.
                binding.progressBar.max = totalBudget.toInt()
                binding.progressBar.progress = currentExpense.toInt()
                binding.progressBar.progressBackgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.translucent))
                binding.progressBar.progressTintList = ColorStateList.valueOf(resources.getColor(R.color.title_bar_dark))
                val currentDate = Date(System.currentTimeMillis()).time
                val df: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                // The second element of the returned array is parsed below with the yyyy-MM-dd
                // HH:mm:ss pattern.
                val last = com.bumptech.glide.e_2.b(requireContext())[1]
                // Days left until the end of the budget period
                var daysBetween = 1L
                try {
                    val parsedLast = df.parse(last)
                    if (parsedLast != null) {
                        val timeDiff = parsedLast.time - currentDate
                        // toDays truncates toward zero, so 9.5 days ahead gives 9, which the next
                        // line turns into 10.
                        daysBetween = TimeUnit.MILLISECONDS.toDays(timeDiff)
                        daysBetween = Math.abs(1L + daysBetween)
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                val incomeTxt = resources.getString(R.string.budget) + " " + CurrencyFormatter.format(totalBudget, context)
                val budget = resources.getString(R.string.budget) + " " + resources.getString(R.string.used) + " " + CurrencyFormatter.format(currentExpense, context)
                val budgetTxt = resources.getString(R.string.remaining) + " " + CurrencyFormatter.format(available, context)
                binding.summaryLabel.text = incomeTxt
                binding.historyNote.text = budget
                binding.historyNoteAlt.text = budgetTxt
                // Example: 130 available over 10 days shows 13 per day.
                var perDay = CurrencyFormatter.format(available / daysBetween, context)
                // When nothing remains (available is zero or less), the remaining text turns red
                // and the per-day figure is forced to zero.
                if (available > 0.0) {
                    binding.historyNoteAlt.setTextColor(ColorCompat.getColor(context, R.color.green))
                } else {
                    binding.historyNoteAlt.setTextColor(ColorCompat.getColor(context, R.color.red))
                    perDay = CurrencyFormatter.format(0.0, context)
                }
                val budgetDate = resources.getString(R.string.saving_day) + " " + perDay
                binding.pieFooter.text = budgetDate
            }
            // Returning here skips the hide below. A null list therefore leaves the card visible
            // with its previous texts.
            return
        }
        binding.summaryCard.visibility = View.GONE
    }

    /**
     * Recomputes the cycle and plots one bar per row from listByAllFilters. Each row's position is
     * used as the bar's x value and as the index of its axis label.
     */
    fun updateBarChart() {
        if (showCharts == 1) {
            if (!binding.barCard.isShown) {
                binding.barCard.visibility = View.VISIBLE
            }
            binding.barChart.setOnChartValueSelectedListener(DashboardEventHandler(this))
            binding.barChart.setDescription(null)
            updateDateRange()
            val barEntries = ArrayList<BarEntry>()
            val xAxisLabels = ArrayList<String?>()
            val rows = ArrayList<CategoryRow>()
            val data = transactionViewModel.listByAllFilters(startDate, selectedTypes, accountNames, endDate)
            var currentIndex = 0
            while (currentIndex < data.size) {
                val namedAmount = data[currentIndex] as NamedAmount
                val category = namedAmount.name
                // The label is stored at the same index as the bar, so an x value maps straight
                // back to its category.
                categoryLabels[currentIndex] = category
                xAxisLabels.add(category)
                val amount = namedAmount.amount
                barEntries.add(BarEntry(currentIndex.toFloat(), amount.toFloat()))
                val row = CategoryRow()
                row.outValue = 0.0
                row.name = categoryLabels[currentIndex]
                row.inValue = amount
                rows.add(row)
                currentIndex++
            }
            val barDataSet = BarDataSetWrapper(barEntries)
            val colors = ArrayList<Int>()
            // Each bar takes its colour from this list by index. The whole ChartColors.COLORS
            // palette is copied in order.
            for (color in ChartColors.COLORS) {
                colors.add(color)
            }
            barDataSet.colors = colors
            val dataSets = ArrayList<BarDataSetWrapper>()
            dataSets.add(barDataSet)
            val data1 = BarDataWrapper(dataSets)
            val x = binding.barChart.xAxis
            x.position = 2
            x.update()
            binding.barChart.setFitBars(true)
            data1.setValueFormatter(com.github.mikephil.charting.formatter.DefaultValueFormatter(2))
            data1.setValueFormatter(ChartValueFormatter(4, 0.toByte()))
            data1.setValueTextColor(ColorCompat.getColor(context, R.color.text_color_2))
            data1.setValueTextSize(12f)
            binding.barChart.setData(data1)
            val chart: BarChart = binding.barChart
            chart.highlightValues(null)
            binding.barChart.invalidate()
            // IndexAxisValueFormatter maps each integer x value to the label at that index in
            // xAxisLabels.
            binding.barChart.xAxis.valueFormatter = IndexAxisValueFormatter(xAxisLabels)
            val xAxis1 = binding.barChart.xAxis
            // Label count is held between 2 and 25. For example, 1 entry gives 2, 10 entries give
            // 10 and 40 entries give 25.
            var labelCount = data1.getEntryCount()
            if (labelCount > 25) {
                labelCount = 25
            }
            xAxis1.labelCount = if (labelCount >= 2) labelCount else 2
            binding.barChart.axisLeft.drawGridLines = false
            binding.barChart.xAxis.drawGridLines = false
            binding.barChart.axisLeft.textColor = ColorCompat.getColor(context, R.color.text_color_2)
            binding.barChart.axisRight.enabled = false
            binding.barChart.xAxis.textColor = ColorCompat.getColor(context, R.color.text_color_2)
            // At most seven bars are visible at once, and the rest are reached by scrolling.
            // MPAndroidChart applies this limit to data already set, which is why it follows
            // setData.
            binding.barChart.setVisibleXRangeMaximum(7f)
            binding.barChart.setData(data1)
            binding.barChart.legend.enabled = false
            return
        }
        binding.barCard.visibility = View.GONE
    }

    /**
     * Builds a new EntryListAdapter on each call from listByTags for the selected accounts. An
     * ActionHandler with selector 20 is installed as the adapter's listener.
     */
    fun updatePaymentMethods() {
        if (showPaymentMethod == 1) {
            if (!binding.pieContainer.isShown) {
                binding.pieContainer.visibility = View.VISIBLE
            }
            val list = transactionViewModel.listByTags(accountNames)
            val adapter = EntryListAdapter(context, list)
            binding.pieList.adapter = adapter
            binding.pieList.layoutManager = LinearLayoutManager(context)
            adapter.listener = ActionHandler(this, 20, adapter, false)
            return
        }
        binding.pieContainer.visibility = View.GONE
    }

    /**
     * Plots a 15-day line of daily sums ending on the parsed day. If the chart already has a data
     * set, it is reused so the styling from the first build is kept.
     */
    fun updateTrendChart() {
        if (showTrend == 1) {
            if (!binding.trendCard.isShown) {
                binding.trendCard.visibility = View.VISIBLE
            }
            // Chart selections go to a DashboardResultCallback with selector 2.
            binding.trendChart.setOnChartValueSelectedListener(DashboardResultCallback(this, 2))
            // The first element of the returned array is parsed below as the last day of the
            // series.
            val today = com.bumptech.glide.e_2.a()[0]
            val xAxis = binding.trendChart.xAxis
            xAxis.position = 2
            xAxis.labelRotation = -45f
            xAxis.update()
            // Start the left axis at zero
            val axisLeft = binding.trendChart.axisLeft
            axisLeft.limitLines.clear()
            axisLeft.customMinimum = true
            axisLeft.minimum = 0f
            // The range is recomputed from the axis's current maximum, so it matches the forced
            // minimum of zero.
            axisLeft.range = Math.abs(axisLeft.maximum - 0f)
            binding.trendChart.axisRight.enabled = false
            binding.trendChart.xAxis.drawGridLines = false
            binding.trendChart.axisLeft.drawGridLines = false
            binding.trendChart.axisRight.drawGridLines = false
            binding.trendChart.xAxis.textColor = ColorCompat.getColor(context, R.color.text_color_2)
            binding.trendChart.setDescription(null)
            binding.trendChart.axisLeft.textColor = ColorCompat.getColor(context, R.color.text_color_2)
            binding.trendChart.invalidate()
            val entries = ArrayList<Entry>()
            val df: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            var date: Date? = null
            try {
                date = df.parse(today)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // Covers the last 15 days up to today
            val dayCal = Calendar.getInstance(Locale.getDefault())
            dayCal.time = date
            dayCal.add(Calendar.DAY_OF_MONTH, -15)
            // The calendar starts 15 days back and moves forward one day before each reading. So i
            // = 0 is 14 days before the parsed day, and i = 14 is the parsed day itself.
            for (i in 0 until 15) {
                dayCal.add(Calendar.DAY_OF_MONTH, 1)
                val year = dayCal[Calendar.YEAR]
                val month = dayCal[Calendar.MONTH]
                val day = dayCal[Calendar.DAY_OF_MONTH]
                val twoDigits = DecimalFormat("00")
                val builder = FormatUtils.newBuilderWithRounding(twoDigits, RoundingMode.DOWN)
                val yearValue = year.toDouble()
                FormatUtils.appendFormattedWithSuffix(yearValue, twoDigits, builder, "-")
                val monthValue = (month + 1).toDouble()
                FormatUtils.appendFormattedWithSuffix(monthValue, twoDigits, builder, "-")
                val dayValue = day.toDouble()
                FormatUtils.appendFormattedWithSuffix(dayValue, twoDigits, builder, " ")
                FormatUtils.appendFormattedWithSuffix(0.0, twoDigits, builder, ":")
                FormatUtils.appendFormattedWithSuffix(0.0, twoDigits, builder, ":")
                // Each day is queried from 00:00:00 to 23:59:59, built the same way as the cycle
                // bounds in updateDateRange.
                val dayStart = FormatUtils.formatDoubleToString(0.0, twoDigits, builder)
                val builder1 = StringBuilder()
                FormatUtils.appendFormattedWithSuffix(yearValue, twoDigits, builder1, "-")
                FormatUtils.appendFormattedWithSuffix(monthValue, twoDigits, builder1, "-")
                FormatUtils.appendFormattedWithSuffix(dayValue, twoDigits, builder1, " ")
                FormatUtils.appendFormattedWithSuffix(23.0, twoDigits, builder1, ":")
                FormatUtils.appendFormattedWithSuffix(59.0, twoDigits, builder1, ":")
                val dayEnd = FormatUtils.formatDoubleToString(59.0, twoDigits, builder1)
                val amount = transactionViewModel.sumForDay(dayStart, selectedTypes, accountNames, dayEnd)
                // The label index matches the entry's x value, so trendLabels[i] names point i.
                trendLabels[i] = DateFormatUtils.formatDayLabel(context, dayStart)
                entries.add(Entry(i.toFloat(), amount.toFloat()))
            }
            // On later calls the existing data set's entries are replaced in place, and both the
            // data and the chart are notified so the line is redrawn.
            if (binding.trendChart.data != null && (binding.trendChart.data as LineDataWrapper).getDataSetCount() > 0) {
                val dataSet = (binding.trendChart.data as LineDataWrapper).getDataSetByIndex(0) as LineDataSetWrapper
                dataSet.entries.clear()
                dataSet.recalculate()
                dataSet.entries = entries
                dataSet.recalculate()
                (binding.trendChart.data as LineDataWrapper).notifyDataChanged()
                binding.trendChart.notifyDataSetChanged()
                binding.trendChart.invalidate()
            } else {
                // The first build creates and styles the data set. Value labels are turned off, so
                // only the line and points are drawn.
                val lineDataSet = LineDataSetWrapper(entries)
                lineDataSet.setLineColor(-65536)
                lineDataSet.applyDefaultLineStyle()
                lineDataSet.applyDefaultCircleStyle()
                lineDataSet.applyDefaultFillStyle()
                lineDataSet.drawValuesEnabled = false
                lineDataSet.valueTextSizePx = ChartDimens.dpToPx(9f)
                lineDataSet.lineMode = 3
                lineDataSet.setValueTextColor(ColorCompat.getColor(context, R.color.text_color_2))
                val dataSets = ArrayList<LineDataSetWrapper>()
                dataSets.add(lineDataSet)
                val lineData = LineDataWrapper(dataSets)
                binding.trendChart.setData(lineData)
                (binding.trendChart.data as LineDataWrapper).notifyDataChanged()
                binding.trendChart.notifyDataSetChanged()
                binding.trendChart.invalidate()
            }
            // The axis formatter is attached after the data, with selector 3.
            binding.trendChart.xAxis.valueFormatter = TrendAxisFormatter(this, 3)
            return
        }
        binding.trendCard.visibility = View.GONE
    }

    /**
     * Five drawer menu items each hold a checkbox in their action view. Each checkbox is ticked
     * when its flag is 1 and gets a listener with that flag's own preference editor. The indices
     * are 0 for recent, 1 for charts, 2 for budget, 3 for trend and 4 for payment method.
     */
    fun setupMenuCheckboxes(view: NavigationView) {
        val menu: Menu = view.menu
        val context: Context = requireContext()
        val sharedPreferences = context.getSharedPreferences("showRecentTransactions", Context.MODE_PRIVATE)
        val sharedPreferences1 = requireContext().getSharedPreferences("showCharts", Context.MODE_PRIVATE)
        val sharedPreferences2 = requireContext().getSharedPreferences("showBudget", Context.MODE_PRIVATE)
        val sharedPreferences3 = requireContext().getSharedPreferences("showTrend", Context.MODE_PRIVATE)
        val sharedPreferences4 = requireContext().getSharedPreferences("showPaymentMethod", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        val editor1 = sharedPreferences1.edit()
        val editor2 = sharedPreferences2.edit()
        val editor3 = sharedPreferences3.edit()
        val editor4 = sharedPreferences4.edit()
        val actionView = menu.findItem(R.id.action_show_recent_transactions).actionView
        // Throws NullPointerException if the menu item has no action view, before the !! below is
        // reached.
        Objects.requireNonNull(actionView)
        val button: CompoundButton = actionView!!.findViewById<CheckBox>(R.id.drawer_menu_checkbox)
        button.isChecked = showRecentTransactions == 1
        button.setOnCheckedChangeListener(MenuCheckboxListener(this, editor, 0))
        val actionView1 = menu.findItem(R.id.action_show_charts).actionView
        Objects.requireNonNull(actionView1)
        val button1: CompoundButton = actionView1!!.findViewById<CheckBox>(R.id.drawer_menu_checkbox)
        button1.isChecked = showCharts == 1
        button1.setOnCheckedChangeListener(MenuCheckboxListener(this, editor1, 1))
        val actionView2 = menu.findItem(R.id.action_show_budget).actionView
        Objects.requireNonNull(actionView2)
        val button2: CompoundButton = actionView2!!.findViewById<CheckBox>(R.id.drawer_menu_checkbox)
        button2.isChecked = showBudget == 1
        button2.setOnCheckedChangeListener(MenuCheckboxListener(this, editor2, 2))
        val actionView3 = menu.findItem(R.id.action_show_trend).actionView
        Objects.requireNonNull(actionView3)
        val button3: CompoundButton = actionView3!!.findViewById<CheckBox>(R.id.drawer_menu_checkbox)
        button3.isChecked = showTrend == 1
        button3.setOnCheckedChangeListener(MenuCheckboxListener(this, editor3, 3))
        val actionView4 = menu.findItem(R.id.action_show_payment_method).actionView
        Objects.requireNonNull(actionView4)
        val button4: CompoundButton = actionView4!!.findViewById<CheckBox>(R.id.drawer_menu_checkbox)
        button4.isChecked = showPaymentMethod == 1
        button4.setOnCheckedChangeListener(MenuCheckboxListener(this, editor4, 4))
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateRecentTransactions() {
        if (showRecentTransactions == 1) {
            if (!binding.progressCard.isShown) {
                binding.progressCard.visibility = View.VISIBLE
            }
            val mViewModel = ViewModelProvider(this)[EntryViewModel2::class.java]
            // Posts a filter that sorts by date descending and limits results to the selected
            // types and accounts. Every other field is left null or 0.
            val request = EntryInsertRecord("date_descending", null, null, null, null, null, null, 0, 0, selectedTypes, null, accountNames)
            mViewModel.filterParams.setValue(request)
            val adapter = TransactionAdapter2(context)
            binding.historyList.adapter = adapter
            binding.historyList.layoutManager = LinearLayoutManager(context)
            val repository = mViewModel.repository
            val query = RepositoryQuery(repository, accountName, 7)
            // The query runs on the database executor, but future.get() blocks the calling thread
            // until it finishes. An interruption or a failure inside the query leaves the list
            // null.
            val future: Future<*> = EntryRoomDatabase.executor.submit(query)
            var list: List<*>?
            try {
                list = future.get() as List<*>?
            } catch (e: InterruptedException) {
                e.printStackTrace()
                list = null
            } catch (e: ExecutionException) {
                e.printStackTrace()
                list = null
            }
            adapter.items = list
            // The adapter is freshly created with all its items replaced, so a full
            // notifyDataSetChanged is used, which the SuppressLint covers.
            adapter.notifyDataSetChanged()
            // Item actions go to an ActionHandler with selector 19.
            adapter.helper = ActionHandler(this, 19, adapter, false)
            return
        }
        binding.progressCard.visibility = View.GONE
    }

    /**
     * Sets everything the update methods rely on: the binding, view models, account, flags and
     * drawer wiring. Layout is inflated with no parent, so the root's layout_ attributes are not
     * applied here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_main,
            null,
            false
        )
        val layout: RelativeLayout = binding.contentLayout
        ViewCompat.setOnApplyWindowInsetsListener(layout, InsetsListener(23))
        // The layout's bound handler variable. The date line and filter control reach openCalendar
        // and openFilters through it.
        binding.fragmentHolder = DashboardEventHandler(this)

        // Unless AdPolicy reports a purchase, a cancelable dialog built from bottom_sheet_dialog
        // is shown each time the view is created.
        if (!AdPolicy.isPurchased(context)) {
            val adView: View = layoutInflater.inflate(R.layout.bottom_sheet_dialog, null)
            val bottomSheetDialog = AlertDialog.Builder(requireContext(), R.style.AlertDialogStyle)
            bottomSheetDialog.setView(adView)
            bottomSheetDialog.setCancelable(true)
            bottomSheetDialog.create().show()
        }
        mainViewModel = ViewModelProvider(requireActivity())[LiveDataViewModel::class.java]
        val currentTimeMillis = System.currentTimeMillis()
        Date(currentTimeMillis).time
        requireContext().getSharedPreferences("updateDate", Context.MODE_PRIVATE).getLong("updateDate", 0L)

        selectedTypes = CategoryLists.EXPENSE_AND_INCOME
        // Same collapsed state that hideAllViews produces, but set directly through visibility
        // because the view is not yet on screen.
        binding.expenseButton2.visibility = View.GONE
        binding.expenseButton.visibility = View.GONE
        binding.budgetButton.visibility = View.GONE
        binding.transferButton.visibility = View.GONE

        binding.incomeLabel.visibility = View.GONE
        binding.headerView.visibility = View.GONE
        binding.budgetLabel.visibility = View.GONE
        binding.transferLabel.visibility = View.GONE
        allClicked = false
        // Each of the five buttons shares one listener class and is told apart by its index, 0 to
        // 4.
        binding.incomeButton.setOnClickListener(FabClickListener(this, 0))
        binding.expenseButton2.setOnClickListener(FabClickListener(this, 1))
        binding.expenseButton.setOnClickListener(FabClickListener(this, 2))
        binding.budgetButton.setOnClickListener(FabClickListener(this, 3))
        binding.transferButton.setOnClickListener(FabClickListener(this, 4))

        binding.historyList.isFocusable = false

        // The country and the default locale's language code are rewritten to their own preference
        // files each time the view is created.
        countryEditor = requireContext().getSharedPreferences("country", Context.MODE_PRIVATE).edit()
        countryEditor!!.putString("country", com.bumptech.glide.d_2.s(context))
        countryEditor!!.apply()
        languageEditor = requireContext().getSharedPreferences("language", Context.MODE_PRIVATE).edit()
        languageEditor!!.putString("language", Locale.getDefault().language)
        languageEditor!!.apply()

        transactionViewModel = ViewModelProvider(this)[EntryViewModel2::class.java]
        ViewModelProvider(this)[NavigationCheckViewModel::class.java]
        accountViewModel = ViewModelProvider(this)[AccountListViewModel::class.java]
        accountViewModel.loadAccounts()
        val list3 = accountViewModel.getAccountNames()
        if (list3 != null) {
            // An empty non-null list leaves accountName as it was, which may be the value kept
            // from an earlier instance in the companion object.
            if (!list3.isEmpty()) {
                accountName = list3[0] as String?
            }
        } else {
            // No accounts yet: create the default one
            val defaultAccount = resources.getString(R.string.account_default)
            val account = Account(defaultAccount)
            // A default account is inserted only when the name list is null. A returned id above
            // zero is taken to mean success, and the first name is then read again.
            if (accountViewModel.insertAccount(account) > 0L) {
                accountName = accountViewModel.getAccountNames()[0] as String?
            }
        }
        // A stored accounts preference overrides the name chosen above. Writing it back means the
        // preference always ends up holding the name in use.
        accountName = requireContext().getSharedPreferences("accounts", Context.MODE_PRIVATE).getString("accounts", accountName)
        accountsEditor = requireContext().getSharedPreferences("accounts", Context.MODE_PRIVATE).edit()
        accountsEditor!!.putString("accounts", accountName)
        accountsEditor!!.apply()
        // Single-element array passed to every query that takes an account filter.
        accountNames = arrayOf(accountName)
        val bar = resources.getString(R.string.expense) + " " + resources.getString(R.string.budget)
        binding.pieSubtitle.setText(bar)
        titleView = requireActivity().findViewById(R.id.account_name)

        val showGuideEditor = requireContext().getSharedPreferences("showRecentTransactions", Context.MODE_PRIVATE).edit()
        // The flags must be loaded before setupMenuCheckboxes runs below, so the checkboxes start
        // in the matching state.
        showRecentTransactions = requireContext().getSharedPreferences("showRecentTransactions", Context.MODE_PRIVATE).getInt("showRecentTransactions", 1)
        val showGuideEdit = requireContext().getSharedPreferences("showCharts", Context.MODE_PRIVATE).edit()
        showCharts = requireContext().getSharedPreferences("showCharts", Context.MODE_PRIVATE).getInt("showCharts", 0)
        val showGuideEdit2 = requireContext().getSharedPreferences("showBudget", Context.MODE_PRIVATE).edit()
        showBudget = requireContext().getSharedPreferences("showBudget", Context.MODE_PRIVATE).getInt("showBudget", 0)
        val showGuideEdit3 = requireContext().getSharedPreferences("showPaymentMethod", Context.MODE_PRIVATE).edit()
        showPaymentMethod = requireContext().getSharedPreferences("showPaymentMethod", Context.MODE_PRIVATE).getInt("showPaymentMethod", 0)
        val showGuideEdit4 = requireContext().getSharedPreferences("showTrend", Context.MODE_PRIVATE).edit()
        showTrend = requireContext().getSharedPreferences("showTrend", Context.MODE_PRIVATE).getInt("showTrend", 0)

        val sharedView = requireActivity().findViewById<NavigationView>(R.id.nav_view)
        secondNavigationView = requireActivity().findViewById(R.id.nav_view_bottom)
        drawerLayout = requireActivity().findViewById(R.id.drawer_layout)
        drawerStateListener = DrawerStateListener(this, sharedView)
        drawerLayout!!.addDrawerListener(drawerStateListener!!)
        setupMenuCheckboxes(sharedView)
        // The editors are passed in the order charts, recent, budget, trend, payment method, which
        // differs from the order they were created in.
        sharedView.setNavigationItemSelectedListener(NavigationItemListener(
            this, showGuideEdit, showGuideEditor, showGuideEdit2, showGuideEdit4, showGuideEdit3))
        secondNavigationView!!.setNavigationItemSelectedListener(DrawerItemListener(this))
        // Dialog for the payment method options
        dialogBuilder = AlertDialog.Builder(requireContext())
        dialogBuilder!!.setCancelable(true)
        val dialogView = LayoutInflater.from(context).inflate(R.layout.payment_method, null)
        dialogBuilder!!.setView(dialogView)
        dialog = dialogBuilder!!.create()
        val monthText = resources.getString(R.string.expense) + " " + resources.getString(R.string.used)
        binding.pieNote.setText(monthText)
        return binding.root
    }

    override fun onDestroyView() {
        // The drawer belongs to the activity, so the listener must come off it when this view goes
        // away, before the field is cleared.
        drawerStateListener?.let { drawerLayout?.removeDrawerListener(it) }
        drawerStateListener = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Dismisses the payment method dialog so it is not left attached after the fragment is
        // destroyed.
        if (dialog != null) {
            dialog!!.dismiss()
        }
        super.onDestroy()
        if (toolbarMenuProvider != null) {
            requireActivity().removeMenuProvider(toolbarMenuProvider!!)
        }
    }

    /**
     * Refreshes every card on each return to the fragment. updateSummary runs first so that
     * startDate and endDate are set before updateMonthlyBudget reads them, and hideAllViews runs
     * last to collapse the buttons.
     */
    override fun onResume() {
        super.onResume()
        updateSummary()
        updateBarChart()
        updatePaymentMethods()
        updateMonthlyBudget()
        updateRecentTransactions()
        updateTrendChart()
        hideAllViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarMenuProvider = FragmentMenuProvider(this, 6)
        // Tied to the view lifecycle at RESUMED, so the menu items are present only while the
        // fragment is resumed.
        requireActivity().addMenuProvider(toolbarMenuProvider!!, viewLifecycleOwner, Lifecycle.State.RESUMED)
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed. Changes go
        // to a DashboardObserver with selector 8.
        mainViewModel.liveData.observe(viewLifecycleOwner, DashboardObserver(this, 8))
    }

    companion object {
        @JvmField
        var accountNames: Array<String?>? = null
        @JvmField
        var accountName: String? = null
    }
}

// The dashboard's names for the views of its binding (fragment_main, AnalyticsBaseBinding).
// budgetButton, transferButton, summaryCard, barChart and progressBar keep the binding's own names.
private val AnalyticsBaseBinding.contentLayout get() = piecard
private val AnalyticsBaseBinding.pieTitle get() = transaction
private val AnalyticsBaseBinding.pieValueLabel get() = textview_key
private val AnalyticsBaseBinding.lineLabel get() = linecard
private val AnalyticsBaseBinding.summaryValue get() = linecardtext
private val AnalyticsBaseBinding.trendsLabel get() = totalProgressTextView
private val AnalyticsBaseBinding.pieLabel get() = piecardcolectedResult
private val AnalyticsBaseBinding.trendsLayout get() = barues
private val AnalyticsBaseBinding.summaryLabel get() = summaryTitle
private val AnalyticsBaseBinding.historyNote get() = dateView
private val AnalyticsBaseBinding.historyNoteAlt get() = volumeValue
private val AnalyticsBaseBinding.pieFooter get() = textview_resultKey
private val AnalyticsBaseBinding.pieSubtitle get() = valueView
private val AnalyticsBaseBinding.pieNote get() = summaryTotal
/**
 * The toggle whose icon hideAllViews restores. The four buttons it hides are expenseButton2,
 * expenseButton, budgetButton and transferButton.
 */
private val AnalyticsBaseBinding.incomeButton get() = transferButton2
private val AnalyticsBaseBinding.expenseButton2 get() = totalProgressTextResult
private val AnalyticsBaseBinding.expenseButton get() = piecardcolectedtextResult
private val AnalyticsBaseBinding.incomeLabel get() = analyticsTitle
private val AnalyticsBaseBinding.headerView get() = budgetTitle
private val AnalyticsBaseBinding.budgetLabel get() = transferTitle
private val AnalyticsBaseBinding.transferLabel get() = totalResult
private val AnalyticsBaseBinding.barCard get() = barcard
/**
 * The card that updateTrendChart shows or hides around trendChart.
 */
private val AnalyticsBaseBinding.trendCard get() = jobButton
private val AnalyticsBaseBinding.trendChart get() = lineChart
private val AnalyticsBaseBinding.progressCard get() = transactionCardView
private val AnalyticsBaseBinding.historyList get() = volumeView
private val AnalyticsBaseBinding.pieContainer get() = piecardcolected
private val AnalyticsBaseBinding.pieList get() = piecardRecyclerview
