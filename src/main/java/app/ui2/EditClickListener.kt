/*
 * Handles clicks on the edit-entry screen. The integer passed at construction picks one branch of
 * the `when` in `onClick`, and that branch either opens a picker, dialog or bottom sheet, or
 * changes the entry directly. Several branches create more `EditClickListener` instances with
 * other ids. The `else` branch builds the calculator keyboard and wires its keys back to the
 * digit, operator, separator, clear and erase branches. Those keyboard branches share state on the
 * activity: `amountView` and `resultView`, which the `else` branch assigns, and the flags
 * `amountValid`, `hasError`, `isDirty` and `isFirstLoad`, which decide which key is accepted next.
 * The save branch reads the form, parses the amount and dates, writes them onto the activity's
 * entry, updates it through the view model and closes the activity.
 */
package app.ui2

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.speech.RecognizerIntent
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout

import app.currency.CurrencyFormatter
import app.common.DateFormatUtils
import app.ui2.EditDialogClickListener2 as ReceiptActionListener
import incomeexpense.incomeexpense.EditActivity
import incomeexpense.incomeexpense.R
import app.format.FormatUtils

import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.Locale

// Click handler for EditActivity; actionId selects which action a click performs.
class EditClickListener(@JvmField val activity: EditActivity, val actionId: Int) : View.OnClickListener {

