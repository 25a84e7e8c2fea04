/*
 * Lets the user edit an existing recurring transaction. onCreate fills the form from a
 * RecurringTransaction looked up by the id in the intent, then attaches listener objects built
 * with this activity to the fields and buttons. The public show* methods open the date pickers and
 * the text-input, repeat-count and weekday dialogs, each handing its result to such a listener
 * object. The public fields hold the schedule being edited between those callbacks:
 * startTimeMillis, endTimeMillis, repeatCount, repeatDay, repeatMonth and repeatDays. The lateinit
 * recurringTransaction is set only when the intent names a recurring schedule.
 */
package incomeexpense.incomeexpense

import android.app.DatePickerDialog
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.text.method.DigitsKeyListener
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.c_2
import core.AccountViewModel
import core.ButtonClickListener
import core.CategoryViewModel
import core.CheckedChangeListener
import core.Constants
import core.DateCancelListener
import core.DateSelectedCallback
import core.DateSetListener
import core.FieldClickListener
import core.FrequencyItemClickListener
import core.InputDialogClickListener
import core.RecurringTransaction
import core.RecurringTransactionViewModel
import core.RepeatCountShowListener
import core.SubcategoryViewModel
import core.TagViewModel
import core.WeekdaysSelectedListener
import databinding.EditRecurringTransactionBinding
import dialogs.DialogClickListener
import icons.IconResolver
import insets.InsetsListener
import util.CountryUtils
import java.math.RoundingMode
import java.text.DateFormatSymbols
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class EditRecurringTransactionActivity : BaseActivity() {

    lateinit var binding: EditRecurringTransactionBinding
    lateinit var transactionViewModel: RecurringTransactionViewModel

    /**
     * Start of the schedule in epoch millis. onCreate sets it to today's local midnight and
     * replaces it with the stored start time when a schedule is loaded.
     */
    var startTimeMillis: Long = 0
    /**
     * End of the schedule in epoch millis. 0 means no end date, which is how onCreate and
     * showDatePickerWithMinDate read it.
     */
    var endTimeMillis: Long = 0

    var frequency: String? = null
    lateinit var startDate: String
    var label: String? = null
    lateinit var transactionType: String
    /**
     * A comma-separated list of weekday numbers 1 to 7, as the weekly branch of onCreate parses
     * it.
     */
    var repeatDays: String? = null
    /**
     * repeatDay is the day shown for monthly and yearly schedules. repeatMonth indexes the
     * DateFormatSymbols month names for yearly ones.
     */
    var repeatDay: Int = defaultValue
    var repeatMonth: Int = defaultValue
    var iconName: String? = null

    lateinit var recurringViewModel: CategoryViewModel
    lateinit var pickerViewModel: SubcategoryViewModel
    lateinit var dataViewModel: AccountViewModel
    lateinit var accountViewModel: TagViewModel

    /**
     * Number of occurrences for a count-limited schedule. 0 means no count limit, and a positive
     * value pre-fills the repeat-count dialog.
     */
    var repeatCount: Int = 0
    var notes: String? = null
    var extraText: String? = null
    /**
     * Holds two timestamp strings built in onCreate: 60 days back at 00:00:00 first, and today
     * second.
     */
    lateinit var dateRange: Array<String>
    lateinit var dayNames: Array<String>
    /**
     * Assigned only when the intent's Class extra is RecurringTrans. Reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recurringTransaction: RecurringTransaction
    var accountName: String? = null

    companion object {
        const val defaultValue = 0

        @JvmStatic
        fun todayMidnightMillis(): Long {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.timeInMillis
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = EditRecurringTransactionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window.setBackgroundDrawable(null)

        setTitle(resources.getString(R.string.edit_transaction))

        setSupportActionBar(binding.topAppBarRecurringEdit)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        ViewCompat.setOnApplyWindowInsetsListener(binding.scrollViewRecurringEdit, InsetsListener(16))

        WindowCompat.getInsetsController(
            window,
            window.decorView
        ).isAppearanceLightStatusBars = false

        transactionViewModel = ViewModelProvider(this).get(RecurringTransactionViewModel::class.java)

        this.getSharedPreferences("showDescription", MODE_PRIVATE).getString("showDescription", "No")
        accountName = this.getSharedPreferences("accounts", MODE_PRIVATE).getString("accounts", MainActivity.DEFAULT_ACCOUNT)
        binding.autoAccountEdit.setText(accountName)

        // Placeholders until a schedule is loaded, with -1 marking day and month as unset.
        repeatDays = ""
        repeatDay = -1
        repeatMonth = -1

        // The "00" pattern pads to at least two digits: month index 2 plus 1 gives "03" and day 7
        // gives "07", while a four-digit year keeps all its digits.
        var df: DecimalFormat = DecimalFormat("00")
        df.setRoundingMode(RoundingMode.DOWN)
        var calendar: Calendar = Calendar.getInstance()
        var year: Int = calendar.get(Calendar.YEAR)
        var month: Int = calendar.get(Calendar.MONTH)
        var day: Int = calendar.get(Calendar.DATE)
        // Builds today's date as yyyy-MM-dd. Calendar months start at 0, hence the +1.
        startDate = year.toString() + "-" + df.format((month + 1).toLong()) + "-" + df.format(day.toLong())
        val inputFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val formattedDate = c_2.e(this, startDate)
        binding.startDateEditEditText.setText(formattedDate)

        // Reuses the same calendar, so clearing the time fields gives today's local midnight, the
        // same value todayMidnightMillis returns. It remains the start time if no schedule is
        // loaded.
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val midnightMillis = calendar.timeInMillis
        startTimeMillis = midnightMillis

        //occurrence range: from 60 days ago up to the end of today
        df.setRoundingMode(RoundingMode.DOWN)
        var startDate: String = year.toString() + "-" + df.format((month + 1).toLong()) + "-" + df.format(day.toLong()) + " " + df.format(23.0) + ":" + df.format(59.0) + ":" + df.format(59.0)
        var now: Date? = null
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        try { now = format.parse(startDate) } catch (e: ParseException ) { e.printStackTrace() }
        calendar.time = now
        // Calendar.add rolls across month and year boundaries. For example, 60 days before the
        // 10th of March lands on the 9th of January, or the 10th in a leap year.
        calendar.add(Calendar.DAY_OF_MONTH, -60)
        val minusDays = df.format(calendar.get(Calendar.YEAR).toDouble()) + "-" + df.format((calendar.get(Calendar.MONTH) + 1).toLong()) + "-" + df.format(calendar.get(Calendar.DATE).toLong()) + " " + df.format(0.0) + ":" + df.format(0.0) + ":" + df.format(0.0)
        dateRange = arrayOf(minusDays, startDate)
        dayNames = Constants.DAY_NAMES

        recurringViewModel = ViewModelProvider(this).get(CategoryViewModel::class.java)
        pickerViewModel = ViewModelProvider(this).get(SubcategoryViewModel::class.java)
        dataViewModel = ViewModelProvider(this).get(AccountViewModel::class.java)
        accountViewModel = ViewModelProvider(this).get(TagViewModel::class.java)

        val extras = intent.extras
        if(extras != null) {
            val sbComponentName: String? = extras.getString("Class")
            // Only an intent whose Class extra equals RecurringTrans loads a schedule. Otherwise
            // the form keeps today's date and the stored default account.
            if (sbComponentName != null && sbComponentName.equals("RecurringTrans")) {
                // Bundle.getLong returns 0 when the key is absent.
                val recurringTransactionId: Long = extras.getLong("recurringId")
                //get schedule
                recurringTransaction = transactionViewModel.getById(recurringTransactionId)

                val expense = recurringTransaction.expense
                val income = recurringTransaction.income
                val category = recurringTransaction.category
                // Despite the local name, this holds the schedule's subcategory, which later fills
                // the subcategory field.
                val account = recurringTransaction.subcategory
                iconName = recurringTransaction.icon
                val tag = recurringTransaction.tag
                extraText = recurringTransaction.text
                endTimeMillis = recurringTransaction.endTime
                frequency = recurringTransaction.frequency
                startTimeMillis = recurringTransaction.startTime
                repeatCount = recurringTransaction.repeatCount

                repeatDay = recurringTransaction.repeatDay
                repeatMonth = recurringTransaction.repeatMonth
                repeatDays = recurringTransaction.repeatDays

                binding.startDateEditEditText.setText(c_2.g(this, startTimeMillis))
                accountName = recurringTransaction.account
                binding.autoAccountEdit.setText(accountName)

                // String?.equals is null-safe, so a null or unrecognised frequency matches no
                // branch and leaves the frequency field and helper text as the layout set them.
                when {
                    frequency.equals("DAILY") -> {
                        binding.frequencyDisplayEdit.setText(resources.getString(R.string.daily))
                        binding.inputLayout.helperText = resources.getString(R.string.daily)
                    }
                    frequency.equals("WEEKLY") -> {
                        // A weekly schedule needs a non-null repeatDays, or !! throws. For "1,
                        // 3,x,9", the trimmed 1 and 3 become the first and third names of
                        // days_of_the_week. "x" fails toInt and is skipped, and 9 falls outside
                        // 1..7, so the helper text becomes "<first>, <third>".
                        val logic = repeatDays!!.split(",")
                        val sb = StringBuilder()
                        // This local array hides the dayNames field within this branch. Index day
                        // - 1 maps day 1 to the first entry.
                        val dayNames = resources.getStringArray(R.array.days_of_the_week)
                        for (dayNumber in logic) {
                            try {
                                val day = dayNumber.trim().toInt()
                                if (day in 1..7) {
                                    if (sb.isNotEmpty()) sb.append(", ")
                                    sb.append(dayNames[day - 1])
                                }
                            } catch (e: Exception) {
                                //ignore wrong number
                            }
                        }
                        val occur = sb.toString()
                        binding.frequencyDisplayEdit.setText(resources.getString(R.string.weekly))
                        binding.inputLayout.helperText = occur
                    }
                    frequency.equals("MONTHLY") -> {
                        binding.frequencyDisplayEdit.setText(resources.getString(R.string.Monthly))
                        binding.inputLayout.helperText = resources.getString(R.string.each_month, repeatDay)
                    }
                    frequency.equals("YEARLY") -> {
                        val monthsNames: Array<String> = DateFormatSymbols().months
                        binding.frequencyDisplayEdit.setText(resources.getString(R.string.yearly))
                        // repeatMonth indexes DateFormatSymbols months directly, so 0 gives the
                        // first month name.
                        binding.inputLayout.helperText = getString(R.string.each_year_on, repeatDay, monthsNames.get(repeatMonth))
                    }
                }

                // These checks run in order, so a schedule with both a count and an end time ends
                // with the end-time radio checked and the end-time summary shown. The forever
                // option is chosen, and the summary hidden, only when both are zero.
                if(recurringTransaction.repeatCount > 0) {
                    binding.radioTimes.isChecked = true
                    binding.radioTimesSummary.visibility = View.VISIBLE
                    binding.radioTimesSummary.text = resources.getString(R.string.last_occurrence_repeat_time, repeatCount)
                }
                if(recurringTransaction.endTime > 0) {
                    binding.radioEndTime.isChecked = true
                    binding.radioTimesSummary.visibility = View.VISIBLE
                    binding.radioTimesSummary.text = resources.getString(R.string.last_occurrence_end_time, c_2.g(this, endTimeMillis))
                }
                if(recurringTransaction.endTime == 0L && recurringTransaction.repeatCount == 0) {
                    binding.radioForever.isChecked = true
                    repeatCount = 0
                    endTimeMillis = 0
                    binding.radioTimesSummary.visibility = View.GONE
                }

                // A positive expense marks an expense. Anything else, including both amounts being
                // zero, is treated as income, with a matching hint text and colour.
                if(expense > 0.0) {
                    transactionType = "Expense"
                    binding.autoAmount.hint = resources.getString(R.string.amount_negative)
                    val hintTextColor = ColorStateList.valueOf(this.getColor(R.color.red))
                    binding.autoAmount.setHintTextColor(hintTextColor)
                    val formattedAmount = android.support.v4.media.session.a_2.h(expense, this)
                    binding.autoAmountEdit.setText(formattedAmount)
                } else {
                    transactionType = "Income"
                    binding.autoAmount.hint = resources.getString(R.string.amount)
                    val hintTextColor = ColorStateList.valueOf(this.getColor(R.color.colorPrimary2))
                    binding.autoAmount.setHintTextColor(hintTextColor)
                    val formattedAmount = android.support.v4.media.session.a_2.h(income, this)
                    binding.autoAmountEdit.setText(formattedAmount)
                }

                binding.autoCategoryEdit.setText(category)
                binding.autoTagEdit.setText(tag)

                // Copying the var into a local lets the null check smart-cast it.
                val icon = iconName
                if (icon != null) {
                    val drawable = IconResolver.getIconResource(icon)
                    // 0 is not a valid resource id, so a zero result leaves the layout's start
                    // icon unchanged.
                    if(drawable != 0) {
                        binding.autoCategory.setStartIconDrawable(drawable)
                    }
                }

                binding.autoSubcategoryEdit.setText(account)
                binding.autoTextEdit.setText(extraText)

            }
        }

        // The subcategory field shows only when the preference holds exactly "Yes". A missing
        // value reads as "No".
        if(this.getSharedPreferences("showSubcategory", MODE_PRIVATE).getString("showSubcategory", "No").equals("Yes")) { binding.autoSubcategory.visibility = View.VISIBLE } else { binding.autoSubcategory.visibility = View.GONE }

        val decSeparator: Char = DecimalFormatSymbols.getInstance().getDecimalSeparator()
        // Accepts digits plus both separators whatever the locale, so a comma or a period can be
        // typed.
        binding.autoAmountEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789,."))
        //on Samsung and LG devices force the phone keyboard so that decimals can be typed
        val lang = java.util.Locale.getDefault().language
        val langArray = arrayOf("ru", "de", "fr", "es", "it", "pl", "pt", "in", "nl", "tr", "vi") //languages that use comma as decimal separator
        val manufactures = Build.MANUFACTURER
        // Character.compare returns 0 on equality. Any of three triggers switches the field to
        // input type 3, InputType.TYPE_CLASS_PHONE: a comma decimal separator, a language in
        // langArray (with pt tested on its own first), or a stored country code found in
        // R.array.code. Each trigger also needs a Samsung or LG manufacturer name.
        if (Character.compare(decSeparator, ',') == 0) {
            if (manufactures.lowercase().equals("samsung") || manufactures.lowercase().equals("lge")) binding.autoAmountEdit.setInputType(3)
        } else {
            if(lang.equals("pt")) {
                if (manufactures.lowercase().equals("samsung") || manufactures.lowercase().equals("lge")) binding.autoAmountEdit.setInputType(3)
            } else {
                for (code in langArray){
                    if(lang.equals(code)) {
                        if (manufactures.lowercase().equals("samsung") || manufactures.lowercase().equals("lge")) binding.autoAmountEdit.setInputType(3)
                        break
                    }
                }
            }
        }
        // The stored country code falls back to CountryUtils.getDefaultCountryCode. The loop stops
        // at the first match in the code array.
        var countryCode = this.getSharedPreferences("countryCode", MODE_PRIVATE).getString("countryCode", CountryUtils.getDefaultCountryCode(this))
        val countryCodeArray = this.getResources().getStringArray(R.array.code)
        for(code in countryCodeArray){
            if (countryCode != null) {
                if(countryCode.equals(code)){
                    if (manufactures.lowercase().equals("samsung") || manufactures.lowercase().equals("lge")) binding.autoAmountEdit.setInputType(3)
                    break
                }
            }
        }

        // Each view gets a listener built with this activity and an integer. FieldClickListener is
        // used with 0, 2, 3, 4 and 5, and ButtonClickListener with 0 to 3, one value per view.
        binding.autoCategory.editText?.setOnClickListener(FieldClickListener(this, 0))

        binding.autoTag.editText?.setOnClickListener(FieldClickListener(this, 2))

        binding.autoSubcategory.editText?.setOnClickListener(FieldClickListener(this, 3))

        binding.startDateEditEditText.setOnClickListener(ButtonClickListener(this, 3))

        // The order daily, weekly, monthly, yearly fixes the item positions that
        // FrequencyItemClickListener receives.
        val items = arrayOf(resources.getString(R.string.daily), resources.getString(R.string.weekly), resources.getString(R.string.Monthly), resources.getString(R.string.yearly))
        val adapter = ArrayAdapter(this, R.layout.drop_down_menu_list, items)
        binding.frequencyDisplayEdit.setAdapter(adapter)
        binding.frequencyDisplayEdit.setOnItemClickListener(FrequencyItemClickListener(this, 0))

        binding.toggleButton.setOnCheckedChangeListener(CheckedChangeListener(this, 0))

        binding.radioTimes.setOnClickListener(ButtonClickListener(this, 1))

        binding.radioEndTime.setOnClickListener(ButtonClickListener(this, 2))

        binding.autoAccountEdit.setOnClickListener(FieldClickListener(this, 4))

        binding.autoTaggerApply.setOnClickListener(ButtonClickListener(this, 0))

        binding.autoImportTaggerApply.setOnClickListener(FieldClickListener(this, 5))
    }

    /**
     * Opens on today's date rather than the current start time and passes the pick through
     * DateSetListener with code 1 to the given callback. The parameter named binding shadows the
     * binding field inside this method.
     */
    fun showDatePicker(binding: DateSelectedCallback) {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            this,
            DateSetListener(binding, 1),
            year,
            month,
            day
        )
        datePickerDialog.show()
    }

    /**
     * Picker for the end date. It starts at endTimeMillis when one is set, else at today, and
     * cancelling goes to DateCancelListener.
     */
    fun showDatePickerWithMinDate(minDate: Long){

        // Start from the chosen end date, if any
        val calendar = Calendar.getInstance()
        if (endTimeMillis > 0) calendar.setTimeInMillis(endTimeMillis)
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) // January is 0, February is 1, etc.
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            this,
            DateSetListener(this, 0),
            year, month, day
        )

        // A minDate of 0 or less leaves the picker unrestricted. A positive value blocks earlier
        // days.
        if (minDate > 0) datePickerDialog.datePicker.minDate = minDate

        datePickerDialog.setOnCancelListener(DateCancelListener(this, 0))
        datePickerDialog.show()
    }

    /**
     * Builds a single centred text field inside a vertical layout and shows it in a framework
     * AlertDialog.
     */
    fun showDescriptionDialog() {
        var container: LinearLayout? = null
        var editText: EditText? = null
        container = LinearLayout(this)
        container?.setOrientation(LinearLayout.VERTICAL)
        editText = EditText(ContextThemeWrapper(this, R.style.DialogAppTheme))
        editText.setTextColor(getColor(R.color.neutral_material_dark))
        editText?.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
        container?.addView(editText)

        val builder = android.app.AlertDialog.Builder(this, R.style.DialogAppTheme)
        builder.setTitle(resources.getString(R.string.custom_category))
        builder.setView(container)
        builder.setCancelable(true)
        // Empty handlers still make the framework create both buttons, and the negative one closes
        // the dialog by default.
        builder.setPositiveButton(resources.getString(R.string.dialog_addUpperCase)) { dialog, which -> }
        builder.setNegativeButton(resources.getString(R.string.dialog_cancelUpperCase)) { dialog, which -> }
        val alertDialog = builder.create()
        alertDialog.show()

        // Get the positive button AFTER the dialog is shown
        val positiveButton = alertDialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE)
        // Replacing the click listener after show means a tap no longer closes the dialog by
        // itself. InputDialogClickListener receives the text field and the dialog, so it can read
        // the input and close the dialog.
        positiveButton.setOnClickListener(InputDialogClickListener(this, editText, alertDialog, 4))
    }

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Uses the AppCompat AlertDialog with an inflated edit_text layout. A positive repeatCount is
     * pre-filled with the cursor at the end, while 0 leaves the field empty.
     */
    fun showRepeatCountDialog() {
        var alertDialog: AlertDialog? = null
        val dialogView: View = layoutInflater.inflate(R.layout.edit_text, null)
        val builder = AlertDialog.Builder(this, R.style.DialogAppTheme)

        builder.setTitle(resources.getString(R.string.set_repeat_count))
        builder.setView(dialogView)
        builder.setCancelable(true)
        val editText = dialogView.findViewById<EditText>(R.id.edit_text)

        if(repeatCount > 0) {
            val setRepeat = repeatCount
            editText.setText(setRepeat.toString())
            editText.setSelection(editText.text.length)
        }

        // The positive button gets its click handling in the show listener
        builder.setPositiveButton(getString(R.string.dialog_addUpperCase), null)
        builder.setNegativeButton(getString(R.string.dialog_cancelUpperCase), DialogClickListener(this, 1))
        alertDialog = builder.create()

        // RepeatCountShowListener receives the text field, the dialog and this activity once the
        // dialog is shown.
        alertDialog.setOnShowListener(RepeatCountShowListener(editText, alertDialog, this))
        alertDialog.show()
    }

    /**
     * The seven checkboxes start unchecked on every call, whatever repeatDays already holds.
     * Position which, from 0 to 6, indexes both weekdays and selectedDays.
     */
    fun showWeekdayDialog() {
        val weekdays: Array<String> = this.resources.getStringArray(R.array.days_of_the_week)
        val selectedDays = BooleanArray(7) { false } // Track selected days

        val builder = AlertDialog.Builder(this, R.style.DialogAppTheme)
        builder.setTitle(resources.getString(R.string.select_days_of_week))

        builder.setMultiChoiceItems(weekdays, selectedDays) { dialog, which, isChecked ->
            // Update selected days when checkbox is toggled
            selectedDays[which] = isChecked
        }

        // WeekdaysSelectedListener receives the same selectedDays array that the checkbox callback
        // changes, so it sees the final choices when Done is tapped. Cancel has a null listener
        // and closes without calling it.
        builder.setPositiveButton(resources.getString(R.string.done), WeekdaysSelectedListener(this, selectedDays, weekdays, 0))
        builder.setNegativeButton(resources.getString(R.string.dialog_cancelUpperCase), null)
        builder.show()
    }
}
