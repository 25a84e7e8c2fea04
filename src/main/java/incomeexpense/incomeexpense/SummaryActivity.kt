/*
 * Shows a summary screen with a list of entries and two totals, and colours the difference between
 * the totals by its sign. The data can be limited by an optional date range and an optional set of
 * accounts. The period tabs, the saved default period and the date-range sheet all write startDate
 * and endDate and then pass through updateDateRange, which puts the two in order, sets the period
 * label and calls refreshSummary. refreshSummary picks one of four query sets by whether
 * accountIds and the dates are null, waits for each result in turn, and sends the list to the
 * adapter and the two numbers to showTotals. The viewModel, adapter and categories must be set
 * before the first refresh, and onCreate sets them before it reads the saved period.
 */
package incomeexpense.incomeexpense

import ads.AdPolicy
import android.app.AlertDialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.e_2
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui2.AccountListViewModel
import common.ButtonClickListener
import app.ui2.CallbackAdapter
import app.ui2.ChoiceClickListener
import app.ui2.DateRangeClickListener3
import app.ui2.EntryViewModel2
import app.ui2.ExpenseQueryCallable
import app.ui2.MultiChoiceListener
import common.PeriodClickListener
import common.PeriodQueryCallable
import app.ui2.ReportQueryTask
import common.ReportSumCallable
import app.ui2.SummaryAdapter
import common.SummaryHolder
import app.ui2.TransactionQuery
import app.ui2.TransferLabels
import compat.ColorCompat
import currency.CurrencyFormatter
import dates.DisplayDateFormatter
import inflation.BindingInflater
import layouts.SummaryBinding
import models.ModelProviders
import setup.ActivitySetup
import app.tasks2.ActionRunnable
import app.format.TextFormatHelper
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutionException

/**
 * Activity whose filter state is kept in mutable fields that refreshSummary reads; listeners built
 * with this activity as an argument are wired to the tabs, the range arrows and the dialog
 * buttons.
 */
class SummaryActivity : BaseActivity() {

    companion object {
        /**
         * Threshold used by showTotals: a difference above it is shown green, one below it red,
         * and one equal to it grey.
         */
        const val ZERO_VALUE = 0
    }

    lateinit var binding: SummaryBinding
    lateinit var viewModel: EntryViewModel2
    lateinit var adapter: SummaryAdapter

    @JvmField
    var startDate: String? = null
    /**
     * End of the range in the same pattern; refreshSummary takes a date branch only when both this
     * and startDate are non-null.
     */
    @JvmField
    var endDate: String? = null
    /**
     * Labels passed to every query in refreshSummary; onCreate sets them once, before the first
     * refresh.
     */
    var categories: Array<String?>? = null
    /**
     * List from the latest refresh, or null when that query was interrupted or failed; the same
     * reference is handed to the adapter.
     */
    var entries: List<*>? = null
    /**
     * Set only when the saved default period is one of the four fixed names; it stays null for All
     * or for an unknown value.
     */
    var period: String? = null
    @JvmField
    var adView: AdView? = null
    /**
     * First of the two totals from the latest refresh; a query that is interrupted or fails leaves
     * it at 0.0.
     */
    var firstTotal: Double = 0.0
    @JvmField
    var accountIds: Array<String?>? = null

