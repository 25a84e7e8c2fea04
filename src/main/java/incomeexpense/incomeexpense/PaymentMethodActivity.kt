/*
 * Shows the payment-method entries for the account chosen in shared preferences, with a running
 * total in the toolbar title and a dialog for adding new entries. onCreate binds the layout,
 * creates both view models, fetches a LiveData list through a repository query run on the database
 * executor and observes it, then reads the total once. Later list changes reach the screen through
 * the observer, while the total is re-read only when updateTotal or refreshList is called. The add
 * dialog records the current date and time in date and dateTime, which the date picker and save
 * listener use through the delegating properties below. The ad view follows the activity's pause,
 * resume and destroy callbacks.
 */
package incomeexpense.incomeexpense

import ads.AdSettings
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui2.EntryViewModel as CategoryViewModel
import app.ui2.DatePickerListener2 as DatePickerClickListener
import app.ui2.ButtonClickListener as DialogClickListener
import app.ui2.DialogClickListener as DialogSaveListener
import app.ui2.EntryViewModel2 as EntryViewModel
import app.ui2.ListObserver3 as ListObserver
import app.ui2.EntryListAdapter as PaymentMethodAdapter
import app.ui2.EntryQueries as RepositoryQuery
import com.google.android.gms.ads.AdView
import app.dispatch.DispatchListener as DataHandler
import databinding.ActivityPaymentMethodBinding
import edge.EdgeToEdgeHelper
import format.DateDisplay
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.ExecutionException
import app.tasks2.ActionRunnable

class PaymentMethodActivity : BaseActivity() {
    @JvmField
    var accountName: String? = null
    lateinit var categoryStore: CategoryViewModel
    lateinit var viewModel: EntryViewModel
    lateinit var adapter: PaymentMethodAdapter
    lateinit var binding: ActivityPaymentMethodBinding
    @JvmField
    var date: String? = null
    @JvmField
    var dateTime: String? = null
    @JvmField
    var adView: AdView? = null

    companion object {
        /**
         * Passed as the SharedPreferences mode, where 0 is Context.MODE_PRIVATE, and also handed
         * to the date picker listener.
         */
        const val DEFAULT_MODE = 0
    }

    // The popup, dialog and list helpers read these under their own names.
    val categories get() = adapter
    /**
     * The names cross over: entryViewModel returns categoryStore (the CategoryViewModel), and
     * listener returns viewModel.
     */
    val entryViewModel get() = categoryStore
    val listener get() = viewModel
    val selectedAccount get() = accountName
    var selectedDate: String?
        get() = date
        set(value) { date = value }
    var selectedDateTime: String?
        get() = dateTime
        set(value) { dateTime = value }

    fun showMessage(text: String) = showToast(text)

    /** The list follows the database by itself; only the total needs reading again. */
    fun refreshList() = updateTotal()

    /**
     * The calling thread blocks on future.get() until the executor finishes the query, so the
     * title never shows a partial value.
     */
    fun updateTotal() {
        // The query runs on the database executor; the result is awaited here
        val repository = categoryStore.repository
        val future = EntryRoomDatabase.databaseExecutor.submit(RepositoryQuery(repository, 3))
        // Query type 3 yields an Int; if the wait is interrupted or the query throws, the trace is
        // printed and the total falls back to 0.
        val totalSalariesPerMonth: Int = try {
                future.get() as Int
            } catch (e: InterruptedException) {
                e.printStackTrace()
                0
            } catch (e: ExecutionException) {
                e.printStackTrace()
                0
            }

        // Uses the default locale's grouping, so 1234567 shows as "1,234,567" in an English
        // locale.
        val value = java.text.NumberFormat.getInstance().format(totalSalariesPerMonth.toLong())
        val total = resources.getString(R.string.total3) + " " + value
        binding.titleView.text = total
    }

    fun showToast(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is turned on before super.onCreate so the window is set up before any
        // content is attached.
        EdgeToEdgeHelper.enable(this)
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentMethodBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The root layout takes the system bar and display cutout insets as padding, so content
        // does not slide under them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout) { v: View, windowInsets: WindowInsetsCompat ->
            val insets = windowInsets.getInsets(
                    WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
                )
            v.setPadding(
                insets.left, insets.top, insets.right, insets.bottom
            )
            // Returning CONSUMED stops the same insets from being applied again further down the
            // view tree.
            WindowInsetsCompat.CONSUMED
        }

        // false gives light status bar icons.
        WindowInsetsControllerCompat(
                window, window.decorView
            ).isAppearanceLightStatusBars = false

        title = resources.getString(R.string.payment_method)

        adView = AdView(this)
        // Ads are loaded into the container only when allowed; otherwise it is hidden
        if (AdSettings.shouldShowAds(this)) {
            binding.container.post(ActionRunnable(this, 12))
        } else {
            binding.container.visibility = View.GONE
        }

        // If nothing has been saved under "accounts", MainActivity.defaultAccount is used.
        accountName = getSharedPreferences(
                "accounts", DEFAULT_MODE
             ).getString("accounts", MainActivity.defaultAccount)

