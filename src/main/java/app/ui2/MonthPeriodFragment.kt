/*
 * Shows income and expense totals for a chosen period as a pie chart plus three text fields.
 * onCreateView wires the views, reads the saved default period and calls one of the select*Period
 * methods. Each of those marks its button and sets startDate and endDate, which are both null for
 * the whole history. Each then ends in refreshChart, either directly or through setDateRange when
 * its dates parse. refreshChart asks TransactionViewModel for two sums and passes them to
 * updateTotals, which stores absolute values in incomeTotal and expenseTotal and fills the text
 * views; the pie is then rebuilt from those fields, and again on every onResume.
 */
package app.ui2

import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.compat.ColorCompat
import app.db.query.DateFormatUtils
import app.dispatch.DispatchListener
import app.ui2.PeriodClickListener as PeriodChangeListener
import app.format.CurrencyFormatter
import app.views.setThirdTextColor
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieEntry
import incomeexpense.incomeexpense.MainActivity
import incomeexpense.incomeexpense.R
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Locale
import kotlin.math.abs

class MonthPeriodFragment : Fragment() {
    lateinit var chart: PieChart

    /**
     * Absolute value of the first sum passed to updateTotals; refreshChart reads it as the first
     * pie value, so it is only meaningful after updateTotals has run.
     */
    @JvmField
    var incomeTotal: Double = 0.0
    /**
     * Absolute value of the second sum passed to updateTotals, used as the second pie value.
     */
    @JvmField
    var expenseTotal: Double = 0.0
    /**
     * Signed difference (second sum minus first) formatted by updateTotals; null until
     * updateTotals first runs, then appended to the chart's center text.
     */
    @JvmField
    var differenceText: String? = null

    /**
     * Range bounds in the yyyy-MM-dd HH:mm:ss form that setDateRange parses; refreshChart uses the
     * ranged queries only when both are non-null.
     */
    @JvmField
    var startDate: String? = null
    @JvmField
    var endDate: String? = null
    /**
     * Set only in onCreateView from the saved default period, to day, week, month, year or all.
     */
    @JvmField
    var periodType: String? = null

    /**
     * Holds one account read in onCreateView; the element is null when the preference is absent
     * and MainActivity.accountName is null.
     */
    lateinit var accountIds: Array<String?>
    lateinit var categoryIds: Array<String>
    /**
     * Filled only by selectAllPeriod in this class.
     */
    @JvmField
    var summaryItems: List<*>? = null
    lateinit var rootView: View
    /**
     * Recreated on each selectAllPeriod call for the summaryPeriod preferences.
     */
    lateinit var prefsEditor: SharedPreferences.Editor

    lateinit var rangeLabel: TextView
    lateinit var previousButton: ImageButton
    lateinit var nextButton: ImageButton

    lateinit var dayButton: TextView
    lateinit var weekButton: TextView
    lateinit var monthButton: TextView
    lateinit var yearButton: TextView
    lateinit var allButton: TextView

    /**
     * Slice labels read by index in refreshChart; both are set in onCreateView before any period
     * is selected.
     */
    val periodLabels = arrayOfNulls<String>(2)
    /**
     * Copied in this order into the dataset color list in refreshChart.
     */
    val chartColors = intArrayOf(Color.rgb(255, 102, 102), Color.rgb(102, 255, 102))

    lateinit var viewModel: TransactionViewModel

    /**
     * Recomputes on every resume, so the totals pick up data changed while another screen was in
     * front; on first display this follows the refresh already done from onCreateView.
     */
    override fun onResume() {
        super.onResume()
        refreshChart()
    }

