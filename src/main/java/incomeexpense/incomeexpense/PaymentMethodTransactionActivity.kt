/*
 * Shows the transactions of one payment method across a chosen set of accounts, with income and
 * expense totals, an optional running balance, and PDF or Excel export. The filter state lives in
 * mutable fields: date range, category, search text, sort order and accounts. Menu handlers,
 * period buttons and the search box change these fields and then call reloadSummary, which
 * publishes them to EntryViewModel, reads the totals synchronously and passes them to
 * updateTotals. The period helpers normalise the date range and caption before reloading, and
 * highlightAll also clears every filter. Export runs startExport, then createExportFile to obtain
 * a target Uri, then exportPdf or exportExcel, which fetch rows through getEntries and hand them
 * to a background task.
 */
package incomeexpense.incomeexpense

import ads.AdPolicy
import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SearchView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.CallbackDispatcher
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomsheet.BottomSheetDialog
import core.AccountViewModel
import app.ui2.DialogDismissListener as ActionDialogListener
import app.ui2.ChoiceClickListener
import app.ui2.CollapsibleSearchView
import app.ui2.DatePickerClickListener4
import app.ui2.DateRangeClickListener3
import app.ui2.DateSetListener
import app.ui2.DialogActionListener
import app.ui2.EntryInsertRecord
import core.EntryViewModel
import app.ui2.MultiListener as InsetsListener
import app.ui2.ListObserver2
import app.ui2.MultiChoiceListener
import app.ui2.PaymentMethodClickListener2
import app.ui2.PaymentMethodTransactionAdapter
import app.ui2.PdfShareTask
import app.ui2.ReportQueryCallable2
import app.ui2.ReportQueryTask2
import app.ui2.SumCallable
import core.Transaction
import app.ui2.TransactionExporter
import core.TransactionsByAccountsTask
import core.TransactionsByDateAccountsTask
import data.CurrencyFormatter
import databinding.ReportLayoutBinding
import formatting.CurrencyUtils
import app.interop.CallbackAdapter
import app.tasks2.ActionRunnable
import java.io.File
import java.math.RoundingMode
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Implements both SearchView listeners itself, so typing in the toolbar search box drives the same
 * reloadSummary path as the period buttons and menu items.
 */
class PaymentMethodTransactionActivity : BaseActivity(), SearchView.OnCloseListener, SearchView.OnQueryTextListener {
    /**
     * Both dates are text in the "yyyy-MM-dd HH:mm:ss" pattern. getEntries, reloadSummary and
     * updateTotals treat the range as active only when both are non-null, so one of them alone
     * means no date filter.
     */
    @JvmField var endDate: String? = null
    @JvmField var startDate: String? = null
    /**
     * Whenever it is set, the banner is paused in onPause and destroyed in onDestroy.
     */
    @JvmField var adBanner: AdView?=null

    /**
     * exportPdf and exportExcel clear these two fields at the start of each run.
     */
    @JvmField var pdfUri: Uri? = null
    @JvmField var excelUri: Uri? = null

    /**
     * Holds the progress dialog from the latest export. onDestroy dismisses it, so a dialog still
     * showing does not outlive the activity.
     */
    @JvmField var progressDialog: AlertDialog? = null

    /**
     * Holds the account list exactly as it arrived in the intent, and stays null when none was
     * passed. highlightAll uses that null to decide whether to fall back to the default account.
     */
    @JvmField var accounts: Array<String>? = null
    /**
     * The account filter passed to every query and total. It starts as a one-element array holding
     * defaultAccountName and is replaced by the intent's list when one is given.
     */
    @JvmField var selectedAccounts: Array<out String?>?=null
    /**
     * The adapter row that startExport opens as a receipt when reportType is "picture". It must be
     * a valid index into adapter.items by then.
     */
    @JvmField var pendingPosition: Int = 0

    lateinit var transactionViewModel: EntryViewModel
    /**
     * When non-null, this takes priority over searchQuery in both getEntries and reloadSummary.
     * The search is then ignored, even if searchQuery is also set.
     */
    @JvmField var category: String? = null
    /**
     * Created only in onCreateOptionsMenu. Touching it before the menu exists throws, because the
     * property is lateinit.
     */
    lateinit var searchView: CollapsibleSearchView
    /**
     * Only "date_descending" and "date_ascending" are handled. With any other value, getEntries
     * returns null and reloadSummary leaves the totals and observers untouched.
     */
    @JvmField var sortOrder: String = ""
    @JvmField var sortOrderEditor: SharedPreferences.Editor? = null

