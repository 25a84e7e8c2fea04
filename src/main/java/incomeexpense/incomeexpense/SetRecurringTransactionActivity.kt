/*
 * Builds the form for creating a recurring transaction. onCreate fills in the defaults: today's
 * date, the expense type, the default account name, the default expense category and a daily
 * frequency. It also wires each input to listener objects built with this activity and an integer
 * code. Calendar arithmetic gives startTime as today's local midnight, and dateRange as two
 * strings running from 60 days back at 00:00:00 to today at 23:59:59. The amount field is switched
 * to the phone keypad on Samsung and LG devices when a comma may be the decimal separator. The
 * dialog helpers show date pickers, a number prompt, a text prompt and a weekday multi-choice,
 * each passing its result to a listener.
 */
package incomeexpense.incomeexpense

import common.AccountViewModel
import common.CategoryViewModel
import common.DateSelectionTarget
import common.DatePickerCallback
import common.DatePickerClickListener
import common.DayCheckedListener
import common.DayConfirmListener
import common.DialogDismissListener
import common.DismissListener
import common.EditTextConfirmListener
import common.FrequencyItemClickListener
import common.InputDialogClickListener
import common.PaddingInsetsListener
import common.RecurrenceOptions
import common.RecurringTransactionViewModel
import common.RepeatCheckedListener
import common.SelectionClickListener
import common.SubcategoryViewModel
import common.TagViewModel
import country.CountryHelper
import databinding.SetRecurringTransactionBinding
import dialogs.DialogCancelListener
import icons.IconHelper

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.c_2

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashSet
import java.util.Locale

class SetRecurringTransactionActivity : BaseActivity() {

	lateinit var binding: SetRecurringTransactionBinding

	lateinit var viewModel: RecurringTransactionViewModel

	var description: String? = null
	/**
	 * Recurrence key; onCreate sets DAILY, which matches the first dropdown entry.
	 */
	var frequency: String? = null
	/**
	 * Set to -1 in onCreate, meaning nothing has been picked yet.
	 */
	var selectedItemIndex = 0
	var selectedDayIndex = 0
	/**
	 * Today as year-MM-dd with month and day padded to two digits.
	 */
	var todayDate: String? = null
	/**
	 * Epoch milliseconds of today's local midnight, assigned in onCreate.
	 */
	var startTime = 0L
	var endTime = 0L
	var repeatCount = 0
	var transactionType: String? = null
	var selectedCategory: String? = null
	var accountName: String? = null
	/**
	 * setupExpenseMode stores the default expense category's iconName here, then maps it to an
	 * icon.
	 */
	var selectedSubcategory: String? = null
	/**
	 * Starts null, so onCreate always replaces it with the default account's name on a new
	 * instance.
	 */
	var memo: String? = null

	/**
	 * Filled from RecurrenceOptions.options.
	 */
	var months: Array<String>? = null
	var categoryName: String? = null
	/**
	 * Two entries: the start (60 days back at 00:00:00) and the end (today at 23:59:59).
	 */
	var dateRange: Array<String>? = null

	/**
	 * Field names differ from their types: accountViewModel holds a SubcategoryViewModel and
	 * settingsViewModel an AccountViewModel. The code uses them by these names.
	 */
	lateinit var categoryViewModel: CategoryViewModel
	lateinit var accountViewModel: SubcategoryViewModel
	lateinit var settingsViewModel: AccountViewModel
	lateinit var dataViewModel: TagViewModel

	////////////////Activity Events////////////////////////////////

