/*
 * Lists categories in a RecyclerView fed by an observed LiveData and shows a total count in the
 * title. onCreateView inflates the view, registers the menu and gets two fragment-scoped view
 * models. It then submits DatabaseQueryCallable tasks to the database executor for the LiveData
 * and the total, waiting on each, and attaches the adapter listener and search watcher. loadTotal
 * relies on rootView and listViewModel, which onCreateView sets, so it can only run after them.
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
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.DispatchListener
import incomeexpense.incomeexpense.EntryRoomDatabase
import incomeexpense.incomeexpense.R
import providers.ProviderFactory
import app.ui2.CategoryAdapter as ItemListAdapter
import app.ui2.EntryViewModel2 as TransactionViewModel
import java.text.NumberFormat
import java.util.concurrent.ExecutionException

class EntryListFragment: Fragment() {
    var rootView: View? = null
    @JvmField
    var listViewModel: CategoryViewModel? = null
    @JvmField
    var summaryViewModel: TransactionViewModel? = null
    /**
     * Assigned in onCreateView before its listener is set; reading it earlier throws.
     */
    lateinit var adapter: ItemListAdapter
    @JvmField
    var startDate: String? = null
    @JvmField
    var newCategoryIcon: String? = null

    // The icon picked while editing a category (the add sheet keeps its icon in newCategoryIcon),
    // and the names the popup and dialogs read.
    var selectedIcon: String?
        get() = startDate
        set(value) { startDate = value }
    /**
     * A non-null view of summaryViewModel; it throws if read before onCreateView assigns it.
     */
    val viewModel get() = summaryViewModel!!

    fun showMessage(message: String) = showToast(message)
    // A new category shows through the observed list; only the total needs a reload.
    fun refreshCategories() = loadTotal()

    /**
     * Submits query 6 on listViewModel.target to the database executor and blocks the calling
     * thread in future.get until it finishes. If the wait is interrupted or the query throws, the
     * total shown is 0. The number is grouped for the default locale, e.g. 12345 becomes 12,345 in
     * English. The title is the title text, the app name and that number, joined by spaces.
     */
    fun loadTotal() {
        val future =
            EntryRoomDatabase.executor.submit(
                DatabaseQueryCallable(
                    listViewModel!!.target,
                    6
                )
            )
        var currentTotal = 0
        try {
            currentTotal = future.get() as Int
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        }
        val t = rootView!!.findViewById<TextView>(R.id.title_text)
        val number = NumberFormat.getInstance()
        val currentAmount = number.format(currentTotal)
        t.text = resources.getString(R.string.title_text) + " " + resources.getString(R.string.app_name) + " " + currentAmount
    }
    fun showToast(message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_entry_list, container, false)
        requireActivity().addMenuProvider(
            FragmentMenuProvider(this, 3),
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
        val window = activity!!.window
        window.setBackgroundDrawable(null)

        val recyclerView = rootView!!.findViewById<RecyclerView>(R.id.recyclerView)
        adapter = ItemListAdapter(activity)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(activity)

        val store = viewModelStore
        val factory = defaultViewModelProviderFactory
        val extras = defaultViewModelCreationExtras
        val provider = ProviderFactory.create(extras, "defaultCreationExtras", store, factory, extras)
        val modelClass = TransactionViewModel::class
        val name = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Both view models come from this fragment's own store, so they last as long as the
        // fragment and are reused when its view is recreated; name is computed only for its null
        // check.
        summaryViewModel = provider.get(modelClass)

        val listStore = viewModelStore
        val listFactory = defaultViewModelProviderFactory
        val listExtras = defaultViewModelCreationExtras
        val listProvider = ProviderFactory.create(listExtras, "defaultCreationExtras", listStore, listFactory, listExtras)
        val listModelClass = CategoryViewModel::class
        val listName = listModelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        listViewModel = listProvider.get(listModelClass)

        // Query 5 yields the list's LiveData, fetched on the executor and waited for here. If the
        // wait fails, liveData stays null and the observe call below throws.
        val future =
            EntryRoomDatabase.executor.submit(
                DatabaseQueryCallable(
                    listViewModel!!.target,
                    5
                )
            )
        var liveData: LiveData<*>? = null
        try {
            liveData = future.get() as LiveData<*>
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        }
        // The observer is bound to viewLifecycleOwner, so it is removed when this view is
        // destroyed.
        liveData!!.observe(viewLifecycleOwner, ListObserver3(this, 5))
        // Item events and search text both reach this fragment through a listener and a watcher,
        // each built with its own number.
        adapter!!.listener = DispatchListener(this, 19)
        rootView!!.findViewById<EditText>(R.id.searchbar).addTextChangedListener(EditWatcher(this, 3))
        // The title total is loaded last, once rootView and listViewModel exist.
        loadTotal()
        return rootView
    }
}