    /**
     * Query results go through updateTotals first, because the pie values are read from the fields
     * it sets, not from these locals.
     */
    fun refreshChart() {
        // A range with only one bound set falls into the all-time branch.
        when {
            startDate != null && endDate != null -> {
                // The first updateTotals argument comes from sumExpenseInRange, and the second
                // from sumIncomeInRange through the private extension at the end.
                val incomeTotal: Double = viewModel.sumExpenseInRange(
                    startDate!!,
                    categoryIds,
                    accountIds,
                    endDate!!
                )
                val totalAmount: Double = viewModel.sumInRangeByGroups(
                    startDate!!,
                    categoryIds,
                    accountIds,
                    endDate!!
                )
                updateTotals(incomeTotal, totalAmount)
            }

            else -> {
                // Same order as the ranged branch: the sumByIdsAll result goes first and the
                // sumByStatus result second.
                val income = viewModel.sumByIdsAll(
                    categoryIds = categoryIds,
                    accountIds = accountIds,
                )
                val expense = viewModel.sumByStatus(
                    categoryIds = categoryIds,
                    accountIds = accountIds,
                )
                updateTotals(income, expense)
            }
        }

        // === Setup chart data ===
        chart.centerText = resources.getString(R.string.totals) + " " + differenceText
        chart.setCenterTextSize(16f)

        // values and labels
        val values = floatArrayOf(incomeTotal.toFloat(), expenseTotal.toFloat())
        // Entry i pairs values[i] with periodLabels[i] and carries i as its data. With totals 200
        // and 150 and percent values on, the slices read about 57% and 43%.
        val mEntries = ArrayList<PieEntry>()
        for (i in values.indices) mEntries.add(
            PieEntry(
                values[i],
                periodLabels[i],
                i
            )
        )

        val labelList = ArrayList<String?>()
        for (i in periodLabels) {
            labelList.add(i)
        }

        // create a dataset
        val dataSet = Q1.j(mEntries)
        dataSet.m()
        dataSet.n = X1.g_2.c(2f)

        // add colors
        val colors = ArrayList<Int>().apply {
            for (c in chartColors) {
                add(c)
            }
        }
        dataSet.a = colors
        dataSet.n = X1.g_2.c(10f)

        val data = Q1.i_2(dataSet)
        data.h(R1.b_2(2))
        data.h(R1.b_2(3, 0.toByte()))

        data.j(14f)
        data.i(Color.BLACK)

        chart.setData(data)

        // undo all highlights
        chart.z = null
        // Clears the last highlighted entry, so a selection made on the old data does not stay
        // marked after the data is replaced.
        chart.setLastHighlighted(null)
        chart.invalidate()
        chart.invalidate()

        // === Legend styling ===
        val legend = chart.legend
        legend.h = 3
        legend.g = 3
        legend.n = 5f
        legend.o = 5f
        legend.v = true
        legend.e = resources.getColor(R.color.colorWhite)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated first, because updateTotals and the view fields used by every select*Period
        // method are looked up through rootView.
        rootView = inflater.inflate(R.layout.month_fragment, parent, false)

        // Clears the activity window's background drawable, so nothing is drawn behind the
        // fragment's layout.
        requireActivity().window.setBackgroundDrawable(null)
        // Tied to the view lifecycle: the provider is added when it reaches RESUMED and removed
        // when it falls below that state or is destroyed.
        requireActivity().addMenuProvider(
            FragmentMenuProvider(this, 5),
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )

        // init properties
        val accounts = requireActivity().getSharedPreferences("accounts", MODE_PRIVATE)
        // Falls back to MainActivity.accountName when no account has been stored under this key.
        val selectedAccount: String? =
            accounts.getString("accounts", MainActivity.accountName)

        accountIds = arrayOf(selectedAccount)

        // Scoped to this fragment. It must be assigned before any select*Period call below,
        // because those calls reach refreshChart.
        viewModel = ViewModelProvider(this)[TransactionViewModel::class.java]

        categoryIds = TransferLabels.transferNames

        yearButton = rootView.findViewById(R.id.buttonYearly)
        weekButton = rootView.findViewById(R.id.buttonWeekly)
        monthButton = rootView.findViewById(R.id.buttonMonthly)
        allButton = rootView.findViewById(R.id.buttonAll)
        dayButton = rootView.findViewById(R.id.buttonDaily)

        previousButton = rootView.findViewById(R.id.btnPrevious)
        nextButton = rootView.findViewById(R.id.btnNext)

        rangeLabel = rootView.findViewById(R.id.tvDateRange)

        previousButton = rootView.findViewById(R.id.btnPrevious)
        nextButton = rootView.findViewById(R.id.btnNext)

        // === Period buttons ===
        previousButton.setOnClickListener(PeriodChangeListener(this, 0))
        // With previous on code 0, each of the seven controls gets a distinct code up to 6.
        nextButton.setOnClickListener(PeriodChangeListener(this, 1))
        dayButton.setOnClickListener(PeriodChangeListener(this, 2))
        weekButton.setOnClickListener(PeriodChangeListener(this, 3))
        monthButton.setOnClickListener(PeriodChangeListener(this, 4))
        yearButton.setOnClickListener(PeriodChangeListener(this, 5))
        allButton.setOnClickListener(PeriodChangeListener(this, 6))

        // Default all
        startDate = null
        // Starts in the whole-history state; the default-period branch below then replaces or
        // repeats it.
        endDate = null
        previousButton.visibility = View.GONE
        nextButton.visibility = View.GONE
        rangeLabel.text = resources.getString(R.string.all)

        val totals = resources.getString(R.string.totalsExpense)
        val totalsIncome = resources.getString(R.string.totalsIncome)
        periodLabels[0] = totals
        periodLabels[1] = totalsIncome

        // === Setup chart ===
        chart = rootView.findViewById(R.id.chart1)
        // MPAndroidChart then shows each slice as a percentage of the total rather than as its raw
        // amount.
        chart.setUsePercentValues(true)
        chart.setRotationEnabled(true)
        // differenceText is still null at this point; refreshChart replaces this center text once
        // a period is selected below.
        chart.setCenterText(resources.getString(R.string.total) + " " + differenceText)
        chart.setCenterTextSize(16f)

        chart.a()
        chart.setEntryLabelColor(
            ColorCompat.getColor(
                requireActivity(),
                R.color.colorDarkBlue
            )
        )
        chart.setCenterTextColor(Color.rgb(41, 98, 255))

        // Hole radius is given as a percentage of the pie radius.
        chart.setHoleRadius(70f)

        chart.setOnChartValueSelectedListener(DispatchListener(this, 20))

        chart.description = null

        val defaultPeriods =
            requireActivity().getSharedPreferences("defaultPeriod", MODE_PRIVATE)
        // A missing preference yields All, and any value other than the four names below also ends
        // in the whole-history view.
        val defaultPeriod = defaultPeriods.getString("defaultPeriod", "All")

        when (defaultPeriod) {
            "Daily" -> {
                periodType = "day"
                selectDayPeriod()
            }

            "Weekly" -> {
                periodType = "week"
                selectWeekPeriod()
            }

            "Monthly" -> {
                periodType = "month"
                selectMonthPeriod()
            }

            "Yearly" -> {
                periodType = "year"
                selectYearPeriod()
            }

            else -> {
                periodType = "all"
                selectAllPeriod()
            }
        }

        return rootView
    }