    companion object {
        /**
         * Passed as the getSharedPreferences mode. The value 0 matches MODE_PRIVATE, which
         * onCreate uses to read the same "sortorder" file.
         */
        const val NO_FLAGS = 0

        // Opens the selected receipt or creates the export file, asking for storage permission on older devices
        @JvmStatic
        fun startExport(manager: PaymentMethodTransactionActivity) {
            // From Android Q on, no storage permission is requested, because the file is written
            // through MediaStore in createExportFile. The "picture" report type skips file
            // creation entirely and shows the receipt of pendingPosition instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (manager.reportType == "picture") {
                    manager.openReceipt(manager.pendingPosition)
                    return
                }
                manager.createExportFile()
            } else {
                // Below Q, writing to the public Documents folder needs WRITE_EXTERNAL_STORAGE. If
                // it is already granted, the same two branches run as on newer versions.
                if (ContextCompat.checkSelfPermission(
                        manager,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    if (manager.reportType == "picture") {
                        manager.openReceipt(manager.pendingPosition)
                        return
                    }
                    manager.createExportFile()
                } else {
                    // Without the permission, only the request is launched, and this call does
                    // nothing further. Any follow-up depends on the callback registered with
                    // permissionLauncher.
                    manager.permissionLauncher.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))
                }
            }
        }
    }

    /**
     * Read from the "accounts" preferences in onCreate. It falls back to MainActivity.accountName
     * when no value is stored.
     */
    @JvmField var defaultAccountName: String? = null
    lateinit var adapter: PaymentMethodTransactionAdapter
    lateinit var binding: ReportLayoutBinding
    /**
     * Built in onCreate and dismissed in onDestroy only when it is showing.
     */
    @JvmField var loadingDialog: Dialog? = null

    /**
     * This is registered as a field initializer, so it exists before the activity starts. Activity
     * Result APIs require registration at that point. Results go to CallbackDispatcher with code
     * 10.
     */
    @JvmField
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), CallbackDispatcher(this, 10))

    /**
     * Stored with % on both sides of the typed text, and null when the text is blank. For example,
     * typing "cash" stores "%cash%".
     */
    @JvmField var searchQuery: String? = null
    /**
     * Comes from the "paymentMethod" extra. It is used as the screen title and passed to every
     * query, total and balance sum.
     */
    @JvmField var paymentMethod: String? = null

    /**
     * The destination chosen by createExportFile. An export starts only after this field is
     * non-null.
     */
    @JvmField var exportUri: Uri? = null

    /**
     * "pdf" selects the PDF path. Any other value selects the Excel path and an .xls file name.
     */
    @JvmField var exportFormat: String = ""
    /**
     * "report" leads to a file export in startExport, and "picture" leads to openReceipt. The
     * export menu item resets the field to "report".
     */
    @JvmField var reportType: String = ""
    /**
     * The period name from the intent extras. It is set to "All" when extras exist but carry no
     * period.
     */
    @JvmField var period: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
            // Edge-to-edge is enabled before super.onCreate, and the inset listener below then
            // supplies the padding for the root layout.
            enableEdgeToEdge()
             super.onCreate(savedInstanceState)
             binding = ReportLayoutBinding.inflate(layoutInflater)
             setContentView(binding.root)

            window.setBackgroundDrawable(null)

            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)

            // Insets on rootLayout are handled by the shared listener with code 27.
            ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout, InsetsListener(27))

            WindowInsetsControllerCompat(window, window.decorView).apply {
                isAppearanceLightStatusBars = false
            }

            // Posting to the container delays the ad work until the view has been queued on the UI
            // thread. Without ads, the container is hidden so it takes no space.
            if (AdPolicy.canShowAds(this)) {
                binding.container.post(ActionRunnable(this, 13))
            }else {
                binding.container.visibility = View.GONE
            }

            loadingDialog = Dialog(this, R.style.AlertDialogTheme)
            // The "accounts" preference holds one account name, so the default selection is a
            // single-element array.
            defaultAccountName = getSharedPreferences("accounts", MODE_PRIVATE).getString("accounts", MainActivity.accountName)
            selectedAccounts = arrayOf(defaultAccountName)

            adapter = PaymentMethodTransactionAdapter(this)
            binding.listView.adapter = adapter
            binding.listView.layoutManager = LinearLayoutManager(this)
            transactionViewModel = ViewModelProvider(this).get(EntryViewModel::class.java)

            // The sort order persists across launches in the "sortorder" preferences, which the
            // two list-order menu items write. It defaults to "date_descending".
            sortOrder = getSharedPreferences("sortorder", MODE_PRIVATE).getString("sortorder", "date_descending")!!
            // All filters are reset before the intent extras are read, so a recreated activity
            // starts from the extras alone.
            startDate = null
            endDate = null
            category = null
            searchQuery = null
            period = null
            exportFormat = "pdf"
            reportType = "report"

            // Without extras, no period button is highlighted and nothing reloads here. The first
            // load then comes from onResume.
            val extras = intent.extras
            if (extras != null) {
                paymentMethod = extras.getString("paymentMethod")
                val stringArray = extras.getStringArray("accounts")
                accounts = stringArray
                // A missing "accounts" extra keeps the default single-account selection but leaves
                // accounts null.
                if (stringArray != null) {
                    selectedAccounts = stringArray
                }
                startDate = extras.getString("startDate")
                endDate = extras.getString("endDate")
                period = extras.getString("period")
                // Each period highlights its button and then formats the caption from startDate
                // and endDate. These named periods therefore expect both dates in the extras.
                if (period != null) {
                    when (period) {
                        "Yearly" -> {
                            highlightYearly()
                            applyPeriodLabel("today")
                        }
                        "Daily" -> {
                            highlightDaily()
                            applyPeriodLabel("today")
                        }
                        "All" -> {
                            highlightAll()
                        }
                        "Custom" -> {
                            applyCustomPeriod()
                        }
                        "Weekly" -> {
                            highlightWeekly()
                            applyPeriodLabel("today")
                        }
                        else -> {
                            highlightCustom()
                            applyPeriodLabel("today")
                        }
                    }
                } else {
                    // Extras without a period are treated exactly like "All".
                    period = "All"
                    highlightAll()
                }
            }

            // The five period buttons share one listener class and are told apart by codes 1 to 5.
            // The code 0 listener goes on menuButton further down.
            binding.valueView.setOnClickListener(PaymentMethodClickListener2(this, 1))
            binding.footerText.setOnClickListener(PaymentMethodClickListener2(this, 2))
            binding.hintView.setOnClickListener(PaymentMethodClickListener2(this, 3))
            binding.footerNote.setOnClickListener(PaymentMethodClickListener2(this, 4))
            binding.dateView.setOnClickListener(PaymentMethodClickListener2(this, 5))

            // The payment method name becomes the toolbar title, and it is null when no extras
            // were passed.
            title = paymentMethod

            // Row actions from the adapter are routed back through CallbackAdapter with code 24.
            adapter.callback = CallbackAdapter(this, 24)

            binding.subtitleView.setOnClickListener(PaymentMethodClickListener2(this, 6))
            binding.titleView.setOnClickListener(PaymentMethodClickListener2(this, 7))
            binding.deleteButton.setOnClickListener(PaymentMethodClickListener2(this, 8))
            binding.menuButton.setOnClickListener(PaymentMethodClickListener2(this, 0))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_summary, menu)

        val menuItem = menu.findItem(R.id.action_search)

        // The collapse flag lets the search view expand in place of the menu item.
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)

        // searchView is created here, so it is available only after the menu has been built.
        searchView = CollapsibleSearchView(this, 2)

        searchView.setOnQueryTextListener(this)
        searchView.setOnCloseListener(this)
        searchView.setSubmitButtonEnabled(true)
        searchView.isQueryRefinementEnabled = true
        searchView.queryHint = getString(R.string.search_view_hint)
        searchView.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        // Not iconified by default, so the field shows as an open text box once the item expands.
        // The MAX_VALUE width lets it fill the toolbar.
        searchView.setIconifiedByDefault(false)
        searchView.maxWidth = Integer.MAX_VALUE
        menuItem.actionView = searchView
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {

            R.id.select_period -> {
                // Builds a bottom sheet with From and To rows and an Apply button.
                // DateRangeClickListener3 with code 8 handles the Apply press.
                val view: View = layoutInflater.inflate(R.layout.custom_date_range_picker, null)

                val dialog = BottomSheetDialog(this, R.style.BottomSheetTheme)
                dialog.setContentView(view)
                dialog.setCancelable(true)

                // The initial range is today from 00:00:00 to 23:59:59. DecimalFormat "00" pads
                // each part to two digits, so month index 0 plus one becomes "01" and day 5
                // becomes "05". The four-digit year stays unchanged.
                val calendar = Calendar.getInstance()
                val year = calendar[Calendar.YEAR]
                val month = calendar[Calendar.MONTH]
                val day = calendar[Calendar.DAY_OF_MONTH]
                val mFormat = DecimalFormat("00")
                mFormat.roundingMode = RoundingMode.DOWN
                // startDate and endDate are overwritten as soon as the sheet opens, before Apply
                // is pressed.
                startDate = mFormat.format(year.toDouble()) + "-" + mFormat.format((month + 1).toDouble()) + "-" + mFormat.format(day.toDouble()) +
                        " " + mFormat.format(0.0) + ":" + mFormat.format(0.0) + ":" + mFormat.format(0.0)
                endDate = mFormat.format(year.toDouble()) + "-" + mFormat.format((month + 1).toDouble()) + "-" + mFormat.format(day.toDouble()) +
                        " " + mFormat.format(23.0) + ":" + mFormat.format(59.0) + ":" + mFormat.format(59.0)
                // The sheet shows the two dates through CurrencyFormatter.formatDate, while the
                // fields keep the full "yyyy-MM-dd HH:mm:ss" text.
                val start = CurrencyFormatter.formatDate(this, startDate)
                val end = CurrencyFormatter.formatDate(this, endDate)
                val startText = view.findViewById<TextView>(R.id.startDate)
                val endText = view.findViewById<TextView>(R.id.endDate)
                startText.text = start
                endText.text = end

                // One listener class serves both rows. Code 0 marks the From row and code 1 the To
                // row, and each receives the same padding format and its own TextView.
                view.findViewById<LinearLayout>(R.id.from).setOnClickListener(DatePickerClickListener4(this, mFormat, startText, 0))
                view.findViewById<LinearLayout>(R.id.to).setOnClickListener(DatePickerClickListener4(this, mFormat, endText, 1))
                view.findViewById<Button>(R.id.applyBtn).setOnClickListener(DateRangeClickListener3(this, dialog, 8))
                dialog.show()
                return true
            }

            R.id.pick_date -> {
                // Opens a single-day picker preset to today. DateSetListener with code 0 handles
                // the chosen day.
                val newCalendar = Calendar.getInstance()
                val year = newCalendar[Calendar.YEAR]
                val month = newCalendar[Calendar.MONTH]
                val day = newCalendar[Calendar.DAY_OF_MONTH]
                DatePickerDialog(this, DateSetListener(this, 0), year, month, day).show()
                return true
            }

            R.id.action_export -> {
                // Resets the export to a file report in PDF before the user chooses a format.
                // DialogActionListener with code 9 receives the choice.
                reportType = "report"
                exportFormat = "pdf"
                val exportMenu = AlertDialog.Builder(this, R.style.AlertDialogTheme)
                // The list order matters to the click handler: index 0 is PDF and index 1 is
                // Excel.
                val formats = arrayOf(resources.getString(R.string.pdf), resources.getString(R.string.excel))
                exportMenu.setItems(formats, DialogActionListener(this, 9))
                val showFormats: AlertDialog = exportMenu.create()
                showFormats.show()
                return true
            }

            R.id.action_search -> {
                // Setting the view to iconified collapses the search box back to its icon.
                searchView.isIconified = true
                return true
            }

            R.id.account_expense_filter -> {
                // Lists all account names in a multi-choice dialog with nothing checked at first.
                // MultiChoiceListener collects the ticked names into filterNameList, and
                // ChoiceClickListener with code 10 reads that list when OK is pressed.
                val accountViewModel = ViewModelProvider(this).get(AccountViewModel::class.java)
                val allAccountList = accountViewModel.getAccountNames()

                val allAccounts: Array<String> = allAccountList.toTypedArray()

                // Wraps allAccounts as a fixed-size list view rather than copying it.
                val allNameList = Arrays.asList(*allAccounts)

                val checkList = ArrayList<Int>()
                val filterNameList = ArrayList<String>()

                val accountBuilder = AlertDialog.Builder(this, R.style.AlertDialogTheme)

                accountBuilder.setCancelable(true)
                accountBuilder.setTitle(resources.getString(R.string.select_account))
                accountBuilder.setMultiChoiceItems(allAccounts, null, MultiChoiceListener(checkList, allNameList, filterNameList, 6))
                accountBuilder.setPositiveButton(resources.getString(R.string.ok), ChoiceClickListener(10, this, filterNameList))
                accountBuilder.setNegativeButton(resources.getString(R.string.cancel), ActionDialogListener(4))

                accountBuilder.create().show()
                return true
            }

            R.id.income_expense -> {
                // The amount field only accepts the digits 0 to 9, the dot and the comma.
                // ChoiceClickListener with code 9 reads the text when OK is pressed.
                val inputEditText = EditText(this)

                inputEditText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL)

                inputEditText.setKeyListener(
                    DigitsKeyListener.getInstance("0123456789.,")
                )

                val symbol = DecimalFormatSymbols.getInstance().decimalSeparator

                val deviceName = Build.MANUFACTURER
                // On Samsung devices whose locale uses a comma as the decimal separator, the field
                // switches to the phone keypad input type.
                if (deviceName.lowercase(Locale.getDefault()) == "samsung" && Character.compare(symbol, ',') == 0) {
                    inputEditText.inputType = InputType.TYPE_CLASS_PHONE
                }

                inputEditText.setTextColor(
                    resources.getColor(R.color.whitetext)
                )

                val numberDialog = AlertDialog.Builder(this, R.style.AlertDialogTheme)

                numberDialog.setTitle(resources.getString(R.string.amount))

                numberDialog.setView(inputEditText)

                numberDialog.setCancelable(true)

                numberDialog.setPositiveButton(resources.getString(R.string.ok), ChoiceClickListener(9, this, inputEditText))

                numberDialog.setNegativeButton(resources.getString(R.string.cancel), ActionDialogListener(3))

                numberDialog.create().show()
                return true
            }

            R.id.action_list_by_date -> {
                // Sets ascending order, persists it to the "sortorder" preferences so onCreate
                // restores it, and then reloads.
                sortOrder = "date_ascending"
                val settings = getSharedPreferences("sortorder", NO_FLAGS)
                sortOrderEditor = settings.edit()
                sortOrderEditor!!.putString("sortorder", "date_ascending")
                sortOrderEditor!!.apply()
                reloadSummary()
                return true
            }

            R.id.action_list_by_cost -> {
                // This item persists "date_descending" and reloads, mirroring the previous item.
                sortOrder = "date_descending"
                val settings = getSharedPreferences("sortorder", NO_FLAGS)
                sortOrderEditor = settings.edit()
                sortOrderEditor!!.putString("sortorder", "date_descending")
                sortOrderEditor!!.apply()
                reloadSummary()
                return true
            }

            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onDestroy() {
        // Releases the banner and dismisses any open dialog before the window goes away. A dialog
        // still attached when the activity is destroyed would leak its window.
        if (adBanner != null) {
            adBanner!!.destroy()
        }
        if (progressDialog != null) {
            progressDialog!!.dismiss()
        }
        if (loadingDialog != null) {
            if (loadingDialog!!.isShowing) {
                loadingDialog!!.dismiss()
            }
        }
        super.onDestroy()
    }

    override fun onPause() {
        if (adBanner != null) {
            adBanner!!.pause()
        }
        super.onPause()
    }

    /**
     * Returning false leaves the submit action to the SearchView itself. Filtering already happens
     * on every text change.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {
        // Runs on every keystroke. Blank or whitespace-only text clears the search, so "  "
        // becomes null while "tea" becomes "%tea%". The trim treats every character up to a space
        // as whitespace.
        searchQuery = "%" + newText + "%"
        if (newText.trim{ it <= ' '}.isEmpty()) {
            searchQuery = null
        }
        // An unknown sort order is forced to descending, because reloadSummary has no branch for
        // other values.
        if (!sortOrder.equals("date_descending") && (!sortOrder.equals("date_ascending"))) {
            sortOrder = "date_descending"
        }
        // A search drops the category and date range so that it covers all dates. The period
        // buttons and range buttons are cleared to match.
        category = null
        startDate = null
        endDate = null
        reloadSummary()
        binding.deleteButton.visibility = View.GONE
        binding.menuButton.visibility = View.GONE
        binding.captionView.text = resources.getString(R.string.all_transaction)
        resetPeriodButtons()
        return false
    }

    /**
     * Returning false keeps the SearchView's own close behaviour.
     */
    override fun onClose(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the totals after returning from any other screen.
        reloadSummary()
    }

    /**
     * Must run on the UI thread because it builds a dialog. getEntries blocks this thread until
     * the query finishes. The rows and an empty photo list then go to PdfShareTask on a new
     * single-thread executor.
     */
    fun exportPdf() {

        pdfUri = null

        val photos = ArrayList<Uri>()

        val transactions = getEntries()

        val pdfProgress = AlertDialog.Builder(this, R.style.AlertDialogTheme)

        pdfProgress.setCancelable(true)

        val alertView = LayoutInflater
            .from(this)
            .inflate(R.layout.progress_layout, null)

        pdfProgress.setView(alertView)
        progressDialog = pdfProgress.create()
        progressDialog!!.show()

        val pdfExecutor = Executors.newSingleThreadExecutor()
        pdfExecutor.execute(PdfShareTask(this, transactions, photos))
    }

    /**
     * Follows the same path as exportPdf, but hands the rows to TransactionExporter with code 0.
     */
    fun exportExcel() {
        excelUri = null
        val transactions = getEntries()

        val excelProgress = AlertDialog.Builder(this, R.style.AlertDialogTheme)

        excelProgress.setCancelable(true)

        val alertView = LayoutInflater
            .from(this)
            .inflate(R.layout.progress_layout, null)

        excelProgress.setView(alertView)
        progressDialog = excelProgress.create()
        progressDialog!!.show()

        val excelExecutor = Executors.newSingleThreadExecutor()
        excelExecutor.execute(TransactionExporter(this, transactions, 0))
    }

    @Suppress("UNCHECKED_CAST")
    fun getEntries(): List<Transaction>? {
        var list: List<Transaction>? = null
        if (startDate != null && endDate != null) {
            // Inside the date branch, an unknown sort order returns null right away, without
            // querying.
            if ((sortOrder != "date_descending") && (sortOrder != "date_ascending")) {
                return null
            }
            val repository = transactionViewModel.repository
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            var fromDate: Date? = null
            var toDate: Date? = null
            try {
                // If either date fails to parse, toDate is set to null. The missing bound then
                // becomes 0 milliseconds below.
                fromDate = format.parse(startDate!!)
                toDate = format.parse(endDate!!)
            } catch (e: ParseException) {
                e.printStackTrace()
                toDate = null
            }
            val fromMillis = fromDate?.time ?: 0L
            val toMillis = toDate?.time ?: 0L
            // The query is chosen in priority order: category first, then search text, then the
            // plain payment-method-and-accounts query. The trailing numbers select the variant
            // inside each task class.
            val future: Future<*> = if (category != null) {
                EntryRoomDatabase.executor.submit(ReportQueryCallable2(repository, fromMillis, toMillis, paymentMethod, category, selectedAccounts, 0))
            } else if (searchQuery != null) {
                EntryRoomDatabase.executor.submit(ReportQueryCallable2(repository, fromMillis, toMillis, paymentMethod, searchQuery, selectedAccounts, 2))
            } else {
                EntryRoomDatabase.executor.submit(TransactionsByDateAccountsTask(repository, fromMillis, toMillis, paymentMethod, selectedAccounts, 6))
            }
            try {
                // The Future is untyped, so its result is cast to the list type unchecked.
                list = future.get() as List<Transaction>?
            } catch (e: InterruptedException) {
                e.printStackTrace()
            } catch (e: ExecutionException) {
                e.printStackTrace()
            }
        } else if ((sortOrder == "date_descending") || (sortOrder == "date_ascending")) {
            val repository = transactionViewModel.repository
            val future: Future<*> = if (category != null) {
                EntryRoomDatabase.executor.submit(ReportQueryTask2(repository, paymentMethod, category, selectedAccounts, 1))
            } else if (searchQuery != null) {
                EntryRoomDatabase.executor.submit(ReportQueryTask2(repository, paymentMethod, searchQuery, selectedAccounts, 6))
            } else {
                EntryRoomDatabase.executor.submit(TransactionsByAccountsTask(repository, paymentMethod, selectedAccounts, 14))
            }
            try {
                list = future.get() as List<Transaction>?
            } catch (e: InterruptedException) {
                e.printStackTrace()
            } catch (e: ExecutionException) {
                e.printStackTrace()
            }
        }
        return list
    }

    /**
     * Hold the last totals computed by reloadSummary. payTotal is the expense side and incomeTotal
     * the income side, as passed to updateTotals.
     */
    @JvmField var incomeTotal = 0.0
    @JvmField var payTotal = 0.0

    @SuppressLint("SetTextI18n")
    fun reloadSummary() {
        transactionViewModel.filterParams.value = EntryInsertRecord(
            sortOrder, startDate, endDate, null, null, searchQuery, category, 0, 0, null, paymentMethod, selectedAccounts
        )
        // The twelve branches differ in their total queries only by date range and by category
        // versus search versus neither. The two sort orders call the same total methods and differ
        // only in the observer code: 6 to 8 and 9 to 11 with dates, 0 to 2 and 3 to 5 without.
        // When sortOrder is neither value, no total is computed and no observer is added.
        when {
            startDate != null && endDate != null -> {
                when {
                    ((sortOrder == "date_descending")) -> {
                        if (category != null) {
                            payTotal = transactionViewModel.getEntryValueByCodeRecord(startDate!!, endDate!!, paymentMethod, category!!, selectedAccounts)
                            incomeTotal = transactionViewModel.getValuesByKeyRecord(startDate!!, endDate!!, paymentMethod, category!!, selectedAccounts)
                            updateTotals(payTotal, incomeTotal)
                            transactionViewModel.entries.observe(this, ListObserver2(this, 6))
                        } else if (searchQuery != null) {
                            payTotal = transactionViewModel.getEntryValueByCategoryRecord(startDate!!, endDate!!, paymentMethod, searchQuery!!, selectedAccounts)
                            incomeTotal = transactionViewModel.getValueByTagCodeRecord(startDate!!, endDate!!, paymentMethod, searchQuery!!, selectedAccounts)
                            updateTotals(payTotal, incomeTotal)
                            transactionViewModel.entries.observe(this, ListObserver2(this, 7))
                        } else {
                            payTotal = transactionViewModel.getEntryValueByTagListRecord(startDate!!, endDate!!, selectedAccounts, paymentMethod)
                            incomeTotal = transactionViewModel.getValueByCodeTagListRecord(startDate!!, endDate!!, selectedAccounts, paymentMethod)
                            updateTotals(payTotal, incomeTotal)
                            transactionViewModel.entries.observe(this, ListObserver2(this, 8))
                        }
                    }
                    ((sortOrder == "date_ascending")) -> {
                        if (category != null) {
                            payTotal = transactionViewModel.getEntryValueByCodeRecord(startDate!!, endDate!!, paymentMethod, category!!, selectedAccounts)
                            incomeTotal = transactionViewModel.getValuesByKeyRecord(startDate!!, endDate!!, paymentMethod, category!!, selectedAccounts)
                            updateTotals(payTotal, incomeTotal)
                            transactionViewModel.entries.observe(this, ListObserver2(this, 9))
                        } else if (searchQuery != null) {
                            payTotal = transactionViewModel.getEntryValueByCategoryRecord(startDate!!, endDate!!, paymentMethod, searchQuery!!, selectedAccounts)
                            incomeTotal = transactionViewModel.getValueByTagCodeRecord(startDate!!, endDate!!, paymentMethod, searchQuery!!, selectedAccounts)
                            updateTotals(payTotal, incomeTotal)
                            transactionViewModel.entries.observe(this, ListObserver2(this, 10))
                        } else {
                            payTotal = transactionViewModel.getEntryValueByTagListRecord(startDate!!, endDate!!, selectedAccounts, paymentMethod)
                            incomeTotal = transactionViewModel.getValueByCodeTagListRecord(startDate!!, endDate!!, selectedAccounts, paymentMethod)
                            updateTotals(payTotal, incomeTotal)
                            transactionViewModel.entries.observe(this, ListObserver2(this, 11))
                        }
                    }
                }
            }
            else -> {
                when {
                    ((sortOrder == "date_descending")) -> {
                        if (category != null) {
                            payTotal = transactionViewModel.getTransactionsByTag(paymentMethod, selectedAccounts, category!!)
                            incomeTotal = transactionViewModel.getTransactionCodesTag(paymentMethod, selectedAccounts, category!!)
                            updateTotals(payTotal, incomeTotal)
                            transactionViewModel.entries.observe(this, ListObserver2(this, 0))
                        } else if (searchQuery != null) {
                            payTotal = transactionViewModel.getEntryValueByTagCode(paymentMethod, selectedAccounts, searchQuery!!)
                            incomeTotal = transactionViewModel.getEntryValuesByTag(paymentMethod, selectedAccounts, searchQuery!!)
                            updateTotals(payTotal, incomeTotal)
                            transactionViewModel.entries.observe(this, ListObserver2(this, 1))
                        } else {
                            payTotal = transactionViewModel.getEntryValueByTag(paymentMethod, selectedAccounts)
                            incomeTotal = transactionViewModel.getTransactionValuesByTag(paymentMethod, selectedAccounts)
                            updateTotals(payTotal, incomeTotal)
                            transactionViewModel.entries.observe(this, ListObserver2(this, 2))
                        }
                    }
                    ((sortOrder == "date_ascending")) -> {
                        if (category != null) {
                            payTotal = transactionViewModel.getTransactionsByTag(paymentMethod, selectedAccounts, category!!)
                            incomeTotal = transactionViewModel.getTransactionCodesTag(paymentMethod, selectedAccounts, category!!)
                            updateTotals(payTotal, incomeTotal)
                            transactionViewModel.entries.observe(this, ListObserver2(this, 3))
                        } else if (searchQuery != null) {
                            payTotal = transactionViewModel.getEntryValueByTagCode(paymentMethod, selectedAccounts, searchQuery!!)
                            incomeTotal = transactionViewModel.getEntryValuesByTag(paymentMethod, selectedAccounts, searchQuery!!)
                            updateTotals(payTotal, incomeTotal)
                            transactionViewModel.entries.observe(this, ListObserver2(this, 4))
                        } else {
                            payTotal = transactionViewModel.getEntryValueByTag(paymentMethod, selectedAccounts)
                            incomeTotal = transactionViewModel.getTransactionValuesByTag(paymentMethod, selectedAccounts)
                            updateTotals(payTotal, incomeTotal)
                            transactionViewModel.entries.observe(this, ListObserver2(this, 5))
                        }
                    }
                }
            }
        }
    }

    @JvmField var balanceChange = 0.0
    @JvmField var currentBalance = 0.0

    @SuppressLint("SetTextI18n")
    fun updateTotals(filterPayTotalSum: Double, filterIncomeTotalSum: Double) {
        // noteView shows the income total, amountView the expense total, and labelView their
        // difference. For example, income 500 and expenses 320 show 180 in the income colour.
        val periodLabel = CurrencyUtils.formatAmount(filterPayTotalSum,this)
        val summaryLabel = CurrencyUtils.formatAmount(filterIncomeTotalSum,this)
        val closingBalance = filterIncomeTotalSum - filterPayTotalSum
        val closingBalanceLabel = CurrencyUtils.formatAmount(closingBalance,this)
        binding.noteView.text = summaryLabel
        binding.amountView.text = periodLabel
        binding.labelView.text = closingBalanceLabel

        // Three colours cover positive, negative and exactly zero. A NaN difference matches none
        // of them and keeps the previous colour.
        when {
            closingBalance > 0 -> {
                binding.labelView.setTextColor(
                    ContextCompat.getColor(this, R.color.incomeColor)
                )
            }
            closingBalance < 0 -> {
                binding.labelView.setTextColor(
                    ContextCompat.getColor(this, R.color.redf)
                )
            }
            closingBalance == 0.0 -> {
                binding.labelView.setTextColor(
                    ContextCompat.getColor(this, R.color.blue)
                )
            }
        }

        balanceChange = 0.0

        // The running balance appears only for a date range on a named payment method with no
        // category or search filter. Otherwise the three balance sections are hidden and
        // currentBalance is just the period difference.
        if ((startDate == null) || (endDate == null) || (paymentMethod == null)
            || (category != null) || (searchQuery != null)) {

            currentBalance = closingBalance
            balanceChange = 0.0
            binding.headerLayout.visibility = View.GONE
            binding.footerLayout.visibility = View.GONE
            binding.actionBar.visibility = View.GONE

            return
        }

        val balanceSetting = getSharedPreferences("balance", NO_FLAGS)
        // The "balance" preference defaults to 1, which shows the balance sections. With any other
        // value, the method returns here without changing them.
        val currentBalanceColumnIndex = balanceSetting.getInt("balance", 1)

        if (currentBalanceColumnIndex == 1) {

            binding.headerLayout.visibility = View.VISIBLE
            binding.footerLayout.visibility = View.VISIBLE
            binding.actionBar.visibility = View.VISIBLE

            // Parsing with the day-only pattern reads just the leading "yyyy-MM-dd" of startDate.
            // If parsing fails, openingDate stays at the current time.
            val openingDate = Calendar.getInstance(Locale.getDefault())
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            var filterStartDay: Date? = null
            try {
                filterStartDay = simpleDateFormat.parse(startDate!!)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            if (filterStartDay != null) {
                openingDate.setTime(filterStartDay)
            }

            // Opening balance is taken at the end of the day before the period starts
            openingDate.add(Calendar.DAY_OF_MONTH, -1)
            // Rebuilds the previous day as "yyyy-MM-dd 23:59:59". Calendar.add rolls back across
            // month and year ends, so the first day of month index 2 becomes the last day of month
            // index 1.
            val year = openingDate.get(Calendar.YEAR)
            val month = openingDate.get(Calendar.MONTH)
            val day = openingDate.get(Calendar.DAY_OF_MONTH)
            val mFormat = DecimalFormat("00")
            mFormat.roundingMode = RoundingMode.DOWN
            val closingDateString = mFormat.format(year.toDouble()) + "-" + mFormat.format((month + 1).toDouble()) + "-" + mFormat.format(day.toDouble()) +
                    " " + mFormat.format(23.0) + ":" + mFormat.format(59.0) + ":" + mFormat.format(59.0)

            var filterClosingDate: Date? = null
            try {
                filterClosingDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(closingDateString)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            // Both sums use the same instant and differ only in the trailing code, 0 here and 1
            // below. A failed parse sends 0 milliseconds.
            val closingWorker = SumCallable(
                transactionViewModel.repository,
                filterClosingDate?.time ?: 0L, paymentMethod, selectedAccounts, 0)

            val closingBalanceExecutor: Future<*> = EntryRoomDatabase.executor.submit(closingWorker)

            var periodStartTotal = 0.0
            // An interrupted or failed sum counts as 0.0, so the balance still renders.
            try {
                periodStartTotal = closingBalanceExecutor.get() as Double
            } catch (e: InterruptedException) {
                e.printStackTrace()
                periodStartTotal = 0.0
            } catch (e: ExecutionException) {
                e.printStackTrace()
                periodStartTotal = 0.0
            }

            var filterNewDate: Date? = null
            try {
                filterNewDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(closingDateString)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            val newBalanceWorker = SumCallable(
                transactionViewModel.repository,
                filterNewDate?.time ?: 0L, paymentMethod, selectedAccounts, 1)

            val newBalanceExecutor: Future<*> = EntryRoomDatabase.executor.submit(newBalanceWorker)

            var periodEndTotal = 0.0
            try {
                periodEndTotal = newBalanceExecutor.get() as Double
            } catch (e: InterruptedException) {
                e.printStackTrace()
                periodEndTotal = 0.0
            } catch (e: ExecutionException) {
                e.printStackTrace()
                periodEndTotal = 0.0
            }

            // The change is the code 1 sum minus the code 0 sum. For example, 900 minus 400 gives
            // 500, shown in both detailView and summaryView in the income colour.
            balanceChange = periodEndTotal - periodStartTotal

            val balanceChangeLabel = CurrencyUtils.formatAmount(balanceChange,this)

            binding.detailView.text = balanceChangeLabel

            if (balanceChange > 0.0) {
                binding.detailView.setTextColor(ContextCompat.getColor(this, R.color.incomeColor))
                binding.summaryView.setTextColor(ContextCompat.getColor(this, R.color.incomeColor))
            } else if (balanceChange < 0.0) {
                binding.detailView.setTextColor(ContextCompat.getColor(this, R.color.redf))
                binding.summaryView.setTextColor(ContextCompat.getColor(this, R.color.redf))
            } else if (balanceChange == 0.0) {
                binding.detailView.setTextColor(ContextCompat.getColor(this, R.color.blue))
                // At exactly zero, detailView turns blue while summaryView uses the plain text
                // colour.
                binding.summaryView.setTextColor(ContextCompat.getColor(this, R.color.whitetext))
            }

            // The shown balance is the period difference plus that change. Continuing the
            // examples, 180 plus 500 shows 680.
            currentBalance = closingBalance + balanceChange

            val currentBalanceLabel = CurrencyUtils.formatAmount(currentBalance,this)

            binding.statusView.text = currentBalanceLabel
            binding.summaryView.text = balanceChangeLabel

            if (currentBalance > 0.0) {
                binding.statusView.setTextColor(ContextCompat.getColor(this, R.color.incomeColor))
            } else if (currentBalance < 0.0) {
                binding.statusView.setTextColor(ContextCompat.getColor(this, R.color.redf))
            } else if  (currentBalance == 0.0) {
                binding.statusView.setTextColor(ContextCompat.getColor(this, R.color.blue))
            }
        }
    }

    /**
     * Clears the selection and accent colour on all five period buttons. This is used when the
     * active range matches no preset, such as a search or a custom range.
     */
    fun resetPeriodButtons() {
        binding.valueView.isSelected = false
        binding.footerText.isSelected = false
        binding.hintView.isSelected = false
        binding.footerNote.isSelected = false
        binding.dateView.isSelected = false

        binding.valueView.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
        binding.footerText.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
        binding.hintView.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
        binding.footerNote.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
        binding.dateView.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
    }

    /**
     * Each highlight method selects one button and tints it white while tinting the rest with the
     * accent colour. valueView is daily, footerText weekly, hintView custom, footerNote yearly and
     * dateView all. Only highlightAll also changes filters.
     */
    fun highlightDaily() {
        binding.valueView.isSelected = true
        binding.footerText.isSelected = false
        binding.hintView.isSelected = false
        binding.footerNote.isSelected = false
        binding.dateView.isSelected = false

        binding.valueView.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.footerText.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
        binding.hintView.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
        binding.footerNote.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
        binding.dateView.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
    }

    fun highlightCustom() {
        binding.valueView.isSelected = false
        binding.footerText.isSelected = false
        binding.hintView.isSelected = true
        binding.footerNote.isSelected = false
        binding.dateView.isSelected = false

        binding.valueView.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
        binding.footerText.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
        binding.hintView.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.footerNote.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
        binding.dateView.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
    }

    fun highlightWeekly() {
        binding.valueView.isSelected = false
        binding.footerText.isSelected = true
        binding.hintView.isSelected = false
        binding.footerNote.isSelected = false
        binding.dateView.isSelected = false

        binding.valueView.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
        binding.footerText.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.hintView.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
        binding.footerNote.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
        binding.dateView.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
    }

    fun highlightYearly() {
        binding.valueView.isSelected = false
        binding.footerText.isSelected = false
        binding.hintView.isSelected = false
        binding.footerNote.isSelected = true
        binding.dateView.isSelected = false

        binding.valueView.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
        binding.footerText.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
        binding.hintView.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
        binding.footerNote.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.dateView.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
    }

    /**
     * Besides the highlight, this clears the dates, search and category and forces descending
     * order, then reloads. The default account is restored only when no account list came from the
     * intent, so a list passed by the caller survives.
     */
    fun highlightAll() {
        binding.valueView.isSelected = false
        binding.footerText.isSelected = false
        binding.hintView.isSelected = false
        binding.footerNote.isSelected = false
        binding.dateView.isSelected = true

        binding.valueView.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
        binding.footerText.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
        binding.hintView.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
        binding.footerNote.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
        binding.dateView.setTextColor(ContextCompat.getColor(this, R.color.white))

        sortOrder = "date_descending"
        startDate = null
        endDate = null
        searchQuery = null
        category = null
        if (accounts == null) {
            selectedAccounts = arrayOf(defaultAccountName)
        }
        binding.deleteButton.visibility = View.GONE
        binding.menuButton.visibility = View.GONE
        binding.captionView.text = resources.getString(R.string.all_transaction)
        reloadSummary()
    }

    @SuppressLint("SetTextI18n")
    fun applyCustomPeriod() {
        val mFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        try {
            val decimalFormat = DecimalFormat("00")
            decimalFormat.roundingMode = RoundingMode.DOWN
            val startDateFormatted = mFormat.parse(startDate )
            val endDateFormatted = mFormat.parse(endDate )

            if (startDateFormatted.after(endDateFormatted)) {
                val previousStartDate = startDate
                startDate = endDate
                endDate = previousStartDate
            }

            val startDateStr = CurrencyFormatter.formatDate(this, startDate)
            val endDateStr = CurrencyFormatter.formatDate(this, endDate)

            var dateRangeValue = "$startDateStr -> $endDateStr"

            binding.menuButton.visibility = View.GONE
            binding.deleteButton.visibility = View.GONE
            binding.captionView.text = dateRangeValue
            reloadSummary()
            resetPeriodButtons()

        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    @SuppressLint("SetTextI18n")
    fun applyPeriodLabel(named: String) {
        val mFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        try {
            val itmDateStr: Date = mFormat.parse(startDate)
            val itmDateStrEndDate: Date = mFormat.parse(endDate)

            if (itmDateStr.after(itmDateStrEndDate)) {
                val store = startDate
                startDate = endDate
                endDate = store
            }

            val record = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

            try {
                val itmDateStr1 = record.parse(startDate)
                val itmDateStrEndDate1 = record.parse(endDate)

                val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val startResultDate = dayFormat.format(itmDateStr1)
                val endResultDate = dayFormat.format(itmDateStrEndDate1)

                val formattedStartDate = CurrencyFormatter.formatDate(this, startResultDate)
                val formattedEndDate = CurrencyFormatter.formatDate(this, endResultDate)

                val rangeLabel = "$formattedStartDate -> $formattedEndDate"

                binding.deleteButton.visibility = View.VISIBLE
                binding.menuButton.visibility = View.VISIBLE

                var rangeLabelFinal = rangeLabel

                if (named == resources.getString(R.string.date)) {
                    rangeLabelFinal = resources.getString(R.string.date)
                }

                binding.captionView.text = rangeLabelFinal

            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // The reload still runs if only the inner formatting fails, but not if the outer parse
            // fails.
            reloadSummary()

        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    fun openReceipt(position: Int) {
        // The position must index adapter.items, and the item there must be a Transaction, or this
        // throws. An empty or missing bill shows a toast and nothing else.
        val note = adapter.items!![position] as Transaction
        val receipt = note.bill
        if (receipt == null || receipt.isEmpty()) {
            Toast.makeText(this, resources.getString(R.string.nothing_received), Toast.LENGTH_SHORT).show()
            return
        } else {
            var builder: AlertDialog.Builder? = null

            val uri = Uri.parse(receipt)
            if (uri != null) {
                // The content resolver's MIME type decides the viewer. Any type containing "pdf"
                // opens in an external app with read permission granted, while every other type,
                // including an unknown one, loads as an image into a dialog.
                val mimeType = contentResolver.getType(uri)
                if (mimeType != null && mimeType.contains("pdf")) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.setDataAndType(uri, "application/pdf")

                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // No app available to open PDFs
                    }
                } else {
                    builder = AlertDialog.Builder(
                        this@PaymentMethodTransactionActivity,
                        R.style.AlertDialogTheme
                    )

                    val customView =
                        LayoutInflater.from(this@PaymentMethodTransactionActivity)
                            .inflate(R.layout.receipt_layout, null)
                    val imageView =
                        customView.findViewById<ImageView>(R.id.photoView)
                    Glide.with(this@PaymentMethodTransactionActivity)
                        .load(uri)
                        .into(imageView)

                    builder.setView(customView)

                    builder.show()
                }
            }
        }
    }

    /**
     * Builds the file name "<report_title> <date>" with a .pdf or .xls extension, where the date
     * is today in "yyyy-MM-dd" passed through CurrencyFormatter.formatDate. The export starts only
     * after exportUri has been set.
     */
    fun createExportFile() {
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]

        val dateFormat = DecimalFormat("00")
        dateFormat.roundingMode = RoundingMode.DOWN

        val date = dateFormat.format(year.toDouble()) + "-" +
                dateFormat.format((month + 1).toDouble()) + "-" +
                dateFormat.format(day.toDouble())

        val currentDate = CurrencyFormatter.formatDate(this, date)

        val folderName = resources.getString(R.string.app_name)

        val fileName: String
        val mimeType: String

        if(exportFormat == "pdf"){
            fileName = resources.getString(R.string.report_title) +" "+ currentDate+ ".pdf"
            mimeType = "application/pdf"
        } else {
            fileName = resources.getString(R.string.report_title) +" "+ currentDate+ ".xls"
            mimeType = "application/vnd.ms-excel"
        }

        // On Q and later, inserting a MediaStore row creates the entry under Documents/<app name>
        // and returns its content Uri. An exception during the insert is ignored, so exportUri is
        // not assigned by this branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                put(MediaStore.MediaColumns.RELATIVE_PATH, "${Environment.DIRECTORY_DOCUMENTS}/$folderName")
            }

            try {
                val uri = contentResolver.insert(MediaStore.Files.getContentUri("external"), values)
                exportUri = uri
            } catch (e: Exception) {
            }

        } else {
            // Below Q, the app folder under the public Documents directory is created if missing,
            // and a failure to create it stops the export with a toast. Only a FileProvider Uri is
            // produced here, and the file itself is not created.
            val storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
            val appFolder = File(storageDir, folderName)

            if (!appFolder.exists()) {
                val created = appFolder.mkdirs()
                if (!created) {
                    Toast.makeText(this, resources.getString(R.string.backup_exception_failure), Toast.LENGTH_SHORT).show()
                    return
                }
            }

            val file = File(appFolder, fileName)

            try {
                val uri = FileProvider.getUriForFile(this, "${applicationContext.packageName}.provider", file)
                exportUri = uri
            } catch (e: IllegalArgumentException) {
                Toast.makeText(this, resources.getString(R.string.backup_exception_failure), Toast.LENGTH_SHORT).show()
                return
            }
        }

        // Dispatches on exportFormat to the matching export, or shows the failure toast when no
        // Uri is set.
        if (exportUri != null) {
            if(exportFormat == "pdf") {
                exportPdf()
            } else {
                exportExcel()
            }
        } else {
            Toast.makeText(this, resources.getString(R.string.backup_exception_failure), Toast.LENGTH_SHORT).show()
        }
    }
}
