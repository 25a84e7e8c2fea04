/*
 * Shows three line charts (expenses, income, and net as income minus expense) for a chosen date
 * range, plus totals for the whole range. onCreate binds the layout, reads the chosen account from
 * the "accounts" preferences and gives the period tabs and the previous/next buttons their
 * listeners; it then sets period to "Monthly" and calls setupTabs. setupTabs stores a default
 * start and end, then calls updateDateRange, which puts the two dates in order, writes the range
 * label, rebuilds all three charts and fills the totals. Each load method reads the shared fields
 * period, startDate, endDate, categories and accounts, and asks TransactionViewModel for sums. It
 * uses thirteen month buckets when period is "Yearly" and one bucket per day otherwise. Dates pass
 * between methods as "yyyy-MM-dd HH:mm:ss" strings.
 */
package incomeexpense.incomeexpense

import app.db.query.CurrencyFormatter

import money.MoneyFormatter

import E.f_2

import Q1.h_2

import V.b_2

import app.ui2.AccountListViewModel
import app.ui2.TransferLabels
import app.ui2.ChartSelectionListener
import app.ui2.ChartLabelFormatter
import app.ui2.PeriodClickListener
import app.ui2.ChartSelectionListener as DecorViewInsets
import app.ui2.CallbackAdapter
import app.ui2.TransactionViewModel
import app.ui2.ChoiceClickListener

import app.ui.binding.BaseDashboardBinding

import app.tasks2.ActionRunnable

import a.AdPolicy

import android.app.AlertDialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider

import com.github.mikephil.charting.data.Entry
import com.google.android.gms.ads.AdView

import d.o_2

import androidx.appcompat.app.AppCompatActivity as l_2

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Holds the range and filter state that every load method reads. startDate and endDate must hold
 * strings in the "yyyy-MM-dd HH:mm:ss" pattern before any chart loads, because each load method
 * parses them with that pattern.
 */
class TrendsActivity : l_2() {
	lateinit var binding: BaseDashboardBinding
	@JvmField
	var adView: AdView? = null
	@JvmField
	var period: String? = null
	@JvmField
	var accounts = arrayOfNulls<String>(1)
	/**
	 * Category array given as the second argument to every sum query. onCreate sets it to
	 * TransferLabels.transferNames.
	 */
	var categories = arrayOfNulls<String>(0)
	@JvmField
	var startDate: String? = null
	@JvmField
	var endDate: String? = null
	/**
	 * x-axis labels for the expense chart, indexed by the Entry x of each bucket. A fresh 31-slot
	 * array is made on every load, so a yearly load fills slots 0 to 12 and leaves the rest null.
	 */
	@JvmField
	var expenseLabels = arrayOfNulls<String>(31)
	@JvmField
	var netLabels = arrayOfNulls<String>(31)
	@JvmField
	var incomeLabels = arrayOfNulls<String>(31)
	/**
	 * Each daily load in all three chart methods appends a label here. The yearly branches add
	 * nothing.
	 */
	val dateLabels = ArrayList<String>()
	/**
	 * Assigned in onCreate. Every load method and updateDateRange dereference it with !!, so no
	 * chart may load before onCreate has set it.
	 */
	var viewModel: TransactionViewModel? = null

