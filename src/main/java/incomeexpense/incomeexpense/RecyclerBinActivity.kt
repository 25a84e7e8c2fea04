/*
 * Shows the result of an AllTransactionsTask query in a RecyclerView through TransactionAdapter2,
 * titled with the recycle-bin string. onCreate inflates the binding, sets up the toolbar, insets
 * and optional ad, creates the adapter, and then calls observeItems. onResume calls observeItems
 * again, and onPause, onResume and onDestroy forward to adView whenever it has been set. The reset
 * menu item asks for confirmation and passes this activity to the listener that handles it.
 */
package incomeexpense.incomeexpense

import ads.AdPolicy

import app.databinding.BindingInflater

import app.dispatch.DispatchListener

import app.tasks2.ActionRunnable

import app.ui2.TransactionAdapter2
import app.ui2.SummaryViewModel
import app.ui2.AllTransactionsTask as TransactionQueryTask2
import app.ui2.CallbackAdapter as PaddingInsetsListener
import app.ui2.ListObserver3
import app.ui2.DialogDismissListener as ActionDialogListener
import app.ui2.DialogActionListener as ActivityClickListener
import app.ui2.EntryViewModel2

import app.ui.binding.DaoHolder

import android.app.AlertDialog
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.activity.enableEdgeToEdge
import androidx.core.view.WindowCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.ads.AdView

import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

class RecyclerBinActivity : BaseActivity() {

    @JvmField
    var adView: AdView? = null

    lateinit var viewModel: EntryViewModel2
    lateinit var adapter: TransactionAdapter2
    lateinit var binding: DaoHolder

    /**
     * Blocks on the executor Future to obtain a LiveData, then observes it with a ListObserver3
     * tied to this activity's lifecycle. Each call adds a new observer.
     */
    fun observeItems() {
        val repository = viewModel.repository
        val task = TransactionQueryTask2(repository, 0)
        val future: Future<*> = EntryRoomDatabase.executor.submit(task)
        // An interrupt or a failed task leaves items null, which the non-null assertion below
        // turns into an exception.
        val items = try {
            future.get() as LiveData<*>?
        } catch (e: InterruptedException) {
            e.printStackTrace()
            null
        } catch (e: ExecutionException) {
            e.printStackTrace()
            null
        }
        items!!.observe(this, ListObserver3(this, 11))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val inflater = layoutInflater
        // The inflated binding is cast to DaoHolder. Its root, toolbar, adContainer and
        // recyclerView are used below.
        binding = BindingInflater.inflate(null, inflater, R.layout.activity_recycler_bin) as DaoHolder
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main), PaddingInsetsListener(0))
        val currentWindow = window
        val decorView = window.decorView
        val sdkInt = Build.VERSION.SDK_INT
        // Insets controller implementation is chosen by API level
        WindowCompat.getInsetsController(currentWindow, decorView).isAppearanceLightStatusBars = false

        window.setBackgroundDrawable(null)

        setTitle(resources.getString(R.string.recycle_bin))

        // The ad runnable is posted to the container's message queue rather than run at once. When
        // ads are off, the container is removed from layout with GONE.
        if (AdPolicy.shouldShowAds(this)) {
            binding.adContainer.post(ActionRunnable(this, 14))
        } else {
            binding.adContainer.visibility = View.GONE
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        adapter = TransactionAdapter2(this)
        binding.recyclerView.adapter = adapter

        viewModel = ViewModelProvider(this)[EntryViewModel2::class.java]

        val summaryViewModel = ViewModelProvider(this)[SummaryViewModel::class.java]

        // The adapter's helper is set before the first observation can deliver items.
        adapter.helper = DispatchListener(this, 25)

        // Items are first observed here, and onResume observes them again.
        observeItems()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.recyclebin, menu)
        return true
    }

    override fun onDestroy() {
        // The ad view is destroyed before the activity's own teardown runs.
        if (adView != null) adView!!.destroy()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The reset asks for confirmation first. The positive button's listener receives this
        // activity.
        if (item.itemId == R.id.menuReset) {
            AlertDialog.Builder(this, R.style.YesNo)
                .setMessage(resources.getString(R.string.reset_message))
                .setPositiveButton(resources.getString(R.string.reset), ActivityClickListener(this, 10))
                .setNegativeButton(resources.getString(R.string.cancel), ActionDialogListener(5))
                .create().show()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // The ad is paused before super.onPause, and resumed after super.onResume below.
        if (adView != null) adView!!.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Re-observing here means that returning to the screen starts a new observation.
        observeItems()
        if (adView != null) adView!!.resume()
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
