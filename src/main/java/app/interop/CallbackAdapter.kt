/*
 * Adapts one object to many Android and library callback interfaces by holding an untyped target
 * and an integer kind, and casting the target to the type that the kind selects whenever a
 * callback fires. Click, long-click, activity-result and chart-selection callbacks switch on kind
 * to pick a screen, then update that screen's fields or start an edit activity with an entryId
 * extra. Other members use the target as a content provider client, a WorkManager database or a
 * SQLite open helper. Three helpers run background work on new threads and report back through a
 * Task. The companion builds locale-adjusted contexts and collection-info adapters.
 */
package app.interop

import android.app.KeyguardManager
import android.content.ClipDescription
import android.content.ContentProviderClient
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.PopupMenu
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.driver.SupportSQLiteConnection
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.Preference
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import app.format.CurrencyFormatter
import app.ui2.ActionModeCallbackWrapper
import app.ui2.DatabaseUploader
import app.ui2.DriveBackupListTask
import app.ui2.DriveUploadTask
import app.ui2.EntryRecord
import app.ui2.ItemClickListener
import app.ui2.LabeledTime
import app.ui2.LocationData
import app.ui2.PdfExportFragment
import app.ui2.PopupMenuClickHandler
import app.ui2.ReportFragment
import app.ui2.ReportFragment3
import app.ui2.ReportFragment4
import app.ui2.TodayFragment
import app.ui2.TransferLabels
import incomeexpense.incomeexpense.AllAccountTransactionActivity
import incomeexpense.incomeexpense.EditActivity
import incomeexpense.incomeexpense.EditNoteBookActivity
import incomeexpense.incomeexpense.EditTransferActivity
import incomeexpense.incomeexpense.EntryActivity
import incomeexpense.incomeexpense.MainActivity
import incomeexpense.incomeexpense.PaymentMethodChart
import incomeexpense.incomeexpense.PaymentMethodTransactionActivity
import incomeexpense.incomeexpense.PinPassword
import incomeexpense.incomeexpense.R
import incomeexpense.incomeexpense.RewardedVideoActivity
import incomeexpense.incomeexpense.SubcategoryActivity
import incomeexpense.incomeexpense.TransactionActivity
import java.text.NumberFormat
import java.util.Currency
import java.util.Date
import java.util.Locale

/**
 * Target and kind must be paired. Every callback casts target to the type its kind expects, so a
 * mismatched pair throws ClassCastException, and a kind with no branch falls to the else case of
 * each when. Because target is a public mutable field, a callback acts on whatever object target
 * holds at the moment it runs.
 */
class CallbackAdapter(@JvmField var target: Any?, val kind: Int) : SQLiteDriver, AccessibilityViewCommand, ItemClickListener, ActivityResultCallback<ActivityResult>, OnChartValueSelectedListener, OnFailureListener, OnUserEarnedRewardListener {
	/**
	 * Kind 2 with a null target; c and close treat a null target as having no client.
	 */
	constructor() : this(null, 2)
	constructor(kind: Int) : this(null, kind)
	/** The popup handlers read the screen this adapter serves as its owner. */
	val owner: Any? get() = target
	constructor(target: SupportSQLiteOpenHelper) : this(target, 4)
	/**
	 * Wraps the private (mode 0) preferences file named setLanguage as kind 19.
	 */
	constructor(paramContext: Context) : this(paramContext.getSharedPreferences("setLanguage", 0), 19)
	/**
	 * acquireUnstableContentProviderClient returns null when no provider serves the Uri, so target
	 * can be null here; c then returns null and close does nothing.
	 */
	constructor(paramContext: Context, paramUri: Uri) : this(paramContext.contentResolver.acquireUnstableContentProviderClient(paramUri), 3)
	/**
	 * Kind 6 holds the content Uri, its description and the link Uri as an InputContentInfoCompat.
	 */
	constructor(paramUri1: Uri, paramClipDescription: ClipDescription, paramUri2: Uri) : this(InputContentInfoCompat(paramUri1, paramClipDescription, paramUri2), 6)

