/*
 * Shows a bar chart and a list of per-payment-method totals for a set of accounts, with a grand
 * total above them and an optional date range as a filter. The filter state is held in startDate,
 * endDate and accountNames, and updateChart reads all three. onCreate wires the tabs, buttons and
 * chart, and then resetFilters clears the range and draws. onResume redraws, so on first start
 * updateChart runs twice. With a range set, the data comes from two ReportQueryCallable jobs;
 * without one, it comes from listByTags and a TransactionQuery. The options menu edits the range
 * through a bottom sheet and the accounts through a multi-choice dialog, and hands this activity
 * to their listeners.
 */
package incomeexpense.incomeexpense

import P1.g_2

import Q1.e_2
import Q1.f_2

import R1.c_2

import app.interop.CallbackAdapter as ChartSelectionListener
import app.common.ActionHandler as DatabaseHelper
import app.format.TextFormatHelper
import app.format.CurrencyFormatter
import app.listutil.ListAppender
import app.textutil.StringBuilderUtil
import app.ui2.AccountListViewModel
import app.ui2.ActionDialogListener
import app.ui2.CategoryTotal
import app.ui2.ChoiceClickListener
import app.ui2.DateRangeClickListener3 as ConfirmDialogListener
import app.ui2.DateRangeClickListener3
import app.ui2.PaymentMethodChartHolder
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import app.ui2.EntryListAdapter
import app.ui2.EntryViewModel2
import app.ui2.MultiListener as InsetsListener
import app.ui2.MultiChoiceListener
import app.ui2.PaymentMethodClickListener
import app.ui2.ReportQueryCallable
import app.ui2.TransactionQuery

import android.app.AlertDialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

class PaymentMethodChart : BaseActivity() {
    lateinit var viewModel: EntryViewModel2
    lateinit var barChart: BarChart
    @JvmField
    var selectedAccount: String? = null
    /**
     * Account filter passed to every query in updateChart. It starts as a one-element array
     * holding selectedAccount.
     */
    lateinit var accountNames: Array<String?>
    lateinit var tabAll: TextView
    lateinit var tabThisMonth: TextView
    lateinit var tabLastMonth: TextView
    lateinit var tabCustom: TextView
    lateinit var tabThisYear: TextView
    lateinit var clearDateButton: ImageButton
    lateinit var resetDateButton: ImageButton
    lateinit var rangeText: TextView
    /**
     * Uses the "yyyy-MM-dd HH:mm:ss" pattern that updateChart and applyDateRange parse.
     * updateChart takes the date-range branch only when both startDate and endDate are non-null.
     */
    @JvmField
    var startDate: String? = null
    @JvmField
    var endDate: String? = null
    @JvmField
    var filterLabel: String? = null

    @JvmField
    val labels = arrayOfNulls<String>(200)

