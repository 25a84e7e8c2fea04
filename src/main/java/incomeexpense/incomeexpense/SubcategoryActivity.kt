/*
 * Lists subcategory entries with a formatted total in the title text and lets the user add a
 * subcategory through a dialog. onCreate binds the layout, toolbar and insets, decides whether to
 * show an ad, and attaches EntryListAdapter to the RecyclerView. It then runs QueryCallable4 on
 * EntryRoomDatabase.executor and blocks on the Future for a LiveData, which ListObserver3
 * observes. updateTotal reads the total from NoteViewModel; refreshList and the end of onCreate
 * call it. The AdView is paused, resumed and destroyed in step with the activity lifecycle.
 */
package incomeexpense.incomeexpense

import ads.AdPolicy
import app.interop.InteropCallbackAdapter
import app.tasks2.ActionRunnable
import app.ui.binding.PageBaseBinding
import app.ui2.ButtonClickListener
import app.ui2.CallbackAdapter
import app.ui2.DecorViewInsets
import app.ui2.DialogActionListener2
import app.ui2.EntryListAdapter
import app.ui2.ListObserver3
import app.ui2.NoteViewModel
import app.ui2.QueryCallable4
import androidx.databinding.DataBindingUtil
import colors.ColorCompat
import edge.EdgeToEdgeHelper
import host.HostActivity
import theme.ThemeContextWrapper
import android.app.AlertDialog
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.LiveData as A_2
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import java.text.NumberFormat
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

class SubcategoryActivity : HostActivity() {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException. The
     * same holds for subcategoryAdapter and binding.
     */
    lateinit var subcategoryViewModel: NoteViewModel
    lateinit var subcategoryAdapter: EntryListAdapter
    /**
     * Holds the last value returned by getTotal and is overwritten on every updateTotal call.
     */
    var total: Int = 0

    lateinit var binding: PageBaseBinding

    // The popup and dialog helpers read these under their own names.
    val adapter get() = subcategoryAdapter
    val viewModel get() = subcategoryViewModel

    /** The list follows the database by itself; only the total needs reading again. */
    fun refreshList() = updateTotal()
    @JvmField
    var adView: AdView? = null

    /**
     * Reads the total and formats it with the default-locale NumberFormat, then puts it after the
     * "total" string and a space. In a US locale, for example, 12345 becomes "12,345", giving a
     * title such as "Total 12,345". binding must already be set.
     */
    fun updateTotal() {
        total = subcategoryViewModel.getTotal()
        val formattedTotal: String? = NumberFormat.getInstance().format(total)
        val title: String? = getString(R.string.total) + " " + formattedTotal
        binding.titleText.text = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        EdgeToEdgeHelper.enableEdgeToEdge(this)
        super.onCreate(savedInstanceState)
        // Inflated with no parent, then attached through setContentView. binding is ready from
        // here on for updateTotal and the ad container.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_subcategory, null, false)
        setContentView(binding.root)
        this.getWindow().setBackgroundDrawable(null)
        setTitle(getResources().getString(R.string.subcategory_totals))
        setSupportActionBar(findViewById<Toolbar?>(R.id.toolbar))
        val actionbar = supportActionBar
        actionbar?.setDisplayHomeAsUpEnabled(true)

        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.root), CallbackAdapter(5))

        // Pick the insets controller implementation for the running API level
        val currentWindow = getWindow()
        val decorView = getWindow().getDecorView()
        val insets = DecorViewInsets(decorView)
        val sdkInt = Build.VERSION.SDK_INT
        WindowCompat.getInsetsController(currentWindow, decorView).isAppearanceLightStatusBars = false

        // The AdView is created even when ads are off, so onPause, onResume and onDestroy always
        // find an instance.
        adView = AdView(this)
        if (AdPolicy.shouldShowAds(this)) {
            // post queues the ActionRunnable on the container's message queue, so it runs after
            // onCreate returns rather than inline.
            binding.frameContainer.post(ActionRunnable(this, 15))
        } else {
            // GONE removes the ad container from the layout so it takes no space.
            binding.frameContainer.setVisibility(View.GONE)
        }


        val lv: RecyclerView = findViewById<RecyclerView>(R.id.intentItems)
        // The adapter is attached first; its listener is set further down, after the view model
        // exists.
        subcategoryAdapter = EntryListAdapter(this)
        lv.setAdapter(subcategoryAdapter)
        lv.setLayoutManager(LinearLayoutManager(this))

        val modelProvider: ViewModelProvider = ViewModelProvider(this)
        subcategoryViewModel = modelProvider.get<NoteViewModel>(
            NoteViewModel::class.java
        )
        // Future.get blocks the main thread until the query finishes on the database executor. If
        // the wait is interrupted or the query throws, the LiveData is left null.
        var subcategoryList: A_2<*>?
        val subcategoriesFuture: Future<*> = EntryRoomDatabase.executor.submit(
            QueryCallable4(subcategoryViewModel.repository, 2)
        )
        try {
            subcategoryList =
                subcategoriesFuture.get() as A_2<*>
        } catch (e: InterruptedException) {
            subcategoryList = null
            e.printStackTrace()
        } catch (e: ExecutionException) {
            subcategoryList = null
            e.printStackTrace()
        }

        // Observing with this activity as lifecycle owner means updates arrive only while it is
        // started, and the observer is removed on destroy.
        subcategoryList!!.observe(
            this,
            ListObserver3(this, 14)
        )


        subcategoryAdapter.listener = InteropCallbackAdapter(this, 28)

        // Reads the total once when the screen is created; afterwards refreshList reads it again.
        updateTotal()
    }


    public override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = getMenuInflater()
        // Returning true lets the inflated menu show.
        inflater.inflate(R.menu.subcategory_totals, menu)
        return true
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_new_subcategory -> {
                // Builds the dialog content in code: a vertical layout holding one centred
                // EditText with the app theme.
                val layout: LinearLayout = LinearLayout(this)
                layout.setOrientation(LinearLayout.VERTICAL)

                val editText: EditText = EditText(
                    ThemeContextWrapper(
                        this,
                        R.style.AppTheme
                    )
                )
                editText.setTextColor(ColorCompat.getColor(this, R.color.text_color))
                editText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
                layout.addView(editText)

                val builder: AlertDialog.Builder = AlertDialog.Builder(this, R.style.AppTheme)

                builder.setTitle(getResources().getString(R.string.title_add)) // Prompt

                builder.setView(layout) // Set layout view

                builder.setCancelable(true)

                builder.setPositiveButton(
                    getResources().getString(R.string.ok),
                    ButtonClickListener(12)
                )

                builder.setNegativeButton(
                    getResources().getString(R.string.cancel),
                    ButtonClickListener(13)
                )

                val dialog: AlertDialog = builder.create()
                dialog.show()

                // getButton returns the button only after show(). Replacing its click listener
                // takes over the dialog's default handling, so ButtonClickListener(12) does not
                // run on click and the dialog no longer closes by itself. DialogActionListener2
                // receives the field and the dialog instead.
                val positiveButton =
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                positiveButton.setOnClickListener(
                    DialogActionListener2(this, editText, dialog, 8)
                )

                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    public override fun onPause() {
        if (adView != null) {
            // The ad is paused before super.onPause, resumed after super.onResume and destroyed
            // before super.onDestroy, so it is only active while the activity is.
            adView!!.pause()
        }
        super.onPause()
    }

    public override fun onResume() {
        super.onResume()
        if (adView != null) {
            adView!!.resume()
        }
    }

    public override fun onDestroy() {
        if (adView != null) {
            adView!!.destroy()
        }
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