	override fun onActivityResult(activityResult: ActivityResult) {
		when (kind) {
			16 -> {
				val result = activityResult as ActivityResult
				// -1 is Activity.RESULT_OK; a cancelled result leaves the input field unchanged.
				if (result.resultCode == -1) {
					// Speech recognition returns its candidate texts under
					// RecognizerIntent.EXTRA_RESULTS; only the first candidate is written into the
					// input field.
					val arrayList: ArrayList<String>? = result.data!!.getStringArrayListExtra("android.speech.extra.RESULTS")
					if (arrayList != null) {
						(target as EntryActivity).binding.inputField.setText(arrayList[0])
					}
				}
			}
			else -> {
				// Every kind other than 16 is treated as the PinPassword screen. On RESULT_OK, a
				// secure keyguard leads to the PIN toast and a device-credential request;
				// otherwise only the password toast is shown.
				if (activityResult.resultCode == -1) {
					val pinPassword = target as PinPassword
					val keyguard = pinPassword.getSystemService("keyguard") as KeyguardManager
					if (keyguard.isKeyguardSecure) {
						val str = pinPassword.resources.getString(R.string.pin_toast)
						pinPassword.showToast(str)
						pinPassword.requestDeviceCredential()
					} else {
						val str = pinPassword.resources.getString(R.string.passwordToast)
						pinPassword.showToast(str)
					}
				}
			}
		}
	}

	/**
	 * Runs one query against the held provider client using the fixed selection "query = ?", with
	 * array as the projection, array1 as the selection arguments and no sort order. A null client
	 * and a RemoteException from the provider both yield null, the latter after a warning log, so
	 * callers must null-check the cursor.
	 */
	fun c(
		uri: Uri?,
		array: Array<out String>?,
		array1: Array<out String>?
	): Cursor? {
		val client: ContentProviderClient? = target as ContentProviderClient?
		if (client == null) {
			return null
		}

		try {
			return client.query(
				uri,
				array,
				"query = ?",
				array1,
				null,
				null)
		} catch (e: RemoteException) {
			Log.w("FontsProvider",
				"Unable to query the content provider",
				e)
			return null
		}

	}

	/**
	 * Releases the client acquired in the Uri constructor; call it after the last c query.
	 */
	fun close() {
		val client: ContentProviderClient? = target as ContentProviderClient?
		if (client != null) client.release()
	}

	fun h(): Boolean = true
	/**
	 * Dispatches row taps by kind, and kinds without a branch here ignore the tap. The 13, 22 and
	 * 24 branches skip position -1.
	 */
	override fun onItemClick(position: Int, v: View) {
		when(kind) {
			13 -> {
				val selectedIndex : Int = position
				if (selectedIndex != -1) {
					val allAccountTransactionActivity : AllAccountTransactionActivity = target as AllAccountTransactionActivity
					// The report key and row are stored on the activity before branching, so the
					// permission-granted check below reads the same row.
					allAccountTransactionActivity.reportKey = "picture"
					allAccountTransactionActivity.selectedIndex = selectedIndex
					// From Android 10 the export opens without any storage permission. Earlier
					// versions need WRITE_EXTERNAL_STORAGE granted (0 is PERMISSION_GRANTED);
					// otherwise they launch a request for both write and read access.
					if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
						allAccountTransactionActivity.openExportedFile(selectedIndex)
						return
					}
					if (ContextCompat.checkSelfPermission(allAccountTransactionActivity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
						if (allAccountTransactionActivity.reportKey == "picture") allAccountTransactionActivity.openExportedFile(allAccountTransactionActivity.selectedIndex)
						return
					}
					allAccountTransactionActivity.fileLauncher.launch(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"))
				}
			}
			21 -> {
				// Builds a themed popup anchored on the tapped view; menu item clicks go to
				// PopupMenuClickHandler with mode 3 and the row position.
				val contextThemeWrapper : ContextThemeWrapper = ContextThemeWrapper((target as ReportFragment).activity, 2132018414)
				val popupMenu : PopupMenu= PopupMenu(contextThemeWrapper, v)
				popupMenu.menuInflater.inflate(2131689473, popupMenu.menu)
				// Force the popup to show the menu icons
				try {
					// Reaches the private mPopup field by reflection to call
					// setForceShowIcon(true); if any step throws, the menu is shown without forced
					// icons.
					val popupField : java.lang.reflect.Field = PopupMenu::class.java.getDeclaredField("mPopup")
					popupField.isAccessible = true
					val popup : Any = popupField.get(popupMenu)
					popup.javaClass
						.getDeclaredMethod("setForceShowIcon", java.lang.Boolean.TYPE)
						.invoke(popup, true)
				} catch (e: Exception) {
					popupMenu.setOnMenuItemClickListener(PopupMenuClickHandler(this, position, 3))
					popupMenu.show()
					return
				}
				popupMenu.show()
				// The click listener is attached whether or not the reflection call succeeded.
				popupMenu.setOnMenuItemClickListener(PopupMenuClickHandler(this, position, 3))
			}
			22 -> {
				if (position != -1) {
					val pdfExportFragment : PdfExportFragment = target as PdfExportFragment
					val labeledTime : LabeledTime? = pdfExportFragment.adapter.items.get(position) as LabeledTime?
					if (labeledTime != null) {
						// Toggles the note between completed and pending, and any label other than
						// completed becomes completed. Example: pending becomes completed, and a
						// second tap sets it back to pending.
						if (labeledTime.label == "completed") {
							labeledTime.label = "pending"
						} else {
							labeledTime.label = "completed"
						}
						// The change is saved through the view model before the summary reloads;
						// summaryViewModel must be set, or this throws.
						pdfExportFragment.summaryViewModel!!.updateEntry(labeledTime)
						pdfExportFragment.loadSummary()
					}
				}

			}
			24 -> {
				val selectedIndex : Int = position
				if (selectedIndex != -1) {
					val paymentMethodTransactionActivity : PaymentMethodTransactionActivity = target as PaymentMethodTransactionActivity
					// The report type and pending row are set on the activity before the static
					// startExport runs.
					paymentMethodTransactionActivity.reportType = "picture"
					paymentMethodTransactionActivity.pendingPosition = selectedIndex
					PaymentMethodTransactionActivity.startExport(paymentMethodTransactionActivity)
				}
				
			}
			26 -> {
				// This branch has no -1 check. The row is stored, then on Android 10 and later the
				// receipt shows at once, while older versions first request READ_EXTERNAL_STORAGE.
				val selectedIndex : Int = position
				val todayFragment : TodayFragment = target as TodayFragment
				todayFragment.selectedIndex = selectedIndex
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
					todayFragment.showReceipt(selectedIndex)
					return
				}
				todayFragment.resultLauncher.launch("android.permission.READ_EXTERNAL_STORAGE")
			}
		}
	}