    /**
     * The clicked view is used only in a few branches: the digit and operator keys cast it to
     * `Button` and use its label as the typed character, and the camera branch passes it on to
     * `openCamera`.
     */
    override fun onClick(v: View) {
        val a1 = activity
        when (actionId) {

            // Comma key: it is appended only right after a digit (`amountValid`), with no error
            // showing and no comma yet in the current number (`isFirstLoad`). Clearing
            // `amountValid` blocks a second separator in a row. `isFirstLoad` stays set until an
            // operator, clear, or erasing the comma resets it. Example: "12" becomes "12,";
            // another comma is ignored, and after "5" a comma is still ignored.
            18 -> if (a1.amountValid && !a1.hasError && !a1.isFirstLoad) {
                a1.amountView.append(",")
                a1.amountValid = false
                a1.isFirstLoad = true
            }

            // Dot key: same rules as the comma key, with `isDirty` as the per-number flag.
            // Example: "12" gives "12.", then "12.5"; a further dot is ignored until an operator
            // such as "+" clears `isDirty`, so "12.5+3." is allowed.
            17 -> if (a1.amountValid && !a1.hasError && !a1.isDirty) {
                a1.amountView.append(".")
                a1.amountValid = false
                a1.isDirty = true
            }

            0 -> a1.showCategoryPicker()

            // Shows the categories in a searchable bottom sheet when the view model has any. When
            // the count is zero it falls back to the amount dialog.
            12 -> {
                if (a1.entryViewModel.categoryCount() > 0) {
                    val categories = a1.entryViewModel.categoryNames()
                    val categoryArray = categories.toTypedArray()
                    // The same adapter backs the list and the search filter below, so typing in
                    // the search box narrows the rows shown.
                    val categoryAdapter = ArrayAdapter(a1, R.layout.item_category_row, categoryArray)
                    categoryAdapter.setDropDownViewResource(R.layout.item_category_row)

                    val sheetView = LayoutInflater.from(a1).inflate(R.layout.bottom_sheet_categories, null)
                    val sheetDialog = BottomSheetDialog(a1, R.style.transparent_background)
                    sheetDialog.setContentView(sheetView)
                    sheetDialog.setCancelable(true)

                    val categoryList = sheetView.findViewById<ListView>(R.id.category_list_view)
                    val closeBtn = sheetView.findViewById<TextView>(R.id.cancel_category)
                    val searchBox = sheetView.findViewById<EditText>(R.id.search_category)

                    searchBox.addTextChangedListener(FilterTextWatcher(categoryAdapter, 1))

                    // The bottom sheet frame exists only after `setContentView`, so this lookup
                    // must come after it. The `!!` throws if the material layout has no view with
                    // that id.
                    val behavior = BottomSheetBehavior.from(sheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!)
                    // `peekHeight` is in pixels, so 600 is scaled by screen density; at a density
                    // of 2.0 the sheet first shows 1200 px.
                    behavior.peekHeight = (600 * a1.resources.displayMetrics.density).toInt()
                    behavior.addBottomSheetCallback(BottomSheetDismissCallback3(sheetDialog, behavior))

                    categoryList.adapter = categoryAdapter
                    // Close is handled by `EditDialogClickListener` with id 3. Refresh re-enters
                    // this class with action 23, which empties the category field.
                    closeBtn.setOnClickListener(EditDialogClickListener(a1, sheetDialog, 3))
                    sheetView.findViewById<TextView>(R.id.refresh_category).setOnClickListener(EditClickListener(a1, 23))
                    sheetDialog.show()

                    categoryList.setOnItemClickListener(ItemPickListener(a1, categoryAdapter, sheetDialog, 1))
                } else {
                    a1.showAmountDialog()
                }
            }

            // Ids 20 and 6 share the subcategory picker, and 13 and 5 share the category picker,
            // together with action 0.
            20, 6 -> a1.showSubcategoryPicker()

            13, 5 -> a1.showCategoryPicker()

            // Builds the lend/borrow dialog. Rows are added to `itemList` by
            // `AddRowClickListener`, shown in a RecyclerView with a running total, and handed to
            // `SummaryClickListener` when OK is pressed.
            8 -> {
                val decimalFormatter = EditActivity.amountFormat
                // `numberFormat` is stored on the activity, so other readers see this choice. When
                // the default language is Arabic or Persian, an en-US format replaces the locale
                // one.
                a1.numberFormat = NumberFormat.getInstance(Locale.getDefault())
                if (FormatUtils.isDefaultLanguage("ar") || FormatUtils.isDefaultLanguage("fa")) {
                    a1.numberFormat = FormatUtils.getNumberFormat("en", "US")
                }
                // Parsing to `BigDecimal` keeps the typed decimal digits exact instead of passing
                // them through a double.
                if (a1.numberFormat is DecimalFormat) {
                    (a1.numberFormat as DecimalFormat).isParseBigDecimal = true
                }

                val dialogBuilder = AlertDialog.Builder(a1, R.style.MaterialAlertDialogLightTheme)
                val dialogView = a1.layoutInflater.inflate(R.layout.dialog_expense_summary, null)
                dialogBuilder.setView(dialogView)
                dialogBuilder.setTitle(a1.resources.getString(R.string.lendBorrow))

                val noteLayout = dialogView.findViewById<TextInputLayout>(R.id.dialogNoteTextInputLayout)
                val amountLayout = dialogView.findViewById<TextInputLayout>(R.id.dialogMoneyInputTextInputLayout)
                val dateLayout = dialogView.findViewById<TextInputLayout>(R.id.dialogDueDateTextInputLayout)
                val balanceLayout = dialogView.findViewById<TextInputLayout>(R.id.dialogBalanceTextInputLayout)
                val noteInput = noteLayout.editText
                val amountInput = amountLayout.editText!!
                val dateInput = dateLayout.editText
                val balanceInput = balanceLayout.editText!!
                val addBtn = dialogView.findViewById<Button>(R.id.add_row_button)
                val recyclerView = dialogView.findViewById<RecyclerView>(R.id.summary_recyclerview)
                val totalLabel = dialogView.findViewById<TextView>(R.id.total_money_label_textview)
                // The default locale's decimal separator, together with the manufacturer, decides
                // whether the input type is switched below.
                val defaultSeparator = DecimalFormatSymbols.getInstance().decimalSeparator

                // Both amount fields accept only digits, comma and dot, so either separator can be
                // typed whatever the locale.
                amountInput.keyListener = DigitsKeyListener.getInstance("0123456789,.")
                balanceInput.keyListener = DigitsKeyListener.getInstance("0123456789,.")

                val manufacturer = Build.MANUFACTURER
                // For the two listed manufacturer strings, input type 3 replaces the fields' input
                // type when the separator is a comma. The language and country loops below apply
                // the same switch for their matches.
                if ((manufacturer.lowercase() == "samsung" || manufacturer.lowercase() == "lge")
                    && Character.compare(defaultSeparator, ',') == 0
                ) {
                    amountInput.inputType = 3
                    balanceInput.inputType = 3
                }

                val deviceLanguage = java.util.Locale.getDefault().getLanguage()
                // The loop stops at the first matching language, but the switch still depends on
                // the manufacturer check inside it.
                val delimitedLanguages = arrayOf("ru", "de", "fr", "es", "it", "pl", "pt", "in", "nl", "tr", "vi")
                for (lang in delimitedLanguages) {
                    if (deviceLanguage.equals(lang)) {
                        if (manufacturer.lowercase() == "samsung" || manufacturer.lowercase() == "lge") {
                            amountInput.inputType = 3
                            balanceInput.inputType = 3
                        }
                        break
                    }
                }

                // The stored country code falls back to the value from `d_2.s` when the preference
                // is unset. It is compared against each entry of `R.array.numberCommaDot`, and a
                // null code matches none.
                val prefs = activity.getSharedPreferences("countryCode", Context.MODE_PRIVATE)
                val countryCode = prefs.getString("countryCode", com.bumptech.glide.d_2.s(activity))
                val idcountries = activity.getResources().getStringArray(R.array.numberCommaDot)
                for (country in idcountries) {
                    if (countryCode != null && countryCode == country) {
                        if (manufacturer.lowercase() == "samsung" || manufacturer.lowercase() == "lge") {
                            amountInput.inputType = 3
                            balanceInput.inputType = 3
                        }
                        break
                    }
                }

                // `itemList` is shared by the adapter, the removal handler, the add-row listener
                // and the OK handler. The rows added or removed in the dialog are therefore
                // exactly the ones passed on when OK is pressed.
                val itemList = ArrayList<TransactionItem>()
                val summaryAdapter = SummaryAdapter(itemList)
                summaryAdapter.items =
                    RemovalTarget(activity, itemList, summaryAdapter, totalLabel, 0)
                recyclerView.setLayoutManager(LinearLayoutManager(activity))
                recyclerView.setAdapter(summaryAdapter)

                // Sets the total label for the still-empty list before any row is added.
                activity.updateListTotal(itemList, totalLabel)

                addBtn.setOnClickListener(
                    AddRowClickListener(activity, noteInput, amountInput, balanceInput, dateInput, itemList, summaryAdapter, totalLabel, 0)
                )

                dialogBuilder.setPositiveButton(
                    activity.getResources().getString(R.string.ok),
                    SummaryClickListener(activity, itemList, 0)
                )
                // The negative button closes the dialog without using `itemList`.
                dialogBuilder.setNegativeButton(
                    activity.getResources().getString(R.string.dialog_no),
                    DismissClickListener2(0)
                )
                dialogBuilder.create().show()
            }

            // Clear key: empties the expression and the result and resets all four flags,
            // including `hasError`, so the next key behaves as on a fresh keyboard.
            19 -> {
                a1.amountView.text = ""
                a1.resultView.text = ""
                a1.amountValid = false
                a1.hasError = false
                a1.isDirty = false
                a1.isFirstLoad = false
            }

            3 -> a1.openCamera(v)

            // Save does nothing while the amount field is blank. Otherwise it parses the input,
            // fills the activity's entry, updates it, and finishes the activity once the update
            // was attempted.
            4 -> {
                val amountText = a1.binding.amountEditText.text.toString().trim()
                if (amountText.isNotEmpty()) {
                    var amountFormat = NumberFormat.getInstance(Locale.getDefault())
                    if (FormatUtils.isDefaultLanguage("ar") || FormatUtils.isDefaultLanguage("fa")) {
                        amountFormat = FormatUtils.getNumberFormat("en", "US")
                    }
                    if (amountFormat is DecimalFormat) {
                        amountFormat.isParseBigDecimal = true
                    }
                    // Characters other than digits, dots and commas are stripped before parsing,
                    // and the value is then rounded half-up to the currency's decimal places.
                    // Example with an en-US format and 2 places: "$1,234.567" becomes "1,234.567",
                    // parses to 1234.567 and is stored as 1234.57. A `ParseException` shows a
                    // toast, clears the field and returns before anything is saved.
                    val amount = try {
                        (amountFormat.parse(amountText.replace(Regex("[^\\d.,]"), "")) as BigDecimal)
                            .setScale(CurrencyFormatter.getDecimalPlaces(a1), RoundingMode.HALF_UP).toDouble()
                    } catch (e: ParseException) {
                        a1.showToast(a1.getResources().getString(R.string.invalid_amount))
                        a1.binding.amountEditText.setText("")
                        return
                    }
                    val title = a1.binding.titleEditText.text.toString().trim()
                    val note = a1.binding.noteEditText.text.toString().trim()
                    val category = a1.binding.categoryEditText.text.toString().trim()

                    // A newly taken photo replaces the stored receipt with a content URI
                    val photoPath = a1.internalFilePath
                    // `internalFilePath` is used only when it names an existing file. Any
                    // exception while building the content URI sets `imagePath` to null, which is
                    // then saved as the bill.
                    if (photoPath != null && photoPath.isNotEmpty()) {
                        try {
                            val photoFile = File(photoPath)
                            if (photoFile.exists()) {
                                a1.imagePath = FileProvider.getUriForFile(
                                    a1, a1.applicationContext.packageName + ".provider", photoFile).toString()
                            }
                        } catch (e: Exception) {
                            a1.imagePath = null
                        }
                    }

                    // A `dateTime` that does not match this pattern is stored as 0 milliseconds
                    // instead of stopping the save. The reminder date below is handled the same
                    // way, so an empty `secondaryDate` saves a reminder of 0.
                    val dateTimeFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    val entryDate: Date? = try {
                        dateTimeFormat.parse(a1.dateTime)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        null
                    }
                    val dateMillis = entryDate?.time ?: 0L

                    val dayFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    val secondDate: Date? = try {
                        dayFormat.parse(a1.secondaryDate)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        null
                    }
                    val secondaryDateMillis = secondDate?.time ?: 0L

                    // Only the exact string "Income" stores the amount as income; any other value,
                    // including an empty one, records an expense. The other field is set to 0.0,
                    // so an edit that switches type leaves no old value behind.
                    a1.entry.accounts = a1.categoryName
                    if (a1.incomeOrExpense == "Income") {
                        a1.entry.income = amount
                        a1.entry.expense = 0.0
                    } else {
                        a1.entry.expense = amount
                        a1.entry.income = 0.0
                    }
                    val transaction = a1.entry
                    transaction.notes = note
                    transaction.icon = a1.iconName
                    transaction.subcategory = category
                    transaction.category = title
                    transaction.bill = a1.imagePath
                    transaction.date = dateMillis
                    transaction.reminder = secondaryDateMillis
                    transaction.reminderInterval = a1.secondaryTime
                    transaction.paymentMethod = a1.memo
                    // A non-zero result from `updateEntry` counts as success. Either way, the
                    // activity closes right after the toast.
                    if (a1.transactionViewModel.updateEntry(transaction) != 0) {
                        a1.showToast(a1.getResources().getString(R.string.entry_updated))
                    } else {
                        a1.showToast(a1.getResources().getString(R.string.entry_update_failed))
                    }
                    a1.finish()
                }
            }

            // These date pickers open on today's date rather than the entry's date. Ids 21 and 24
            // pass this listener to `DatePickerListener` with codes 8 and 10, while action 25
            // passes the activity itself with code 7.
            21 -> {
                val calendar = Calendar.getInstance()
                DatePickerDialog(a1, DatePickerListener(this, 8),
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)).show()
            }

            24 -> {
                val calendar = Calendar.getInstance()
                DatePickerDialog(a1, DatePickerListener(this, 10),
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)).show()
            }