    /**
     * Order matters here: the binding, viewModel, categories and adapter are all set before the
     * saved period is applied, because every select method ends in refreshSummary, which reads
     * each of them.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        ActivitySetup.prepare(this)
        super.onCreate(savedInstanceState)

        binding = BindingInflater.inflate(null, this.getLayoutInflater(), R.layout.activity_summary) as SummaryBinding
        setContentView(binding.root)

        getWindow().setBackgroundDrawable(null)
        setSupportActionBar(binding.toolbar)
        val actionBar = getSupportActionBar()
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        val listener = CallbackAdapter(6)
        ViewCompat.setOnApplyWindowInsetsListener(binding.mainLayout, listener)
        // Light status bar text off, through the window's insets controller
        val insetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView())
        insetsController.isAppearanceLightStatusBars = false
        setTitle(getResources().getString(R.string.title_activity_summary))

        adView = AdView(this)
        // With ads on, the runnable is posted to the container's message queue to run on a later
        // pass; with ads off the container is removed from the layout.
        if (AdPolicy.shouldShowAds(this)) {
            binding.adContainer.post(ActionRunnable(this, 16))
        } else {
            binding.adContainer.setVisibility(View.GONE)
        }

        // View model is looked up in the activity's store under the default provider key
        val store = viewModelStore
        val factory = defaultViewModelProviderFactory
        val creationExtras = defaultViewModelCreationExtras
        val modelProvider = ModelProviders.create(creationExtras, "defaultCreationExtras", store, factory, creationExtras)
        val modelClass = EntryViewModel2::class
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Because this key matches the provider's default key, other default lookups of this class
        // in the same store get the same instance.
        viewModel = modelProvider.getModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName) as EntryViewModel2
        // The filters start cleared, so on the first refresh only the saved period decides which
        // branch runs.
        accountIds = null
        startDate = null
        endDate = null
        firstTotal = 0.0
        categories = TransferLabels.transferNames

        adapter = SummaryAdapter(this)
        binding.entryList.setAdapter(adapter)
        binding.entryList.setLayoutManager(LinearLayoutManager(this))

        // A missing preference, or any value outside the four names, falls through to the All
        // period; for example, no saved value gives "All" and selectAllPeriod.
        val sharedPreferences = getSharedPreferences("defaultPeriod", Context.MODE_PRIVATE)
        when (sharedPreferences.getString("defaultPeriod", "All")) {
            "Daily" -> {
                period = "Daily"
                selectDaily()
            }
            "Weekly" -> {
                period = "Weekly"
                selectWeekly()
            }
            "Monthly" -> {
                period = "Monthly"
                selectMonthly()
            }
            "Yearly" -> {
                period = "Yearly"
                selectYearly()
            }
            else -> selectAllPeriod()
        }

        // Each listener gets the activity and an index: 0 to 4 go to the five tabs in order, and 5
        // and 6 go to the previous and next arrows.
        binding.dailyTab.setOnClickListener(PeriodClickListener(this, 0))
        binding.weeklyTab.setOnClickListener(PeriodClickListener(this, 1))
        binding.monthlyTab.setOnClickListener(PeriodClickListener(this, 2))
        binding.yearlyTab.setOnClickListener(PeriodClickListener(this, 3))
        binding.allTab.setOnClickListener(PeriodClickListener(this, 4))
        binding.previousRangeButton.setOnClickListener(PeriodClickListener(this, 5))
        binding.nextRangeButton.setOnClickListener(PeriodClickListener(this, 6))
    }

    /**
     * The ad view follows the activity's lifecycle: it is paused before super.onPause, resumed
     * after super.onResume and destroyed before super.onDestroy.
     */
    override fun onPause() {
        adView?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
    }