	/**
	 * Dispatches long presses by kind. Each list kind opens an editor or a detail screen for the
	 * row, and any unlisted kind shows the SubcategoryActivity popup.
	 */
	override fun onItemLongClick(position: Int, v: View) {
		when(kind) {
			13 -> {
				if(position != -1) {
					val entryRecord : EntryRecord?= (target as AllAccountTransactionActivity).adapter.items.get(position) as EntryRecord?
					if (entryRecord != null ) {
						// Rows whose category is a transfer label, from either the activity's own
						// list or TransferLabels.accountTransferNames, open EditTransferActivity;
						// all others open EditActivity. Both send Activity=Transaction and the row
						// id as entryId.
						if ((target as AllAccountTransactionActivity).transferLabels.contains(entryRecord.category) ||
							TransferLabels.accountTransferNames.contains(entryRecord.category)) {
							val key : Int = entryRecord.id
							val allAccountTransactionActivity : AllAccountTransactionActivity= target as AllAccountTransactionActivity
							val intent : Intent= Intent(allAccountTransactionActivity, EditTransferActivity::class.java)
							val bundle : Bundle= Bundle()
							bundle.putString("Activity", "Transaction")
							bundle.putInt("entryId", key)
							intent.putExtras(bundle)
							allAccountTransactionActivity.startActivity(intent)
						}
						else {
							val key : Int = entryRecord.id
							val allAccountTransactionActivity : AllAccountTransactionActivity= target as AllAccountTransactionActivity
							val intent : Intent= Intent(allAccountTransactionActivity, EditActivity::class.java)
							val bundle : Bundle = Bundle()
							bundle.putString("Activity", "Transaction");
							bundle.putInt("entryId", key)
							intent.putExtras(bundle)
							allAccountTransactionActivity.startActivity(intent)

						}
					}
				}
			}
			21 -> {
				// Opens the category's transactions for the report's current startDate, endDate
				// and period; reportAdapter must be non-null.
				val intent : android.content.Intent= android.content.Intent((target as ReportFragment).activity, TransactionActivity::class.java)
				val locationData : LocationData= (target as ReportFragment).reportAdapter!!.getItem(position)
				val categoryName: kotlin.String = locationData.name
				val bundle1 : android.os.Bundle= android.os.Bundle()
				bundle1.putString("page", "category")
				bundle1.putString("categoryName", categoryName)
				bundle1.putString("categoryImage", locationData.image)
				bundle1.putString("startDate", (target as ReportFragment).startDate)
				bundle1.putString("endDate", (target as ReportFragment).endDate)
				bundle1.putString("period", (target as ReportFragment).period)
				intent.putExtras(bundle1)
				(target as ReportFragment).startActivity(intent)
			}
			22 -> {
				if(position != -1) {
					val labeledTime : LabeledTime? = (target as PdfExportFragment).adapter.items.get(position) as LabeledTime?
					if (labeledTime != null) {
						val key : Int = labeledTime.id
						// Notebook rows open EditNoteBookActivity with Class=NoteBook in place of
						// the Activity extra.
						val intent : android.content.Intent = android.content.Intent((target as PdfExportFragment).context, EditNoteBookActivity::class.java)
						val bundle : android.os.Bundle= android.os.Bundle()
						bundle.putString("Class", "NoteBook")
						bundle.putInt("entryId", key)
						intent.putExtras(bundle)
						(target as PdfExportFragment).startActivity(intent)
					}
				}
			}
			24 -> {
				if(position != -1) {
					val entryRecord : EntryRecord?= (target as PaymentMethodTransactionActivity).adapter.items.get(position) as EntryRecord?
					if(entryRecord != null) {
						val key : Int = entryRecord.id
						val paymentMethodTransactionActivity : PaymentMethodTransactionActivity= target as PaymentMethodTransactionActivity
						// Payment-method rows always open EditActivity, with no transfer-category
						// check.
						val intent : Intent= Intent(paymentMethodTransactionActivity, EditActivity::class.java)
						val bundle : Bundle= Bundle()
						bundle.putString("Activity", "Transaction")
						bundle.putInt("entryId", key)
						intent.putExtras(bundle)
						paymentMethodTransactionActivity.startActivity(intent)
					}
				}
			}
			26 -> {
				val entryRecord : EntryRecord?= (target as TodayFragment).adapter.items.get(position) as EntryRecord?
				if(entryRecord != null) {
					val key : Int = entryRecord.id
					// Today rows always open EditActivity with Activity=Transaction and the row
					// id.
					val intent : android.content.Intent = android.content.Intent((target as TodayFragment).activity, EditActivity::class.java)
					val bundle : android.os.Bundle= android.os.Bundle()
					bundle.putString("Activity", "Transaction")
					bundle.putInt("entryId", key)
					intent.putExtras(bundle)
					(target as TodayFragment).startActivity(intent)
				}
			}
			else -> {
				// Fallback for all other kinds: a themed popup whose item clicks go to
				// PopupMenuClickHandler with mode 5 and the row position.
				val subcategoryActivity: SubcategoryActivity = target as SubcategoryActivity
				val contextThemeWrapper = androidx.appcompat.view.ContextThemeWrapper(
					subcategoryActivity,
					2132017487
				)
				val popupMenu: PopupMenu = PopupMenu(contextThemeWrapper, v)
				popupMenu.getMenuInflater()
					.inflate(2131689475, popupMenu.getMenu())
				popupMenu.setOnMenuItemClickListener(
					PopupMenuClickHandler(
						this,
						position,
						5
					)
				)
				popupMenu.show()
			}
		}
	}



