/*
 * Lists what EntryQueryCallable2 returns for today's local midnight timestamp, and shows a
 * record's receipt image on request. onCreateView builds today's "yyyy-MM-dd" string and parses it
 * to milliseconds. It then submits the query to EntryRoomDatabase.executor, waits for the LiveData
 * and observes it with ListObserver3. showReceipt indexes the adapter created there, so it needs
 * onCreateView to have run.
 */
package app.ui2

import android.app.AlertDialog
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.CallbackDispatcher as PermissionResultCallback
import app.interop.CallbackAdapter as ListItemClickListener
import com.bumptech.glide.Glide
import incomeexpense.incomeexpense.EntryRoomDatabase
import incomeexpense.incomeexpense.R
import java.math.RoundingMode
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutionException

class TodayFragment : Fragment() {
    @JvmField
    var selectedIndex: Int = 0
    lateinit var adapter: EntryListAdapter
    /**
     * Registered as a field initializer so it exists before the fragment is created; the
     * permission result goes to PermissionResultCallback, which holds this fragment.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(this, 11))

    /**
     * Position i must be valid for adapter.items and point at an EntryRecord. A null or empty
     * receipt gives a short toast; otherwise Glide loads the URI into a dialog's image view.
     */
    fun showReceipt(i: Int) {
        val receiptUri: String? = (adapter.items[i] as EntryRecord).receiptUri
        if (receiptUri != null && receiptUri.length != 0) {
            val parse = Uri.parse(receiptUri)
            val builder = AlertDialog.Builder(requireActivity(), R.style.AlertDialogCustom)
            val inflate = LayoutInflater.from(requireActivity()).inflate(R.layout.item_view, null as ViewGroup?)
            val imageView = inflate.findViewById<ImageView>(R.id.myImg)
            Glide.with(this).load(parse).into(imageView)
            builder.setView(inflate)
            builder.show()
            return
        }
        Toast.makeText(context, resources.getString(R.string.receipt_not_found), 0).show()
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        val inflate = layoutInflater.inflate(R.layout.fragment_report_total, viewGroup, false)
        requireActivity().window.setBackgroundDrawable(null as Drawable?)
        val recyclerView = inflate.findViewById<RecyclerView>(R.id.list_item)
        adapter = EntryListAdapter(requireActivity())
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        val instance = Calendar.getInstance()
        val i = instance.get(Calendar.YEAR)
        val i2 = instance.get(Calendar.MONTH)
        val i3 = instance.get(Calendar.DAY_OF_MONTH)
        // Pads to two digits, so month index 2 plus 1 gives "03" and day 7 gives "07", matching
        // the "yyyy-MM-dd" parse below.
        val decimalFormat = DecimalFormat("00")
        decimalFormat.roundingMode = RoundingMode.DOWN
        val sb = StringBuilder()
        sb.append(decimalFormat.format(i.toDouble()))
        sb.append("-")
        sb.append(decimalFormat.format((i2 + 1).toDouble()))
        sb.append("-")
        sb.append(decimalFormat.format(i3.toDouble()))
        val startTime = sb.toString()
        val entryViewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras).get(EntryViewModel2::class.java)
        val repo = entryViewModel.repo
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        var date: Date?
        try {
            date = dateFormat.parse(startTime)
        } catch (e: ParseException) {
            e.printStackTrace()
            date = null
        }
        // When parsing fails, time is 0L and the query still runs with it.
        val time = if (date != null) date.time else 0L
        val callable = EntryQueryCallable2(repo, time)
        // The callable runs on the database executor, and future.get below blocks the calling
        // thread until it returns.
        val future = EntryRoomDatabase.executor.submit(callable)
        // If get throws, l stays null and the l!! below throws NullPointerException.
        var l: LiveData<*>? = null
        try {
            l = future.get() as LiveData<*>
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e2: ExecutionException) {
            e2.printStackTrace()
        }
        // With the fragment's view as lifecycle owner, updates stop when the view is destroyed.
        l!!.observe(viewLifecycleOwner, ListObserver3(this, 12))
        // The row click handler is set on the same adapter that the observer fills.
        adapter.clickListener = ListItemClickListener(this, 26)
        return inflate
    }
}

// The entry's bill is its receipt, the view model's repository its repo, and the adapter's
// listener its click listener.
private val EntryRecord.receiptUri: String? get() = bill
private val EntryViewModel2.repo get() = repository
private var EntryListAdapter.clickListener: Any?
    get() = listener
    set(value) { listener = value }