	override fun onCreate(savedInstanceState: Bundle?) {
		enableEdgeToEdge()
		super.onCreate(savedInstanceState)

		binding = SetRecurringTransactionBinding.inflate(layoutInflater)
		setContentView(binding.root)
		window.setBackgroundDrawable(null)

		this.title = resources.getString(R.string.action_recurring)
		setSupportActionBar(binding.recurringTransactionToolbar)

		supportActionBar?.setDisplayHomeAsUpEnabled(true)

		ViewCompat.setOnApplyWindowInsetsListener(
			binding.recurringTransactionLinearLayout,
			PaddingInsetsListener(8)
		)

		WindowInsetsControllerCompat(window, window.decorView)
			.apply { isAppearanceLightStatusBars = false }

		viewModel =
			ViewModelProvider(this).get(RecurringTransactionViewModel::class.java)

		getSharedPreferences("showDescription", Context.MODE_PRIVATE)
			.getString("showDescription", "No")

		accountName =
			getSharedPreferences("accounts", Context.MODE_PRIVATE).getString("accounts", MainActivity.DEFAULT_ACCOUNT)
		binding.recurringFromAccountText.text = accountName

		description = ""
		selectedItemIndex = -1
		selectedDayIndex = -1

		// The "00" pattern pads to at least two digits, so 7 becomes 07. DOWN rounding never
		// applies, because every value formatted here is whole.
		val df = DecimalFormat("00")
		df.roundingMode = RoundingMode.DOWN
		val calendar = Calendar.getInstance()
		var year = calendar[Calendar.YEAR]
		var month = calendar[Calendar.MONTH]
		var day = calendar[Calendar.DAY_OF_MONTH]
		// Calendar.MONTH is zero-based, so 1 is added: index 2 is written as 03.
		var date = df.format(year.toDouble()) + "-" +
				df.format((month + 1).toDouble()) + "-" +
				df.format(day.toDouble())
		todayDate = date
		SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
		binding.recurringDateTextView.text = c_2.e(this, date)

		//set start time
		calendar.set(Calendar.HOUR_OF_DAY, 0)
		calendar.set(Calendar.MINUTE, 0)
		calendar.set(Calendar.SECOND, 0)
		calendar.set(Calendar.MILLISECOND, 0)
		df.roundingMode = RoundingMode.DOWN
		// The hour, minute, second and millisecond were zeroed just above, so this is the start of
		// today in local time.
		startTime = calendar.timeInMillis

		date = df.format(year.toDouble()) + "-" +
				df.format((month + 1).toDouble()) + "-" +
				df.format(day.toDouble()) + " " +
				df.format(23.0) + ":" +
				df.format(59.0) + ":" +
				df.format(59.0)
		val endDate = date

		// A yyyy-MM-dd parse reads only the leading date and ignores the trailing time, so str
		// becomes today at midnight. If parsing fails, str stays null and the !! below throws.
		val sdf2 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
		var str: Date? = null

		try {
			str = sdf2.parse(date)
		} catch (e: ParseException) {
			e.printStackTrace()
		}

		calendar.time = str!!
		// A negative add lets Calendar roll back across month and year bounds, so the 60-day start
		// can fall in an earlier year.
		calendar.add(Calendar.DATE, -60)
		year = calendar[Calendar.YEAR]
		month = calendar[Calendar.MONTH]
		day = calendar[Calendar.DAY_OF_MONTH]
		date = df.format(year.toDouble()) + "-" +
				df.format((month + 1).toDouble()) + "-" +
				df.format(day.toDouble()) + " " +
				df.format(0.0) + ":" +
				df.format(0.0) + ":" +
				df.format(0.0)

		val startDate2 = date

		months = RecurrenceOptions.options
		dateRange = arrayOf(startDate2, endDate)

		categoryViewModel = ViewModelProvider(this).get(CategoryViewModel::class.java)
		accountViewModel = ViewModelProvider(this).get(SubcategoryViewModel::class.java)
		settingsViewModel = ViewModelProvider(this).get(AccountViewModel::class.java)
		dataViewModel = ViewModelProvider(this).get(TagViewModel::class.java)

		binding.expenseButton.setTextColor(getColor(R.color.major_negative));
		binding.expenseButton.isSelected = true
		binding.incomeButton.setTextColor(getColor(R.color.dark_grey))
		binding.incomeButton.isSelected = false

		binding.categoryEditText.setHintTextColor(ColorStateList.valueOf(getColor(R.color.middle_gray)))

		// Only the exact value Yes shows the subcategory row; a missing preference reads as No and
		// hides it.
		val showSubcategory =
			getSharedPreferences("showSubcategory", Context.MODE_PRIVATE).getString("showSubcategory", "No")
		if (showSubcategory == "Yes") {
			binding.subcategoryLayout.visibility = View.VISIBLE
		} else {
			binding.subcategoryLayout.visibility = View.GONE
		}

		if (memo == null) {
			memo = settingsViewModel.defaultAccount().name
		}

		binding.tagEditText.editText!!.setText(memo)
		transactionType = "Expense"


		// Needs accountViewModel, which is assigned above, because it reads the default expense
		// category from it.
		setupExpenseMode()

		binding.expenseButton.setOnClickListener(SelectionClickListener(this, 0))
		binding.incomeButton.setOnClickListener(SelectionClickListener(this, 1))

		// The separator comes from the default locale and is used only in the Samsung/LG check
		// below.
		var decimalCharacter = DecimalFormatSymbols.getInstance().getDecimalSeparator();
		// Accepts digits plus both comma and period, whatever the locale, so either separator can
		// be typed.
		binding.recurringTotalTextView.keyListener = DigitsKeyListener.getInstance("0123456789,.");

		var manufacturer = Build.MANUFACTURER;

		// Samsung and LG devices get the phone keypad when a comma is used as decimal separator
		if((manufacturer.lowercase() == "samsung" || manufacturer.lowercase() == "lge")
			&& Character.compare(decimalCharacter, ',') == 0
		)
			binding.recurringTotalTextView.inputType = InputType.TYPE_CLASS_PHONE;

		// Second check: the phone keypad is also forced when the UI language code is in the list
		// below, even if the locale separator test above did not match.
		var hasCommaDecimal = false;

		var language = Locale.getDefault().language;

		val intlLanguageCodesWithCommaDecimals = arrayOf("ru", "de", "fr", "es", "it", "pl", "pt", "in", "nl", "tr", "vi");

		for (i in intlLanguageCodesWithCommaDecimals) {
			if (language == i) {
				hasCommaDecimal = true;
				break;
			}
		}

		if (hasCommaDecimal && (manufacturer.lowercase() == "samsung" || manufacturer.lowercase() == "lge"))
		  binding.recurringTotalTextView.inputType = InputType.TYPE_CLASS_PHONE

		// Reset so that the country check decides on its own. Each of the three checks can only
		// set the phone type, never undo it.
		hasCommaDecimal = false

		val resources = resources
		val countryCode = getSharedPreferences("countryCode", Context.MODE_PRIVATE)
			.getString("countryCode", CountryHelper.defaultCountryCode(this))
		val countryList = resources.getStringArray(R.array.country_codes)

		// Sets hasCommaDecimal only when the stored code, or the default code if none is stored,
		// exactly matches an entry in country_codes.
		for (countryCode_ in countryList) {
			if (countryCode == null || countryCode != countryCode_) { continue }
			hasCommaDecimal = true
			break;
		}

		if (hasCommaDecimal && (manufacturer.lowercase() == "samsung" || manufacturer.lowercase() == "lge"))
			binding.recurringTotalTextView.inputType = InputType.TYPE_CLASS_PHONE

		binding.categoryIconLayout.editText!!.setOnClickListener(SelectionClickListener(this, 3))
		binding.tagEditText.editText!!.setOnClickListener(SelectionClickListener(this, 4))
		binding.subcategoryLayout.editText!!.setOnClickListener(SelectionClickListener(this, 5))

		frequency = "DAILY"
		binding.recurrenceLayout.helperText = resources.getString(R.string.recurring_always)

		description = ""
		selectedItemIndex = -1
		selectedDayIndex = -1
		binding.recurringDateTextView.setOnClickListener(DatePickerClickListener(this, 1))

		val recurringFrequencies = arrayOf(
			resources.getString(R.string.recurring_always),
			resources.getString(R.string.weekly),
			resources.getString(R.string.monthly),
			resources.getString(R.string.yearly)
		)
		val frequencyArrayAdapter = ArrayAdapter(this, R.layout.item_frequency_list, recurringFrequencies)
		binding.recurrenceDropdownMenu.setAdapter(frequencyArrayAdapter)
		// Passing false sets the text without triggering the dropdown's filtering, so the list is
		// not narrowed to the "always" entry.
		binding.recurrenceDropdownMenu.setText(recurringFrequencies[0], false)
		binding.recurrenceDropdownMenu.setOnItemClickListener(FrequencyItemClickListener(this, 1))
		binding.endDateCheckBox.setOnCheckedChangeListener(RepeatCheckedListener(this, 1))

		binding.recurringFromAccountText.setOnClickListener(SelectionClickListener(this, 6))
		binding.recurringEndDateTextView.setOnClickListener(DatePickerClickListener(this, 0))
	}