	/**
	 * Starts a new thread running DatabaseUploader with this adapter, the string, the context and
	 * the completion source, then returns the source's Task at once. That Task completes only when
	 * the runnable sets a result or an exception on the source.
	 */
	fun uploadFile(paramContext: Context?, paramString: String?): Task<Any> {
		val taskCompletionSource = TaskCompletionSource<Any>()
		val thread = Thread(DatabaseUploader(
			this, paramString, paramContext, taskCompletionSource
		))
		thread.start()
		return taskCompletionSource.getTask()
	}

	/**
	 * Hands out ids from the next_job_scheduler_id preference under a lock on the class object,
	 * which serializes all callers of this method in the process. The stored value is read (0 if
	 * missing) and its successor is saved in one transaction, wrapping from Int.MAX_VALUE to 0. A
	 * read value inside 0..paramInt is returned; otherwise the counter is set to 1 and 0 is
	 * returned. Example: stored 5 with paramInt 10 returns 5 and stores 6; stored 11 returns 0 and
	 * stores 1.
	 */
	fun nextJobSchedulerId(paramInt: Int): Int {
		synchronized(CallbackAdapter::class.java) {
			val workDatabase =
				target as WorkDatabase
			workDatabase.beginTransaction()
			var int2 = 0
			try {
				val long = workDatabase.preferenceDao().getLongValue("next_job_scheduler_id")
				if (long != null) int2 = long.toInt()
				val int1 = if (int2 == Int.MAX_VALUE) 0 else int2 + 1
				workDatabase.preferenceDao().insertPreference(Preference("next_job_scheduler_id", int1.toLong()))
				workDatabase.setTransactionSuccessful()
			} finally {
				// endTransaction in finally rolls back the increment if the read or the write
				// throws, because setTransactionSuccessful was never reached.
				workDatabase.endTransaction()
			}
			// The reset to 1 runs outside the transaction but still under the lock.
			return if (int2 >= 0 && int2 <= paramInt) int2 else {
				(target as WorkDatabase).preferenceDao().insertPreference(
					Preference(
						"next_job_scheduler_id",
						1L
					)
				)
				0
			}
		}
	}


