/*
 * Shows a transfer form with account, date, time, amount and two spinner choices. onCreate binds
 * the form, toolbar and insets, sets an InteropCallbackAdapter as the binding's view model and
 * forces a rebind. It then loads three view models, reads the account and time-format preferences,
 * and fills the date and time fields with the current moment. It also restricts the amount field
 * to digits and separators and fills both spinners from the same list of names. Listener objects
 * constructed with this activity handle the clicks and selections; the @JvmField fields expose the
 * current values to them as plain fields. showAccountPicker lists account names in a dialog.
 */
package incomeexpense.incomeexpense

import app.format.TextFormatHelper
import app.interop.InteropCallbackAdapter
import app.ui.binding.EditFormBinding
import app.ui.binding.FormBaseBinding
import app.ui2.AccountListViewModel
import app.ui2.ButtonClickListener
import app.ui2.CallbackAdapter
import app.ui2.ChoiceClickListener
import app.ui2.DecorViewInsets
import app.ui2.EntryViewModel
import app.ui2.EntryViewModel2
import app.ui2.PickerClickListener
import app.ui2.SpinnerSelectionListener
import app.ui2.TransferTypeClickListener
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.d_2
import edge.EdgeToEdgeHelper
import app.db.query.CurrencyFormatter
import android.app.AlertDialog
import android.database.MatrixCursor
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.widget.ArrayAdapter
import android.widget.SimpleCursorAdapter
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TransferActivity : BaseActivity() {
    /**
     * Declared as FormBaseBinding but cast to EditFormBinding in onCreate, so the
     * activity_transfer layout must produce that binding class or the cast throws.
     */
    lateinit var binding: FormBaseBinding
    @JvmField
    var selectedAccount: String? = null
    @JvmField
    var selectedCategory: String? = null
    @JvmField
    var selectedDate: String? = null
    @JvmField
    var selectedTime: String? = null
    @JvmField
    var dateTime: String? = null
    /**
     * Ends up true only when the stored time format is anything other than "12 hour".
     */
    @JvmField
    var is24HourFormat: Boolean = false
    @JvmField
    var timeFormat: String? = null
    lateinit var transactionViewModel: EntryViewModel2
    lateinit var spinnerViewModel: EntryViewModel
    lateinit var accountsViewModel: AccountListViewModel
    @JvmField
    var amountText: String? = null
    @JvmField
    var dateText: String? = null
    @JvmField
    var accountsName: String? = null
    @JvmField
    var savedAccounts: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        EdgeToEdgeHelper.enableEdgeToEdge(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_transfer, null, false)
        setContentView(binding.root)
        val toolbar = binding.toolbar
        setSupportActionBar(toolbar)
        val actionbar = supportActionBar
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true)
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.container, CallbackAdapter(8))

        // Pick the insets controller implementation for the running API level
        val currentWindow = getWindow()
        val decorView = getWindow().getDecorView()
        val insets = DecorViewInsets(decorView)
        val sdkInt = Build.VERSION.SDK_INT
        WindowCompat.getInsetsController(currentWindow, decorView).isAppearanceLightStatusBars = false

        setTitle(getResources().getString(R.string.transfer))

        // Bind the handler and schedule a rebind of the form
        val handler = InteropCallbackAdapter(this, 29)
        val editFormBinding = binding as EditFormBinding
        editFormBinding.viewModel = handler
        // Sets the lowest dirty bit while holding the binding's own lock. notifyChange and
        // invalidateAll then request a rebind, so the new handler reaches the views on the next
        // binding pass.
        synchronized(editFormBinding) {
            editFormBinding.mDirtyFlags = editFormBinding.mDirtyFlags or 1L
        }
        editFormBinding.notifyChange()
        editFormBinding.invalidateAll()

        // Each ViewModelProvider is built on the same owner, so all three draw from this
        // activity's single ViewModelStore.
        val modelProvider: ViewModelProvider = ViewModelProvider(this)
        transactionViewModel = modelProvider.get<EntryViewModel2>(
            EntryViewModel2::class.java
        )

        val spinnerProvider: ViewModelProvider = ViewModelProvider(this)
        spinnerViewModel = spinnerProvider.get<EntryViewModel>(
            EntryViewModel::class.java
        )

        val accountsProvider: ViewModelProvider = ViewModelProvider(this)
        accountsViewModel = accountsProvider.get<AccountListViewModel>(
            AccountListViewModel::class.java
        )

        val accountPrefs = getSharedPreferences("accounts", MODE_PRIVATE)
        // Falls back to MainActivity.accountName when nothing is stored. The same name fills both
        // text fields and both savedAccounts and accountsName.
        val accountName = accountPrefs.getString("accounts", MainActivity.accountName)

        binding.hint.setText(accountName)
        binding.summaryText.setText(accountName)

        savedAccounts = accountName
        accountsName = accountName


        is24HourFormat = false
        // Defaults to "12 hour" when the preference was never written.
        timeFormat = getSharedPreferences("timeFormat", MODE_PRIVATE)
            .getString("timeFormat", "12 hour")

        binding.hint.setOnClickListener(
            TransferTypeClickListener(this, 0)
        )

        binding.summaryText.setOnClickListener(
            TransferTypeClickListener(this, 1)
        )

        binding.input.requestFocus()

        // The "00" pattern pads to at least two digits, for example 7 to "07", without cutting
        // longer numbers, so a year such as 2024 stays "2024". RoundingMode.DOWN truncates any
        // fraction.
        val decimalFormat = DecimalFormat("00")
        decimalFormat.setRoundingMode(RoundingMode.DOWN)
        val calendar = Calendar.getInstance()
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar[Calendar.MINUTE]
        val second = calendar[Calendar.SECOND]

        val stringBuilder = StringBuilder()

        // selectedTime is built from the current hour, minute and second, each passed through the
        // two-digit format, with ":" added after the hour and the minute.
        TextFormatHelper.appendFormattedWithSuffix(
            hour,
            decimalFormat,
            stringBuilder,
            ":"
        )

        TextFormatHelper.appendFormattedWithSuffix(
            minute,
            decimalFormat,
            stringBuilder,
            ":"
        )

        selectedTime = TextFormatHelper.formatDoubleToString(
            second,
            decimalFormat,
            stringBuilder
        )

        var date: Date? = null
        try {
            val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
            // DateFormat.parse(String) does not need to consume the whole string, so only hours
            // and minutes are read here and any trailing seconds are ignored. If parsing fails,
            // date stays null.
            date = sdf.parse(selectedTime)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // In 12-hour mode, 14:30 is shown as "02:30 PM" in an English locale. Otherwise it is
        // shown as "14:30". If parsing failed, the raw selectedTime string is shown in either
        // mode.
        if (timeFormat == "12 hour") {
            is24HourFormat = false
            if (date != null) {
                val formattedTime = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date)
                binding.errorText.setText(formattedTime)
            } else {
                binding.errorText.setText(selectedTime)
            }
        } else {
            is24HourFormat = true
            if (date != null) {
                val formattedTime = SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
                binding.errorText.setText(formattedTime)
            } else {
                binding.errorText.setText(selectedTime)
            }
        }

        val calendar2 = Calendar.getInstance()
        val year = calendar2[Calendar.YEAR]
        val month = calendar2[Calendar.MONTH]
        val day = calendar2[Calendar.DAY_OF_MONTH]
        val stringBuilder2 = StringBuilder()

        TextFormatHelper.appendFormattedWithSuffix(
            year,
            decimalFormat,
            stringBuilder2,
            "-"
        )

        // Calendar.MONTH is zero-based, so March gives 2 and is written as "03".
        TextFormatHelper.appendFormattedWithSuffix(
            month + 1,
            decimalFormat,
            stringBuilder2,
            "-"
        )

        selectedDate = TextFormatHelper.formatDoubleToString(
            day,
            decimalFormat,
            stringBuilder2
        )

        val displayDate = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
        // The label shows the date formatted for display by CurrencyFormatter, while selectedDate
        // keeps the assembled form.
        val display = CurrencyFormatter.formatDate(this, selectedDate)
        binding.label.setText(display)

        // Combines the assembled date and time with one space between them.
        dateTime = selectedDate + " " + selectedTime

        // The date label and the time field share the same two-digit formatter and differ only in
        // the last argument given to PickerClickListener.
        binding.label.setOnClickListener(
            PickerClickListener(this, decimalFormat, 0)
        )

        binding.errorText.setOnClickListener(
            PickerClickListener(this, decimalFormat, 1)
        )


        val symbols = DecimalFormatSymbols.getInstance()
        val decimalSeparator = symbols.decimalSeparator

        // Accepts both '.' and ',' so that either decimal-separator convention can be typed.
        binding.input.setKeyListener(
            DigitsKeyListener.getInstance("0123456789.,")
        )

        val manufacturer = Build.MANUFACTURER
        // Manufacturer names are lowercased before comparing. Only samsung or lge devices whose
        // locale decimal separator is ',' switch the field to the phone input class.
        if ((manufacturer.lowercase() == "samsung") || (manufacturer.lowercase() == "lge")) {
            if (decimalSeparator == ',') {
                binding.input.setInputType(InputType.TYPE_CLASS_PHONE)
            }
        }

        val countryPrefs = getSharedPreferences("countryCode", MODE_PRIVATE)
        val countryCodePreference = countryPrefs.getString(
            "countryCode",
            d_2.s(this)
        )

        val isoCodes = getResources().getStringArray(R.array.iso_codes)
        // Stops at the first iso_codes entry equal to the stored country code. A null code matches
        // nothing, and only samsung or lge devices change input type on a match.
        for (isoCode in isoCodes) {
            if ((countryCodePreference == null) || (countryCodePreference != isoCode)) {
                continue
            }
            if ((Build.MANUFACTURER.lowercase() == "samsung") || (manufacturer.lowercase() == "lge")) {
                binding.input.setInputType(InputType.TYPE_CLASS_PHONE)
            }
            break
        }


        var entries = spinnerViewModel.getNames()
        // SimpleCursorAdapter needs an "_id" column, so each name becomes a MatrixCursor row of
        // (index, name). A flags value of 0 turns off automatic requery.
        var entriesArray: Array<String?> = entries!!.toTypedArray<String?>()
        val columns_expenses1 = arrayOf<String?>("_id", "name")
        val matrixCursor1 = MatrixCursor(columns_expenses1)
        for (i in entriesArray.indices) {
            matrixCursor1.addRow(arrayOf<Any?>(i, entriesArray[i]))
        }
        val fromColumns1 = arrayOf<String?>("name")
        val adapter1 = SimpleCursorAdapter(
            this,
            R.layout.spinner_layout, matrixCursor1, fromColumns1,
            intArrayOf(android.R.id.text1),
            0
        )
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.firstSpinner.setAdapter(adapter1)
        binding.firstSpinner.setOnItemSelectedListener(
            SpinnerSelectionListener(this, 0)
        )

        // The second spinner calls getNames again and gets its own cursor and adapter over the
        // same name list, so the two spinners do not share a cursor.
        entries = spinnerViewModel.getNames()
        entriesArray = entries!!.toTypedArray<String?>()
        val columns_expenses2 = arrayOf<String?>("_id", "name")
        val matrixCursor2 = MatrixCursor(columns_expenses2)
        for (i in entriesArray.indices) {
            matrixCursor2.addRow(arrayOf<Any?>(i, entriesArray[i]))
        }
        val fromColumns2 = arrayOf<String?>("name")
        val adapter2 = SimpleCursorAdapter(
            this,
            R.layout.spinner_layout, matrixCursor2, fromColumns2,
            intArrayOf(android.R.id.text1),
            0
        )
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.secondSpinner.setAdapter(adapter2)
        binding.secondSpinner.setOnItemSelectedListener(
            SpinnerSelectionListener(this, 1)
        )
    }

    fun showAccountPicker() {
        // Converts the account names to an array and gives the same array to both the adapter and
        // ChoiceClickListener.
        val accounts = accountsViewModel.getAccountNames()
        val accountNames = accounts.toTypedArray<String?>()

        val adapter = ArrayAdapter<String?>(
            this,
            R.layout.spinner_item, accountNames
        )
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_1)

        val builder = AlertDialog.Builder(this, R.style.AppTheme)

        builder.setTitle(this.getResources().getString(R.string.account_prompt)) // Prompt
        builder.setAdapter(adapter, ChoiceClickListener(16, this, accountNames))
        // A negative button in AlertDialog closes the dialog after its listener runs, so Cancel
        // always dismisses the picker.
        builder.setNegativeButton(
            this.getResources().getString(R.string.cancel),
            ButtonClickListener(23)
        )

        builder.create().show()
    }
    companion object {
        const val DEFAULT_FLAG = 0
    }

}