    @Suppress("UNCHECKED_CAST")
    fun updateChart() {

        val entries = ArrayList<BarEntry>()
        val axisLabels = ArrayList<String>()
        val combinedTotals: List<CategoryTotal>?
        val totalValue: Double

        val start = startDate
        val end = endDate
        // Both bounds must be set. A half-set range falls through to the unfiltered queries.
        if (start != null && end != null) {
            val repo = viewModel.repository
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

            var date1: Date? = null
            var date2: Date? = null
            try {
                // If parsing fails, the dates stay null and the query below receives 0L for that
                // bound.
                date1 = format.parse(start)
                date2 = format.parse(end)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            // The bounds are passed as epoch milliseconds. The future's result is cast to a list
            // of CategoryTotal.
            val callable = ReportQueryCallable(
                repo, date1?.time ?: 0L, date2?.time ?: 0L, accountNames,
                9
            )
            val future: Future<*> = EntryRoomDatabase.executor.submit(callable)
            // An interrupt or a failed query leaves combinedTotals null, which then reaches the
            // non-null assertion before the bars are built.
            combinedTotals = try {
                future.get() as List<CategoryTotal>?
            } catch (e: InterruptedException) {
                e.printStackTrace()
                null
            } catch (e: ExecutionException) {
                e.printStackTrace()
                null
            }
            // A second query re-reads and re-parses the same fields. Its result is cast to Double
            // and used as the grand total.
            val repo2 = viewModel.repository
            val start2 = startDate
            val end2 = endDate
            val names2 = accountNames
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            var date3: Date? = null
            var date4: Date? = null
            try {
                date3 = dateFormat.parse(start2)
                date4 = dateFormat.parse(end2)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            val callable2 = ReportQueryCallable(
                repo2, date3?.time ?: 0L, date4?.time ?: 0L, names2,
                13
            )
            val future2: Future<*> = EntryRoomDatabase.executor.submit(callable2)
            // A failed total query shows 0.0 rather than aborting the redraw.
            totalValue = try {
                future2.get() as Double
            } catch (e: InterruptedException) {
                e.printStackTrace()
                0.0
            } catch (e: ExecutionException) {
                e.printStackTrace()
                0.0
            }
        } else {
            // Without a range, the per-method totals come straight from the view model, and only
            // the grand total goes through the executor.
            combinedTotals = viewModel.listByTags(accountNames)
            val repo = viewModel.repository
            val futureTotal: Future<*> = EntryRoomDatabase.executor.submit(
                TransactionQuery(repo, accountNames, 0)
            )
            totalValue = try {
                futureTotal.get() as Double
            } catch (e: InterruptedException) {
                e.printStackTrace()
                0.0
            } catch (e: ExecutionException) {
                e.printStackTrace()
                0.0
            }
        }

        // The header reads the localized "total" string, a space, then the formatted amount.
        val totalText = CurrencyFormatter.formatAmount(totalValue, this)
        val summaryText = resources.getString(R.string.total) + " " + totalText
        findViewById<TextView>(R.id.total).text = summaryText

        val totals = combinedTotals!!
        // Each total becomes one bar whose x value is its position. For example, three totals give
        // bars at x 0, 1 and 2, named in labels[0..2] and axisLabels in the same order.
        for (index in totals.indices) {
            val name = totals[index].name
            labels[index] = name
            axisLabels.add(name)
            val value = totals[index].total.toFloat()
            entries.add(BarEntry(index.toFloat(), value))
        }

        val dataSet: f_2 = Q1.b_2(entries)
        // Colours are taken from each chart colour template in turn
        val colors = ArrayList<Int>()
        val firstPalette = X1.a_2.e
        var index = 0
        while (index < firstPalette.size) {
            // addAndAdvance returns the next index to read. The loop ends only because it advances
            // by the step of 1 passed in.
            index = ListAppender.addAndAdvance(firstPalette[index], colors, index, 1)
        }
        val secondPalette = X1.a_2.d
        index = 0
        while (index < secondPalette.size) {
            index = ListAppender.addAndAdvance(secondPalette[index], colors, index, 1)
        }
        val thirdPalette = X1.a_2.b
        index = 0
        while (index < thirdPalette.size) {
            index = ListAppender.addAndAdvance(thirdPalette[index], colors, index, 1)
        }
        val fourthPalette = X1.a_2.a
        index = 0
        while (index < fourthPalette.size) {
            index = ListAppender.addAndAdvance(fourthPalette[index], colors, index, 1)
        }
        val fifthPalette = X1.a_2.f
        index = 0
        while (index < fifthPalette.size) {
            index = ListAppender.addAndAdvance(fifthPalette[index], colors, index, 1)
        }
        val sixthPalette = X1.a_2.c
        index = 0
        while (index < sixthPalette.size) {
            index = ListAppender.addAndAdvance(sixthPalette[index], colors, index, 1)
        }

        dataSet.a = colors
        val dataSetCollection = ArrayList<f_2>()
        dataSetCollection.add(dataSet)
        val data: e_2 = Q1.a_2(dataSetCollection)
        val xAxis: g_2 = barChart.xAxis
        xAxis.D = 2
        xAxis.d()
        barChart.setFitBars(true)
        data.h(R1.b_2(2))
        data.h(R1.b_2(5, 0.toByte()))
        data.i(resources.getColor(R.color.white))
        barChart.setData(data)
        barChart.z = null
        barChart.setLastHighlighted(null)
        barChart.invalidate()
        barChart.invalidate()
        // axisLabels lists the names in the same order as the bars' x values, so position i on the
        // axis names bar i.
        barChart.xAxis.f = c_2(axisLabels)
        val axis: P1.a_2 = barChart.xAxis
        // Label count is kept between 2 and 25
        var numLabels = data.d()
        if (numLabels > 25) {
            numLabels = 25
        }
        // Worked examples: 1 gives 2, 7 stays 7, and 30 gives 25.
        axis.n = if (numLabels >= 2) numLabels else 2
        barChart.axisLeft.q = false
        barChart.xAxis.q = false
        barChart.axisLeft.e = ContextCompat.getColor(this, R.color.white)
        barChart.axisRight.e = ContextCompat.getColor(this, R.color.white)
        barChart.xAxis.e = ContextCompat.getColor(this, R.color.white)
        barChart.setData(data)
        barChart.legend.a = false
        // The list under the chart shows the same totals as the bars. A DatabaseHelper built with
        // this activity and the adapter is set as its listener.
        val listAdapter = EntryListAdapter(this, totals)
        val recycler = findViewById<RecyclerView>(R.id.transactionList)
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = listAdapter
        listAdapter.listener = DatabaseHelper(this, 21, listAdapter, false)
    }

    /**
     * Marks the Custom tab as selected in yellow and dims the others. It also drops any range,
     * hides both reset buttons, restores the single-account filter and redraws.
     */
    fun resetFilters() {
        tabAll.isSelected = false
        tabThisMonth.isSelected = false
        tabLastMonth.isSelected = false
        tabCustom.isSelected = true
        tabThisYear.isSelected = false

        tabAll.setTextColor(ContextCompat.getColor(this, R.color.white30))
        tabThisMonth.setTextColor(ContextCompat.getColor(this, R.color.white30))
        tabLastMonth.setTextColor(ContextCompat.getColor(this, R.color.white30))
        tabCustom.setTextColor(ContextCompat.getColor(this, R.color.yellow))
        tabThisYear.setTextColor(ContextCompat.getColor(this, R.color.white30))

        startDate = null
        endDate = null
        // Undoes any multi-account choice made in the accounts dialog.
        accountNames = arrayOf(selectedAccount)
        clearDateButton.visibility = View.GONE
        resetDateButton.visibility = View.GONE
        rangeText.text = resources.getString(R.string.nothing_selected)

        updateChart()
    }

    /**
     * Orders the range, updates the range label and redraws. If the start parses later than the
     * end, the two strings are exchanged, so queries always see the earlier bound first.
     */
    fun applyDateRange() {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        try {
            val start = dateFormat.parse(startDate)
            val end = dateFormat.parse(endDate)
            // Parsing happens before the swap, so a ParseException skips both the swap and the
            // label. The buttons are still shown and the chart is still redrawn.
            if (start.after(end)) {
                val temp = startDate
                startDate = endDate
                endDate = temp
            }

            val displayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val label =
                TextFormatHelper.formatDate(this, startDate) + " -> " + TextFormatHelper.formatDate(this, endDate)
            rangeText.text = label
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        clearDateButton.visibility = View.VISIBLE
        resetDateButton.visibility = View.VISIBLE
        updateChart()
    }

    /**
     * enableEdgeToEdge runs before super.onCreate, and the layout must be set before any
     * findViewById below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chart)
        window.setBackgroundDrawable(null)
        k(findViewById<Toolbar>(R.id.toolbar))
        // j() can return null, so m is called through a safe call.
        j()?.m(true)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main), InsetsListener(26))
        val currentWindow = window
        val decorView = window.decorView
        val sdkInt = Build.VERSION.SDK_INT
        // Light status bar text off, through the insets controller of the window
        WindowCompat.getInsetsController(currentWindow, decorView).isAppearanceLightStatusBars = false
        setTitle(resources.getString(R.string.payment_method))
        viewModel = ViewModelProvider(this)[EntryViewModel2::class.java]
        val prefs = getSharedPreferences("accounts", Context.MODE_PRIVATE)
        // Both the preference file and the key are named "accounts".
        selectedAccount = prefs.getString("accounts", MainActivity.accountName)
        accountNames = arrayOf(selectedAccount)
        tabAll = findViewById<TextView>(R.id.tabAll)
        tabThisMonth = findViewById<TextView>(R.id.tabThisMonth)
        tabLastMonth = findViewById<TextView>(R.id.tabLastMonth)
        tabCustom = findViewById<TextView>(R.id.tabCustom)
        tabThisYear = findViewById<TextView>(R.id.tabThisYear)
        clearDateButton = findViewById<ImageButton>(R.id.resetButton)
        resetDateButton = findViewById<ImageButton>(R.id.resetDateButton)
        rangeText = findViewById<TextView>(R.id.filterLabel)
        clearDateButton = findViewById<ImageButton>(R.id.resetButton)
        resetDateButton = findViewById<ImageButton>(R.id.resetDateButton)
        // Each button and tab gets a PaymentMethodClickListener bound to this activity with its
        // own index from 0 to 6.
        clearDateButton.setOnClickListener(PaymentMethodClickListener(this, 0))
        resetDateButton.setOnClickListener(PaymentMethodClickListener(this, 1))
        tabThisYear.setOnClickListener(PaymentMethodClickListener(this, 2))
        tabThisMonth.setOnClickListener(PaymentMethodClickListener(this, 3))
        tabLastMonth.setOnClickListener(PaymentMethodClickListener(this, 4))
        tabAll.setOnClickListener(PaymentMethodClickListener(this, 5))
        tabCustom.setOnClickListener(PaymentMethodClickListener(this, 6))
        startDate = null
        endDate = null
        clearDateButton.visibility = View.GONE
        resetDateButton.visibility = View.GONE
        rangeText.text = resources.getString(R.string.nothing_selected)
        // barChart must be assigned before resetFilters, because resetFilters calls updateChart,
        // which reads it.
        barChart = findViewById<BarChart>(R.id.barChart1)
        barChart.setOnChartValueSelectedListener(ChartSelectionListener(this, 23))
        barChart.setDescription(null)
        resetFilters()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.summary, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        // This item opens the bottom-sheet range picker.
        if (itemId == R.id.menuAccounts) {
            val dialogView = layoutInflater.inflate(R.layout.date_picker, null)
            val dialog = BottomSheetDialog(this, R.style.BottomDialog)
            dialog.setContentView(dialogView)
            dialog.setCancelable(true)
            // Seeding below overwrites startDate and endDate before the user confirms. Cancelling
            // the sheet puts back the values captured here, so the chart's filter is unchanged.
            val previousStartDate = this.startDate
            val previousEndDate = this.endDate
            dialog.setOnCancelListener {
                this.startDate = previousStartDate
                this.endDate = previousEndDate
            }

            LayoutInflater.from(this)
            // Both bounds are seeded from today's date. Calendar.MONTH is zero-based, hence month
            // + 1. The "00" DecimalFormat pads to two digits, so month index 4 is written as "05".
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val decimalFormat = DecimalFormat("00")
            val format = StringBuilderUtil.newBuilderWithRounding(decimalFormat, RoundingMode.DOWN)
            val yearValue = year.toDouble()
            StringBuilderUtil.appendFormattedWithSuffix(yearValue, decimalFormat, format, "-")
            val monthValue = (month + 1).toDouble()
            StringBuilderUtil.appendFormattedWithSuffix(monthValue, decimalFormat, format, "-")
            val dayValue = day.toDouble()
            StringBuilderUtil.appendFormattedWithSuffix(dayValue, decimalFormat, format, " ")
            val zero: Double = 0.0
            // The start bound takes its hour, minute and second from zero values.
            StringBuilderUtil.appendFormattedPair(decimalFormat, zero, format, ":", zero)
            this.startDate = StringBuilderUtil.appendLabelAndFormat(zero, ":", format, decimalFormat)

            val endFormat = StringBuilder()
            StringBuilderUtil.appendFormattedWithSuffix(yearValue, decimalFormat, endFormat, "-")
            StringBuilderUtil.appendFormattedWithSuffix(monthValue, decimalFormat, endFormat, "-")
            StringBuilderUtil.appendFormattedWithSuffix(dayValue, decimalFormat, endFormat, " ")
            // The end bound takes the last second of the day: hour 23, then 59 minutes and 59
            // seconds appended below.
            StringBuilderUtil.appendFormattedWithSuffix(23.0, decimalFormat, endFormat, ":")
            val fiftyNine: Double = 59.0
            this.endDate = endFormat.append(decimalFormat.format(fiftyNine))
                .append(":")
                .append(decimalFormat.format(fiftyNine))
                .toString()

            // The dialog shows the seeded bounds through TextFormatHelper rather than as raw
            // pattern strings.
            val displayStartDate = TextFormatHelper.formatDate(
                this,
                this.startDate
            )
            val displayEndDate = TextFormatHelper.formatDate(
                this,
                this.endDate
            )

            val from = dialogView.findViewById<TextView>(R.id.fromDate)
            val to = dialogView.findViewById<TextView>(R.id.toDate)
            from.setText(displayStartDate)
            to.setText(displayEndDate)

            // Each picker row gets the shared DecimalFormat and the TextView it updates; 0 marks
            // the start row and 1 the end row. The confirm button's listener also receives the
            // dialog.
            dialogView.findViewById<LinearLayout>(R.id.selectStartDate)
                .setOnClickListener(PaymentMethodChartHolder(this, decimalFormat, from, 0))
            dialogView.findViewById<LinearLayout>(R.id.selectEndDate)
                .setOnClickListener(PaymentMethodChartHolder(this, decimalFormat, to, 1))
            dialogView.findViewById<Button>(R.id.confirmDateRange)
                .setOnClickListener(ConfirmDialogListener(this, dialog, 7))
            dialog.show()
            return true
        }
        // This item opens a multi-choice list of every account name, with nothing pre-checked.
        if (itemId == R.id.menuAddress) {
            val accounts = ViewModelProvider(this)[AccountListViewModel::class.java].allAccountNames()
            val names = accounts.toTypedArray()
            val nameList = names.asList()
            val checked = ArrayList<String>()
            val selected = ArrayList<String>()
            val builder = AlertDialog.Builder(this, R.style.YesNo)
            builder.setCancelable(true)
            builder.setTitle(resources.getString(R.string.accounts))
            // MultiChoiceListener shares the selected list with the OK button's
            // ChoiceClickListener, which receives it with this activity.
            builder.setMultiChoiceItems(
                names, null,
                MultiChoiceListener(checked, nameList, selected, 5)
            )
            builder.setPositiveButton(
                resources.getString(R.string.ok),
                ChoiceClickListener(
                    8,
                    this,
                    selected
                )
            )
            builder.setNegativeButton(
                resources.getString(R.string.cancel),
                ActionDialogListener(2)
            )
            builder.create().show()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Reloads the totals each time the screen returns to the foreground, which picks up changes
     * made on other screens.
     */
    override fun onResume() {
        super.onResume()
        updateChart()
    }

    companion object {
        const val NO_VALUE = 0
    }
}

// The action bar calls as the shrunk code makes them: k (setSupportActionBar), j
// (getSupportActionBar) and m (setDisplayHomeAsUpEnabled).
private fun AppCompatActivity.k(toolbar: androidx.appcompat.widget.Toolbar?) = setSupportActionBar(toolbar)
/**
 * Returns null when no action bar is set, which is why the call in onCreate uses ?.
 */
private fun AppCompatActivity.j(): ActionBar? = supportActionBar
private fun ActionBar.m(enabled: Boolean) = setDisplayHomeAsUpEnabled(enabled)