	/**
	 * Clearing a chart selection does nothing.
	 */
	override fun onNothingSelected() {}

	/**
	 * Shows a toast naming the tapped chart value. highlight.x is truncated to an index into the
	 * screen's labels, so x 2.0 picks labels[2].
	 */
	override fun onValueSelected(entry: Entry?, highlight: Highlight) {
		when(kind) {
			17 -> {
				if (entry != null) {
					val k : Double = entry.y.toDouble()
					// ReportFragment3 and ReportFragment4 format the y value through
					// CurrencyFormatter with the fragment's context; for kind 18, sliceLabels must
					// be non-null.
					val currencyFormatter : String= CurrencyFormatter.formatAmount(
						k,
						(target as ReportFragment3).context
					)
					val reportFragment3 : ReportFragment3= target as ReportFragment3
					val showToast : String= reportFragment3.labels[highlight.x.toInt()].toString() + ": " + currencyFormatter + ""
					reportFragment3.showToast(showToast);
				}
			}
			18 -> {
				if (entry != null) {
					val k : Double = entry.y.toDouble()
					val currencyFormatter : String= CurrencyFormatter.formatAmount(
						k,
						(target as ReportFragment4).context
					)
					val reportFragment4 : ReportFragment4= target as ReportFragment4
					val showToast : String= reportFragment4.sliceLabels!![highlight.x.toInt()].toString() + ": " + currencyFormatter + ""
					reportFragment4.showToast(showToast);
				}
			}
			else -> {
				// The fallback PaymentMethodChart formats with the default NumberFormat. Fraction
				// digits are capped at the default locale's currency setting, such as 2 for a
				// dollar locale or 0 for a yen locale.
				if (entry != null) {
					val numberFormatter : NumberFormat
					numberFormatter = NumberFormat.getInstance()
					try {
						val currency : Currency = Currency.getInstance(Locale.getDefault())
						numberFormatter.maximumFractionDigits = currency.defaultFractionDigits
						numberFormatter.currency = currency
					} catch (e: IllegalArgumentException) {
						val currency : Currency = Currency.getInstance(Locale.US)
						numberFormatter.maximumFractionDigits = currency.defaultFractionDigits
						numberFormatter.currency = currency
					}
					val valueFormatter : String= numberFormatter.format(entry.y.toDouble())

					val paymentMethodChart : PaymentMethodChart= target as PaymentMethodChart
					val showToast : String= paymentMethodChart.labels[highlight.x.toInt()].toString() + ": " + valueFormatter + ""
					Toast.makeText(paymentMethodChart, showToast, Toast.LENGTH_SHORT).show()
				}
			}
		}
	}

	/**
	 * Any failure of the observed Task closes MainActivity's loading dialog; loadingDialog must be
	 * set before the failure arrives.
	 */
	override fun onFailure(paramException: Exception) {
		(target as MainActivity).loadingDialog!!.cancel()
	}
	/**
	 * Records the reward time in milliseconds under adTime in the private adTime preferences;
	 * apply writes to disk asynchronously.
	 */
	override fun onUserEarnedReward(paramRewardItem: RewardItem) {
		val date = Date()
		val editor = (target as RewardedVideoActivity).getSharedPreferences("adTime", 0).edit()
		editor.putLong("adTime", date.time)
		editor.apply()
	}

