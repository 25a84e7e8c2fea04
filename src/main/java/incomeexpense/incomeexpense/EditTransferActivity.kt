/*
 * Edits an existing transfer entry. onCreate binds the form to the views that setContentView
 * placed, then reads the account and time-format preferences and sets the amount field to accept
 * both '.' and ','. When the "Activity" extra equals "Transaction", it loads the entry named by
 * "entryId" through the view model. It copies the entry's memo, payment method, date and accounts
 * into fields, and shows its expense amount if that is positive, otherwise its income amount. The
 * intent's extras are then emptied, and TransferClickListener instances coded 0–3 handle the
 * category, date, time and confirm views. The menu's delete item asks for confirmation in an
 * AlertDialog.
 */
package incomeexpense.incomeexpense

import android.app.AlertDialog
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import app.binding.BindingInflater
import app.color.ColorCompat
import app.compat.HostActivity
import app.currency.CurrencyFormatter
import app.db.query.DateLabels
import app.edge.EdgeToEdgeHelper
import app.ui.binding.AbstractEditFormBase
import app.ui2.DialogActionListener
import app.ui2.DialogDismissListener2
import app.ui2.EntryRecord
import app.ui2.EntryViewModel2 as TransactionViewModel
import app.ui2.TransferClickListener
import app.ui2.TransferLabels
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class EditTransferActivity : HostActivity() {
    /**
     * Defaults to MainActivity.defaultAccount when no preference is stored; a loaded entry
     * replaces it with its own accounts.
     */
    var accountsPref: String? = null
    /**
     * "Expense" or "Income" once an entry is loaded; empty otherwise.
     */
    var transferType: String = ""
    var entryId: Int = 0
    /**
     * Assigned only in the "Transaction" branch; reading it when that branch did not run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var transfer: EntryRecord
    lateinit var categoryNames: Array<String>
    @JvmField
    var category: String = ""
    @JvmField
    var date: String = ""
    lateinit var binding : AbstractEditFormBase
    @JvmField
    var dateTime: String = ""
    @JvmField
    var timeFormat: String = ""
    /**
     * True for any stored time format other than "12 hour".
     */
    var is24Hour: Boolean = false
    @JvmField
    var time: String = ""
    lateinit var accountNames: Array<String>
    lateinit var viewModel: TransactionViewModel
    var selectedCategory: String = ""
    var memo: String = ""

    init {
        DecimalFormat("0.00")
    }
    companion object{
            @JvmField
            val decimalFormat = DecimalFormat("00")
            // DatePickerListener reads it as numberFormat.
            @JvmField
            val numberFormat = decimalFormat
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        EdgeToEdgeHelper.enable(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_edit_transfer)
        // Bind the views the layout added to the content frame
        val group = window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
        val childCount = group.childCount
        val mapper = DataBinderMapperImpl()
        val inflated = if (childCount == 1) {
            mapper.getDataBinder(null, group.getChildAt(childCount - 1), R.layout.activity_edit_transfer)
        } else {
            val views = arrayOfNulls<View>(childCount)
            for (index in 0 until childCount) {
                views[index] = group.getChildAt(index)
            }
            mapper.getDataBinder(null, views, R.layout.activity_edit_transfer)
        }
        binding = inflated as AbstractEditFormBase

        setContentView(binding.root)

        // Removes the window's background drawable.
        window.setBackgroundDrawable(null)
        this.setSupportActionBar(binding.toolbar)
        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Unlike a top-zero padding, this pads all four sides, including the top, with the bar and
        // cutout insets, and returns them unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.containerLayout) { view, insets ->
            val bars = insets.getInsets(
                WindowInsetsCompat.Type.systemBars() or
                        WindowInsetsCompat.Type.displayCutout()
            )
            view.updatePadding(bars.left, bars.top, bars.right, bars.bottom)
            insets
        }

        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        insetsController.isAppearanceLightStatusBars = false


        accountNames = TransferLabels.accountNames
        categoryNames = TransferLabels.categoryNames
        var acct = getSharedPreferences("accounts", MODE_PRIVATE)
        accountsPref = acct.getString("accounts", MainActivity.defaultAccount)
        transferType = ""
        is24Hour = false
        var sh = getSharedPreferences("timeFormat", MODE_PRIVATE)
        timeFormat = sh.getString("timeFormat", "12 hour")!!
        is24Hour= timeFormat != "12 hour"

        // Get device's decimal separator
        val symbols = DecimalFormatSymbols.getInstance()
        val separator = symbols.decimalSeparator

        // Set the digit key listener
        binding.amountView.keyListener = DigitsKeyListener.getInstance(
            "0123456789.,")


        val companyName = Build.MANUFACTURER
        // Applies only when the lowercased manufacturer equals "samsung" or "lge" and the locale's
        // decimal separator is a comma.
        if((companyName.lowercase() == "samsung" ||
                    companyName.lowercase() == "lge") && separator == ','
        )
            binding.amountView.inputType = InputType.TYPE_CLASS_PHONE


        viewModel = ViewModelProvider(this)[TransactionViewModel::class.java]

        val thisIntent = intent
        val extras = thisIntent.extras
        if (extras != null) {
            val activityFrom = extras.getString("Activity")
            // Only the exact value "Transaction" loads an entry; any other value or a missing one
            // leaves the form at its defaults.
            if(activityFrom != null && activityFrom == "Transaction"){
                entryId = extras.getInt("entryId")
                transfer = viewModel.getEntryById(entryId)
                val amountOft = transfer!!.expense
                val amountOfi = transfer!!.income
                memo = transfer!!.notes
                category = transfer!!.paymentMethod
                selectedCategory = category
                // The stored date is epoch milliseconds, formatted below into the full dateTime
                // and the date-only string.
                val myMilliseconds = transfer!!.date
                val myDate = Date(myMilliseconds)
                dateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(
                    myDate
                )
                date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(
                    myDate
                )
                accountsPref = transfer!!.accounts

                // The expense side decides the type: expense 0 with income 50 falls to "Income",
                // as does any expense that is zero or negative.
                if(amountOft > 0){
                    transferType = "Expense"

                    binding.amountView.setText(resources.getString(
                        R.string.top_expenses
                    ))
                    binding.amountView.setTextColor(ColorCompat.getColor(this, R.color.crimson))
                binding.amountView.setText(CurrencyFormatter.formatAmount(amountOft, this))
                } else{
                    transferType = "Income"

                    binding.amountView.setText(resources.getString(
                        R.string.top_income
                    ))
                    // Income is shown in light blue, in contrast to the crimson used for expenses.
                    binding.amountView.setTextColor(ColorCompat.getColor(this, R.color.lightblue))
                    binding.amountView.setText(CurrencyFormatter.formatAmount(amountOfi, this))
                }

                binding.memoView.setText(memo)

                binding.dateView.text = DateLabels.formatDateLabel(this, dateTime)

                // time keeps seconds for later use, while timeView shows only hours and minutes in
                // the preferred style.
                time = (SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(myDate))
                if (timeFormat == "12 hour" ) {
                    val text12 = (SimpleDateFormat(
                        "hh:mm a",
                        Locale.getDefault()
                    ).format(myDate))
                    binding.timeView.setText(text12)
                } else {
                    val text24 = (SimpleDateFormat("HH:mm", Locale.getDefault()).format(myDate))
                    binding.timeView.setText(text24)
                }

                binding.categoryView.setText(category)
                // Only an edited entry gets a category click handler; code 0 marks it.
                binding.categoryView.setOnClickListener(TransferClickListener(this, 0))

            }
        }

        extras?.clear()
        // This empties the intent's own extras, so a later read of the intent finds neither
        // "Activity" nor "entryId".
        getIntent().replaceExtras(Bundle())


        // Codes 1, 2 and 3 select the date, time and confirm handling inside the shared listener
        // class.
        binding.dateView.setOnClickListener(TransferClickListener(this, 1))
        binding.timeView.setOnClickListener(TransferClickListener(this, 2))


        binding.confirmButton.setOnClickListener(TransferClickListener(this, 3))

    }

    fun showToast(msg: String){
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.transaction, menu)
        return true
    }

    override fun onOptionsItemSelected(
        item: MenuItem
    ): Boolean {
        // Delete opens a confirmation dialog and returns true to mark the item handled; every
        // other item, such as the up arrow, goes to the superclass.
        if(item.itemId == R.id.delete){
            val myDialog2 = AlertDialog.Builder(this, R.style.AlertDialogCustom)
            myDialog2.setMessage(resources.getString(2131951632))
            myDialog2.setPositiveButton(resources.getString(2131951628), DialogActionListener(this, 5))
            myDialog2.setNegativeButton(resources.getString(2131951622), DialogDismissListener2(29))
            val alertDialog: android.app.AlertDialog = myDialog2.create()
            alertDialog.show()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