            // The time picker follows the activity's `use24HourFormat` setting and reports back
            // through `TimeSetListener` with this listener.
            22 -> {
                val calendar = Calendar.getInstance()
                TimePickerDialog(a1, TimeSetListener(0, this),
                    calendar[Calendar.HOUR_OF_DAY],
                    calendar[Calendar.MINUTE],
                    a1.use24HourFormat).show()
            }

            // Removes the reminder. With `secondaryDate` and `secondaryTime` emptied, a later save
            // stores a reminder of 0 and an empty interval.
            26 -> {
                a1.binding.secondaryDateLayout.visibility = View.GONE
                a1.binding.secondaryDateTextView.text = ""
                a1.secondaryDate = ""
                a1.secondaryTime = ""
            }

            // Erase key: removes the end of the expression through `FormatUtils.dropLastChars` and
            // re-evaluates it. If the expression becomes empty, the result is cleared and the
            // currency-formatted zero is shown instead.
            14 -> {
                val oldText = a1.amountView.text.toString()
                if (oldText.length > 0) {
                    val shortened = FormatUtils.dropLastChars(1, 0, oldText)
                    a1.amountView.text = shortened
                    a1.amountValid = true
                    if (shortened.length > 0) {
                        val lastChar = shortened.substring(shortened.length - 1)
                        val operators = Arrays.asList("+", "-", "/", "*")
                        // When the shortened text ends in an operator, the operator is cut too.
                        // Example: if erasing from "12+3" leaves "12+", the text becomes the first
                        // two characters of "12+3", which is "12".
                        if (operators.contains(lastChar)) {
                            val truncated = oldText.substring(0, shortened.length - 1)
                            a1.amountView.text = truncated
                        }
                        EditActivity.evaluateAmount(a1)
                        // The separator flags are cleared when the erased character is that
                        // separator.
                        if (oldText.endsWith(".")) {
                            a1.isDirty = false
                        }
                        if (oldText.endsWith(",")) {
                            a1.isFirstLoad = false
                        }
                    } else {
                        // With nothing left, the result view is emptied and `formattedAmount` is
                        // reset to the currency-formatted zero.
                        a1.resultView.text = ""
                        a1.formattedAmount = CurrencyFormatter.formatAmount(0.0, a1)
                    }
                }
            }

