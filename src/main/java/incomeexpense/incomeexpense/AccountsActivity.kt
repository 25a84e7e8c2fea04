/*
 * Shows a searchable list of accounts and lets the user add one through a dialog. onCreate sets up
 * the layout, toolbar and system-bar insets. It then fills a RecyclerView through CategoryAdapter,
 * observes the account list from AccountListViewModel via ListObserver3, and gives the adapter a
 * JsonParserBuffer built from the model's total. Text typed in the search field goes to
 * EditWatcher. The menu's add item opens an AlertDialog whose positive button is rebound after
 * show() to DialogActionListener2. total is read from the view model in onCreate and again on
 * every onResume.
 */
package incomeexpense.incomeexpense

import app.parsing.JsonParserBuffer
import app.ui2.AccountListViewModel
import app.ui2.CategoryAdapter
import app.ui2.DialogActionListener2
import app.ui2.DialogDismissListener2
import app.ui2.EditWatcher
import app.ui2.ReportViewModel as EntryViewModel3
import app.ui2.ListObserver3

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout

import androidx.activity.viewModels
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import d.o_2

import java.text.NumberFormat

class AccountsActivity : BaseActivity() {

    @JvmField
    var editor: SharedPreferences.Editor? = null
    lateinit var accountsModel: AccountListViewModel
    lateinit var listModel: EntryViewModel3
    lateinit var adapter: CategoryAdapter
    var total: Int = INITIAL_VALUE

    override fun onCreate(savedInstanceState: Bundle?) {
        o_2.a(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_accounts)
        window.setBackgroundDrawable(null)
        title = resources.getString(R.string.accounts)
        val toolbar: Toolbar = this.findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)


        // Keep the content clear of the system bars
        val adContainer = this@AccountsActivity.findViewById<View>(R.id.adContainer)
        // The system-bar insets become margins on adContainer, so a 24px status bar gives a 24px
        // top margin; the insets are returned unconsumed, so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(adContainer) { v, insets ->
            with(v) {
                val margin = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = margin.top
                    bottomMargin = margin.bottom
                    leftMargin = margin.left
                    rightMargin = margin.right
                }
            }
            insets
        }
        // False asks for light status-bar icons, which suit a dark bar behind them.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false


        val recyclerView = this.findViewById<RecyclerView>(R.id.accounts)
        adapter = CategoryAdapter(this)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        accountsModel = viewModels<AccountListViewModel>().value
        // The observer is tied to this activity's lifecycle: it gets updates only while started
        // and is removed on destroy.
        accountsModel.getAccounts().observe(this, ListObserver3(this, 0))
        listModel = viewModels<EntryViewModel3>().value
        val accounts = accountsModel.getTotal()
        // The Int total is passed by value, so this listener keeps the value read here even after
        // onResume updates the total field.
        adapter.listener = JsonParserBuffer(accounts, 2, this)

        val searchView = this.findViewById<EditText>(R.id.search_view)
        searchView.addTextChangedListener(EditWatcher(this, 0))


        total = viewModels<AccountListViewModel>().value.getTotal()
        val formatter = NumberFormat.getInstance()
        val formattedTotal = formatter.format(total)
    }

    /**
     * Returning true makes the inflated menu visible.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.menu_account, menu)
        return true
    }

    @SuppressLint("SetTextI18n")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.add_category -> {
                val linear = LinearLayout(this)
                linear.orientation = LinearLayout.VERTICAL
                // The ContextThemeWrapper gives the field the dialog theme, matching the
                // AlertDialog built below.
                val input = EditText(ContextThemeWrapper(this, R.style.Theme_IncomeExpense_AppDialog)).apply {
                    setTextColor(ContextCompat.getColor(this@AccountsActivity, R.color.primaryTextColor))
                    setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
                }
                linear.addView(input)
                AlertDialog.Builder(this, R.style.Theme_IncomeExpense_AppDialog).apply {
                    setTitle(resources.getString(R.string.add_account))
                    setView(linear)
                    setCancelable(true)
                    setPositiveButton(resources.getString(R.string.add),
                        DialogDismissListener2(8))
                    setNegativeButton(resources.getString(R.string.cancel),
                        DialogDismissListener2(3))
                }.create().apply {
                    show()
                    // getButton returns the button only once the dialog is shown. A listener set
                    // directly on the button replaces AlertDialog's automatic dismiss, and
                    // DialogActionListener2 is given the input field and the dialog.
                    getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
                        DialogActionListener2(this@AccountsActivity, input, this, 0)
                    )
                }
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        // The total is refreshed before super.onResume each time the activity returns to the
        // foreground.
        total = accountsModel.getTotal()
        super.onResume()

    }

    companion object {

        /**
         * Holds total at 0 until onCreate reads it from the model.
         */
        const val INITIAL_VALUE = 0

    }
}
