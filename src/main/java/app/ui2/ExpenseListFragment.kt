/*
 * Shows the expense categories in a RecyclerView with a total line above them. onCreateView
 * inflates the layout and registers a menu provider for the view lifecycle. It then builds the
 * adapter and takes two fragment-scoped view models and one activity-scoped view model. It blocks
 * on the database executor for a LiveData of categories, observes it, attaches the list listener
 * and text watcher, and finally fills the total. The icon pickers and rename dialogs communicate
 * through public fields, and entryName and selectedIcon both read and write accountName.
 */
package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.DispatchListener
import app.ui2.DatabaseQueryCallable as DaoCallable
import app.ui2.ListObserver3 as FragmentObserver
import app.ui2.ReportViewModel as EntryViewModel3
import androidx.lifecycle.LiveData
import incomeexpense.incomeexpense.EntryRoomDatabase
import incomeexpense.incomeexpense.MainActivity
import incomeexpense.incomeexpense.R
import java.text.NumberFormat
import java.util.concurrent.ExecutionException

class ExpenseListFragment : Fragment() {
    lateinit var rootView: View

    lateinit var expenseViewModel: CategoryViewModel

    lateinit var summaryViewModel: EntryViewModel2

    lateinit var accountViewModel: EntryViewModel3

    lateinit var adapter: CategoryAdapter

    /** The icon picked while editing a category: the field the edit picker (PickerItemClickListener 4) writes. */
    var entryName: String?
        get() = accountName
        set(value) { accountName = value }

    @JvmField
    var targetdate: String? = null

    // The list, its helpers and the icon pickers read these under their own names.
    val viewModel get() = summaryViewModel
    /** The icon of a new category and the icon picked while editing one. */
    @JvmField
    var newCategoryIcon: String? = null
    /**
     * Shared backing field for entryName and selectedIcon, so a picker writing one name is seen
     * through the other.
     */
    @JvmField
    var accountName: String? = null
    var selectedIcon: String?
        get() = accountName
        set(value) { accountName = value }

    fun showMessage(message: String) = showToast(message)
    // A new category shows through the observed list; only the total needs a reload.
    fun refreshCategories() = updateTotal()

    /**
     * Runs DAO query 7 on the database executor and blocks the calling thread until it returns. If
     * the wait is interrupted or the query throws, num stays 0 and the label shows a total of 0.
     */
    fun updateTotal() {
        val future = EntryRoomDatabase.executor.submit(DaoCallable(expenseViewModel.dispatcher, 7))
        var num = 0
        try {
            // The future's result must be an Int. A result of 1234 is shown with the default
            // locale's grouping, for example "1,234".
            num = future.get() as Int
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        }
        (rootView.findViewById<View>(R.id.traverseSpaces) as TextView).text =
            resources.getString(R.string.total_income_expense) + " " + resources.getString(R.string.rs) + " " + NumberFormat.getInstance()
                .format(num)
    }

    public fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        rootView = layoutInflater.inflate(R.layout.expense_list_fragment, viewGroup, false)
        // The menu provider is tied to the view lifecycle, so it is removed with the view and only
        // takes effect while the fragment is RESUMED.
        requireActivity().addMenuProvider(
            FragmentMenuProvider(this, 1),
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )

        // activity!! throws if the fragment is not attached; onCreateView relies on it being
        // attached.
        activity!!.window.setBackgroundDrawable(null)
        activity!!.getSharedPreferences("accounts", 0).getString(
            "accounts",
            MainActivity.accountName
        )
        val expenseListView = rootView.findViewById<RecyclerView>(R.id.listview)
        adapter = CategoryAdapter(
            activity
        )
        expenseListView.adapter = adapter
        expenseListView.layoutManager = LinearLayoutManager(activity)
        // ViewModelProvider(this) scopes this model to the fragment, so it survives configuration
        // changes but is not shared with other fragments.
        summaryViewModel =
            ViewModelProvider(this)[EntryViewModel2::class.java]
        expenseViewModel =
            ViewModelProvider(this)[CategoryViewModel::class.java]

        // This model is scoped to the activity, so the rename dialogs see the same instance
        // through spinner.accountViewModel. The next statement blocks on the executor for DAO
        // query 0 and observes its LiveData with the view lifecycle owner.
        accountViewModel =
            ViewModelProvider(activity!!)[EntryViewModel3::class.java]
        (EntryRoomDatabase.executor.submit(DaoCallable(expenseViewModel.dispatcher, 0)).get() as LiveData<*>).observe(viewLifecycleOwner, FragmentObserver(this, 4))
        adapter.listener = DispatchListener(
              this,   18
            )


        rootView.findViewById<EditText>(R.id.EditText87)
            .addTextChangedListener(EditWatcher(this, 2))
        // This call must stay after expenseViewModel is assigned: updateTotal reads its
        // dispatcher, and calling it earlier would throw UninitializedPropertyAccessException.
        updateTotal()
        return rootView
    }
}