            // Reached from the refresh button of the category sheet built by action 12.
            23 -> a1.binding.categoryEditText.setText("")

            // Shows the receipt. It needs both an `imagePath` and a saved entry (`entryId` not
            // -1). The bill read back from the stored entry, not the in-memory `imagePath`, is
            // what gets opened.
            1 -> {
                val imagePath = a1.imagePath
                if (imagePath == null || a1.entryId == -1) {
                    a1.showToast(a1.getResources().getString(R.string.no_receipt))
                    return
                }
                val received = a1.transactionViewModel.getEntryById(a1.entryId)
                val fileUri = received.bill
                if (fileUri == null || fileUri.isEmpty()) {
                    a1.showToast(a1.getResources().getString(R.string.no_receipt))
                    return
                }

                var resolvedUri: Uri? = null

                // A content URI counts only if the resolver can open a stream to it. `use` closes
                // the stream right away, and any exception leaves `resolvedUri` null.
                if (fileUri.startsWith("content://")) {
                    try {
                        resolvedUri = a1.contentResolver.openInputStream(Uri.parse(fileUri)).use { stream ->
                            if (stream != null) Uri.parse(fileUri) else null
                        }
                    } catch (e: Exception) {
                        resolvedUri = null
                    }
                } else {
                    // Any other value is treated as a file path and wrapped through the app's
                    // `FileProvider`. A path outside the provider's configured roots throws
                    // `IllegalArgumentException`.
                    val localFile = File(fileUri)
                    if (localFile.exists()) {
                        try {
                            resolvedUri = FileProvider.getUriForFile(
                                a1, a1.applicationContext.packageName + ".provider", localFile)
                        } catch (e: IllegalArgumentException) {
                            resolvedUri = null
                        }
                    }
                }

                if (resolvedUri == null) {
                    a1.showToast(a1.getResources().getString(R.string.no_receipt))
                    return
                }

                // The resolver's MIME type picks the viewer. PDFs go to an external app with read
                // permission on the URI; anything else, including an unknown type, is loaded into
                // an image dialog by Glide.
                val mimeType = a1.contentResolver.getType(resolvedUri)
                if (mimeType != null && mimeType.equals("application/pdf")) {
                    val pdfIntent = Intent(Intent.ACTION_VIEW)
                    pdfIntent.setDataAndType(resolvedUri, "application/pdf")
                    pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    try {
                        a1.startActivity(pdfIntent)
                    } catch (e: ActivityNotFoundException) {
                        return
                    }
                } else {
                    val dialogBuilder = AlertDialog.Builder(a1, R.style.MaterialAlertDialogLightTheme)
                    val inflater = LayoutInflater.from(a1)
                    val dialogView = inflater.inflate(R.layout.dialog_image, null)
                    val receiptImage = dialogView.findViewById<ImageView>(R.id.dialog_image)
                    com.bumptech.glide.Glide.with(a1).load(resolvedUri).into(receiptImage)
                    dialogBuilder.setView(dialogView)
                    dialogBuilder.setPositiveButton(a1.getResources().getString(R.string.ok), DialogDismissListener2(21))
                    // Delete is handled by `EditDialogClickListener2` with id 0, imported here as
                    // `ReceiptActionListener`.
                    dialogBuilder.setNegativeButton(a1.getResources().getString(R.string.delete_button), ReceiptActionListener(a1, 0))
                    dialogBuilder.show()
                }
            }