    override fun onDestroy() {
        adView?.destroy()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        getMenuInflater().inflate(R.menu.menu_summary, menu)
        // The menu is shared with the payment-method list; this screen answers only its account
        // and period items, so the others are hidden rather than left doing nothing.
        for (index in 0 until (menu?.size() ?: 0)) {
            val menuItem = menu!!.getItem(index)
            menuItem.isVisible = menuItem.itemId == R.id.action_account || menuItem.itemId == R.id.action_period
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.getItemId()
        // The account names come from the account list view model, looked up in the same store
        // under its own default key. The dialog opens with nothing checked because the checked
        // array is null. The same two list instances are shared by the multi-choice listener and
        // the OK listener.
        if (itemId == R.id.action_account) {
            val store = viewModelStore
            val factory = defaultViewModelProviderFactory
            val creationExtras = defaultViewModelCreationExtras
            val modelProvider = ModelProviders.create(creationExtras, "defaultCreationExtras", store, factory, creationExtras)
            val modelClass = AccountListViewModel::class
            val qualifiedName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            val viewModel = modelProvider.getModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName) as AccountListViewModel
            val accountList = viewModel.loadAccountNames()
            // One entry per account name, in list order, so the dialog's item positions line up
            // with accountNames.
            val accountNames: Array<kotlin.String?> = accountList.toArray(arrayOfNulls<kotlin.String>(accountList.size))

            val names = ArrayList<kotlin.String?>()
            val accountIdList = ArrayList<kotlin.String?>()
            val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
            builder.setCancelable(true)
            builder.setTitle(getResources().getString(R.string.card_account))
            builder.setMultiChoiceItems(accountNames, null, MultiChoiceListener(names, accountNames.asList(), accountIdList, 7))
            builder.setPositiveButton(getResources().getString(R.string.label_button_ok), ChoiceClickListener(14, this, accountIdList))
            builder.setNegativeButton(getResources().getString(R.string.label_button_cancel), ButtonClickListener(14))
            builder.create().show()
            return true
        } else if (itemId == R.id.action_period) {
            val view = getLayoutInflater().inflate(R.layout.dialog_date_range, null)
            val dialog = BottomSheetDialog(this, R.style.RoundShapeTheme)
            dialog.setContentView(view)
            dialog.setCancelable(true)
            // The values are captured before the defaults below overwrite the fields, so the
            // cancel listener can restore them.
            val previousStartDate = startDate
            val previousEndDate = endDate
            // Runs only on cancel and restores both fields to what they held before the sheet
            // opened, null included.
            dialog.setOnCancelListener {
                startDate = previousStartDate
                endDate = previousEndDate
            }

            // The range defaults to today. These assignments overwrite startDate and endDate as
            // soon as the sheet opens, before OK is pressed. Cancelling the sheet puts the
            // previous values back.
            val currentDate = Calendar.getInstance()
            val currentYear = currentDate.get(Calendar.YEAR)
            // Calendar.MONTH counts from 0, hence the +1 below; month index 2 is written as 03
            // with the 00 pattern.
            val currentMonth = currentDate.get(Calendar.MONTH)
            val currentDay = currentDate.get(Calendar.DAY_OF_MONTH)
            // The 00 pattern pads a number to at least two digits: 5 becomes 05, while a
            // four-digit year keeps all four digits.
            val decimalFormat = DecimalFormat("00")
            val dateFormatBuilder = TextFormatHelper.newBuilderWithRounding(decimalFormat, RoundingMode.DOWN)

            TextFormatHelper.appendFormattedWithSuffix(currentYear.toDouble(), decimalFormat, dateFormatBuilder, "-")
            TextFormatHelper.appendFormattedWithSuffix((currentMonth + 1).toDouble(), decimalFormat, dateFormatBuilder, "-")
            TextFormatHelper.appendFormattedWithSuffix(currentDay.toDouble(), decimalFormat, dateFormatBuilder, " ")
            // The hour, minute and second of the start are all passed as 0.0.
            val midnight: Double = 0.0
            TextFormatHelper.appendFormattedPair(decimalFormat, midnight, dateFormatBuilder, ":", midnight)
            startDate = TextFormatHelper.appendAndBuild(midnight, ":", dateFormatBuilder, decimalFormat)

            // The end is built the same way in a plain builder with 23, 59 and 59 as its time
            // parts, so it covers the final second of the day.
            val endDateBuilder = StringBuilder()
            TextFormatHelper.appendFormattedWithSuffix(currentYear.toDouble(), decimalFormat, endDateBuilder, "-")
            TextFormatHelper.appendFormattedWithSuffix((currentMonth + 1).toDouble(), decimalFormat, endDateBuilder, "-")
            TextFormatHelper.appendFormattedWithSuffix(currentDay.toDouble(), decimalFormat, endDateBuilder, " ")
            TextFormatHelper.appendFormattedWithSuffix(23.0, decimalFormat, endDateBuilder, ":")
            val lastMinute: Double = 59.0
            endDate = endDateBuilder.append(decimalFormat.format(lastMinute)).append(":")
                .append(decimalFormat.format(lastMinute)).toString()

            // The labels show the display form of the strings, while the fields keep the form that
            // refreshSummary parses.
            val displayStartDate = DisplayDateFormatter.formatForDisplay(this, startDate)
            val displayEndDate = DisplayDateFormatter.formatForDisplay(this, endDate)
            val startTextView: TextView = view.findViewById(R.id.start_date)
            val endTextView: TextView = view.findViewById(R.id.end_date)
            startTextView.text = displayStartDate
            endTextView.text = displayEndDate

            // Both rows get the same decimal format and the activity; only the last argument
            // differs, 0 for the start label and 1 for the end label.
            view.findViewById<LinearLayout>(R.id.layout_start_date).setOnClickListener(SummaryHolder(this, decimalFormat, startTextView, 0))
            view.findViewById<LinearLayout>(R.id.layout_end_date).setOnClickListener(SummaryHolder(this, decimalFormat, endTextView, 1))

            view.findViewById<Button>(R.id.btn_ok).setOnClickListener(DateRangeClickListener3(this, dialog, 10))
            dialog.show()
            return true
        }
        // Any other item, the hidden ones and home included, goes to the superclass.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs three queries on each call, one list and two totals, chosen from four branches by
     * whether accountIds is null and whether both dates are set. Each query is submitted to the
     * database executor, and get() waits for it before the next one is sent, so the list reaches
     * the adapter before either total is asked for. An interrupted or failed query gives a null
     * list or a 0.0 total instead of throwing.
     */
    fun refreshSummary() {
        if (accountIds != null) {
            if (startDate != null && endDate != null) {
                // If startDate fails to parse, both bounds stay null; if only endDate fails,
                // entriesFrom keeps its value. Each missing bound is sent as 0L, so a bad end
                // gives a range from the start's milliseconds to 0.
                val entriesFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                var entriesFrom: Date? = null
                val entriesTo: Date? = try {
                    entriesFrom = entriesFormat.parse(startDate)
                    entriesFormat.parse(endDate)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    null
                }
                val executorService = EntryRoomDatabase.executor
                val futureEntries = executorService.submit(
                    ReportQueryTask(viewModel.repository, accountIds, entriesFrom?.time ?: 0L, entriesTo?.time ?: 0L, categories, 4)
                )
                entries = try {
                    futureEntries.get() as List<*>?
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    null
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                    null
                }
                // The adapter's items are replaced as a whole and the list is redrawn, so rows
                // from an earlier branch never stay among the new ones.
                adapter.items = entries
                adapter.notifyDataSetChanged()

                // Same strings and same pattern as above, so these bounds equal the list query's
                // bounds.
                val startTotalFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                var startTotalFrom: Date? = null
                val startTotalTo: Date? = try {
                    startTotalFrom = startTotalFormat.parse(startDate)
                    startTotalFormat.parse(endDate)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    null
                }
                val expenseExecutor = EntryRoomDatabase.executor
                val futureStartTotal = expenseExecutor.submit(
                    ReportSumCallable(viewModel.repository, accountIds, startTotalFrom?.time ?: 0L, startTotalTo?.time ?: 0L, categories)
                )
                firstTotal = try {
                    futureStartTotal.get() as Double
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    0.0
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                    0.0
                }

                val endTotalFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                var endTotalFrom: Date? = null
                val endTotalTo: Date? = try {
                    endTotalFrom = endTotalFormat.parse(startDate)
                    endTotalFormat.parse(endDate)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    null
                }
                val revenueExecutor = EntryRoomDatabase.executor
                val futureEndTotal = revenueExecutor.submit(
                    ReportQueryTask(viewModel.repository, accountIds, endTotalFrom?.time ?: 0L, endTotalTo?.time ?: 0L, categories, 27)
                )
                val endTotal = try {
                    futureEndTotal.get() as Double
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    0.0
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                    0.0
                }
                // The return skips the queries below, which serve the account filter without
                // dates.
                showTotals(firstTotal, endTotal)
                return
            }

            // Accounts set but no dates: the same three steps run without time bounds.
            val executorService = EntryRoomDatabase.executor
            val futureEntries = executorService.submit(ExpenseQueryCallable(viewModel.repository, accountIds, categories, 27))
            entries = try {
                futureEntries.get() as List<*>?
            } catch (e: InterruptedException) {
                e.printStackTrace()
                null
            } catch (e: ExecutionException) {
                e.printStackTrace()
                null
            }
            adapter.items = entries
            adapter.notifyDataSetChanged()

            val expenseExecutor = EntryRoomDatabase.executor
            val futureStartTotal = expenseExecutor.submit(ExpenseQueryCallable(viewModel.repository, accountIds, categories, 12))
            firstTotal = try {
                futureStartTotal.get() as Double
            } catch (e: InterruptedException) {
                e.printStackTrace()
                0.0
            } catch (e: ExecutionException) {
                e.printStackTrace()
                0.0
            }

            val revenueExecutor = EntryRoomDatabase.executor
            val futureEndTotal = revenueExecutor.submit(ExpenseQueryCallable(viewModel.repository, accountIds, categories, 6))
            val endTotal = try {
                futureEndTotal.get() as Double
            } catch (e: InterruptedException) {
                e.printStackTrace()
                0.0
            } catch (e: ExecutionException) {
                e.printStackTrace()
                0.0
            }
            showTotals(firstTotal, endTotal)
        } else {
            // No account filter: the queries take only the time bounds and the labels.
            if (startDate != null && endDate != null) {
                val entriesFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                var entriesFrom: Date? = null
                val entriesTo: Date? = try {
                    entriesFrom = entriesFormat.parse(startDate)
                    entriesFormat.parse(endDate)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    null
                }
                val executorService = EntryRoomDatabase.executor
                val futureEntries = executorService.submit(
                    PeriodQueryCallable(viewModel.repository, entriesFrom?.time ?: 0L, entriesTo?.time ?: 0L, categories, 17)
                )
                entries = try {
                    futureEntries.get() as List<*>?
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    null
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                    null
                }
                adapter.items = entries
                adapter.notifyDataSetChanged()

                val startTotalFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                var startTotalFrom: Date? = null
                val startTotalTo: Date? = try {
                    startTotalFrom = startTotalFormat.parse(startDate)
                    startTotalFormat.parse(endDate)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    null
                }
                val expenseExecutor = EntryRoomDatabase.executor
                val futureStartTotal = expenseExecutor.submit(
                    PeriodQueryCallable(viewModel.repository, startTotalFrom?.time ?: 0L, startTotalTo?.time ?: 0L, categories, 15)
                )
                firstTotal = try {
                    futureStartTotal.get() as Double
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    0.0
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                    0.0
                }

                val endTotalFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                var endTotalFrom: Date? = null
                val endTotalTo: Date? = try {
                    endTotalFrom = endTotalFormat.parse(startDate)
                    endTotalFormat.parse(endDate)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    null
                }
                val revenueExecutor = EntryRoomDatabase.executor
                val futureEndTotal = revenueExecutor.submit(
                    PeriodQueryCallable(viewModel.repository, endTotalFrom?.time ?: 0L, endTotalTo?.time ?: 0L, categories, 5)
                )
                val endTotal = try {
                    futureEndTotal.get() as Double
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    0.0
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                    0.0
                }
                showTotals(firstTotal, endTotal)
                return
            }

            // No filters at all: the queries take only the labels.
            val executorService = EntryRoomDatabase.executor
            val futureEntries = executorService.submit(TransactionQuery(viewModel.repository, categories, 4))
            entries = try {
                futureEntries.get() as List<*>?
            } catch (e: InterruptedException) {
                e.printStackTrace()
                null
            } catch (e: ExecutionException) {
                e.printStackTrace()
                null
            }
            adapter.items = entries
            adapter.notifyDataSetChanged()

            val expenseExecutor = EntryRoomDatabase.executor
            val futureStartTotal = expenseExecutor.submit(TransactionQuery(viewModel.repository, categories, 12))
            firstTotal = try {
                futureStartTotal.get() as Double
            } catch (e: InterruptedException) {
                e.printStackTrace()
                0.0
            } catch (e: ExecutionException) {
                e.printStackTrace()
                0.0
            }

            val revenueExecutor = EntryRoomDatabase.executor
            val futureEndTotal = revenueExecutor.submit(TransactionQuery(viewModel.repository, categories, 1))
            val endTotal = try {
                futureEndTotal.get() as Double
            } catch (e: InterruptedException) {
                e.printStackTrace()
                0.0
            } catch (e: ExecutionException) {
                e.printStackTrace()
                0.0
            }
            showTotals(firstTotal, endTotal)
        }
    }

    /**
     * The difference is the second total minus the first. A first total of 100 and a second of 250
     * give 150, shown green; 250 and 100 give -150, shown red; equal totals show grey. A NaN
     * difference is neither above nor below zero, so it is grey too.
     */
    fun showTotals(startTotal: Double, endTotal: Double) {
        val formattedStartTotal = CurrencyFormatter.formatAmount(startTotal, this)
        val formattedEndTotal = CurrencyFormatter.formatAmount(endTotal, this)
        val difference = endTotal - startTotal
        val formattedDifference = CurrencyFormatter.formatAmount(difference, this)

        binding.endTotalText.setText(formattedEndTotal)
        binding.startTotalText.setText(formattedStartTotal)
        binding.differenceText.setText(formattedDifference)

        if (difference > ZERO_VALUE.toDouble()) {
            binding.differenceText.setTextColor(ColorCompat.getColor(this, R.color.green))
        } else if (difference < ZERO_VALUE) {
            binding.differenceText.setTextColor(ColorCompat.getColor(this, R.color.red))
        } else {
            binding.differenceText.setTextColor(ColorCompat.getColor(this, R.color.grey))
        }
    }

    /**
     * Expects both fields to be non-null and in the yyyy-MM-dd HH:mm:ss pattern. If the outer
     * parse fails, nothing after it runs, the refresh included. A failure inside the inner block
     * still reaches refreshSummary, leaving only the label unchanged.
     */
    fun updateDateRange(title: String) {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        try {
            val startDateParsed = dateFormat.parse(startDate)
            val endDateParsed = dateFormat.parse(endDate)
            // A later start is swapped with the end: a start on the 10th and an end on the 1st
            // become a start on the 1st and an end on the 10th, so the queries get the earlier
            // bound first.
            if (startDateParsed.after(endDateParsed)) {
                val temp = startDate
                startDate = endDate
                endDate = temp
            }

            val dateFormatOut = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            try {
                val startDateObj = dateFormatOut.parse(startDate)
                val endDateObj = dateFormatOut.parse(endDate)
                // The time parts are dropped for the label, so only the yyyy-MM-dd form of each
                // end goes to the display formatter.
                val dateFormatDisplay = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val displayStartDate = dateFormatDisplay.format(startDateObj)
                val displayEndDate = dateFormatDisplay.format(endDateObj)
                val dateRangeDisplay = DisplayDateFormatter.formatForDisplay(this, displayStartDate) +
                        " -> " +
                        DisplayDateFormatter.formatForDisplay(this, displayEndDate)
                // Both arrows are shown again here after selectAllPeriod has hidden them.
                binding.previousRangeButton.setVisibility(View.VISIBLE)
                binding.nextRangeButton.setVisibility(View.VISIBLE)
                // The label shows the day string only when the title equals it. selectMonthly and
                // selectYearly pass a single space, so they always show the range.
                val titleText = if (title == resources.getString(R.string.label_day))
                    resources.getString(R.string.label_day)
                else
                    dateRangeDisplay
                binding.periodLabel.setText(titleText)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            refreshSummary()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    /**
     * Clears accountIds as well as both dates, so the refresh takes the branch with no filters.
     * The range arrows stay hidden until updateDateRange shows them again.
     */
    fun selectAllPeriod() {
        binding.dailyTab.setSelected(false)
        binding.weeklyTab.setSelected(false)
        binding.monthlyTab.setSelected(false)
        binding.yearlyTab.setSelected(false)
        binding.allTab.setSelected(true)

        binding.dailyTab.setTextColor(ColorCompat.getColor(this, R.color.black))
        binding.weeklyTab.setTextColor(ColorCompat.getColor(this, R.color.black))
        binding.monthlyTab.setTextColor(ColorCompat.getColor(this, R.color.black))
        binding.yearlyTab.setTextColor(ColorCompat.getColor(this, R.color.black))
        binding.allTab.setTextColor(ColorCompat.getColor(this, R.color.white))

        accountIds = null
        startDate = null
        endDate = null

        binding.previousRangeButton.visibility = View.GONE
        binding.nextRangeButton.visibility = View.GONE
        binding.periodLabel.text = resources.getString(R.string.radio_button_all)
        refreshSummary()
    }

    /**
     * Each fixed period marks its own tab as selected with white text and sets the others to
     * black. It takes the first two entries of the returned array as start and end, then goes
     * through updateDateRange, which may swap them before refreshing. None of the four fixed
     * periods clears accountIds.
     */
    fun selectDaily() {
        binding.dailyTab.setSelected(true)
        binding.weeklyTab.setSelected(false)
        binding.monthlyTab.setSelected(false)
        binding.yearlyTab.setSelected(false)
        binding.allTab.setSelected(false)

        binding.dailyTab.setTextColor(ColorCompat.getColor(this, R.color.white))
        binding.weeklyTab.setTextColor(ColorCompat.getColor(this, R.color.black))
        binding.monthlyTab.setTextColor(ColorCompat.getColor(this, R.color.black))
        binding.yearlyTab.setTextColor(ColorCompat.getColor(this, R.color.black))
        binding.allTab.setTextColor(ColorCompat.getColor(this, R.color.black))

        // Index 0 becomes the start and index 1 the end, so the array must have at least two
        // entries.
        val dateRange = e_2.a()
        startDate = dateRange[0]
        endDate = dateRange[1]
        updateDateRange(resources.getString(R.string.label_day))
    }

    fun selectWeekly() {
        binding.dailyTab.setSelected(false)
        binding.weeklyTab.setSelected(true)
        binding.monthlyTab.setSelected(false)
        binding.yearlyTab.setSelected(false)
        binding.allTab.setSelected(false)

        binding.dailyTab.setTextColor(ColorCompat.getColor(this, R.color.black))
        binding.weeklyTab.setTextColor(ColorCompat.getColor(this, R.color.white))
        binding.monthlyTab.setTextColor(ColorCompat.getColor(this, R.color.black))
        binding.yearlyTab.setTextColor(ColorCompat.getColor(this, R.color.black))
        binding.allTab.setTextColor(ColorCompat.getColor(this, R.color.black))

        val dateRange = e_2.c(this)
        startDate = dateRange[0]
        endDate = dateRange[1]
        // The week string is passed as the title, so the label shows the range unless that string
        // equals the day string.
        updateDateRange(resources.getString(R.string.radio_button_week))
    }

    fun selectMonthly() {
        binding.dailyTab.setSelected(false)
        binding.weeklyTab.setSelected(false)
        binding.monthlyTab.setSelected(true)
        binding.yearlyTab.setSelected(false)
        binding.allTab.setSelected(false)

        binding.dailyTab.setTextColor(ColorCompat.getColor(this, R.color.black))
        binding.weeklyTab.setTextColor(ColorCompat.getColor(this, R.color.black))
        binding.monthlyTab.setTextColor(ColorCompat.getColor(this, R.color.white))
        binding.yearlyTab.setTextColor(ColorCompat.getColor(this, R.color.black))
        binding.allTab.setTextColor(ColorCompat.getColor(this, R.color.black))

        val dateRange = e_2.b(this)
        startDate = dateRange[0]
        endDate = dateRange[1]
        updateDateRange(" ")
    }

    fun selectYearly() {
        binding.dailyTab.setSelected(false)
        binding.weeklyTab.setSelected(false)
        binding.monthlyTab.setSelected(false)
        binding.yearlyTab.setSelected(true)
        binding.allTab.setSelected(false)

        binding.dailyTab.setTextColor(ColorCompat.getColor(this, R.color.black))
        binding.weeklyTab.setTextColor(ColorCompat.getColor(this, R.color.black))
        binding.monthlyTab.setTextColor(ColorCompat.getColor(this, R.color.black))
        binding.yearlyTab.setTextColor(ColorCompat.getColor(this, R.color.white))
        binding.allTab.setTextColor(ColorCompat.getColor(this, R.color.black))

        val dateRange = e_2.d(this)
        startDate = dateRange[0]
        endDate = dateRange[1]
        updateDateRange(" ")
    }
}

// The provider's get(key, class) with the class first, and the account names copied into an
// array.
private fun <T : ViewModel> ViewModelProvider.getModel(modelClass: KClass<T>, key: String): T = get(key, modelClass)
/**
 * Builds a new array of the list's size by casting each element to String?, without reusing the
 * array that was passed in; an element that is not a string throws ClassCastException.
 */
private fun List<*>.toArray(array: Array<String?>): Array<String?> = Array(size) { this[it] as String? }