	/**
	 * The order of steps matters. The binding exists before setContentView and before any view is
	 * wired. viewModel, accounts and categories are all set before setupTabs, and setupTabs
	 * triggers the first load, which needs all three.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		o_2.a(this)
		super.onCreate(savedInstanceState)
		// Every view reference in this class goes through this binding, so binding.root must be
		// set as the content before the toolbar or listeners are touched.
		binding = b_2.a(null, getLayoutInflater(), 2131558457) as BaseDashboardBinding
		setContentView(binding.root)
		val tb = binding.toolbar
		// Makes the toolbar the support action bar through the extension k at the end of the file,
		// so that j can return it on the next line.
		k(tb)
		val ab = j()
		if (ab != null) {
			ab.m(true)
		}
		ViewCompat.setOnApplyWindowInsetsListener(binding.mainLayout, CallbackAdapter(9))
		// Picks the window insets controller matching the running API level
		val activityWindow = getWindow()
		val decorView = getWindow().getDecorView()
		val sdkInt = Build.VERSION.SDK_INT
		// A false value asks for the non-light status bar appearance, that is, light icons on a
		// dark bar.
		WindowCompat.getInsetsController(activityWindow, decorView).isAppearanceLightStatusBars = false
		getWindow().setBackgroundDrawable(null)
		title = resources.getString(R.string.trendTitle)
		// The AdView is created whether or not ads are shown, so the pause, resume and destroy
		// calls below find it non-null in both cases.
		adView = AdView(this)
		// When AdPolicy allows ads, the ActionRunnable is posted to the container's message queue,
		// so it runs after the current layout pass. Otherwise the container is set to GONE and
		// takes no space.
		if (AdPolicy.shouldShowAds(this)) {
			binding.adContainer.post(
				ActionRunnable(this, 20)
			)
		} else {
			binding.adContainer.visibility = View.GONE
		}

		categories = TransferLabels.transferNames

		// Scoped to this activity, so the same TransactionViewModel instance is returned across
		// configuration changes.
		viewModel = ViewModelProvider(this).get(TransactionViewModel::class.java)
		// Mode 0 is Context.MODE_PRIVATE.
		val prefs = getSharedPreferences("accounts", 0)
		// Only one account is charted. If nothing was saved under "accounts",
		// MainActivity.accountName is used as the default.
		accounts = arrayOf(prefs.getString("accounts", MainActivity.accountName))
		startDate = null
		endDate = null
		// All five controls share one listener class, and each gets its own index from 0 to 4.
		binding.weeklyTab.setOnClickListener(PeriodClickListener(this, 0))
		binding.monthlyTab.setOnClickListener(PeriodClickListener(this, 1))
		binding.yearlyTab.setOnClickListener(PeriodClickListener(this, 2))
		binding.previousButton.setOnClickListener(PeriodClickListener(this, 3))
		binding.nextButton.setOnClickListener(PeriodClickListener(this, 4))
		// Matches the tab that setupTabs highlights. Because it is not "Yearly", the first load
		// draws one point per day of the default range.
		period = "Monthly"
		setupTabs()
	}


	/**
	 * Marks only the monthly tab as selected and gives it the primary colour; the other two tabs
	 * get another colour. It takes element 0 as the start and element 1 as the end from the array
	 * that e_2.b returns. Passing a blank Oper keeps the date span in the label, since only an
	 * Oper equal to the AllTime string replaces it.
	 */
	fun setupTabs() {
		binding.weeklyTab.setSelected(false)
		binding.monthlyTab.setSelected(true)
		binding.yearlyTab.setSelected(false)
		binding.weeklyTab.setTextColor(f_2.getColor(this, 2131099689))
		binding.monthlyTab.setTextColor(f_2.getColor(this, R.color.colorPrimary))
		binding.yearlyTab.setTextColor(f_2.getColor(this, 2131099689))
		val defaultDates = com.bumptech.glide.e_2.b(this)
		startDate = defaultDates[0]
		endDate = defaultDates[1]
		updateDateRange(" ")
	}


	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		getMenuInflater().inflate(R.menu.menu_chart, menu)
		return true
	}


	/**
	 * Handles only the account item. That item lists the names from AccountListViewModel in a
	 * dialog whose ChoiceClickListener gets the same array as the adapter, so positions in the
	 * dialog match indexes in that array. Every other item goes to the superclass.
	 */
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		val id = item.itemId

		if (id == R.id.action_account) {
			// This local val shadows the viewModel field, so inside this block viewModel means the
			// AccountListViewModel.
			val viewModel = ViewModelProvider(this).get(AccountListViewModel::class.java)
			val accList = viewModel.accountNames.toTypedArray()
			val arrayAdapter = ArrayAdapter(this, R.layout.chart_footer, accList)
			arrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1)

			val builderSingle = AlertDialog.Builder(this, R.style.AlertDialogCustom)
			builderSingle.setTitle(resources.getString(R.string.selectAcc))

			builderSingle.setAdapter(arrayAdapter, ChoiceClickListener(17, this, accList))
			// Cancel only dismisses the dialog, leaving accounts and the charts as they were.
			builderSingle.setNegativeButton(resources.getString(R.string.CANCEL)) { dialog, _ -> dialog.dismiss() }
			builderSingle.create().show()

			return true
		}

		return super.onOptionsItemSelected(item)
	}

	/**
	 * Rebuilds the expense series from the shared range fields. It then either swaps the new
	 * entries into the chart's existing data or builds and styles new data on the first load. Each
	 * Entry's x is the bucket index, and expenseLabels holds that bucket's label at the same
	 * index.
	 */
	fun loadExpenseChart() {
		expenseLabels = arrayOfNulls<String>(31)
		binding.expenseChart.xAxis.D = 2
		binding.expenseChart.xAxis.C = -45f
		binding.expenseChart.xAxis.d()
		val leftAxis = binding.expenseChart.getAxisLeft()
		leftAxis.t.clear()
		leftAxis.x = true
		leftAxis.z = 0f
		leftAxis.A = Math.abs(leftAxis.y - leftAxis.z)
		binding.expenseChart.getAxisRight().a = false
		binding.expenseChart.xAxis.q = false
		binding.expenseChart.getAxisLeft().q = false
		binding.expenseChart.getAxisRight().q = false
		binding.expenseChart.xAxis.e = f_2.getColor(this, R.color.colorWhite)
		binding.expenseChart.setDescription(null)
		leftAxis.e = f_2.getColor(this, R.color.colorWhite)
		// DecorViewInsets is ChartSelectionListener imported under another name. It is given index
		// 0 here, the same index loadNetChart passes, while loadIncomeChart passes 1.
		binding.expenseChart.setOnChartValueSelectedListener(DecorViewInsets(this, 0))
		binding.expenseChart.invalidate()

		val values = ArrayList<Entry>()
		// Yearly walk: i runs from 0 to 12, giving 13 month buckets, and x tracks i as the Entry
		// index and the label slot.
		if (period == "Yearly") {
			// The "00" pattern pads to at least two digits, so month index 2 prints as "03" and
			// 2024 stays "2024". Only whole numbers are formatted, so the DOWN rounding never
			// changes a value.
			val mFormat = DecimalFormat("00")
			mFormat.roundingMode = RoundingMode.DOWN
			val formatter = SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss",
				Locale.getDefault()
			)
			var date: Date? = null
			try {
				date = formatter.parse(startDate)
			} catch (e: ParseException) {
				e.printStackTrace()
			}

			val calendar = Calendar.getInstance(Locale.getDefault())
			calendar.time = date
			var i = 0
			var x = 0
			// Example with a start of 2024-01-15: the first bucket runs from "2024-01-15 00:00:00"
			// to "2024-02-14 23:59:59" and the next starts on 2024-02-15. Buckets therefore keep
			// the start's day of month, not the 1st.
			while (i <= 12) {
				var c1 = 0f
				val year = calendar.get(Calendar.YEAR)
				val month = calendar.get(Calendar.MONTH)
				val day = calendar.get(Calendar.DAY_OF_MONTH)
				val s_start = StringBuilder()
					.append(mFormat.format(year.toDouble()))
					.append("-")
					.append(mFormat.format((month + 1).toDouble()))
					.append("-")
					.append(mFormat.format(day.toDouble()))
					.append(" ")
					.append(mFormat.format(0.0)).append(":").append(mFormat.format(0.0))
					.append(":").append(mFormat.format(0.0)).toString()
				// The date-only pattern reads just the leading yyyy-MM-dd of s_start, because
				// DateFormat.parse(String) stops once the pattern is matched and ignores the
				// trailing time.
				val formatterN = SimpleDateFormat(
					"yyyy-MM-dd",
					Locale.getDefault()
				)
				var startTime: Date? = null
				try {
					startTime = formatterN.parse(s_start)
				} catch (e: ParseException) {
					e.printStackTrace()
				}

				val calendarN = Calendar.getInstance(Locale.getDefault())
				calendarN.time = startTime

				// Forward one month and then back one day ends the bucket a day before the same
				// date next month: 2024-03-01 becomes 2024-04-01 and then 2024-03-31. (Back a day
				// first ended March on the 29th, the day after February's last plus a month.)
				calendarN.add(Calendar.MONTH, 1)
				calendarN.add(Calendar.DAY_OF_MONTH, -1)

				val end_year = calendarN.get(Calendar.YEAR)
				val end_month = calendarN.get(Calendar.MONTH)
				val end_day = calendarN.get(Calendar.DAY_OF_MONTH)

				val s_end = StringBuilder()
					.append(mFormat.format(end_year.toDouble()))
					.append("-")
					.append(mFormat.format((end_month + 1).toDouble()))
					.append("-")
					.append(mFormat.format(end_day.toDouble()))
					.append(" ")
					.append(mFormat.format(23.0)).append(":").append(mFormat.format(59.0))
					.append(":").append(mFormat.format(59.0)).toString()


				// Arguments go in the order start, category array, account array, end. The Double
				// sum is narrowed to Float for the chart entry.
				c1 = viewModel!!.sumInRangeWithFilter(s_start, categories, accounts, s_end).toFloat()
				// Yearly buckets use the month label format, while the daily branch below uses
				// formatChartLabel.
				expenseLabels[x] = CurrencyFormatter.formatMonthLabel(this, s_start)
				values.add(Entry(x.toFloat(), c1))
				// The next bucket starts on the same day of the next month. (A further day back made
				// each bucket start on the previous one's last day, counting that day twice and
				// drifting a day earlier every month.)
				calendar.add(Calendar.MONTH, 1)

				i++
				x++
			}
		} else {
			// Any period other than "Yearly" walks day by day from startDate through endDate.
			val formatter = SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss",
				Locale.getDefault()
			)
			var startTime: Date? = null
			try {
				startTime = formatter.parse(startDate)
			} catch (e: ParseException) {
				e.printStackTrace()
			}

			val formatterN = SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss",
				Locale.getDefault()
			)
			var difference = 0
			try {
				val startDateT = formatterN.parse(startDate)
				val endDateT = formatterN.parse(endDate)
				// Adding each instant's zone offset compares local wall-clock times, so a
				// daylight-saving shift inside the range cannot take an hour off the span and lose
				// a day.
				val diff = endDateT.time + TimeZone.getDefault().getOffset(endDateT.time) - startDateT.time - TimeZone.getDefault().getOffset(startDateT.time)
				difference = (diff / (24 * 60 * 60 * 1000)).toInt()
				// toDays truncates, so a trailing partial day adds no bucket. Example: 2024-03-01
				// 00:00:00 to 2024-03-31 23:59:59 gives 30, and the loop's <= then makes 31
				// entries.
				difference = TimeUnit.MILLISECONDS.toDays(diff).toInt()
			} catch (e: ParseException) {
				e.printStackTrace()
			}


			val calendar = Calendar.getInstance(Locale.getDefault())
			calendar.time = startTime

			// One entry per day of the selected range
			var i = 0
			// If parsing failed, difference stays 0 and a single bucket is drawn.
			while (i <= difference) {
				val year = calendar.get(Calendar.YEAR)
				val month = calendar.get(Calendar.MONTH)
				val day = calendar.get(Calendar.DAY_OF_MONTH)
				var c1 = 0f
				val mFormat = DecimalFormat("00")
				mFormat.roundingMode = RoundingMode.DOWN
				val s_start = StringBuilder()
					.append(mFormat.format(year.toDouble()))
					.append("-")
					.append(mFormat.format((month + 1).toDouble()))
					.append("-")
					.append(mFormat.format(day.toDouble()))
					.append(" ")
					.append(mFormat.format(0.0))
					.append(":").append(mFormat.format(0.0))
					.append(":").append(mFormat.format(0.0)).toString()

				// s_start and s_end bracket one calendar day, from 00:00:00 to 23:59:59.
				val s_end = StringBuilder()
					.append(mFormat.format(year.toDouble()))
					.append("-")
					.append(mFormat.format((month + 1).toDouble()))
					.append("-")
					.append(mFormat.format(day.toDouble()))
					.append(" ")
					.append(mFormat.format(23.0))
					.append(":").append(mFormat.format(59.0))
					.append(":").append(mFormat.format(59.0)).toString()


				c1 = viewModel!!.sumInRangeWithFilter(s_start, categories, accounts, s_end).toFloat()
				expenseLabels[i] = CurrencyFormatter.formatChartLabel(this, s_start)
				dateLabels.add(CurrencyFormatter.formatChartLabel(this, s_start))
				values.add(Entry(i.toFloat(), c1))
				// Calendar carries over month and year, so 2024-01-31 plus one day becomes
				// 2024-02-01.
				calendar.add(Calendar.DAY_OF_MONTH, 1)

				i++
			}

		}

		// When the chart already holds data whose c() is above zero, the new entries replace those
		// of the object at index 0. The styling calls in the else branch therefore run only on the
		// first load.
		if (binding.expenseChart.getData() != null &&
			binding.expenseChart.getData()!!.c() > 0
		) {
			val set1 = binding.expenseChart.getData()!!.b(0) as h_2
			set1.h.clear()
			set1.b()
			set1.h = values
			set1.b()

			binding.expenseChart.getData()!!.a()
			binding.expenseChart.g()
			binding.expenseChart.invalidate()
		} else {
			// create a dataset and give it a type
			val set1 = h_2(values)
			// Red marks expenses. The net chart uses blue and the income chart green.
			set1.k(Color.RED)
			set1.m()
			set1.o()
			set1.n()
			set1.y = false
			set1.f = X1.g_2.c(9f).toFloat()
			set1.r = 3
			set1.l(f_2.getColor(this, R.color.colorWhite))

			// create a data object with the data sets
			val d_p = ArrayList<h_2>()
			d_p.add(set1)
			val data = Q1.g_2(d_p)
			binding.expenseChart.setData(data)
			binding.expenseChart.getData()!!.a()
			binding.expenseChart.g()
			binding.expenseChart.invalidate()
		}
		// Each chart gets its own formatter index: 1 here, 0 for net and 2 for income.
		binding.expenseChart.xAxis.f = ChartLabelFormatter(this, 1)

	}


	/**
	 * Follows the same bucket walk as loadExpenseChart, but each point is income minus expense for
	 * the bucket, so values can be negative. The three left-axis assignments made in the other two
	 * load methods are not made here.
	 */
	fun loadNetChart() {
		netLabels = arrayOfNulls<String>(31)
		binding.netChart.xAxis.D = 2
		binding.netChart.xAxis.C = -45f
		binding.netChart.xAxis.d()
		val leftAxis = binding.netChart.getAxisLeft()
		leftAxis.t.clear()
		binding.netChart.getAxisRight().a = false
		binding.netChart.xAxis.q = false
		binding.netChart.getAxisLeft().q = false
		binding.netChart.getAxisRight().q = false
		binding.netChart.xAxis.e = f_2.getColor(this, R.color.colorWhite)
		leftAxis.e = f_2.getColor(this, R.color.colorWhite)

		binding.netChart.setDescription(null)
		binding.netChart.setOnChartValueSelectedListener(ChartSelectionListener(this, 0))
		binding.netChart.invalidate()

		val values = ArrayList<Entry>()
		if (period == "Yearly") {
			val mFormat = DecimalFormat("00")
			mFormat.roundingMode = RoundingMode.DOWN
			val formatter = SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss",
				Locale.getDefault()
			)
			var date: Date? = null
			try {
				date = formatter.parse(startDate)
			} catch (e: ParseException) {
				e.printStackTrace()
			}

			val calendar = Calendar.getInstance(Locale.getDefault())
			calendar.time = date
			var i = 0
			var x = 0
			while (i <= 12) {
				val income: Double
				val expense: Double
				val year = calendar.get(Calendar.YEAR)
				val month = calendar.get(Calendar.MONTH)
				val day = calendar.get(Calendar.DAY_OF_MONTH)
				val s_start = StringBuilder()
					.append(mFormat.format(year.toDouble()))
					.append("-")
					.append(mFormat.format((month + 1).toDouble()))
					.append("-")
					.append(mFormat.format(day.toDouble()))
					.append(" ")
					.append(mFormat.format(0.0)).append(":").append(mFormat.format(0.0))
					.append(":").append(mFormat.format(0.0)).toString()
				val formatterN = SimpleDateFormat(
					"yyyy-MM-dd",
					Locale.getDefault()
				)
				var startTime: Date? = null
				try {
					startTime = formatterN.parse(s_start)
				} catch (e: ParseException) {
					e.printStackTrace()
				}

				val calendarN = Calendar.getInstance(Locale.getDefault())
				calendarN.time = startTime

				// As in the expense walk, each bucket ends a day before the same date in the next
				// month.
				calendarN.add(Calendar.MONTH, 1)
				calendarN.add(Calendar.DAY_OF_MONTH, -1)

				val end_year = calendarN.get(Calendar.YEAR)
				val end_month = calendarN.get(Calendar.MONTH)
				val end_day = calendarN.get(Calendar.DAY_OF_MONTH)

				val s_end = StringBuilder()
					.append(mFormat.format(end_year.toDouble()))
					.append("-")
					.append(mFormat.format((end_month + 1).toDouble()))
					.append("-")
					.append(mFormat.format(end_day.toDouble()))
					.append(" ")
					.append(mFormat.format(23.0)).append(":").append(mFormat.format(59.0))
					.append(":").append(mFormat.format(59.0)).toString()


				// Two queries per bucket: income through the sumInRangeByStatus extension at the
				// end of the file, and expense through sumInRangeWithFilter. For example, income
				// 1200.0 and expense 450.5 plot as 749.5.
				income = viewModel!!.sumInRangeByStatus(s_start, categories, accounts, s_end)
				expense = viewModel!!.sumInRangeWithFilter(s_start, categories, accounts, s_end)
				val final_dif = income.minus(expense)
				netLabels[x] = CurrencyFormatter.formatMonthLabel(this, s_start)
				values.add(Entry(x.toFloat(), final_dif.toFloat()))
				// The next bucket starts on the same day of the next month. (A further day back made
				// each bucket start on the previous one's last day, counting that day twice and
				// drifting a day earlier every month.)
				calendar.add(Calendar.MONTH, 1)

				i++
				x++
			}
		} else {
			val formatter = SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss",
				Locale.getDefault()
			)
			var startTime: Date? = null
			try {
				startTime = formatter.parse(startDate)
			} catch (e: ParseException) {
				e.printStackTrace()
			}

			val formatterN = SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss",
				Locale.getDefault()
			)
			var difference = 0
			try {
				val startDateT = formatterN.parse(startDate)
				val endDateT = formatterN.parse(endDate)
				val diff = endDateT.time + TimeZone.getDefault().getOffset(endDateT.time) - startDateT.time - TimeZone.getDefault().getOffset(startDateT.time)
				difference = (diff / (24 * 60 * 60 * 1000)).toInt()
				difference = TimeUnit.MILLISECONDS.toDays(diff).toInt()
			} catch (e: ParseException) {
				e.printStackTrace()
			}


			val calendar = Calendar.getInstance(Locale.getDefault())
			calendar.time = startTime

			var i = 0
			// Same per-day walk as in loadExpenseChart, with the net of the two sums for each day.
			while (i <= difference) {
				val income: Double
				val expense: Double
				val year = calendar.get(Calendar.YEAR)
				val month = calendar.get(Calendar.MONTH)
				val day = calendar.get(Calendar.DAY_OF_MONTH)


				val mFormat = DecimalFormat("00")
				mFormat.roundingMode = RoundingMode.DOWN

				val s_start = StringBuilder()
					.append(mFormat.format(year.toDouble()))
					.append("-")
					.append(mFormat.format((month + 1).toDouble()))
					.append("-")
					.append(mFormat.format(day.toDouble()))
					.append(" ")
					.append(mFormat.format(0.0))
					.append(":").append(mFormat.format(0.0))
					.append(":").append(mFormat.format(0.0)).toString()

				val s_end = StringBuilder()
					.append(mFormat.format(year.toDouble()))
					.append("-")
					.append(mFormat.format((month + 1).toDouble()))
					.append("-")
					.append(mFormat.format(day.toDouble()))
					.append(" ")
					.append(mFormat.format(23.0))
					.append(":").append(mFormat.format(59.0))
					.append(":").append(mFormat.format(59.0)).toString()


				income = viewModel!!.sumInRangeByStatus(s_start, categories, accounts, s_end)
				expense = viewModel!!.sumInRangeWithFilter(s_start, categories, accounts, s_end)
				val final_dif = income.minus(expense)
				netLabels[i] = CurrencyFormatter.formatChartLabel(this, s_start)
				dateLabels.add(CurrencyFormatter.formatChartLabel(this, s_start))
				values.add(Entry(i.toFloat(), final_dif.toFloat()))
				calendar.add(Calendar.DAY_OF_MONTH, 1)

				i++
			}

		}
		// Reuses the existing data the same way loadExpenseChart does, so the blue styling is
		// applied only on the first load.
		if (binding.netChart.data != null &&
			binding.netChart.data!!.c() > 0
		) {
			val set1 = binding.netChart.data!!.b(0) as h_2
			set1.h.clear()
			set1.b()
			set1.h = values
			set1.b()

			binding.netChart.data!!.a()
			binding.netChart.g()
			binding.netChart.invalidate()
		} else {
			// create a dataset and give it a type
			val set1 = h_2(values)
			set1.k(Color.BLUE)
			set1.m()
			set1.o()
			set1.n()
			set1.y = false
			set1.f = X1.g_2.c(9f).toFloat()
			set1.l(resources.getColor(R.color.colorWhite))
			set1.r = 3

			// create a data object with the data sets
			val d_p = ArrayList<h_2>()
			d_p.add(set1)
			val data = Q1.g_2(d_p)
			binding.netChart.setData(data)
			binding.netChart.data!!.a()
			binding.netChart.g()
			binding.netChart.invalidate()
		}
		binding.netChart.xAxis.f = ChartLabelFormatter(this, 0)

	}


	/**
	 * Mirrors loadExpenseChart but sums with sumInRangeByStatus. It fills incomeLabels, draws in
	 * green, and passes listener index 1 and formatter index 2.
	 */
	fun loadIncomeChart() {
		incomeLabels = arrayOfNulls<String>(31)
		binding.incomeChart.xAxis.D = 2
		binding.incomeChart.xAxis.C = -45f
		binding.incomeChart.xAxis.d()
		val leftAxis = binding.incomeChart.getAxisLeft()
		leftAxis.t.clear()
		leftAxis.x = true
		leftAxis.z = 0f
		leftAxis.A = Math.abs(leftAxis.y - leftAxis.z)
		binding.incomeChart.getAxisRight().a = false
		binding.incomeChart.xAxis.q = false
		binding.incomeChart.getAxisLeft().q = false
		binding.incomeChart.getAxisRight().q = false
		binding.incomeChart.xAxis.e = f_2.getColor(this, R.color.colorWhite)
		leftAxis.e = f_2.getColor(this, R.color.colorWhite)
		binding.incomeChart.setDescription(null)
		binding.incomeChart.setOnChartValueSelectedListener(ChartSelectionListener(this, 1))
		binding.incomeChart.invalidate()

		val values = ArrayList<Entry>()
		if (period == "Yearly") {
			val mFormat = DecimalFormat("00")
			mFormat.roundingMode = RoundingMode.DOWN
			val formatter = SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss",
				Locale.getDefault()
			)
			var date: Date? = null
			try {
				date = formatter.parse(startDate)
			} catch (e: ParseException) {
				e.printStackTrace()
			}

			val calendar = Calendar.getInstance(Locale.getDefault())
			calendar.time = date
			var i = 0
			var x = 0
			while (i <= 12) {
				var c1 = 0f
				val year = calendar.get(Calendar.YEAR)
				val month = calendar.get(Calendar.MONTH)
				val day = calendar.get(Calendar.DAY_OF_MONTH)
				val s_start = StringBuilder()
					.append(mFormat.format(year.toDouble()))
					.append("-")
					.append(mFormat.format((month + 1).toDouble()))
					.append("-")
					.append(mFormat.format(day.toDouble()))
					.append(" ")
					.append(mFormat.format(0.0)).append(":").append(mFormat.format(0.0))
					.append(":").append(mFormat.format(0.0)).toString()
				val formatterN = SimpleDateFormat(
					"yyyy-MM-dd",
					Locale.getDefault()
				)
				var startTime: Date? = null
				try {
					startTime = formatterN.parse(s_start)
				} catch (e: ParseException) {
					e.printStackTrace()
				}

				val calendarN = Calendar.getInstance(Locale.getDefault())
				calendarN.time = startTime

				calendarN.add(Calendar.MONTH, 1)
				calendarN.add(Calendar.DAY_OF_MONTH, -1)

				val end_year = calendarN.get(Calendar.YEAR)
				val end_month = calendarN.get(Calendar.MONTH)
				val end_day = calendarN.get(Calendar.DAY_OF_MONTH)

				val s_end = StringBuilder()
					.append(mFormat.format(end_year.toDouble()))
					.append("-")
					.append(mFormat.format((end_month + 1).toDouble()))
					.append("-")
					.append(mFormat.format(end_day.toDouble()))
					.append(" ")
					.append(mFormat.format(23.0)).append(":").append(mFormat.format(59.0))
					.append(":").append(mFormat.format(59.0)).toString()


				// The income sum for a month bucket, narrowed to Float like the expense values.
				c1 = viewModel!!.sumInRangeByStatus(s_start, categories, accounts, s_end).toFloat()
				incomeLabels[x] = CurrencyFormatter.formatMonthLabel(this, s_start)
				values.add(Entry(x.toFloat(), c1))
				// The next bucket starts on the same day of the next month. (A further day back made
				// each bucket start on the previous one's last day, counting that day twice and
				// drifting a day earlier every month.)
				calendar.add(Calendar.MONTH, 1)

				i++
				x++
			}
		} else {
			val formatter = SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss",
				Locale.getDefault()
			)
			var startTime: Date? = null
			try {
				startTime = formatter.parse(startDate)
			} catch (e: ParseException) {
				e.printStackTrace()
			}

			val formatterN = SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss",
				Locale.getDefault()
			)
			var difference = 0
			try {
				val startDateT = formatterN.parse(startDate)
				val endDateT = formatterN.parse(endDate)
				val diff = endDateT.time + TimeZone.getDefault().getOffset(endDateT.time) - startDateT.time - TimeZone.getDefault().getOffset(startDateT.time)
				difference = (diff / (24 * 60 * 60 * 1000)).toInt()
				difference = TimeUnit.MILLISECONDS.toDays(diff).toInt()
			} catch (e: ParseException) {
				e.printStackTrace()
			}


			val calendar = Calendar.getInstance(Locale.getDefault())
			calendar.time = startTime

			var i = 0
			while (i <= difference) {
				val year = calendar.get(Calendar.YEAR)
				val month = calendar.get(Calendar.MONTH)
				val day = calendar.get(Calendar.DAY_OF_MONTH)
				var c1 = 0f
				val mFormat = DecimalFormat("00")
				mFormat.roundingMode = RoundingMode.DOWN
				val s_start = StringBuilder()
					.append(mFormat.format(year.toDouble()))
					.append("-")
					.append(mFormat.format((month + 1).toDouble()))
					.append("-")
					.append(mFormat.format(day.toDouble()))
					.append(" ")
					.append(mFormat.format(0.0))
					.append(":").append(mFormat.format(0.0))
					.append(":").append(mFormat.format(0.0)).toString()

				val s_end = StringBuilder()
					.append(mFormat.format(year.toDouble()))
					.append("-")
					.append(mFormat.format((month + 1).toDouble()))
					.append("-")
					.append(mFormat.format(day.toDouble()))
					.append(" ")
					.append(mFormat.format(23.0))
					.append(":").append(mFormat.format(59.0))
					.append(":").append(mFormat.format(59.0)).toString()


				// The per-day income sum for the bracket from 00:00:00 to 23:59:59.
				c1 = viewModel!!.sumInRangeByStatus(s_start, categories, accounts, s_end).toFloat()
				incomeLabels[i] = CurrencyFormatter.formatChartLabel(this, s_start)
				dateLabels.add(CurrencyFormatter.formatChartLabel(this, s_start))
				values.add(Entry(i.toFloat(), c1))
				calendar.add(Calendar.DAY_OF_MONTH, 1)

				i++
			}

		}
		// The existing-data check and swap are the same as in the other two load methods.
		if (binding.incomeChart.data != null &&
			binding.incomeChart.data!!.c() > 0
		) {
			val set1 = binding.incomeChart.data!!.b(0) as h_2
			set1.h.clear()
			set1.b()
			set1.h = values
			set1.b()

			binding.incomeChart.data!!.a()
			binding.incomeChart.g()
			binding.incomeChart.invalidate()
		} else {
			// create a dataset and give it a type
			val set1 = h_2(values)
			set1.k(Color.GREEN)
			set1.m()
			set1.o()
			set1.n()
			set1.y = false
			set1.f = X1.g_2.c(9f).toFloat()
			set1.l(resources.getColor(R.color.colorWhite))
			set1.r = 3

			// create a data object with the data sets
			val d_p = ArrayList<h_2>()
			d_p.add(set1)
			val data = Q1.g_2(d_p)
			binding.incomeChart.setData(data)
			binding.incomeChart.data!!.a()
			binding.incomeChart.g()
			binding.incomeChart.invalidate()
		}
		binding.incomeChart.xAxis.f = ChartLabelFormatter(this, 2)

	}

	/**
	 * Puts the range in order, then refreshes the label, all three charts and the totals. Both
	 * dates must be non-null, since they are parsed here and later dereferenced with !!.
	 */
	fun updateDateRange(Oper: String) {
		val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
		try {
			// The swap keeps the day count in the load methods non-negative. Example: a start of
			// 2024-05-10 and an end of 2024-05-01 would give -9, and the loop would draw nothing.
			// A parse failure here jumps to the outer catch and skips the charts and totals.
			if (df.parse(startDate).after(df.parse(endDate))) {
				val date_placeholder = startDate
				startDate = endDate
				endDate = date_placeholder
			}

			// A parse failure in this inner block only skips the label update; the charts and
			// totals still load.
			val dfRange = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
			try {
				val df_start = dfRange.parse(startDate)
				val df_end = dfRange.parse(endDate)
				// The time part is dropped, so the label shows only the two days.
				val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
				val startDay = dayFormat.format(df_start)
				val endDay = dayFormat.format(df_end)

				var result = CurrencyFormatter.formatRangeDate(this, startDay) +
						" -> " + CurrencyFormatter.formatRangeDate(this, endDay)


				binding.previousButton.visibility = View.VISIBLE
				binding.nextButton.visibility = View.VISIBLE


				// An Oper equal to the AllTime string replaces the date span with that string. Any
				// other Oper keeps the span.
				if (Oper == resources.getString(R.string.AllTime)) {
					result = resources.getString(R.string.AllTime)
				}

				binding.dateRangeText.text = result
			} catch (e: ParseException) {
				e.printStackTrace()
			}

			// The charts load after the swap, so each one reads the ordered startDate and endDate.
			loadExpenseChart()
			loadIncomeChart()
			loadNetChart()

			// The totals come from one query over the whole range each, not from adding up the
			// chart buckets.
			val expenseTotal = viewModel!!.sumInRangeWithFilter(startDate!!, categories, accounts, endDate!!)
			val incomeTotal = viewModel!!.sumInRangeByStatus(startDate!!, categories, accounts, endDate!!)

			val formattedExpense = MoneyFormatter.format(expenseTotal, this)
			val formattedIncome = MoneyFormatter.format(incomeTotal, this)

			val diff_int = incomeTotal.minus(expenseTotal)

			val formattedDiff = MoneyFormatter.format(diff_int, this)
			binding.incomeTotalText.setText(formattedIncome)
			binding.expenseTotalText.setText(formattedExpense)

			binding.netTotalText.setText(formattedDiff)
			// Colour follows the sign of income minus expense. For example, 300.0 minus 450.0
			// gives -150.0 and takes the process_background colour. A NaN matches no branch and
			// keeps the previous colour.
			if (diff_int > 0) {
				binding.netTotalText.setTextColor(f_2.getColor(this, R.color.colorGreen))
			} else if (diff_int < 0) {
				binding.netTotalText.setTextColor(f_2.getColor(this, R.color.process_background))
			} else if (diff_int == 0.0) {
				binding.netTotalText.setTextColor(f_2.getColor(this, R.color.colorWhite))
			}
		} catch (e: ParseException) {
			e.printStackTrace()
		}
	}


	/**
	 * The ad pauses before super.onPause and resumes after super.onResume, so it runs only while
	 * the activity is in the foreground.
	 */
	override fun onPause() {
		if (adView != null) {
			adView!!.pause()
		}
		super.onPause()
	}


	override fun onResume() {
		super.onResume()
		if (adView != null) {
			adView!!.resume()
		}
	}

	/**
	 * The ad is destroyed before super.onDestroy releases the activity.
	 */
	override fun onDestroy() {
		if (adView != null) {
			adView!!.destroy()
		}
		super.onDestroy()
	}
}

// The action bar calls as the shrunk code makes them (k setSupportActionBar, j
// getSupportActionBar, m setDisplayHomeAsUpEnabled), and the income between two dates.
private fun AppCompatActivity.k(toolbar: androidx.appcompat.widget.Toolbar?) = setSupportActionBar(toolbar)
private fun AppCompatActivity.j(): ActionBar? = supportActionBar
private fun ActionBar.m(enabled: Boolean) = setDisplayHomeAsUpEnabled(enabled)
/**
 * Forwards to sumIncomeInRange with the arguments unchanged. This lets the income sums use the
 * same argument order (start, categories, accounts, end) as sumInRangeWithFilter.
 */
private fun TransactionViewModel.sumInRangeByStatus(start: String, excluded: Array<String?>, accounts: Array<String?>, end: String) =
    sumIncomeInRange(start, excluded, accounts, end)