            25 -> {
                val calendar = Calendar.getInstance()
                DatePickerDialog(a1, DatePickerListener(a1, 7),
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)).show()
            }

            7 -> a1.showDeleteDialog()

            // Starts free-form speech recognition in the default locale through the activity's
            // launcher. The result goes to whatever callback that launcher was registered with. A
            // device without a recognizer ignores the click.
            9 -> {
                val speechIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, java.util.Locale.getDefault())
                try {
                    a1.permissionLauncher.launch(speechIntent)
                } catch (e: ActivityNotFoundException) {
                }
            }

            // Previous day: reads the date part of `dateTime` and steps one day back with
            // `Calendar`, so month and year roll over; the first of a month becomes the last day
            // of the previous month. It then rebuilds `dateText` from the year, the month and the
            // two-digit day.
            10 -> {
                a1.javaClass
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault())
                var parsedDate: java.util.Date? = null
                try {
                    // The pattern has no time fields, but `parse` reads only the leading date and
                    // ignores the rest of `dateTime`.
                    parsedDate = dateFormat.parse(a1.dateTime)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

                val calendarInstance = Calendar.getInstance(java.util.Locale.getDefault())
                calendarInstance.setTime(parsedDate)
                calendarInstance.add(Calendar.DATE, -1)

                val year = calendarInstance.get(Calendar.YEAR)
                val month = calendarInstance.get(Calendar.MONTH)
                val dayOfMonth = calendarInstance.get(Calendar.DAY_OF_MONTH)

                val twoDigitFormat = java.text.DecimalFormat("00")
                val monthFormat = FormatUtils.newBuilderWithRounding(twoDigitFormat, java.math.RoundingMode.DOWN)
                FormatUtils.appendFormattedWithSuffix(year.toDouble(), twoDigitFormat, monthFormat, "-")
                // `Calendar.MONTH` is zero-based, so 1 is added before formatting.
                FormatUtils.appendFormattedWithSuffix((month + 1).toDouble(), twoDigitFormat, monthFormat, "-")

                a1.dateText = FormatUtils.formatDoubleToString(dayOfMonth.toDouble(), twoDigitFormat, monthFormat)
                // The date changes, but the time of day is kept by re-joining `fullTime` after a
                // space.
                a1.dateTime = a1.dateText + " " + a1.fullTime

                // The label shows a locale-formatted date, while `dateText` keeps the form that
                // the save branch parses.
                val localizedDate = DateFormatUtils.formatDate(a1, a1.dateText)
                a1.binding.dateTextView.text = localizedDate
            }

            // Next day: the same steps as action 10 with one day added, so the last day of a month
            // rolls into the first of the next.
            11 -> {
                a1.javaClass
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault())
                var parsedDate: java.util.Date? = null
                try {
                    parsedDate = dateFormat.parse(a1.dateTime)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

                val calendarInstance = Calendar.getInstance(java.util.Locale.getDefault())
                calendarInstance.setTime(parsedDate)
                calendarInstance.add(Calendar.DATE, 1)

                val year = calendarInstance.get(Calendar.YEAR)
                val month = calendarInstance.get(Calendar.MONTH)
                val dayOfMonth = calendarInstance.get(Calendar.DAY_OF_MONTH)

                val twoDigitFormat = java.text.DecimalFormat("00")
                val monthFormat = FormatUtils.newBuilderWithRounding(twoDigitFormat, java.math.RoundingMode.DOWN)
                FormatUtils.appendFormattedWithSuffix(year.toDouble(), twoDigitFormat, monthFormat, "-")
                FormatUtils.appendFormattedWithSuffix((month + 1).toDouble(), twoDigitFormat, monthFormat, "-")

                a1.dateText = FormatUtils.formatDoubleToString(dayOfMonth.toDouble(), twoDigitFormat, monthFormat)
                a1.dateTime = a1.dateText + " " + a1.fullTime

                val localizedDate = DateFormatUtils.formatDate(a1, a1.dateText)
                a1.binding.dateTextView.text = localizedDate
            }

            // Digit key: the button's label is the typed character. After an error, the digit
            // starts a fresh expression instead of being appended, and only the appending path
            // re-evaluates the result.
            15 -> {
                val keyButton = v as Button
                if (a1.hasError) {
                    a1.amountView.text = keyButton.text
                    a1.hasError = false
                } else {
                    a1.amountView.append(keyButton.text)
                    a1.amountValid = true
                    EditActivity.evaluateAmount(a1)
                }
                a1.amountValid = true
            }

            // Operator key: accepted only right after a digit and with no error, so two operators
            // cannot follow each other. It starts a new number, so both separator flags are
            // cleared. Example: "12.5" then "+" gives "12.5+", and a dot is allowed again after
            // the next digit.
            16 -> if (a1.amountValid && !a1.hasError) {
                val keyButton = v as Button
                a1.amountView.append(keyButton.text)
                a1.amountValid = false
                a1.isDirty = false
                a1.isFirstLoad = false
            }

            // The account model comes from the activity's own `ViewModelStore`, so it is the same
            // instance that other code on this activity gets for `AccountListViewModel`.
            2 -> {
                val accountModel = ViewModelProvider(
                    a1.viewModelStore,
                    a1.defaultViewModelProviderFactory,
                    a1.defaultViewModelCreationExtras
                )[AccountListViewModel::class.java]

                val accountList = accountModel.accountNames()
                val accountArray = accountList.toTypedArray()

                val dialogBuilder = AlertDialog.Builder(a1, R.style.MaterialAlertDialogLightTheme)
                dialogBuilder.setTitle(a1.getResources().getString(R.string.accounts))
                // `ChoiceClickListener` receives the same array shown in the dialog, so a picked
                // index maps back to its account name.
                dialogBuilder.setItems(accountArray, ChoiceClickListener(2, a1, accountArray))
                dialogBuilder.create().show()
            }

            else -> {
                // Any other id opens the calculator keyboard sheet. It points `amountView` and
                // `resultView` at the sheet's views, which the digit, operator, separator, clear
                // and erase branches then write to. It also resets three of the flags, so the
                // keyboard starts with no number in progress.
                val sheetView = a1.layoutInflater.inflate(R.layout.bottom_sheet_keyboard,
                    a1.findViewById<LinearLayout>(R.id.category_bottom_sheet))
                val sheetDialog = BottomSheetDialog(a1, R.style.transparent_background)
                sheetDialog.setContentView(sheetView)
                sheetDialog.setCancelable(true)
                LayoutInflater.from(a1)

                val behavior = BottomSheetBehavior.from(sheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!)
                // 400 is scaled by density in the same way as the category sheet, giving 800 px at
                // a density of 2.0.
                behavior.peekHeight = (400 * a1.resources.displayMetrics.density).toInt()
                behavior.addBottomSheetCallback(DialogSheetCallback(sheetDialog, behavior))

                a1.amountView = sheetView.findViewById(R.id.calculator_textview)
                val decimalBtn = sheetView.findViewById<Button>(R.id.button_decimal)
                a1.resultView = sheetView.findViewById<TextView>(R.id.delete_input)
                a1.amountValid = false
                a1.isDirty = false
                a1.isFirstLoad = false
                val erasebutton = sheetView.findViewById<ImageButton>(R.id.calculator_remove)

                // One listener per key type serves all of its buttons; the digit and operator
                // button ids come from lists on the activity.
                val numberListener = EditClickListener(a1, 15)
                for (id in a1.digitButtonIds) {
                    sheetView.findViewById<View>(id).setOnClickListener(numberListener)
                }

                val operatorListener = EditClickListener(a1, 16)
                for (id in a1.inputViewIds) {
                    sheetView.findViewById<View>(id).setOnClickListener(operatorListener)
                }

                decimalBtn.setOnClickListener(EditClickListener(a1, 17))
                sheetView.findViewById<View>(R.id.button_comma).setOnClickListener(EditClickListener(a1, 18))
                sheetView.findViewById<View>(R.id.button_clear).setOnClickListener(EditClickListener(a1, 19))
                // Done hands the sheet to `EditDialogClickListener` with id 1; the other keys
                // re-enter this class with their action ids.
                sheetView.findViewById<TextView>(R.id.done_keyboard).setOnClickListener(EditDialogClickListener(a1, sheetDialog, 1))
                erasebutton.setOnClickListener(EditClickListener(a1, 14))

                sheetDialog.show()
            }
        }
    }
}
