/*
 * Routes many unrelated Android and library callbacks through one class whose integer kind picks
 * the behaviour and whose target holds the object that behaviour acts on, cast at call time. Each
 * constructor fixes kind and target together: the no-argument one sets up the map addMigration
 * fills, the Uri one holds a content provider client for query and close, and obtainCollectionItem
 * wraps accessibility collection info. Click, long-click, activity-result and chart callbacks
 * switch on kind, cast target to the screen that owns the list, then show popups, launch
 * activities with Bundle extras or write preferences. A listener must be built with the kind
 * matching the callbacks it receives, because a target of another type makes the cast throw.
 */
package app.dispatch

import app.db.query.SwitchRunnable

import androidx.core.view.accessibility.AccessibilityViewCommand

import app.ui2.ItemClickListener
import app.ui2.EntryRecord
import app.ui2.DatabaseQueryCallable
import app.ui2.TransferLabels
import app.ui2.ExportDialogFragment as ReportFragment2
import app.ui2.ExpenseListFragment
import app.ui2.ActionModeCallbackWrapper
import app.ui2.EntryListFragment
import app.ui2.PopupMenuClickHandler
import app.ui2.MonthPeriodFragment as SummaryFragment

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.ContentProviderClient
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.speech.RecognizerIntent
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.PopupMenu as CompatPopupMenu
import androidx.lifecycle.LiveData
import androidx.room.migration.Migration
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.viewpager2.widget.ViewPager2

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.bumptech.glide.Glide
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

import incomeexpense.incomeexpense.EditActivity
import incomeexpense.incomeexpense.EditTransferActivity
import incomeexpense.incomeexpense.EntryRoomDatabase
import incomeexpense.incomeexpense.MainActivity
import incomeexpense.incomeexpense.PaymentMethodActivity
import incomeexpense.incomeexpense.PaymentMethodTransactionActivity
import incomeexpense.incomeexpense.PinPassword
import incomeexpense.incomeexpense.R
import incomeexpense.incomeexpense.RecyclerBinActivity
import incomeexpense.incomeexpense.RewardedVideoActivity
import incomeexpense.incomeexpense.TransactionActivity

import java.io.Serializable
import java.util.LinkedHashMap
import java.util.TreeMap
import java.util.concurrent.ExecutionException

import formatting.CurrencyFormatter

/**
 * kind selects the branch in each when block and target is the object that branch casts to; the
 * constructor is private, so instances come from the secondary constructors or
 * obtainCollectionItem.
 */