	//#region Date and Time Methods

	fun showDatePickerFor(saveAndFinishItem: DateSelectionTarget?) {
		val calendar = Calendar.getInstance()
		DatePickerDialog(
			this, DatePickerCallback(saveAndFinishItem, 3),
			calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]
		).show()
	}

	/**
	 * Same picker, but the callback is bound to this activity. Cancelling it with back or an
	 * outside tap reaches DialogDismissListener, while choosing a date does not.
	 */
	fun showDatePicker() {
		val calendar = Calendar.getInstance()
		val datePickerDialog =
			DatePickerDialog(
				this, DatePickerCallback(this, 4),
				calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]
			)
		datePickerDialog.setOnCancelListener(DialogDismissListener(this, 1))
		datePickerDialog.show()
	}

	//#endregion

	//#region Dialogs

	fun showEditTextDialog() {
		val view = layoutInflater.inflate(R.layout.simple_number_input, null)
		val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
			.setView(view)
			.setTitle(resources.getString(R.string.custom_frequency_prompt))
			.setCancelable(true)

		// This EditText is passed to EditTextConfirmListener so its text can be read when OK is
		// pressed.
		val editText = view.findViewById<EditText>(R.id.minuteNumber)
		builder.setPositiveButton(
			resources.getString(R.string.OK),
			EditTextConfirmListener(2, this, editText)
		)
			.setNegativeButton(
				resources.getString(R.string.Cancel),
				DialogCancelListener(this, 2)
			)
			.create().show()
	}

	fun showInputDialog() {
		val layout = LinearLayout(this).apply {
			orientation = LinearLayout.VERTICAL
			addView(
				EditText(ContextThemeWrapper(this@SetRecurringTransactionActivity, R.style.AlertDialogTheme))
					.apply {
						setTextColor(getColor(R.color.dark_colour))
						textAlignment = View.TEXT_ALIGNMENT_CENTER
					})
		}

		val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
			.apply {
				setTitle(resources.getString(R.string.category_prompt_description))
				setView(layout)
				setCancelable(true)
				setPositiveButton(
					resources.getString(R.string.OK),
					DismissListener(15)
				)
				setNegativeButton(
					resources.getString(R.string.Cancel),
					DismissListener(16)
				)
			}

		val alertDialog = builder.create()
		alertDialog.show()

		// The button exists only after show(), so the listener is replaced here. A plain click
		// listener stops the dialog from closing by itself on OK, which is why alertDialog is
		// handed in. getChildAt(0) is the single EditText added above.
		alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
			InputDialogClickListener(
				this,
				layout.getChildAt(0) as EditText,
				alertDialog,
				11
			)
		)
	}

	fun showDaysOfWeekDialog() {
		val items = resources.getStringArray(R.array.days_of_week_short)
		// All seven days start unchecked. The same array goes to both DayCheckedListener and
		// DayConfirmListener, so Done sees every toggle made.
		val checked = BooleanArray(7)

		val builder = androidx.appcompat.app.AlertDialog.Builder(this, R.style.AlertDialogTheme)
			.apply {
				setTitle(resources.getString(R.string.recurring_show_days_select))
				setMultiChoiceItems(items, checked, DayCheckedListener(checked, 1))
				setPositiveButton(
					resources.getString(R.string.done),
					DayConfirmListener(this@SetRecurringTransactionActivity, checked, items, 1)
				)
				// A null listener only closes the dialog and leaves the selection unused.
				setNegativeButton(resources.getString(R.string.Cancel), null)
			}

		builder.show()
	}

	//#endregion

	//#region Show Methods

	fun setupExpenseMode() {
		transactionType = "Expense"
		binding.expenseButton.setTextColor(getColor(R.color.major_negative));
		binding.expenseButton.isSelected = true
		binding.incomeButton.setTextColor(getColor(R.color.dark_grey))
		binding.incomeButton.isSelected = false

		val defaultExpenseCategoryID = accountViewModel.defaultExpenseCategory()
		binding.categoryEditText.setHint(resources.getString(R.string.enter_category_prompt))
		binding.categoryEditText.setHintTextColor(ColorStateList.valueOf(getColor(R.color.middle_gray)))
		binding.categoryNameText.text = defaultExpenseCategoryID.name
		selectedSubcategory = defaultExpenseCategoryID.iconName

		val item = selectedSubcategory
		if (item != null) {
			val categoryIcon = IconHelper.iconFor(item)
			if (categoryIcon != 0) {
				binding.categoryIconLayout.setStartIconDrawable(categoryIcon)
			}
		}
	}

	//#endregion

	//#region Function Methods

	public fun showToast(text: String?) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
	}

	//#endregion

	companion object {

		const val DEFAULT_SELECTION = 0

		@JvmStatic
		fun parseIntSet(str: String?): HashSet<Int> {
			val hashSet = HashSet<Int>()
			if (!str.isNullOrEmpty()) {
				val splitStr = str.split(",")
				for (s in splitStr) {
					try {
						hashSet.add(s.trim().toInt())
					} catch (ignored: Exception) {}
				}
			}
			return hashSet
		}
	}
}