    /**
     * Stores absolute values for the chart but formats and colors the signed difference, expense
     * minus income. With income 200 and expense 150, the difference is -50, so remaining shows it
     * in colorRedDark.
     */
    fun updateTotals(income: Double, expense: Double) {
        // Update UI
        val nf = NumberFormat.getInstance()
        try {
            // Currency.getInstance throws IllegalArgumentException when the default locale has no
            // supported country, as with a language-only locale; US dollars, with two fraction
            // digits, are used instead.
            val currency = Currency.getInstance(Locale.getDefault())
            nf.maximumFractionDigits = currency.defaultFractionDigits
            nf.currency = currency
        } catch (ignored: IllegalArgumentException) {
            val currency = Currency.getInstance(Locale.US)
            nf.maximumFractionDigits = currency.defaultFractionDigits
            nf.currency = currency
        }

        incomeTotal = abs(income)
        expenseTotal = abs(expense)
        val difference: Double = expense - income
        abs(difference)
        // Keeps the sign, so a negative difference appears with a minus in the chart center.
        differenceText = nf.format(difference.toBigDecimal())

        val incomeFormatted = CurrencyFormatter.formatAmount(income, context)
        val expenseFormatted = CurrencyFormatter.formatAmount(expense, context)
        val differenceFormatted = CurrencyFormatter.formatAmount(difference, context)

        val incomeText = rootView.findViewById<TextView>(R.id.income_text)
        val expenseText = rootView.findViewById<TextView>(R.id.expense_text)
        val remaining = rootView.findViewById<TextView>(R.id.remaining)

        expenseText.text = expenseFormatted
        incomeText.text = incomeFormatted
        remaining.text = differenceFormatted
        // A NaN difference matches none of these branches and leaves remaining with its previous
        // color.
        if (difference > 0.0) {
            setThirdTextColor(this, R.color.colorGreenLight, remaining)
        } else if (difference < 0.0) {
            setThirdTextColor(this, R.color.colorRedDark, remaining)
        } else if (difference == 0.0) {
            setThirdTextColor(
                this,
                R.color.colorWhite,
                remaining
            )
        }
    }

