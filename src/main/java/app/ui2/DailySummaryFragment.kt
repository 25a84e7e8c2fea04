/*
 * Lists the records that the entry view model returns for today, and opens a record's receipt
 * image when asked. onCreateView builds today's date as a "yyyy-MM-dd" string, along with the
 * weekday name and the monthly and yearly keys. It passes them, with the daily label, to
 * getRateOnDate and observes the result through ListObserver3. showReceipt indexes the adapter
 * that onCreateView creates, so it can only run after onCreateView.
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
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.CallbackDispatcher as PermissionResultCallback
import app.common.ActionHandler as ReportRepository
import com.bumptech.glide.Glide
import incomeexpense.incomeexpense.R
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DailySummaryFragment : Fragment() {
    @JvmField
    var selectedIndex: Int = 0
    lateinit var adapter: EntryListAdapter
    /**
     * Registered as a field initializer, so the launcher exists before the fragment is created, as
     * the Activity Result API requires; the permission result goes to PermissionResultCallback,
     * which holds this fragment.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(this, 12))

    /**
     * Reads the record at adapter position i, so i must be valid for adapter.items and that item
     * must be an EntryRecord. A null or empty receipt gives a short toast; otherwise Glide loads
     * the parsed URI into the dialog's image view.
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
        adapter = EntryListAdapter(requireActivity(), 6)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        val instance = Calendar.getInstance()
        val i = instance.get(Calendar.YEAR)
        val i2 = instance.get(Calendar.MONTH)
        val i3 = instance.get(Calendar.DAY_OF_MONTH)
        // Pads to at least two digits, so month index 2 plus 1 gives "03" and day 7 gives "07",
        // and a four-digit year passes through whole; the result matches the "yyyy-MM-dd" pattern
        // it is parsed with below.
        val decimalFormat = DecimalFormat("00")
        decimalFormat.roundingMode = RoundingMode.DOWN
        val sb = StringBuilder()
        sb.append(decimalFormat.format(i.toDouble()))
        sb.append("-")
        sb.append(decimalFormat.format((i2 + 1).toDouble()))
        sb.append("-")
        sb.append(decimalFormat.format(i3.toDouble()))
        val formatter = sb.toString()
        // Full weekday name in the device locale, sent to getRateOnDate ahead of the monthly and
        // yearly keys.
        val dateFormat = SimpleDateFormat("EEEE", Locale.getDefault())
        val currentTime = Date()
        val dayOfWeek = dateFormat.format(currentTime)
        val sb3 = StringBuilder()
        // The repeat keys the entry form stores, as the dashboard counts them: day 7 gives "<monthly>,07".
        sb3.append(resources.getString(R.string.monthly))
        sb3.append(",")
        sb3.append(decimalFormat.format(i3.toDouble()))
        val d = sb3.toString()
        // Day comes before month: day 7 with month index 2 gives "<yearly>,07,03".
        val sb4: StringBuilder = StringBuilder().append(resources.getString(R.string.yearly)).append(",").append(decimalFormat.format(i3.toDouble()))
        val monthStr = sb4.append(",")
                .append(decimalFormat.format((i2 + 1).toDouble()))
                .toString()

        // Scoped to this fragment's ViewModelStore, so a recreated view gets the same
        // EntryViewModel2. Parsing formatter gives today's local midnight in milliseconds, which
        // is the first argument getRateOnDate receives.
        val entryViewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras).get(EntryViewModel2::class.java)
        // Observed with the view lifecycle as owner, so updates last as long as the fragment's view.
        entryViewModel.getRateOnDate(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(formatter)!!.time, dayOfWeek, d, monthStr, resources.getString(R.string.daily)).observe(viewLifecycleOwner, ListObserver3(this, 13))
        // The adapter's click handler gets the same view model instance that feeds the list.
        adapter.clickListener = ReportRepository(this, 22, entryViewModel, false)

        return inflate
    }
}

// The entry's bill is its receipt, and the adapter's listener its click listener.
private val EntryRecord.receiptUri: String? get() = bill
private var EntryListAdapter.clickListener: Any?
    get() = listener
    set(value) { listener = value }