	/**
	 * Opens a connection only for the database the helper was built for. A helper with no name
	 * accepts only :memory:. A named helper accepts the exact name or any path with the same file
	 * name: helper /data/db/app.db and a request for app.db both end in app.db. Any other name
	 * throws IllegalArgumentException. Each call wraps the helper's writable database.
	 */
	override fun open(fileName: String): SQLiteConnection {
		val commonName = (target as SupportSQLiteOpenHelper).databaseName
		if (commonName == null) {
			if (fileName != ":memory:") {
				throw IllegalArgumentException(
					"This driver is configured to open an in-memory database but a file-based named '" +
							fileName + "' was requested."
				)
			}
		} else if (commonName != fileName) {
			require(commonName.substringAfterLast('/') == fileName.substringAfterLast('/')) {
				"This driver is configured to open a database named '" +
						(target as SupportSQLiteOpenHelper).databaseName +
						"' but '" +
						fileName +
						"' was requested."
			}
		}
		return SupportSQLiteConnection((target as SupportSQLiteOpenHelper).writableDatabase)
	}

	/**
	 * Forwards to queryBackupFiles with the same string.
	 */
	fun upload(paramString: String?): Task<Any> = queryBackupFiles(paramString)

	/**
	 * Runs DriveBackupListTask on a new thread and returns the completion source's Task
	 * immediately.
	 */
	fun queryBackupFiles(paramString: String?): Task<Any> {
		val taskCompletionSource = TaskCompletionSource<Any>()
		val thread = Thread(DriveBackupListTask(
			this, paramString, taskCompletionSource
		))
		thread.start()
		return taskCompletionSource.getTask()
	}

	/**
	 * The next index is taken from the ViewPager2 that the action fired on. It is then applied
	 * with smooth scrolling to the pager held in the target's menuMap, but only while that pager
	 * accepts user input. The action reports success even when the page did not change.
	 */
	override fun perform(paramView1: View, paramView2: AccessibilityViewCommand.CommandArguments?): Boolean {
		val i = (paramView1 as ViewPager2).getCurrentItem() + 1
		val pager = (target as ActionModeCallbackWrapper).menuMap as ViewPager2
		if (pager.isUserInputEnabled) pager.setCurrentItem(i, true)
		return true
	}

	/**
	 * Uses the same threading as uploadFile. DriveUploadTask receives the second string before the
	 * context and the first string after it.
	 */
	fun updateFile(paramContext: Context?, paramString1: String?, paramString2: String?): Task<Any> {
		val taskCompletionSource: TaskCompletionSource<Any> = TaskCompletionSource<Any>()
		Thread(
			DriveUploadTask(
				this,
				paramString2,
				paramContext,
				paramString1, taskCompletionSource
			)
		).start()
		return taskCompletionSource.getTask()
	}



	companion object {
		/**
		 * Wraps AccessibilityNodeInfo.CollectionInfo as kind 5; obtain takes its arguments in the
		 * order rows, columns, hierarchical, selection mode.
		 */
		@JvmStatic
		fun obtainCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int, hierarchical: Boolean): CallbackAdapter = CallbackAdapter(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, hierarchical, selectionMode), 5)

		@JvmStatic
		fun applyLocale(paramContext: Context, paramString: String): Context {
			val defaultLocale: Locale
			// deviceLanguage takes the language of the system's first locale and keeps the current
			// default country, so a French system locale with a Canada default yields fr_CA. Any
			// other string is used whole as the language code.
			if (paramString == "deviceLanguage") {
				val deviceConfig: Configuration = Resources.getSystem().configuration
				val deviceLocales: LocaleListCompat =
					if (Build.VERSION.SDK_INT >= 24) {
						ConfigurationCompat.getLocales(deviceConfig)
					} else {
						LocaleListCompat.create(deviceConfig.locale)
					}
				defaultLocale= Locale(deviceLocales.get(0)!!.language, Locale.getDefault().country)
			} else {
				defaultLocale = Locale(paramString)
			}
			Locale.setDefault(defaultLocale)
			val paramResources: Resources = paramContext.resources
			val paramConfiguration: Configuration = paramResources.configuration
			paramConfiguration.setLayoutDirection(defaultLocale)
			// On API 24 and later a new configuration context is returned, and callers must use
			// it. Earlier versions update the given context's resources in place and return that
			// same context.
			if (Build.VERSION.SDK_INT >= 24) {
				paramConfiguration.setLocale(defaultLocale)
				return paramContext.createConfigurationContext(paramConfiguration)
			}
			paramConfiguration.locale = defaultLocale
			paramResources.updateConfiguration(paramConfiguration, paramResources.displayMetrics)
			return paramContext
		}
	}
}