        adapter = PaymentMethodAdapter(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // Both view models come from the same activity-scoped provider, so they live through
        // configuration changes.
        viewModel = ViewModelProvider(this)[EntryViewModel::class.java]
        categoryStore = ViewModelProvider(this)[CategoryViewModel::class.java]

        val repository = categoryStore.repository
        // Query type 2 returns LiveData, which is awaited here on the UI thread before it is
        // observed.
        val future = EntryRoomDatabase.databaseExecutor.submit(RepositoryQuery(repository, 2))
        var entries: LiveData<Any?>? = null
        try {
            entries = future.get() as LiveData<Any?>
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        }

        // The observer is tied to this activity's lifecycle, so updates stop once the activity is
        // destroyed.
        entries!!.observe(
                this,
                ListObserver(this, 10)
            )

        adapter.listener = DataHandler(this, 22)

        updateTotal()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onDestroy() {
        adView?.destroy()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_add_entry) {
            // The provider returns the CategoryViewModel instance already cached for this
            // activity, the same one held in categoryStore.
            val store = ViewModelProvider(this)[CategoryViewModel::class.java]

            val mDialogView = layoutInflater.inflate(R.layout.add_dialog_card, null)
            val dialog = AlertDialog.Builder(
                    this, R.style.MaterialAlertDialog_rounded
                )
            dialog.setTitle(resources.getString(R.string.payment_method))
            dialog.setView(mDialogView)
            dialog.setCancelable(true)

            val title = mDialogView.findViewById<EditText>(R.id.dialog_title)
            val amount = mDialogView.findViewById<EditText>(R.id.dialog_amount)

            amount.hint =
                resources.getString(R.string.amount) + " " + resources.getString(R.string.details5)
            amount.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL
            val decimalSeparator = DecimalFormatSymbols.getInstance().decimalSeparator
            // Both '.' and ',' are accepted, whichever decimal separator the user's keyboard
            // offers.
            amount.keyListener = DigitsKeyListener.getInstance("0123456789.,")
            val manufacturer = Build.MANUFACTURER
            // Samsung and LG keyboards with a comma separator get the phone keypad
            if (manufacturer.lowercase() == "samsung" || manufacturer.lowercase() == "lge") {
                // The phone keypad is used only on the two manufacturers checked, and only when
                // the default locale's separator is a comma.
                if (decimalSeparator == ',') {
                    amount.inputType = InputType.TYPE_CLASS_PHONE
                }
            }
            // "00" pads single-digit parts to two digits, so hour 7 becomes "07", while a
            // four-digit year keeps all four digits; DOWN rounding cuts off any fraction.
            val df = DecimalFormat("00")
            df.roundingMode = RoundingMode.DOWN

            val datePicker = mDialogView.findViewById<ImageButton>(R.id.date)
            val dateDisplayText = mDialogView.findViewById<TextView>(R.id.date_display_text3)
            val currentDate = Calendar.getInstance()
            val year = currentDate[Calendar.YEAR]
            val month = currentDate[Calendar.MONTH]
            val day = currentDate[Calendar.DAY_OF_MONTH]
            // Calendar months start at 0, hence month + 1, which gives a yyyy-MM-dd string.
            date = (
                    df.format(year.toDouble()) + "-" +
                            df.format((month + 1).toDouble()) + "-" +
                            df.format(day.toDouble())
                    )
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            dateDisplayText.text = DateDisplay.formatDate(this, date)

            val currentTime = Calendar.getInstance()
            val hour = currentTime[Calendar.HOUR_OF_DAY]
            val minute = currentTime[Calendar.MINUTE]
            val second = currentTime[Calendar.SECOND]
            val time = df.format(hour.toDouble()) + ":" + df.format(minute.toDouble()) + ":" +
                    df.format(second.toDouble())
            // Joins the date and the HH:mm:ss time into one string with a space between them.
            dateTime = "$date $time"
            // The picker listener receives the same formatter, the time captured here and the date
            // label.
            datePicker.setOnClickListener(
                    DatePickerClickListener(
                            this,
                            df,
                            time,
                            dateDisplayText,
                            DEFAULT_MODE
                        )
                )

            val radioGroup = mDialogView.findViewById<RadioGroup>(R.id.my_radio_group)
            // A new entry starts with the first radio button selected.
            radioGroup.check(R.id.radio_button_1)
            dialog.setPositiveButton(
                    resources.getString(R.string.save),
                    DialogClickListener(26)
                )
            dialog.setNegativeButton(
                    resources.getString(R.string.cancel),
                    DialogClickListener(27)
                )

            // getButton returns null until the dialog is shown, so show() must come before the
            // positive button is looked up.
            val alertDialog = dialog.create()
            alertDialog.show()
            val positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            // Replacing the button's own click listener bypasses the dialog's automatic dismiss;
            // the save listener is given alertDialog so it decides when the dialog closes.
            positiveButton.setOnClickListener(
                    DialogSaveListener(this, store, title, amount, radioGroup, alertDialog, 2)
                )

            // Returning true marks the add action as handled; every other item goes to the
            // superclass.
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // The ad is paused before the superclass pauses and resumed after it resumes, matching the
        // order of the lifecycle callbacks.
        adView?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
    }
}