class DispatchListener private constructor(val kind: Int, @JvmField var target: Any?) :
    AccessibilityViewCommand,
    ActivityResultCallback<ActivityResult>,
    ItemClickListener,
    OnChartValueSelectedListener,
    BillingClientStateListener {

    /**
     * Kind 2 with an empty insertion-ordered map is the setup addMigration expects; the outer map
     * is keyed by migration start version.
     */
    constructor() : this(2, LinkedHashMap<Any, Any>())

    /**
     * Target starts null; it is a public var, so it must be assigned before any callback that
     * casts it.
     */
    constructor(kind: Int) : this(kind, null)

    /** The popup handlers read the screen this listener serves as its owner. */
    val owner: Any? get() = target

    /**
     * Kind 4 with an unstable client, which the platform returns as null when no provider matches
     * the Uri; query then returns null and close does nothing.
     */
    constructor(context: Context, uri: Uri) : this(
        4,
        context.contentResolver.acquireUnstableContentProviderClient(uri)
    )

    /**
     * Same as the primary constructor with the arguments swapped, so callers can pass the target
     * first.
     */
    constructor(target: Any?, kind: Int) : this(kind, target)

    companion object {
        // Any element at all means a failed cast.
        @JvmStatic
        fun assertEmptyList(list: List<*>) {
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                // The first element is dereferenced with !!, so a null first element throws
                // NullPointerException instead of ClassCastException.
                iterator.next()!!
                throw ClassCastException()
            }
        }

        // Kind 6 with platform CollectionItemInfo as the target; all six arguments go straight to
        // CollectionItemInfo.obtain.
        @JvmStatic
        fun obtainCollectionItem(
            rowIndex: Int, rowSpan: Int, columnIndex: Int, columnSpan: Int, heading: Boolean, selected: Boolean
        ): DispatchListener = DispatchListener(
            AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected), 6
        )
    }

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            // Kind 17 handles a speech recognizer result: on RESULT_OK (-1) the first recognized
            // phrase replaces the memo text of the EditActivity target.
            17 -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == -1) {
                    val list = activityResult.data!!
                        .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                    if (list != null) {
                        (target as EditActivity).binding.memo.setText(list[0])
                    }
                }
            }
            else -> {
                val activityResult2 = result as ActivityResult
                // Every other kind treats target as the PIN screen.
                val self = target as PinPassword
                if (activityResult2.resultCode == -1) {
                    // On RESULT_OK the PIN flag is stored as 1 and the fingerprint flag as 0 in
                    // their private preference files; apply writes in the background, and only
                    // after both are queued does it open MainActivity and finish the PIN screen.
                    self.pinEditor = self.getSharedPreferences("passwordPinEnabled", 0).edit()
                    self.pinEditor.putInt("passwordPinEnabled", 1)
                    self.pinEditor.apply()
                    self.fingerprintEditor = self.getSharedPreferences("fingerprintEnabled", 0).edit()
                    self.fingerprintEditor.putInt("fingerprintEnabled", 0)
                    self.fingerprintEditor.apply()
                    self.showToast(self.getResources().getString(R.string.toast_accept_pin))
                    self.startActivity(Intent(self.getApplicationContext(), MainActivity::class.java))
                    self.finish()
                } else {
                    // Any other result code, including cancel, leaves both flags untouched.
                    self.showToast(self.getResources().getString(R.string.toast_decline_pin))
                }
            }
        }
    }

    fun onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Passes the selection "query = ?", so selectionArgs should carry one value for the
     * placeholder; a remote failure is logged and turned into null, the same result as a missing
     * client.
     */
    fun query(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
        val self = target as ContentProviderClient? ?: return null
        try {
            return self.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            return null
        }
    }

    /**
     * Releases the provider client; the safe call makes this a no-op when the client is null.
     */
    fun close() {
        (target as ContentProviderClient?)?.release()
    }

    override fun onBillingServiceDisconnected() {}

    /**
     * Response code 0 is the billing library's OK; only then is a SwitchRunnable built from this
     * listener and 9 posted onto the RewardedVideoActivity's UI thread, and any other code is
     * ignored.
     */
    override fun onBillingSetupFinished(status: BillingResult) {
        if (status.responseCode == 0) {
            (target as RewardedVideoActivity).runOnUiThread(SwitchRunnable(this, 9))
        }
    }

    override fun onNothingSelected() {}

    /**
     * Returns a fixed list of two feature names.
     */
    fun getSupportedFeatures(): Array<String> =
        arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")

    /**
     * Maps the profile installer result code to its name for the log; 9 and any code outside 1 to
     * 11 give an empty message.
     */
    fun reportInstallResult(serializable: Serializable?, resultCode: Int) {
        val message = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged as errors with serializable cast to Throwable as the cause,
        // every other code at debug level; in both cases the code then becomes the receiver's
        // broadcast result.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", message, serializable as Throwable?)
        } else {
            Log.d("ProfileInstaller", message)
        }
        (target as ProfileInstallReceiver).setResultCode(resultCode)
    }

    /**
     * Keeps migrations in a two-level index, start version to a TreeMap from end version to
     * migration, so the end versions for one start stay sorted: adding 1→3 and then 1→2 leaves
     * map[1] holding 2 then 3.
     */
    fun addMigration(migration: Migration) {
        @Suppress("UNCHECKED_CAST")
        val map = target as LinkedHashMap<Any, Any>
        @Suppress("UNCHECKED_CAST")
        var treeMap = map[migration.startVersion] as TreeMap<Int, Migration>?
        if (treeMap == null) {
            treeMap = TreeMap()
            map[migration.startVersion] = treeMap
        }
        // put returns the migration already stored for the same start and end pair; a duplicate
        // replaces it and only a warning is logged.
        val value = treeMap.put(migration.endVersion, migration)
        if (value != null) {
            Log.w("ROOM", "Overriding migration $value with $migration")
        }
    }

    override fun onItemClick(position: Int, viewPopup: View) {
        when (kind) {
            18 -> {
                // Kind 18 shows popup_menu anchored on the clicked view, themed through the
                // fragment's activity.
                val wrapper = ContextThemeWrapper((target as ExpenseListFragment).getActivity(), R.style.PopupMenu)
                val pm = PopupMenu(wrapper, viewPopup)
                pm.getMenuInflater().inflate(R.menu.popup_menu, pm.getMenu())
                // Reflection reaches the popup's private mPopup helper and calls
                // setForceShowIcon(true) so menu icons are drawn; if any step throws, the menu is
                // still wired and shown without icons and the method returns early.
                try {
                    val field = PopupMenu::class.java.getDeclaredField("mPopup")
                    field.isAccessible = true
                    val menuHelper = field.get(pm)
                    menuHelper.javaClass.getDeclaredMethod("setForceShowIcon", java.lang.Boolean.TYPE).invoke(menuHelper, true)
                } catch (e: Exception) {
                    pm.setOnMenuItemClickListener(PopupMenuClickHandler(this, position, 1))
                    pm.show()
                    return
                }
                // On success the menu is shown first and the click handler attached after; the
                // handler receives this listener, the position and the number 1.
                pm.show()
                pm.setOnMenuItemClickListener(PopupMenuClickHandler(this, position, 1))
            }
            19 -> {
                // Kind 19 repeats the same steps with entry_popup_menu and passes 2 to the
                // handler.
                val wrapper = ContextThemeWrapper((target as EntryListFragment).getActivity(), R.style.PopupMenu)
                val pm = PopupMenu(wrapper, viewPopup)
                pm.getMenuInflater().inflate(R.menu.entry_popup_menu, pm.getMenu())
                try {
                    val field = PopupMenu::class.java.getDeclaredField("mPopup")
                    field.isAccessible = true
                    val menuHelper = field.get(pm)
                    menuHelper.javaClass.getDeclaredMethod("setForceShowIcon", java.lang.Boolean.TYPE).invoke(menuHelper, true)
                } catch (e: Exception) {
                    pm.setOnMenuItemClickListener(PopupMenuClickHandler(this, position, 2))
                    pm.show()
                    return
                }
                pm.show()
                pm.setOnMenuItemClickListener(PopupMenuClickHandler(this, position, 2))
            }
            22 -> {
                val self4 = target as PaymentMethodActivity
                // Trimming drops leading and trailing characters up to and including space, so
                // padding does not stop the match with the cash string.
                val rawName = self4.categories.getItem(position).name
                    .trim { it <= ' ' }
                val wrapper = ContextThemeWrapper(self4, R.style.PopupMenu)
                val pm = PopupMenu(wrapper, viewPopup)
                pm.getMenuInflater().inflate(R.menu.card_menu, pm.getMenu())
                // The cash entry still gets the menu but without its edit and delete items.
                if (rawName == self4.getResources().getString(R.string.cash)) {
                    pm.getMenu().findItem(R.id.menu_action_edit).setVisible(false)
                    pm.getMenu().findItem(R.id.menu_action_delete).setVisible(false)
                }
                try {
                    val field = PopupMenu::class.java.getDeclaredField("mPopup")
                    field.isAccessible = true
                    val menuHelper = field.get(pm)
                    menuHelper.javaClass.getDeclaredMethod("setForceShowIcon", java.lang.Boolean.TYPE).invoke(menuHelper, true)
                } catch (e: Exception) {
                    // Kind 22 passes 4 to the handler.
                    pm.setOnMenuItemClickListener(PopupMenuClickHandler(this, position, 4))
                    pm.show()
                    return
                }
                pm.show()
                pm.setOnMenuItemClickListener(PopupMenuClickHandler(this, position, 4))
            }
            25 -> {
                // A position of -1 is ignored before it can index the adapter.
                if (position == -1) return
                val self5 = target as RecyclerBinActivity
                val entry = self5.adapter.items[position] as EntryRecord
                val attachment = entry.bill
                // A null or empty attachment only shows a toast.
                if (attachment == null || attachment.length == 0) {
                    Toast.makeText(
                        self5, self5.getResources().getString(R.string.no_attachment), Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                val uri = Uri.parse(attachment)
                if (uri != null) {
                    // The content resolver's MIME type picks the viewer: any type containing "pdf"
                    // goes to an external app, everything else, including a null type, is shown as
                    // an image in a dialog.
                    val mimeType = self5.getContentResolver().getType(uri)
                    if (mimeType != null && mimeType.contains("pdf")) {
                        val intent1 = Intent(Intent.ACTION_VIEW)
                        // The read grant lets the receiving app open the content Uri; when no app
                        // handles PDFs the exception is swallowed and nothing appears.
                        intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        intent1.setDataAndType(uri, "application/pdf")
                        try {
                            self5.startActivity(intent1)
                        } catch (ignored: ActivityNotFoundException) {}
                    } else {
                        val builder = AlertDialog.Builder(self5, R.style.ThemeOverlay_MaterialComponents_Dialog_Alert)
                        val view = LayoutInflater.from(self5).inflate(R.layout.dialog, null)
                        val image = view.findViewById<ImageView>(R.id.image_view)
                        try {
                            // Glide loads the image into the dialog's ImageView; if starting the
                            // load throws, the trace is printed and the dialog still opens.
                            Glide.with(self5).load(uri).into(image)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        builder.setView(view)
                        builder.show()
                    }
                }
            }
            28 -> {
                // Kind 28 exports the clicked row as a picture; the mode and row index are stored
                // on the activity because checkPermissionAndExport receives only the activity.
                if (position == -1) return
                val self6 = target as TransactionActivity
                self6.exportMode = "picture"
                self6.selectedIndex = position
                TransactionActivity.checkPermissionAndExport(self6)
            }
            else -> {
                // Every remaining kind casts target to the export dialog fragment, shows
                // category_popup_menu and passes 7 to the handler.
                val wrapper = ContextThemeWrapper((target as ReportFragment2).getActivity(), R.style.PopupMenu)
                val pm = PopupMenu(wrapper, viewPopup)
                pm.getMenuInflater().inflate(R.menu.category_popup_menu, pm.getMenu())
                try {
                    val field = PopupMenu::class.java.getDeclaredField("mPopup")
                    field.isAccessible = true
                    val menuHelper = field.get(pm)
                    menuHelper.javaClass.getDeclaredMethod("setForceShowIcon", java.lang.Boolean.TYPE).invoke(menuHelper, true)
                } catch (e: Exception) {
                    pm.show()
                    return
                }
                pm.show()
                pm.setOnMenuItemClickListener(PopupMenuClickHandler(this, position, 7))
            }
        }
    }

    override fun onItemLongClick(position: Int, itemView: View) {
        when (kind) {
            18 -> {
                val self = target as ExpenseListFragment
                // The first two elements returned for the fragment's context become the startDate
                // and endDate extras.
                val range = com.bumptech.glide.e_2.b(self.requireContext())
                val start = range[0]
                val end = range[1]
                val intent = Intent(self.getActivity(), TransactionActivity::class.java)
                // TransactionActivity opens on its category page for the clicked item's label and
                // category image, with the period fixed to Monthly.
                val expense = self.adapter.getItem(position)
                val bundle = Bundle()
                bundle.putString("page", "category")
                bundle.putString("categoryName", expense.label)
                bundle.putString("categoryImage", expense.category)
                bundle.putString("startDate", start)
                bundle.putString("endDate", end)
                bundle.putString("period", "Monthly")
                intent.putExtras(bundle)
                self.startActivity(intent)
            }
            19 -> {
                // Kind 19 builds the same Bundle from the entry list fragment's adapter.
                val self2 = target as EntryListFragment
                val range = com.bumptech.glide.e_2.b(self2.requireContext())
                val start = range[0]
                val end = range[1]
                val intent2 = Intent(self2.getActivity(), TransactionActivity::class.java)
                val expense = self2.adapter.getItem(position)
                val bundle2 = Bundle()
                bundle2.putString("page", "category")
                bundle2.putString("categoryName", expense.label)
                bundle2.putString("categoryImage", expense.category)
                bundle2.putString("startDate", start)
                bundle2.putString("endDate", end)
                bundle2.putString("period", "Monthly")
                intent2.putExtras(bundle2)
                self2.startActivity(intent2)
            }
            22 -> {
                // Kind 22 opens the payment method's transaction list with null dates and period
                // All, limited to a single account, the activity's accountName.
                val self3 = target as PaymentMethodActivity
                val intent3 = Intent(self3, PaymentMethodTransactionActivity::class.java)
                val paymentMethod = self3.categories.getItem(position)
                    .name.trim { it <= ' ' }
                val arr = arrayOf(self3.accountName)
                val bundle3 = Bundle()
                bundle3.putString("paymentMethod", paymentMethod)
                bundle3.putString("startDate", null)
                bundle3.putString("endDate", null)
                bundle3.putString("period", "All")
                bundle3.putStringArray("accounts", arr)
                intent3.putExtras(bundle3)
                self3.startActivity(intent3)
            }
            25 -> {
                if (position == -1) return
                val self7 = target as RecyclerBinActivity
                // A compat popup with bin_menu; BinMenuClickListener receives the activity and the
                // clicked position.
                val contextThemeWrapper = androidx.appcompat.view.ContextThemeWrapper(self7, R.style.popupMenuStyle1)
                // The item view is the popup's anchor.
                val popupMenu = CompatPopupMenu(contextThemeWrapper, itemView)
                popupMenu.menuInflater.inflate(R.menu.bin_menu, popupMenu.menu)
                popupMenu.show()
                popupMenu.setOnMenuItemClickListener(app.ui2.BinMenuClickListener(self7, position))
            }
            28 -> {
                if (position == -1) return
                val self8 = target as TransactionActivity
                // A null row does nothing.
                val data = self8.adapter!!.transactions[position] as EntryRecord?
                if (data != null) {
                    // Rows whose category is in selectedIds or among the account transfer names
                    // open the transfer editor, all others the regular editor; both get the row id
                    // and "Transaction" as the calling screen.
                    if (self8.selectedIds!!.contains(data.category) || TransferLabels.accountTransferNames.contains(data.category)) {
                        val intent4 = Intent(self8, EditTransferActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString("Activity", "Transaction")
                        bundle.putInt("entryId", data.id)
                        intent4.putExtras(bundle)
                        self8.startActivity(intent4)
                    } else {
                        val intent5 = Intent(self8, EditActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString("Activity", "Transaction")
                        bundle.putInt("entryId", data.id)
                        intent5.putExtras(bundle)
                        self8.startActivity(intent5)
                    }
                }
            }
            else -> {
                // Unlike kinds 18 and 19, the default kind passes the fragment's own startDate,
                // endDate and period instead of a fixed monthly range.
                val self9 = target as ReportFragment2
                val intent6 = Intent(self9.getActivity(), TransactionActivity::class.java)
                val locationData = self9.listAdapter.getItem(position)
                val bundle5 = Bundle()
                bundle5.putString("page", "category")
                bundle5.putString("categoryName", locationData.name)
                bundle5.putString("categoryImage", locationData.image)
                bundle5.putString("startDate", self9.startDate)
                bundle5.putString("endDate", self9.endDate)
                bundle5.putString("period", self9.period)
                intent6.putExtras(bundle5)
                self9.startActivity(intent6)
            }
        }
    }

    override fun onValueSelected(entry: Entry?, highlight: Highlight) {
        // The highlight's x, truncated to Int, indexes periodLabels and y is formatted as
        // currency: x 2.0 with y 150 shows periodLabels[2], a colon and the formatted 150.
        if (entry == null) return
        val value = entry.y.toDouble()
        val self = target as SummaryFragment
        val text = CurrencyFormatter.formatAmount(value, self.getContext())
            .let { "${self.periodLabels[highlight.x.toInt()]}: $it" }
        Toast.makeText(self.getContext(), text, Toast.LENGTH_SHORT).show()
    }

    /**
     * Runs DatabaseQueryCallable built with this listener on the database executor and blocks the
     * calling thread on future.get until it finishes; an interrupt or an exception thrown inside
     * the callable is printed and yields null.
     */
    fun awaitResult(): LiveData<*>? = try {
        val future = EntryRoomDatabase.executor.submit(DatabaseQueryCallable(this, 0))
        future.get() as LiveData<*>?
    } catch (e: InterruptedException) {
        e.printStackTrace()
        null
    } catch (e: ExecutionException) {
        e.printStackTrace()
        null
    }

    /**
     * Pages a ViewPager2 back by one: the new index is the sourceView's current item minus 1, so
     * page 3 becomes 2, applied with smooth scrolling to the ViewPager2 held in the wrapper's
     * menuMap. When user input is disabled nothing moves, yet true is still returned.
     */
    override fun perform(sourceView: View, event: AccessibilityViewCommand.CommandArguments?): Boolean {
        val count = (sourceView as ViewPager2).getCurrentItem() - 1
        val self = target as ActionModeCallbackWrapper
        val viewPager = self.menuMap as ViewPager2
        if (viewPager.isUserInputEnabled) {
            viewPager.setCurrentItem(count, true)
        }
        return true
    }

}