    /**
     * Marks only the year button and takes the range from the helper's array. setDateRange then
     * orders the bounds, shows them and refreshes.
     */
    fun selectYearPeriod() {
        yearButton.isSelected = true
        weekButton.isSelected = false
        monthButton.isSelected = false
        allButton.isSelected = false
        dayButton.isSelected = false
        setThirdTextColor(
            this,
            R.color.colorAccent,
            yearButton
        )
        setThirdTextColor(this, R.color.colorPrimaryDark, weekButton)
        setThirdTextColor(this, R.color.colorPrimaryDark, monthButton)
        setThirdTextColor(this, R.color.colorPrimaryDark, allButton)
        dayButton.setTextColor(
            ColorCompat.getColor(
                requireContext(),
                R.color.colorPrimaryDark
            )
        )

        // Only indexes 0 and 1 are read, so the returned array must hold at least two elements.
        val repos = com.bumptech.glide.e_2.d(requireContext())
        startDate = repos[0]
        endDate = repos[1]

        setDateRange(resources.getString(R.string.lastDate))
    }

    /**
     * Same steps as selectYearPeriod with the week button marked; this helper receives the
     * activity rather than the context.
     */
    fun selectWeekPeriod() {
        yearButton.isSelected = false
        weekButton.isSelected = true
        monthButton.isSelected = false
        allButton.isSelected = false
        dayButton.isSelected = false
        setThirdTextColor(this, R.color.colorPrimaryDark, yearButton)
        setThirdTextColor(
            this,
            R.color.colorAccent,
            weekButton
        )
        setThirdTextColor(this, R.color.colorPrimaryDark, monthButton)
        setThirdTextColor(this, R.color.colorPrimaryDark, allButton)
        dayButton.setTextColor(
            ColorCompat.getColor(
                requireContext(),
                R.color.colorPrimaryDark
            )
        )

        val repos = com.bumptech.glide.e_2.c(requireActivity())
        startDate = repos[0]
        endDate = repos[1]

        setDateRange(resources.getString(R.string.lastDate))
    }

    /**
     * Unlike the ranged selections, it calls refreshChart itself, since there are no bounds for
     * setDateRange to check. It is also the only selection here that loads summaryItems and
     * records all in the summaryPeriod preferences.
     */
    fun selectAllPeriod() {
        yearButton.isSelected = false
        weekButton.isSelected = false
        monthButton.isSelected = false
        allButton.isSelected = true
        dayButton.isSelected = false
        setThirdTextColor(this, R.color.colorPrimaryDark, yearButton)
        setThirdTextColor(this, R.color.colorPrimaryDark, weekButton)
        setThirdTextColor(this, R.color.colorPrimaryDark, monthButton)
        setThirdTextColor(
            this,
            R.color.colorAccent,
            allButton
        )
        setThirdTextColor(this, R.color.colorPrimaryDark, dayButton)
        startDate = null
        endDate = null
        // With no bounds there is nothing to step through, so the arrows stay hidden until
        // setDateRange shows them again.
        previousButton.visibility = View.GONE
        nextButton.visibility = View.GONE
        rangeLabel.text = resources.getString(R.string.all)

        summaryItems = viewModel.listByCategoryIds(
            categoryIds = categoryIds,
            ids = accountIds
        )

        val sharPref = requireActivity().getSharedPreferences("summaryPeriod", MODE_PRIVATE)
        prefsEditor = sharPref.edit()
        prefsEditor.putString("summaryPeriod", "all")
        // apply updates the in-memory preferences at once and writes to disk in the background.
        prefsEditor.apply()
        refreshChart()
    }

