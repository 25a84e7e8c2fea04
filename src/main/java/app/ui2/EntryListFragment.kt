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
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui2.CategoryAdapter as ItemListAdapter
import providers.ProviderFactory
import kotlin.reflect.KClass
import java.text.NumberFormat
import java.util.concurrent.ExecutionException

class EntryListFragment: Fragment() {
    var rootView: View? = null
    var listViewModel: CategoryViewModel? = null
    var summaryViewModel: TransactionViewModel? = null
    @JvmField
    var adapter: ItemListAdapter? = null
    var startDate: String? = null
    var endDate: String? = null
    fun loadTotal() {
        // Blocks the calling thread until the database executor returns the total. If the wait is
        // interrupted or the query throws, currentTotal stays 0, so the title then shows a zero
        // amount.
        val future =
            EntryRoomDatabase.executor.submit(
                DatabaseQueryCallable(
                    listViewModel!!.target,
                    6
                )
            )
        var currentTotal = 0
        try {
            // The callable's result must be an Int here, or the cast throws.
            currentTotal = future.get() as Int
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        }
        val t = rootView!!.findViewById<TextView>(R.id.title_text)
        val number = NumberFormat.getInstance()
        // Uses the default locale's grouping, so 1234567 shows as "1,234,567" in a US locale.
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
        // With viewLifecycleOwner and RESUMED, the menu is shown only while this view is resumed
        // and is removed when the view is destroyed.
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
        // The key matches the default ViewModelProvider key, so the same instance is returned for
        // this fragment's store.
        summaryViewModel = provider.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$name")

        val listStore = viewModelStore
        val listFactory = defaultViewModelProviderFactory
        val listExtras = defaultViewModelCreationExtras
        val listProvider = ProviderFactory.create(listExtras, "defaultCreationExtras", listStore, listFactory, listExtras)
        val listModelClass = CategoryViewModel::class
        val listName = listModelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        listViewModel = listProvider.getViewModel(listModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$listName")

        // Blocks for the list query. If it fails, liveData stays null and the !! on the observe
        // call throws.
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
        // The observer is bound to the activity, not viewLifecycleOwner, so it stays registered
        // for as long as the activity lives.
        liveData!!.observe(activity!!, ListObserver3(this, 5))
        adapter!!.target = DispatchListener(this, 19)
        rootView!!.findViewById<EditText>(R.id.searchbar).addTextChangedListener(EditWatcher(this, 3))
        // Must run after listViewModel is assigned, because loadTotal dereferences it.
        loadTotal()
        return rootView
    }
}

// The category view model's repository is its target, and the adapter's row listener its target.
private val CategoryViewModel.target get() = repository
private var ItemListAdapter.target: ItemClickListener?
    get() = listener
    set(value) { listener = value }
// The provider's get(key, class), called with the class first.
private fun <T : ViewModel> ViewModelProvider.getViewModel(modelClass: KClass<T>, key: String): T = get(key, modelClass)
