/*
 * Handles taps in the entry screen's bottom sheet by opening one of several follow-up dialogs or
 * copying the calculator result, then closes that sheet. The class holds the owning EntryActivity
 * and reads and writes its fields directly: the calculator text and flags, the selected icon label
 * and the dateTime string. The budget dialog fetches the activity's EntryViewModel and hands it,
 * with the input views, to a save listener attached after the dialog is shown. The icon sheet
 * fills a three-column grid from a typed array resource. It wires the grid's item clicks and the
 * add button to listeners that also receive the activity.
 */
package app.ui2

import android.app.AlertDialog
import android.os.Build
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.format.FormatUtils
import incomeexpense.incomeexpense.EntryActivity
import incomeexpense.incomeexpense.R
import app.common.DateFormatUtils
import androidx.lifecycle.ViewModelProvider
import viewmodels.ProviderFactory
import app.ui2.EntryViewModel as EntryViewModelClass
import app.ui2.DialogClickListener as AccountSaveClick
import app.ui2.DialogDismissListener as DialogButtonClick
import app.ui2.DismissDialogListener as SheetDismissClick
import app.ui2.ClickDispatcher as EntryDateClick
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Click handler for the actions of the entry bottom sheet; [type] selects the action.
 */
class EntryDialogAction(
    val activity: EntryActivity,
    val dialog: BottomSheetDialog,
    val type: Int
) : View.OnClickListener {

    /**
     * Type 0 opens the icon list, 1 puts the calculator's result into the amount field, 2 adds a
     * budget, and any other value opens the new-category dialog. The sheet is dismissed after every
     * action.
     */
    override fun onClick(view: View) {
        if (type == 0)
            showListDialog(activity)
        else if (type == 1)
            applyCalculatorResult(activity)
        else if (type == 2)
            addNewBudgetDialog(activity)
        else
            activity.showNewCategoryDialog()
        dialog.dismiss()
    }

    private fun applyCalculatorResult(icvActivity: EntryActivity) {
        // The calculator's result goes into the amount field (nameInput), then the calculator is
        // cleared.
        icvActivity.binding.nameInput.setText(icvActivity.resultText)
        icvActivity.resultText = ""
        // resultText is emptied after being copied, and amountView is cleared as well. The
        // non-null assertion throws if the calculator view was never set.
        icvActivity.amountView!!.setText("")
        icvActivity.canCalculate = false
        icvActivity.hasError = false
        icvActivity.pendingFlag = false
        icvActivity.activeFlag = false
    }

    private fun addNewBudgetDialog(icvActivity: EntryActivity) {

        // The provider is built from the activity's own store, factory and creation extras. The
        // view model therefore lives as long as the activity and is shared with any code asking
        // that store with the same key.
        val viewModelStore = icvActivity.viewModelStore
        val defaultViewModelProviderFactory = icvActivity.defaultViewModelProviderFactory
        val defaultViewModelCreationExtras = icvActivity.defaultViewModelCreationExtras
        val vmProvider: ViewModelProvider =
            ProviderFactory.create(
                defaultViewModelCreationExtras,
                "defaultCreationExtras",
                viewModelStore,
                defaultViewModelProviderFactory,
                defaultViewModelCreationExtras
            )
        val vm = EntryViewModelClass::class
        // qualifiedName is null for local and anonymous classes, which have no stable key, hence
        // the exception.
        val canonicalName = vm.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")

        // The key has the same form ViewModelProvider builds by default for a class. This lookup
        // therefore returns the instance a plain get of EntryViewModel on this activity would
        // return.
        val viewModel =
            vmProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName", vm) as EntryViewModelClass

        val view = icvActivity.layoutInflater.inflate(R.layout.account_insert, null)

        val alertDialog = AlertDialog.Builder(activity, R.style.CustomAlertDialog)
            .setTitle(activity.resources.getString(R.string.add_new_budget))
            .setView(view)
            .setCancelable(true)

        val categoryName = view.findViewById<EditText>(R.id.categoryNameField)
        val categoryValue = view.findViewById<EditText>(R.id.categoryValueField)
        val startDate = view.findViewById<ImageButton>(R.id.entryAddImageButton)
        val startDateValue = view.findViewById<TextView>(R.id.budgetFromTv)
        val accountType = view.findViewById<RadioGroup>(R.id.radioGroup)
        // The bank option is preselected, so the radio group has a checked id before the user
        // touches it.
        accountType.check(R.id.toBank)

        categoryValue.hint = activity.resources.getString(R.string.account_num) + " " + activity.resources.getString(R.string.num)
        categoryValue.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL
        // The "00" pattern writes at least two digits, for example 7 as "07". RoundingMode.DOWN
        // drops any fraction instead of rounding it.
        val mDecimalNumberFormat = DecimalFormat("00")
        val mDecimalFormatSymbols: DecimalFormatSymbols = DecimalFormatSymbols.getInstance()
        @Suppress("LocalVariableName") val DecimalSeparator =
            mDecimalFormatSymbols.decimalSeparator
        mDecimalNumberFormat.roundingMode = RoundingMode.DOWN
        // Both separators are accepted, because the locale may use either.
        categoryValue.keyListener = DigitsKeyListener.getInstance("0123456789.,")

        // These keyboards offer no comma in the decimal number layout
        if (Build.MANUFACTURER.lowercase(Locale.getDefault()) == "samsung" || Build.MANUFACTURER.lowercase(Locale.getDefault()) == "lge") {
            if (DecimalSeparator == ',')
                // The field switches to the phone keypad, which can type a comma, only when the
                // locale separator is a comma. A dot separator keeps the decimal layout.
                categoryValue.inputType = InputType.TYPE_CLASS_PHONE
        }


        val calendar = Calendar.getInstance()

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val builder2 = FormatUtils.newBuilderWithRounding(mDecimalNumberFormat, mDecimalNumberFormat.roundingMode)
        FormatUtils.appendFormattedWithSuffix(year, mDecimalNumberFormat, builder2, "-")
        // Calendar.MONTH counts from 0, so 1 is added: index 0 becomes 1 before formatting.
        FormatUtils.appendFormattedWithSuffix(month + 1, mDecimalNumberFormat, builder2, "-")
        val date = FormatUtils.formatDoubleToString(day, mDecimalNumberFormat, builder2)
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // The date string is passed through DateFormatUtils for the label, while the unconverted
        // string also goes into activity.dateTime below.
        startDateValue.text =
            DateFormatUtils.formatDate(activity, date)


        // A second Calendar read supplies the time of day for dateTime.
        val calendar1 = Calendar.getInstance()
        val hourValue = calendar1.get(Calendar.HOUR_OF_DAY)
        val minValue = calendar1.get(Calendar.MINUTE)
        val secValue = calendar1.get(Calendar.SECOND)
        val builder = java.lang.StringBuilder()
        FormatUtils.appendFormattedWithSuffix(hourValue, mDecimalNumberFormat, builder, ":")
        FormatUtils.appendFormattedWithSuffix(minValue, mDecimalNumberFormat, builder, ":")
        val secValue1 = FormatUtils.formatDoubleToString(secValue, mDecimalNumberFormat, builder)
        // dateTime joins the date string and the value returned from the time builder with a
        // space. EntryDateClick receives that time part and the label it updates.
        activity.dateTime = "$date $secValue1"

        startDate.setOnClickListener(
            EntryDateClick(
                activity,
                mDecimalNumberFormat,
                secValue1,
                startDateValue,
                1
            )
        )
        // Both button listeners are set on the builder before create, and the positive one is
        // replaced after show.
        alertDialog.setPositiveButton(
            activity.resources.getString(R.string.DONE),
            DialogButtonClick(3)
        )
        alertDialog.setNegativeButton(
            activity.resources.getString(R.string.CANCEL),
            DialogButtonClick(4)
        )

        val dialog = alertDialog.create()

        dialog.show()

        // getButton returns the button only once the dialog is shown. A listener set directly on
        // the button replaces the builder's handler, which would close the dialog on every tap.
        // AccountSaveClick receives the dialog, so closing it is left to that listener.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
            AccountSaveClick(
                activity,
                viewModel,
                categoryName,
                categoryValue,
                accountType,
                dialog,
                0
            )
        )
    }

    private fun showListDialog(icvActivity: EntryActivity) {
        icvActivity.showToast(icvActivity.resources.getString(R.string.select_an_icon))

        // The same typed array goes to the adapter and to the item click listener, so both read
        // icons from one resource list.
        val icons = icvActivity.resources.obtainTypedArray(R.array.entry_icons)

        val iconAdapter = IconAdapter(icvActivity, icons)
        val inflater = icvActivity.layoutInflater
        val view1 = inflater.inflate(R.layout.select_icons, null)
        val dialog = BottomSheetDialog(icvActivity, R.style.BottomSheetDialogCategoryTheme)

        dialog.setContentView(view1)
        dialog.setTitle(icvActivity.resources.getString(R.string.select_entry_icon))
        dialog.setCancelable(true)
        val iconGrid = view1.findViewById<GridView>(R.id.iconGrid)
        val fab = view1.findViewById<FloatingActionButton>(R.id.fab_add_entry)

        val cancelSheet = view1.findViewById<TextView>(R.id.fabDismiss)
        cancelSheet.setOnClickListener(SheetDismissClick(dialog, 4))

        // design_bottom_sheet is the frame BottomSheetDialog wraps the content in. It exists only
        // after setContentView, so the lookup must follow that call.
        val bottomSheet = dialog.findViewById(MaterialR.id.design_bottom_sheet) as FrameLayout?
        val behavior = BottomSheetBehavior.from(bottomSheet!!)

        // Expanding at once shows the whole grid instead of only the peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        val callback: BottomSheetBehavior.BottomSheetCallback =
            BottomSheetStateCallback2(dialog, behavior)
        behavior.addBottomSheetCallback(callback)
        iconGrid.adapter = iconAdapter
        // The grid uses three columns, 8 px of padding and 10 px of spacing; these setters take
        // pixels, not dp.
        iconGrid.numColumns = 3
        iconGrid.setPadding(8, 8, 8, 8)
        iconGrid.verticalSpacing = 10
        iconGrid.horizontalSpacing = 10
        val addIcon = view1.findViewById<ImageView>(R.id.stock_icon)
        // The delete icon's resource entry name becomes the label, and its image fills the
        // preview, until a grid item is picked.
        val defaultIdName =
                icvActivity.resources.getResourceEntryName(R.drawable.delete_icon)
            icvActivity.label = defaultIdName
            addIcon.setImageResource(R.drawable.delete_icon)

            // The add button's listener gets the sheet's root view and the dialog itself.
            fab.setOnClickListener(
                DialogActionListener2(
                    icvActivity,
                    view1,
                    dialog,
                    3
                )
            )
            dialog.show()
        // The item listener gets the icon array and the preview image. It is set after show, which
        // still applies to every later tap.
        iconGrid.onItemClickListener =
            PickerItemClickListener(icvActivity, 2, icons, addIcon)

    }

}