    /**
     * Same steps as selectYearPeriod with the month button marked.
     */
    fun selectMonthPeriod() {
        yearButton.isSelected = false
        weekButton.isSelected = false
        monthButton.isSelected = true
        allButton.isSelected = false
        dayButton.isSelected = false
        setThirdTextColor(this, R.color.colorPrimaryDark, yearButton)
        setThirdTextColor(this, R.color.colorPrimaryDark, weekButton)
        setThirdTextColor(
            this,
            R.color.colorAccent,
            monthButton
        )
        setThirdTextColor(this, R.color.colorPrimaryDark, allButton)
        dayButton.setTextColor(
            ColorCompat.getColor(
                requireContext(),
                R.color.colorPrimaryDark
            )
        )

        val repos = com.bumptech.glide.e_2.b(requireContext())
        startDate = repos[0]
        endDate = repos[1]

        setDateRange(resources.getString(R.string.lastDate))
    }

    /**
     * The only selection whose helper takes no context, and it passes the today label to
     * setDateRange instead of lastDate.
     */
    fun selectDayPeriod() {
        yearButton.isSelected = false
        weekButton.isSelected = false
        monthButton.isSelected = false
        allButton.isSelected = false
        dayButton.isSelected = true
        setThirdTextColor(this, R.color.colorPrimaryDark, yearButton)
        setThirdTextColor(this, R.color.colorPrimaryDark, weekButton)
        setThirdTextColor(this, R.color.colorPrimaryDark, monthButton)
        setThirdTextColor(this, R.color.colorPrimaryDark, allButton)
        dayButton.setTextColor(
            ColorCompat.getColor(
                requireContext(),
                R.color.colorAccent
            )
        )

        val repos = com.bumptech.glide.e_2.a()
        startDate = repos[0]
        endDate = repos[1]

        setDateRange(resources.getString(R.string.today))
    }


    /**
     * Sets the date range label and refreshes the chart.
     */
    fun setDateRange(type: String?) {
        // Pattern that the stored bounds must match, parsed in the default locale.
        val dbFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        try {
            // Bounds are compared as parsed instants, so a reversed pair is swapped before display
            // and before refreshChart queries with them. A string not matching the pattern throws
            // ParseException, which skips the label, the arrows and the refresh.
            if (dbFormat.parse(startDate)!!.after(dbFormat.parse(endDate))) {
                val temp = startDate
                startDate = endDate
                endDate = temp
            }

            val displayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val label =
                DateFormatUtils.formatDate(
                    activity,
                    startDate
                ) + " -> " + DateFormatUtils.formatDate(
                    activity,
                    endDate
                )
            rangeLabel.text = label

            // === Show range ===
            previousButton.visibility = View.VISIBLE
            nextButton.visibility = View.VISIBLE

            // Runs after the swap, so the queries get the earlier bound as the start.
            refreshChart()

        } catch (e: ParseException) {
            // After a parse failure the fragment keeps its previous label, arrow visibility and
            // totals.
            e.printStackTrace()
        }
    }

}

// The period totals: income between the dates, and the all-time expense (sumByIdsAll), income
// (sumByStatus) and per-category rows with the argument names this tab passes them by.
private fun TransactionViewModel.sumInRangeByGroups(start: String, excluded: Array<String>, accounts: Array<String?>, end: String) =
    sumIncomeInRange(start, excluded, accounts, end)
/**
 * Passes both arrays through unchanged under the names refreshChart uses.
 */
private fun TransactionViewModel.sumByIdsAll(categoryIds: Array<String>, accountIds: Array<String?>) = sumByIdsAll(categoryIds, accountIds)
private fun TransactionViewModel.sumByStatus(categoryIds: Array<String>, accountIds: Array<String?>) = sumByStatus(categoryIds, accountIds)
/**
 * The result is typed only as List<*> and is stored that way in summaryItems.
 */
private fun TransactionViewModel.listByCategoryIds(categoryIds: Array<String>, ids: Array<String?>): List<*> = listByCategoryIds(categoryIds, ids)
