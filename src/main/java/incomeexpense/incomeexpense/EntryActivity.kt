/*
 * Runs the form for adding a new income or expense entry, or editing a stored one. onCreate
 * inflates the binding and gets four view models from the activity's own store. It then fills the
 * form with defaults: today's date, the current time, a payment method found over the last 60 days
 * (or a default account record) and the type's default category. After that it applies overrides
 * from the intent extras, chosen by the "class" extra. Every database lookup is submitted to
 * EntryRoomDatabase.databaseWriteExecutor and awaited with get() on the calling thread. Listener
 * objects built with numeric codes call back into the public fields and methods here, and
 * finishWithAd closes the form, after an interstitial wait when loadAd has set adState to 1.
 */
package incomeexpense.incomeexpense

import ads.AdPolicy
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.activity.result.contract.ActivityResultContracts as X
import app.ui.binding.AbstractEditFormBinding
import androidx.databinding.DataBindingUtil as BindingInflater
import net.objecthunter.exp4j.ExpressionBuilder as ExpressionEvaluator
import app.interop.CallbackAdapter as ActivityResultHandler
import com.bumptech.glide.c_2
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import compat.ColorCompat
import androidx.activity.enableEdgeToEdge
import androidx.exifinterface.media.ExifInterface as ExifReader
import formatting.CurrencyFormatter
import store.DateText
import theme.ThemeContextWrapper
import app.ui2.EntryQueries as AccountQueryTask
import app.ui2.LabelItem as AccountRecord
import app.ui2.AdLoadCallback2
import ui.BackPressCallback
import app.ui2.BottomSheetStateCallback
import app.ui2.BottomSheetStateCallbackCopy
import app.ui2.DatabaseQueryCallable as CategoryQueryTask
import app.ui2.CategoryViewModel
import app.ui2.DateTimeClickListener
import app.ui2.DelayedUiTask
import app.ui2.DialogActionListener2
import app.ui2.DialogDismissListener
import app.ui2.DismissDialogListener
import app.ui2.EntryClickListener
import app.ui2.EntryDialogAction
import app.ui2.EntryResultCallback
import app.ui2.EntryViewModel
import app.ui2.EntryViewModel2
import app.ui2.ExpenseRecord
import app.ui2.FieldTouchListener
import app.ui2.FilterTextWatcher
import app.ui2.ItemClickHandler
import app.ui2.ItemSelectListener2
import app.ui2.ListItemAdapter
import app.ui2.MenuItemClickListener
import app.ui2.MultiListener
import app.ui2.NoteViewModel
import app.ui2.PickerItemClickListener
import app.ui2.SearchWatcher
import app.ui2.SpinnerItemClickListener
import app.ui2.SuggestionAdapter
import app.ui2.TransactionItem
import app.ui2.TransactionQueryCallable as TransactionsByDateAccountsTask
import app.ui2.TransferLabels
import viewmodels.ProviderFactory
import java.io.File
import java.io.FileOutputStream
import java.math.RoundingMode
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.concurrent.ExecutionException

/**
 * Holds the form's state in public fields, so the listener and callback objects created with this
 * activity as an argument can read and change it between calls.
 */
class EntryActivity : BaseActivity() {

    /**
     * Holds the "class" extra of the launching intent. onCreate compares it with "Main",
     * "Transaction", "Edit" and "Calendar"; any other value, or no extras at all, keeps the
     * defaults computed before the comparison.
     */
    @JvmField var sourceClass: String? = null
    /**
     * Read from the "timeFormat" preferences with "12 hour" as the default. Only that exact text
     * gives a 12-hour clock; any other stored value makes onCreate show 24-hour time.
     */
    @JvmField var timeFormat: String? = null
    /**
     * The time the form was opened, as "HH:mm:ss" with each part zero-padded to two digits; it is
     * joined with date to build dateTime.
     */
    @JvmField var currentTime: String? = null
    /**
     * Stays 0 unless loadAd passes its checks and sets it to 1; finishWithAd only waits for an ad
     * when it is 1.
     */
    @JvmField var adState = 0
    /**
     * loadAd resets this to null before requesting an interstitial. finishWithAd waits 750 ms when
     * it is present and 3000 ms when it is still null.
     */
    @JvmField var interstitialAd: InterstitialAd? = null
    /**
     * A non-cancelable dialog built by loadAd and shown by finishWithAd during the wait. onDestroy
     * dismisses it if it is still showing.
     */
    @JvmField var loadingDialog: AlertDialog? = null
    lateinit var binding: AbstractEditFormBinding

    /**
     * Holds two "yyyy-MM-dd HH:mm:ss" strings set in onCreate: index 0 is 60 days before today at
     * 00:00:00 and index 1 is today at 23:59:59. showCategoryPicker parses them again to query
     * recent categories.
     */
    @JvmField var dateRange: Array<String>? = null
    /**
     * Taken from TransferLabels.transferNames and passed unchanged to every transaction range
     * query in this class.
     */
    @JvmField var accountIds: Array<String>? = null
    @JvmField var numberFormat: NumberFormat? = null

    init {
        DecimalFormat("0.00")
    }

    @JvmField val selectedItems = ArrayList<TransactionItem>()
    /**
     * Set in onCreate: false when timeFormat is "12 hour", true otherwise.
     */
    @JvmField var is24HourFormat = false

    lateinit var categoryViewModel: CategoryViewModel
    lateinit var viewModel: EntryViewModel2
    lateinit var accountViewModel: EntryViewModel
    lateinit var noteViewModel: NoteViewModel

    /**
     * Starts as the "accounts" preference, falling back to MainActivity.DEFAULT_ACCOUNT. It is
     * replaced by the stored entry's accounts value in "Edit" and by the "account" extra in
     * "Calendar". It scopes the payment-method, category and note queries.
     */
    @JvmField var accountName: String? = null
    /**
     * The "showNotes" preference, "Yes" by default; only the exact value "Yes" enables the note
     * autocomplete.
     */
    @JvmField var showNotes: String? = null
    /**
     * The entry's day as "yyyy-MM-dd". It is today unless a "Calendar" launch supplies a
     * timestamp.
     */
    @JvmField var date: String? = null
    /**
     * Built once at the end of onCreate as date, a space, then currentTime, for example
     * "yyyy-MM-dd HH:mm:ss".
     */
    @JvmField var dateTime: String? = null
    /**
     * Empty until a launch path sets it to "Expense" or "Income". An "Edit" launch decides it from
     * the stored amounts rather than from the extra, and showCategoryPicker treats every value
     * other than "Income" as expense.
     */
    @JvmField var entryType: String? = null
    @JvmField var selectedLabel: String? = null
    @JvmField var repeatMode: String? = null
    /**
     * The payment method shown in the form. It comes from the recent-transaction query, the
     * default account record or the stored entry.
     */
    @JvmField var description: String? = null

    @JvmField var category: String? = null
    /**
     * Keeps the last text that updateResult wrote to resultView.
     */
    @JvmField var resultText: String? = null

    /**
     * Absolute path of the current attachment inside the app's files directory: under "images" for
     * camera photos and "pdfs" for copied documents. onSaveInstanceState stores it as
     * "internal_file_path".
     */
    @JvmField var imagePath: String? = null
    /** The stored entry the form edits (class "Edit"); saving updates it instead of adding one. */
    @JvmField var entryId = 0
    /**
     * Drawable resource name of the chosen category's icon. It is set even when no drawable with
     * that name exists.
     */
    @JvmField var iconName: String? = null
    /** The icon picked for a new category in the icon sheet. */
    @JvmField var label: String? = null
    /**
     * The stored entry's bill URI text in "Edit". When it is non-null, onCreate shows the preview
     * frame and loads the URI with Glide.
     */
    @JvmField var imageUriString: String? = null

    @JvmField val categoryIconIds = intArrayOf(
        R.id.desk,
        R.id.pedestrian,
        R.id.nwp,
        R.id.drive_eta,
        R.id.scooter,
        R.id.moped,
        R.id.tram,
        R.id.subway,
        R.id.train,
        R.id.explore,
        R.id.car_repair,
        R.id.flight
    )
    @JvmField val actionIds = intArrayOf(
        R.id.dog,
        R.id.realtor,
        R.id.music,
        R.id.ev
    )

    /**
     * The field updateResult evaluates. Commas are turned into dots first, so "12,5" and "12.5"
     * give the same number.
     */
    @JvmField var amountView: TextView? = null
    /**
     * updateResult sets this on ArithmeticException. While it is true, updateResult returns
     * without doing anything.
     */
    @JvmField var hasError = false
    /**
     * updateResult works only while this is true and hasError is false. An ArithmeticException
     * clears it.
     */
    @JvmField var canCalculate = false
    @JvmField var resultView: TextView? = null

    /**
     * The FileProvider URI handed to the camera. onSaveInstanceState stores it as "file_uri" so it
     * survives recreation while the camera is open.
     */
    @JvmField var photoUri: Uri? = null
    @JvmField var pendingFlag = false
    @JvmField var activeFlag = false

    /**
     * All six launchers are registered in field initializers, because AndroidX only allows
     * registerForActivityResult before the activity reaches STARTED. Each EntryResultCallback is
     * told apart by its code, 0 to 4.
     */
    @JvmField val galleryLauncher = registerForActivityResult(X.GetContent(), EntryResultCallback(this, 0))

    /**
     * TakePicture writes the full-size photo into the URI passed to launch, which is the file
     * launchCamera created.
     */
    @JvmField val takePictureLauncher = registerForActivityResult(X.TakePicture(), EntryResultCallback(this, 1))

    /**
     * OpenDocument returns the URI of a document the user picks; saveUriToFile copies such a URI
     * into private storage.
     */
    @JvmField val pdfLauncher = registerForActivityResult(X.OpenDocument(), EntryResultCallback(this, 2))

    /**
     * Uses a separate handler class with code 16, unlike the EntryResultCallback launchers.
     */
    @JvmField val speechLauncher = registerForActivityResult(X.StartActivityForResult(), ActivityResultHandler(this, 16))

    @JvmField val cameraPermissionLauncher = registerForActivityResult(X.RequestMultiplePermissions(), EntryResultCallback(this, 3))

    @JvmField val storagePermissionLauncher = registerForActivityResult(X.RequestMultiplePermissions(), EntryResultCallback(this, 4))

    companion object {
        @JvmField
        val TWO_DIGIT_FORMAT = DecimalFormat("00")

        /** The entry form's listeners read the same "00" format under this name. */
        @JvmField
        val DIGIT_FORMAT = TWO_DIGIT_FORMAT

        // Evaluates the amount field as an arithmetic expression with exp4j and shows the
        // currency-formatted result. For example, "12,5+3" becomes "12.5+3", evaluates to 15.5 and
        // goes through CurrencyFormatter.formatResult. Empty text shows the formatted 0.0 instead.
        @JvmStatic
        fun updateResult(entryActivity: EntryActivity) {
            if (entryActivity.canCalculate && !entryActivity.hasError) {
                val inputText = entryActivity.amountView!!.text.toString().replace(",", ".")
                if (TextUtils.isEmpty(inputText)) {
                    val emptyResult =
                        CurrencyFormatter.formatResult(0.0, entryActivity)
                    entryActivity.resultText = emptyResult
                    entryActivity.resultView!!.text = emptyResult
                    return
                }
                // NumberFormatException is caught before IllegalArgumentException because it is a
                // subclass of it; in the other order the broader handler would take it.
                try {
                    val evaluator = ExpressionEvaluator(inputText)
                    val result = evaluator.build().evaluate()
                    val formattedResult =
                        CurrencyFormatter.formatResult(result, entryActivity)
                    entryActivity.resultText = formattedResult
                    entryActivity.resultView!!.text = formattedResult
                } catch (e: NumberFormatException) {
                    val alertDialog = AlertDialog.Builder(entryActivity, 2132017489)
                    alertDialog.setTitle(entryActivity.resources.getString(R.string.error))
                    alertDialog.setMessage(entryActivity.resources.getString(R.string.considered_invalid))
                    alertDialog.setPositiveButton(
                        entryActivity.resources.getString(R.string.ok),
                        DialogDismissListener(1)
                    )
                    alertDialog.create().show()
                    entryActivity.amountView!!.text = ""
                    entryActivity.resultView!!.text = ""
                } catch (e: ArithmeticException) {
                    entryActivity.hasError = true
                    entryActivity.canCalculate = false
                    entryActivity.showToast(entryActivity.resources.getString(R.string.error))
                } catch (e: IllegalArgumentException) {
                    entryActivity.showToast(entryActivity.resources.getString(R.string.error))
                    entryActivity.amountView!!.text = ""
                    entryActivity.resultView!!.text = ""
                }
            }
        }

        // Rewrites the image file in place, shrunk, rotated upright and recompressed as JPEG at
        // quality 90. A null path does nothing, and any exception is swallowed without a result.
        @JvmStatic
        fun compressImage(imagePath: String?) {
            if (imagePath != null) {
                try {
                    val options = BitmapFactory.Options()
                    var scaleFactor = 1
                    // The first decode only fills outWidth and outHeight, without allocating
                    // pixels, so the sample size can be chosen before the real decode.
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(imagePath, options)
                    val imageHeight = options.outHeight
                    val imageWidth = options.outWidth
                    // Worked example: 4000x3000 gives halves of 2000 and 1500. Both are at least
                    // 1280 at scale 1, so the scale doubles to 2; then 2000/2 = 1000 ends the
                    // loop, and the decode is about 2000x1500. For 3000x2000, the half of 1000 is
                    // already below 1280, so the scale stays 1.
                    if (imageHeight > 1280 || imageWidth > 1280) {
                        val halfHeight = imageHeight / 2
                        val halfWidth = imageWidth / 2
                        while (halfHeight / scaleFactor >= 1280 && halfWidth / scaleFactor >= 1280) {
                            scaleFactor *= 2
                        }
                    }
                    // BitmapFactory treats inSampleSize as a power of two, which the doubling loop
                    // always produces.
                    options.inSampleSize = scaleFactor
                    options.inJustDecodeBounds = false
                    var bitmap = BitmapFactory.decodeFile(imagePath, options)
                    // The EXIF orientation is read from the original file before it is overwritten
                    // below. A missing tag counts as 1 and leaves the bitmap as decoded.
                    val orientation = ExifReader(imagePath).getAttributeInt(ExifReader.TAG_ORIENTATION, 1)
                    // EXIF orientation values: 3 = 180°, 6 = 90°, 8 = 270°
                    bitmap = when (orientation) {
                        6 -> rotateBitmap(bitmap, 90f)
                        3 -> rotateBitmap(bitmap, 180f)
                        8 -> rotateBitmap(bitmap, 270f)
                        else -> bitmap
                    }
                    // FileOutputStream truncates the same path, so the downscaled JPEG replaces
                    // the original bytes; the decode and EXIF read above must come first.
                    val file = File(imagePath)
                    val fileOutputStream = FileOutputStream(file)
                    fileOutputStream.use { stream ->
                        bitmap.compress(
                            Bitmap.CompressFormat.JPEG,
                            90,
                            stream
                        )
                    }
                } catch (e: Exception) {
                }
            }
        }

        // Returns a new bitmap drawn through a rotation matrix, with filtering on. At 90 or 270
        // degrees width and height swap, so 2000x1500 becomes 1500x2000.
        @JvmStatic
        fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
            val matrix = Matrix().apply {
                postRotate(degrees)
            }
            return Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                matrix,
                true
            )
        }
    }

    /**
     * Attached to the note input in onCreate.
     */
    @JvmField val touchListener = FieldTouchListener(this, 1)

    fun showToast(message: String) {
        Toast.makeText(this@EntryActivity, message, Toast.LENGTH_SHORT).show()
    }

    /** The dialogs of the form show their messages through this name too. */
    fun showMessage(message: String) = showToast(message)

    /** The form's listeners open the category sheet and the payment-method sheet by these names. */
    fun showAttachmentOptions() = showCategoryPicker()

    fun showSelectionDialog() = showAccountPicker()

    /**
     * Adds up item.amount as doubles and writes the sum label, a space and the formatted total. An
     * empty list shows the formatted 0.0.
     */
    fun showTotal(items: ArrayList<TransactionItem>, sumView: TextView) {
        var total = 0.0
        for (item in items) {
            total += item.amount
        }
        sumView.text =
            getResources().getString(R.string.sum) + " " + CurrencyFormatter.formatAmount(
                total,
                this
            )
    }


    /**
     * Asks for a new category name in a dialog holding one centered EditText.
     */
    fun showNewCategoryDialog() {
        val layout = LinearLayout(this)

        layout.orientation = LinearLayout.VERTICAL

        val editText = EditText(ThemeContextWrapper(this, R.style.AlertDialogContainer))
        editText.setTextColor(ColorCompat.getColor(this, R.color.dialog_text))

        editText.textAlignment = View.TEXT_ALIGNMENT_CENTER
        layout.addView(editText)
        val alertDialog =
            AlertDialog.Builder(this, R.style.AlertDialogContainer).apply {
            setTitle(resources.getString(R.string.new_category))
            setView(layout)
            setCancelable(true)
            setPositiveButton(
                resources.getString(R.string.okay),
                DialogDismissListener(5)
            )
            setNegativeButton(
                resources.getString(R.string.cancel),
                DialogDismissListener(6)
            )
        }.create()
        alertDialog.show()
        // getButton only returns the button after show(). Setting its own click listener replaces
        // the dialog's built-in handling, so the dialog no longer closes on its own;
        // DialogActionListener2 receives the dialog and the text field.
        val saveDialogButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        saveDialogButton.setOnClickListener(DialogActionListener2(this, editText, alertDialog, 4))
    }

    /**
     * With adState 1, shows the loading dialog and schedules DelayedUiTask: code 0 after 750 ms
     * when an interstitial is present, code 1 after 3000 ms when none has arrived. java.util.Timer
     * runs that task on its own thread. Both branches return without calling finish; with any
     * other adState the activity finishes at once.
     */
    fun finishWithAd() {
        if (adState == 1) {
            if (interstitialAd != null) {
                if (loadingDialog != null) loadingDialog!!.show()
                Timer().schedule(DelayedUiTask(
                    this,
                    0
                ), 750L)
                return
            } else {
                if (loadingDialog != null) loadingDialog!!.show()
                Timer().schedule(DelayedUiTask(
                    this,
                    1
                ), 3000L)
            }
            return
        }
        finish()
    }

    /**
     * createImageFile also sets imagePath as a side effect. The FileProvider authority must match
     * the provider the app declares, and photoUri is stored before launch so the result callback
     * and onSaveInstanceState can use it.
     */
    fun launchCamera() {
        val photoFile: File? = createImageFile()
        if (photoFile != null) {
            val photoPath: Uri = FileProvider.getUriForFile(
                this,
                applicationContext.packageName + ".provider",
                photoFile
            )
            photoUri = photoPath
            takePictureLauncher.launch(photoPath)
            return
        }
        // Reached when createImageFile returns null.
        Toast.makeText(this, resources.getString(R.string.no_file), Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge mode is enabled before super.onCreate so that it applies to the window from
        // the start.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = BindingInflater.inflate(
            layoutInflater,
            R.layout.activity_entry, null, false
        ) as AbstractEditFormBinding
        setContentView(binding.root)
        // Removing the window background leaves the drawing to the inflated layout.
        getWindow().setBackgroundDrawable(null)
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        ViewCompat.setOnApplyWindowInsetsListener(binding.headerLayout, MultiListener(15))
        val window = window
        val decorView = window.getDecorView()
        val sdkInt = Build.VERSION.SDK_INT
        // Status bar icons are forced to the light style and the bar takes the app_bar color.
        WindowCompat.getInsetsController(window, decorView).isAppearanceLightStatusBars = false
        window.setStatusBarColor(ColorCompat.getColor(this, R.color.app_bar))
        val accountPreferences = getSharedPreferences("accounts", MODE_PRIVATE)
        accountName = accountPreferences.getString("accounts", MainActivity.DEFAULT_ACCOUNT)
        // The attachment preview stays hidden until an attachment path is loaded.
        binding.contentFrame.setVisibility(View.GONE)

        // Each of the four blocks builds a provider over this activity's own ViewModelStore. It
        // asks for the class with the key "androidx.lifecycle.ViewModelProvider.DefaultKey:" plus
        // the qualified name, so each class has its own slot and a recreated activity gets the
        // same instance back.
        val entryStore = viewModelStore
        val entryFactory = defaultViewModelProviderFactory
        val entryExtras = defaultViewModelCreationExtras
        val entryProvider = ProviderFactory.create(
            entryExtras, "defaultCreationExtras", entryStore,
            entryFactory, entryExtras
        )
        val entryModelClass = EntryViewModel2::class
        // qualifiedName is null for local and anonymous classes, which cannot be stored under a
        // stable key.
        val entryModelName = entryModelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        viewModel = entryProvider.get(
            modelClass = entryModelClass,
            key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$entryModelName"
        ) as EntryViewModel2

        val categoryStore = viewModelStore
        val categoryFactory = defaultViewModelProviderFactory
        val categoryExtras = defaultViewModelCreationExtras
        val categoryProvider = ProviderFactory.create(
            categoryExtras, "defaultCreationExtras", categoryStore,
            categoryFactory, categoryExtras
        )
        val categoryModelClass = CategoryViewModel::class
        val categoryModelName = categoryModelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        categoryViewModel = categoryProvider.get(
            modelClass = categoryModelClass,
            key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$categoryModelName"
        ) as CategoryViewModel

        val accountStore = viewModelStore
        val accountFactory = defaultViewModelProviderFactory
        val accountExtras = defaultViewModelCreationExtras
        val accountProvider = ProviderFactory.create(
            accountExtras, "defaultCreationExtras", accountStore,
            accountFactory, accountExtras
        )
        val accountModelClass = EntryViewModel::class
        val accountModelName = accountModelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        accountViewModel = accountProvider.get(
            modelClass = accountModelClass,
            key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$accountModelName"
        ) as EntryViewModel

        val noteStore = viewModelStore
        val noteFactory = defaultViewModelProviderFactory
        val noteExtras = defaultViewModelCreationExtras
        val noteProvider = ProviderFactory.create(
            noteExtras, "defaultCreationExtras", noteStore,
            noteFactory, noteExtras
        )
        val noteModelClass = NoteViewModel::class
        val noteModelName = noteModelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        noteViewModel = noteProvider.get(
            modelClass = noteModelClass,
            key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$noteModelName"
        ) as NoteViewModel

        binding.priceView.setVisibility(View.GONE)
        // When AdPolicy.isReady is false, a cancelable dialog with interstitial_layout is shown.
        // It is not kept in a field.
        if (!AdPolicy.isReady(this)) {
            val view = layoutInflater.inflate(R.layout.interstitial_layout, null)
            val builder = AlertDialog.Builder(this, R.style.AlertDialogContainer)
            builder.setView(view)
            builder.setCancelable(true)
            val dialog = builder.create()
            dialog.show()
        }
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        val backCallback = BackPressCallback(this, 1)
        // The sub-category row shows only when "showSubcategory" is exactly "Yes"; the default is
        // "No".
        val preferences = getSharedPreferences("showSubcategory", MODE_PRIVATE)
        val selected = preferences.getString("showSubcategory", "No")
        if (selected == "Yes") binding.noteLayout.setVisibility(View.VISIBLE) else binding.noteLayout.setVisibility(
            View.GONE
        )
        val notesPreferences = getSharedPreferences("showNotes", MODE_PRIVATE)
        showNotes = notesPreferences.getString("showNotes", "Yes")
        val dispatcher = onBackPressedDispatcher
        dispatcher.addCallback(this, backCallback)
        category = ""
        repeatMode = ""
        is24HourFormat = false
        val localeTimeFormat = getSharedPreferences("timeFormat", MODE_PRIVATE)
        timeFormat = localeTimeFormat.getString("timeFormat", "12 hour")
        binding.nameInput.requestFocus()
        // Builds today's end-of-day string "yyyy-MM-dd 23:59:59". The "00" format pads month and
        // day, so month index 2 gives "03" and day 7 gives "07".
        val currentCalendar = Calendar.getInstance(Locale.getDefault())
        val currentYear = currentCalendar[Calendar.YEAR]
        val currentMonth = currentCalendar[Calendar.MONTH]
        val currentDay = currentCalendar[Calendar.DATE]
        val format = DecimalFormat("00")
        format.roundingMode = RoundingMode.DOWN
        val formattedDate =
            format.format(currentYear.toLong()) + "-" + format.format((currentMonth + 1).toLong()) + "-" + format.format(
                currentDay.toLong()
            ) + " " + format.format(23.toLong()) + ":" + format.format(59.toLong()) + ":" + format.format(
                59.toLong()
            )
        val endDateString = formattedDate
        var endDate: Date? = null
        // DateFormat.parse reads only as much text as the pattern needs and ignores the rest, so
        // endDate becomes today at 00:00 before 60 days are subtracted.
        val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        try {
            endDate = inputFormat.parse(endDateString)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        currentCalendar.time = endDate
        currentCalendar.add(Calendar.DAY_OF_MONTH, -60)
        val startYear = currentCalendar[Calendar.YEAR]
        val startMonth = currentCalendar[Calendar.MONTH]
        val startDay = currentCalendar[Calendar.DATE]
        // The range start is the shifted day at 00:00:00; the end reuses the 23:59:59 string, so
        // the range covers 61 calendar days.
        val startDateString = arrayOf<String>("", "")
        startDateString[0] =
            format.format(startYear.toLong()) + "-" + format.format((startMonth + 1).toLong()) + "-" + format.format(
                startDay.toLong()
            ) + " " + format.format(0.toLong()) + ":" + format.format(
                0.toLong()
            ) + ":" + format.format(0.toLong())
        startDateString[1] = formattedDate
        accountIds = TransferLabels.transferNames
        dateRange = startDateString
        val entryRepository = viewModel.repository
        val rangeStart = startDateString[0]
        val rangeEnd = startDateString[1]
        val rangeFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        var rangeStartDate: Date? = null
        var rangeEndDate: Date? = null
        try {
            rangeStartDate = rangeFormat.parse(rangeStart)
            rangeEndDate = rangeFormat.parse(rangeEnd)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // A parse failure leaves the date null, and the range bound then becomes 0 milliseconds.
        val startMillis = rangeStartDate?.time ?: 0L
        val endMillis = rangeEndDate?.time ?: 0L
        // Query code 12 returns a single string, which becomes the payment method.
        val accountTask = TransactionsByDateAccountsTask(
            entryRepository, startMillis, endMillis, accountIds, accountName, 12
        )
        // get() blocks this thread until the executor has run the query. Interrupts and query
        // failures are only printed and leave the result null.
        val accountFuture = EntryRoomDatabase.databaseWriteExecutor.submit(accountTask)
        var selectedAccount: String? = null
        try {
            selectedAccount = accountFuture.get() as String?
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        }
        description = selectedAccount
        // When recent transactions give no payment method, the record from AccountQueryTask code 1
        // supplies its name instead.
        if (selectedAccount == null) {
            val accountRepository = accountViewModel.repository
            val defaultAccountFuture =
                EntryRoomDatabase.databaseWriteExecutor.submit(AccountQueryTask(accountRepository, 1))
            var defaultAccount: AccountRecord? = null
            try {
                defaultAccount = defaultAccountFuture.get() as AccountRecord?
            } catch (e: InterruptedException) {
                e.printStackTrace()
            } catch (e: ExecutionException) {
                e.printStackTrace()
            }
            description = defaultAccount!!.name
        }
        binding.zipLayout.editText!!.setText(description)
        // Resets date to today's "yyyy-MM-dd"; DateText.format turns it into the shown text.
        date = format.format(currentYear.toLong()) + "-" + format.format((currentMonth + 1).toLong()) + "-" + format.format(
            currentDay.toLong()
        )
        SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
        val formattedDate2 = DateText.format(this, date)
        binding.hintView.text = formattedDate2
        entryType = ""
        val bundle = intent.extras
        if (bundle != null) {
            sourceClass = bundle.getString("class")
            // Any type other than "Income", including "Expense", gets the expense default
            // category. A missing type leaves the category field as it is.
            if (sourceClass == "Main") {
                loadAd()
                val type2 = bundle.getString("incomeOrExpense")
                entryType = type2
                if (type2 != null) {
                    if (type2 == "Income") {
                        setIncomeCategory()
                    } else {
                        setExpenseCategory()
                    }
                }
            } else if (sourceClass == "Transaction") {
                val type2 = bundle.getString("incomeOrExpense")
                entryType = type2
                if (type2 != null) {
                    if (type2 == "Income") {
                        setIncomeCategory()
                    } else {
                        setExpenseCategory()
                    }
                }
            } else if (sourceClass == "Edit") {
                val id = bundle.getInt("entryId")
                entryId = id
                entryType = bundle.getString("incomeOrExpense")
                val entry = viewModel.getEntryById(id)
                val expense = entry!!.expense
                val income = entry.income
                val place = entry.notes
                val imageUri = entry.bill
                val categ = entry.category
                val labelDisplay = entry.subcategory
                description = entry.paymentMethod
                iconName = entry.icon
                accountName = entry.accounts
                if (expense > 0.0) {
                    entryType = "Expense"
                    binding.nameLayout.setHint(resources.getString(R.string.add_expense))
                    val colorStateList = ColorStateList.valueOf(
                        ColorCompat.getColor(this, R.color.red)
                    )
                    binding.nameLayout.setHintTextColor(colorStateList)
                    val formattedAmount = CurrencyFormatter.formatAmount(expense, this)
                    binding.nameInput.setText(formattedAmount)
                    binding.captionView.setText(getResources().getString(R.string.expense))
                } else {
                    entryType = "Income"
                    binding.nameLayout.setHint(resources.getString(R.string.add_income))
                    val colorStateList = ColorStateList.valueOf(
                        ColorCompat.getColor(this, R.color.green)
                    )
                    binding.nameLayout.setHintTextColor(colorStateList)
                    val formattedAmount = CurrencyFormatter.formatAmount(income, this)
                    binding.nameInput.setText(formattedAmount)
                    binding.captionView.setText(getResources().getString(R.string.income))
                }
                binding.countryInput.setText(place)
                imageUriString = imageUri
                // The category's icon is looked up through the view model. Only a non-zero value
                // from c_2.o is applied as the start icon.
                val cats = categoryViewModel.loadCategoriesAsync(categ, entryType)
                if (cats != null) {
                    val icon = cats.category
                    if (icon != null) {
                        val resId = c_2.o(icon)
                        if (resId != 0) {
                            binding.phoneLayout.setStartIconDrawable(resId)
                        }
                    }
                }
                binding.phoneInput.setText(categ)
                binding.noteInput.setText(labelDisplay)
                binding.cityInput.setText(description)
                // Only an edit gets this click listener on the payment-method layout.
                binding.zipLayout.setOnClickListener(EntryClickListener(this, 18))
                val storedImageUri = imageUriString
                if (storedImageUri != null) {
                    val parsedImageUri = Uri.parse(storedImageUri)
                    binding.contentFrame.setVisibility(View.VISIBLE)
                    Glide.with(this)
                        .load(parsedImageUri)
                        .into(binding.avatarView)
                } else {
                    binding.contentFrame.setVisibility(View.GONE)
                }
            } else if (sourceClass == "Calendar") {
                loadAd()
                val type2 = bundle.getString("incomeOrExpense")
                entryType = type2
                if (type2 != null) {
                    if (type2 == "Income") {
                        setIncomeCategory()
                    } else {
                        setExpenseCategory()
                    }
                }
                val unixTime = bundle.getLong("date")
                val date = Date(unixTime)
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                this.date = simpleDateFormat.format(date)
                val formattedDate3 = DateText.format(this, this.date)
                binding.hintView.text = formattedDate3
                accountName = bundle.getString("account")
            }
        }
        binding.captionView.setOnClickListener(EntryClickListener(this, 19))
        binding.zipLayout.editText!!.setOnClickListener(EntryClickListener(this, 21))
        binding.closeButton.setOnClickListener(EntryClickListener(this, 22))
        binding.noteLayout.editText!!.setOnClickListener(EntryClickListener(this, 23))
        viewModel.getEntryById(0)
        // The current time is formatted as "HH:mm:ss" and then parsed with "HH:mm", which ignores
        // the trailing seconds. For example, 14:05:33 shows as "02:05 PM" with a 12-hour clock
        // (the marker text depends on the locale) or "14:05" with a 24-hour clock; if parsing
        // fails, the raw string is shown.
        val calendarForTime = Calendar.getInstance()
        val currentHours = calendarForTime[Calendar.HOUR_OF_DAY]
        val currentMinutes = calendarForTime[Calendar.MINUTE]
        val currentSeconds = calendarForTime[Calendar.SECOND]
        currentTime =
            format.format(currentHours.toLong()) + ":" + format.format(
                currentMinutes.toLong()
            ) + ":" + format.format(currentSeconds.toLong())
        @SuppressLint("SimpleDateFormat") val timeFormatter: DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        var parsedTime: Date? = null
        try {
            parsedTime = timeFormatter.parse(currentTime)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        if (timeFormat == "12 hour") {
            is24HourFormat = false
            if (parsedTime != null) {
                @SuppressLint("SimpleDateFormat") val formattedTime = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(parsedTime)
                binding.labelView.text = formattedTime
            } else {
                binding.labelView.text = currentTime
            }
        } else {
            is24HourFormat = true
            if (parsedTime != null) {
                @SuppressLint("SimpleDateFormat") val formattedTime = SimpleDateFormat("HH:mm", Locale.getDefault()).format(parsedTime)
                binding.labelView.text = formattedTime
            } else {
                binding.labelView.text = currentTime
            }
        }
        dateTime = "$date $currentTime"
        // Both the date and time controls share the same "00" format; codes 0 and 1 tell them
        // apart.
        binding.backButton.setOnClickListener(DateTimeClickListener(this, format, 0))
        binding.labelView.setOnClickListener(DateTimeClickListener(this, format, 1))
        binding.favoriteButton.setOnClickListener(EntryClickListener(this, 0))
        binding.priceView.setOnClickListener(EntryClickListener(this, 1))
        val decimalFormatSymbols = DecimalFormatSymbols.getInstance()
        val separator = decimalFormatSymbols.decimalSeparator
        // Limits keyboard input in the amount field to digits, '.' and ','.
        binding.nameInput.setKeyListener(DigitsKeyListener.getInstance("0123456789.,"))
        // On Samsung or LG devices the amount field's input type is switched when any of three
        // checks matches: the locale's decimal separator is a comma, the language is in the list
        // below, or the stored country code is in country_list.
        val deviceManufacturer = Build.MANUFACTURER
        if ((deviceManufacturer.lowercase(Locale.getDefault()) == "samsung" || deviceManufacturer.lowercase(
                Locale.getDefault()
            ) == "lge") && Character.compare(separator, ',') == 0
        ) {
            binding.nameInput.inputType = 3
        }
        val deviceLocale = Locale.getDefault().language
        val specialLanguages = arrayOf(
            "ru",
            "de",
            "fr",
            "es",
            "it",
            "pt",
            "in",
            "tr",
            "vi",
            "nl"
        )
        // Stops at the first matching language; the manufacturer check inside decides whether
        // anything changes.
        for (lang in specialLanguages) {
            if (deviceLocale == lang) {
                if (Build.MANUFACTURER.lowercase(
                        Locale.getDefault()
                    ) == "samsung" || deviceManufacturer.lowercase(Locale.getDefault()) == "lge"
                ) {
                    binding.nameInput.inputType = 3
                }
                break
            }
        }
        // The default country code comes from com.bumptech.glide.d_2.s and is used only when no
        // "countryCode" preference is stored.
        val countryCodePreferences = getSharedPreferences("countryCode", MODE_PRIVATE)
        val userCountryCode = countryCodePreferences.getString("countryCode", com.bumptech.glide.d_2.s(this))
        val availableCountries = resources.getStringArray(R.array.country_list)
        for (countryCode in availableCountries) {
            if (userCountryCode != null && userCountryCode == countryCode) {
                if (Build.MANUFACTURER.lowercase(
                        Locale.getDefault()
                    ) == "samsung" || deviceManufacturer.lowercase(Locale.getDefault()) == "lge"
                ) {
                    binding.nameInput.inputType = 3
                }
                break
            }
        }
        binding.nameLayout.setEndIconOnClickListener(
            EntryClickListener(this, 2)
        )
        binding.phoneLayout.editText!!.setOnClickListener(EntryClickListener(this, 3))
        binding.shareButton.setOnClickListener(EntryClickListener(this, 4))
        binding.totalView.setOnClickListener(EntryClickListener(this, 5))
        binding.subtitleView.setOnClickListener(EntryClickListener(this, 6))
        binding.zipView.setOnClickListener(EntryClickListener(this, 7))
        binding.footerView.setOnClickListener(EntryClickListener(this, 8))
        // The hint text is the enter_name string, a space, then to_start.
        val len = (this!!.getResources().getString(R.string.enter_name) + " "
                + this!!.getResources().getString(R.string.to_start))
        binding.infoView.text = len
        binding.countryInput.setOnTouchListener(touchListener)
        binding.cityLayout.setStartIconOnClickListener(EntryClickListener(this, 9))
        binding.moreButton.setOnClickListener(EntryClickListener(this, 10))
        binding.extraButton.setOnClickListener(EntryClickListener(this, 11))
        // setupAutoComplete repeats this check itself, so calling it directly is also guarded.
        if (showNotes == "Yes") {
            setupAutoComplete()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow leaves through finishWithAd, so the ad wait applies there too.
        if (item.itemId == android.R.id.home) {
            finishWithAd()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    override fun onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed first.
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
        super.onDestroy()
    }

    /**
     * Shows the camera popup menu. It uses reflection on PopupMenu's private "mPopup" helper to
     * call "setForceShowIcon" so the menu icons appear. If any reflective step fails, the menu is
     * still shown without icons and the same listener, code 1, is attached.
     */
    fun openCamera(view: View) {
        val wrapper = ContextThemeWrapper(this, R.style.PopupMenuOverlapAnchor)
        val popupMenu = PopupMenu(wrapper, view)
        popupMenu.menuInflater.inflate(R.menu.camera_popup, popupMenu.menu)

        try {
            val fields = PopupMenu::class.java.getDeclaredField("mPopup")
            fields.isAccessible = true
            val menuPopupHelper = fields[popupMenu]
            val methods = menuPopupHelper.javaClass.getDeclaredMethod("setForceShowIcon", Boolean::class.javaPrimitiveType)
            methods.invoke(menuPopupHelper, true)
        } catch (e: Exception) {
            popupMenu.setOnMenuItemClickListener(MenuItemClickListener(this, 1))
            popupMenu.show()
            return
        }

        popupMenu.show()

        popupMenu.setOnMenuItemClickListener(MenuItemClickListener(this, 1))
    }



    /**
     * Feeds the note input with earlier notes from this account. The range runs from 400 days
     * before today at 00:00:00 to today at 23:59:59, built the same way as in onCreate; with
     * threshold 1, suggestions appear after the first typed character.
     */
    fun setupAutoComplete() {
        if (showNotes == "Yes") {
            val currentCalendar = Calendar.getInstance(Locale.getDefault())
            val currentYear = currentCalendar[Calendar.YEAR]
            val currentMonth = currentCalendar[Calendar.MONTH]
            val currentDay = currentCalendar[Calendar.DATE]
            val format = DecimalFormat("00")
            format.roundingMode = RoundingMode.DOWN
            val formattedDate =
                format.format(currentYear.toLong()) + "-" + format.format((currentMonth + 1).toLong()) + "-" + format.format(
                    currentDay.toLong()
                ) + " " + format.format(23.toLong()) + ":" + format.format(59.toLong()) + ":" + format.format(
                    59.toLong()
                )
            val endDateString = formattedDate
            var endDate: Date? = null
            @SuppressLint("SimpleDateFormat") val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            try {
                endDate = inputFormat.parse(endDateString)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            currentCalendar.time = endDate
            currentCalendar.add(Calendar.DAY_OF_MONTH, -400)
            val startYear = currentCalendar[Calendar.YEAR]
            val startMonth = currentCalendar[Calendar.MONTH]
            val startDay = currentCalendar[Calendar.DATE]
            val startDateString = arrayOf<String>("", "")
            startDateString[0] =
                format.format(startYear.toLong()) + "-" + format.format((startMonth + 1).toLong()) + "-" + format.format(
                    startDay.toLong()
                ) + " " + format.format(0.toLong()) + ":" + format.format(
                    0.toLong()
                ) + ":" + format.format(0.toLong())
            startDateString[1] = formattedDate
            val noteItems = viewModel.listInRangeByDates(accountName, startDateString)
            val autoCompleteAdapter = ArrayAdapter(this, R.layout.dropdown_menu_popup_item, noteItems)
            binding.countryInput.setAdapter(autoCompleteAdapter)
            binding.countryInput.setThreshold(1)
            binding.countryInput.setOnItemClickListener(ItemSelectListener2(this, 1))
        }
    }

    /**
     * Restores the attachment path and camera URI and shows the preview again when the path is
     * non-empty.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        imagePath = savedInstanceState.getString("internal_file_path")
        photoUri = savedInstanceState.getParcelable("file_uri")
        if (imagePath != null && imagePath!!.isNotEmpty()) {
            loadImage(imagePath)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("internal_file_path", imagePath)
        // The URI is written only when set, so restoring a bundle without it leaves photoUri null.
        if (photoUri != null) {
            outState.putParcelable("file_uri", photoUri)
        }
    }

    /**
     * Creates a File named "JPEG_" plus a "yyyyMMdd_HHmmss" timestamp plus "_.jpg" under
     * filesDir/images, making the folder if needed. It sets imagePath before returning, so the
     * path is known before the camera writes to it. Any exception gives null.
     */
    fun createImageFile(): File? {
        return try {
            @SuppressLint("SimpleDateFormat")
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            val imageFileName = "JPEG_${timeStamp}_"
            val storageDir = File(filesDir, "images")  // Папка внутри приватного хранилища
            if (!storageDir.exists()) {
                storageDir.mkdirs()
            }
            val image = File(storageDir, "$imageFileName.jpg")
            imagePath = image.absolutePath
            image
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A null path does nothing. A missing file shows a toast and hides the preview frame;
     * otherwise Glide loads the file into the avatar view.
     */
    fun loadImage(path: String?) {
        if (path == null) return
        val file = File(path)
        if (file.exists()) {
            binding.contentFrame.setVisibility(View.VISIBLE)
            val requestManager = Glide.with(this)
            requestManager.asDrawable()
                .load(file)
                .into(binding.avatarView)
        } else {
            Toast.makeText(
                this,
                resources.getString(R.string.no_file),
                Toast.LENGTH_SHORT
            ).show()
            binding.contentFrame.setVisibility(View.GONE)
        }
    }

    /**
     * Copies the picked document into filesDir/pdfs as the uploaded_document label, an underscore,
     * a timestamp and ".pdf". imagePath points at the copy before copying starts. Any failure is
     * swallowed.
     */
    fun saveUriToFile(uri: Uri?) {
        if (uri == null) return
        try {
            @SuppressLint("SimpleDateFormat")
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            val pdfFileName = this.resources.getString(R.string.uploaded_document) + "_" + timeStamp
            val storageDir = File(filesDir, "pdfs")  // Папка для PDF
            if (!storageDir.exists()) {
                storageDir.mkdirs()
            }
            val pdfFile = File(storageDir, "$pdfFileName.pdf")
            imagePath = pdfFile.absolutePath

            contentResolver.openInputStream(uri).use { inputStream ->
                FileOutputStream(pdfFile).use { outputStream ->
                    val buffer = ByteArray(8192)
                    var bytesRead: Int
                    // read returns -1 at the end of the stream, which ends the loop; each pass
                    // writes only the bytes actually read into the 8 KB buffer.
                    while ((inputStream!!.read(buffer).also { bytesRead = it }) > 0) {
                        outputStream.write(buffer, 0, bytesRead)
                    }

                    // The frame becomes visible, but Glide's request on the avatar view is cleared
                    // because the copy is a PDF, not an image.
                    binding.contentFrame.setVisibility(View.VISIBLE)
                    val requestManager = Glide.with(this)
                    requestManager.clear(binding.avatarView)
                }
            }
        } catch (e: Exception) {
        }
    }



    /**
     * Requests an interstitial only when AdPolicy.adsEnabled is true and more than five entries
     * exist. With exactly 5 entries adState stays 0, so finishWithAd closes the form at once. The
     * load result goes to AdLoadCallback2 with code 0.
     */
    fun loadAd() {
        adState = 0
        interstitialAd = null
        if (AdPolicy.adsEnabled(
                this
            ) && viewModel.countAllEntries() > 5
        ) {
            adState = 1
            AdRequest.Builder().build()
            // The loading dialog is built here but shown only by finishWithAd.
            val alertDialog = AlertDialog.Builder(this, R.style.AlertDialogContainer)
            alertDialog.setCancelable(false)
            alertDialog.setView(LayoutInflater.from(this)
                .inflate(R.layout.ad_layout, null))
            loadingDialog = alertDialog.create()
            resources.getString(R.string.ad_unit_id)
            InterstitialAd.load(this, resources.getString(R.string.ad_unit_id), AdRequest.Builder().build(), AdLoadCallback2(this, 0))
        }
    }


    /**
     * Switches the form to expense and fills the category with the record from CategoryQueryTask
     * code 1, fetched by blocking on the executor.
     */
    fun setExpenseCategory() {
        entryType = "Expense"
        val categoryRepository = categoryViewModel.repository
        val categoryFuture =
            EntryRoomDatabase.databaseWriteExecutor.submit(CategoryQueryTask(categoryRepository, 1))
        var lastAddedExpense: ExpenseRecord? = null
        try {
            lastAddedExpense = categoryFuture.get() as ExpenseRecord?
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        }
        binding.nameLayout.setHint(getResources().getString(R.string.add_expense))
        val colorStateList = ColorStateList.valueOf(ColorCompat.getColor(this, R.color.red))
        binding.nameLayout.setHintTextColor(colorStateList)
        val name = lastAddedExpense!!.label

        binding.phoneInput.setText(name)
        val icon = lastAddedExpense.category
        iconName = icon
        if (icon != null) {
            // getIdentifier returns 0 when no drawable has that name; the previous start icon is
            // then left in place.
            val iconId =
                getResources().getIdentifier(icon, "drawable", getPackageName())
            if (iconId != 0) {
                binding.phoneLayout.setStartIconDrawable(iconId)
            }
        }
        binding.captionView.setText(getResources().getString(R.string.expense))
    }

    /**
     * The income counterpart of setExpenseCategory. It uses query code 8 and the green hint, and
     * sets the hint before querying rather than after.
     */
    fun setIncomeCategory() {
        entryType = "Income"
        binding.nameLayout.setHint(getResources().getString(R.string.add_income))
        val colorStateList = ColorStateList.valueOf(ColorCompat.getColor(this, R.color.green))
        binding.nameLayout.setHintTextColor(colorStateList)
        val categoryRepository = categoryViewModel.repository
        val categoryFuture =
            EntryRoomDatabase.databaseWriteExecutor.submit(CategoryQueryTask(categoryRepository, 8))
        var lastAddedIncome: ExpenseRecord? = null
        try {
            lastAddedIncome = categoryFuture.get() as ExpenseRecord?
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        }
        val name = lastAddedIncome!!.label

        binding.phoneInput.setText(name)
        val icon = lastAddedIncome.category
        iconName = icon
        if (icon != null) {
            val iconId =
                getResources().getIdentifier(icon, "drawable", getPackageName())
            if (iconId != 0) {
                binding.phoneLayout.setStartIconDrawable(iconId)
            }
        }
        binding.captionView.setText(getResources().getString(R.string.income))
    }

    /**
     * Opens the category sheet with two grids. The upper three-column grid lists every category of
     * the current type and is filtered by the search box. The lower five-column grid lists
     * categories found in transactions within dateRange.
     */
    fun showCategoryPicker() {
        val bottomSheetView =
            getLayoutInflater().inflate(R.layout.bottom_sheet_dialog_layout, null)
        val modalBottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)

        modalBottomSheetDialog.setContentView(bottomSheetView)

        modalBottomSheetDialog.setTitle(getResources().getString(R.string.categories))
        modalBottomSheetDialog.setCancelable(true)

        val filterLabelList = bottomSheetView.findViewById<GridView>(R.id.audioList)
        val closeButton = bottomSheetView.findViewById<TextView>(R.id.tvDismiss)

        val bottomSheetBehavior =
            BottomSheetBehavior.from(modalBottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!)

        bottomSheetBehavior.addBottomSheetCallback(
            BottomSheetStateCallback(modalBottomSheetDialog, bottomSheetBehavior)
        )
        val labelList = ArrayList<ExpenseRecord>()
        val suggestions =
            ArrayList<ExpenseRecord>()
        // Income uses transaction query code 2 and expense uses code 15. Each returned name is
        // resolved to a category record, and names with no record are skipped, so the suggestions
        // keep the query's order.
        if (entryType == "Income") {
            labelList.addAll(categoryViewModel.incomeCategories())
            val entryRepository = viewModel.repository
            val rangeFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            var rangeStartDate: Date? = null
            var rangeEndDate: Date? = null
            try {
                rangeStartDate = rangeFormat.parse(dateRange!![0])
                rangeEndDate = rangeFormat.parse(dateRange!![1])
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            val startMillis = rangeStartDate?.time ?: 0L
            val endMillis = rangeEndDate?.time ?: 0L
            val incomeTask = TransactionsByDateAccountsTask(
                entryRepository, startMillis, endMillis, accountIds, accountName, 2
            )
            val incomeFuture = EntryRoomDatabase.databaseWriteExecutor.submit(incomeTask)
            var inDates: List<*>? = null
            try {
                inDates = incomeFuture.get() as List<*>?
            } catch (e: InterruptedException) {
                e.printStackTrace()
            } catch (e: ExecutionException) {
                e.printStackTrace()
            }
            val inDatesCount = inDates!!.size
            for (i in 0 until inDatesCount) {
                val name = inDates[i] as String?
                val incomeRecord = categoryViewModel.loadCategoriesAsync(name, entryType)
                if (incomeRecord != null) {
                    suggestions.add(incomeRecord)
                }
            }
        } else {
            labelList.addAll(categoryViewModel.expenseCategories())
            val entryRepository = viewModel.repository
            val rangeFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            var rangeStartDate: Date? = null
            var rangeEndDate: Date? = null
            try {
                rangeStartDate = rangeFormat.parse(dateRange!![0])
                rangeEndDate = rangeFormat.parse(dateRange!![1])
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            val startMillis = rangeStartDate?.time ?: 0L
            val endMillis = rangeEndDate?.time ?: 0L
            val expenseTask = TransactionsByDateAccountsTask(
                entryRepository, startMillis, endMillis, accountIds, accountName, 15
            )
            val expenseFuture = EntryRoomDatabase.databaseWriteExecutor.submit(expenseTask)
            var outDates: List<*>? = null
            try {
                outDates = expenseFuture.get() as List<*>?
            } catch (e: InterruptedException) {
                e.printStackTrace()
            } catch (e: ExecutionException) {
                e.printStackTrace()
            }
            if (outDates != null) {
                val outDatesCount = outDates.size
                for (i in 0 until outDatesCount) {
                    val name = outDates[i] as String?
                    val expenseRecord = categoryViewModel.loadCategoriesAsync(name, entryType)
                    if (expenseRecord != null) {
                        suggestions.add(expenseRecord)
                    }
                }
            }
        }
        // The adapter gets its own copy, so filtering it does not change labelList.
        val filterLabels = ArrayList<ExpenseRecord>()

        filterLabels.addAll(labelList)

        val filterAdapter =
            SuggestionAdapter(this, filterLabels)
        filterLabelList.setAdapter(filterAdapter)
        filterLabelList.setNumColumns(3)
        filterLabelList.setVerticalSpacing(12)
        filterLabelList.setHorizontalSpacing(8)

        filterLabelList.setOnItemClickListener(
            ItemClickHandler(
                this,
                filterLabels,
                filterAdapter,
                modalBottomSheetDialog,
                1
            )
        )

        closeButton.setOnClickListener(DismissDialogListener(modalBottomSheetDialog, 2))

        // The search box filters only the full category grid; the suggestion grid is not filtered.
        val mTextWatcher: TextWatcher = SearchWatcher(filterAdapter, 1)

        (bottomSheetView.findViewById<View>(R.id.search_input) as EditText)
            .addTextChangedListener(mTextWatcher)
        val sourceLabels = ArrayList<ExpenseRecord>()
        sourceLabels.addAll(suggestions)
        val gridAdapter = ListItemAdapter(
            this,
            0,
            sourceLabels
        )
        // The adapter's inflater is set before the adapter is attached to the grid, ahead of any
        // row being built.
        gridAdapter.inflater = LayoutInflater.from(this)

        val filterList = bottomSheetView.findViewById<GridView>(R.id.labelList)

        filterList.setAdapter(gridAdapter)
        filterList.setNumColumns(5)
        filterList.setVerticalSpacing(4)
        filterList.setHorizontalSpacing(2)

        filterList.setOnItemClickListener(
            PickerItemClickListener(
                this, 1, sourceLabels, modalBottomSheetDialog
            )
        )
        // setOnClickListener keeps only the last listener, so this code-3 listener replaces the
        // one set above.
        closeButton.setOnClickListener(DismissDialogListener(modalBottomSheetDialog, 3))
        val textView = bottomSheetView.findViewById<TextView>(R.id.tv_cancel)

        textView.setOnClickListener(EntryDialogAction(this, modalBottomSheetDialog, 0))


        // Show the Bottom Sheet Dialog
        modalBottomSheetDialog.show()
    }

    /**
     * Opens the payment-method sheet listing accountViewModel.entries, with a search box that
     * filters through FilterTextWatcher code 2.
     */
    fun showAccountPicker() {
        val types  = accountViewModel.entries
        val accountItems = types.toTypedArray()
        val accountAdapter = ArrayAdapter(this, R.layout.dropdown_menu_popup_item, accountItems)
        accountAdapter.setDropDownViewResource(R.layout.dropdown_menu_popup_item)
        val bottomSheetView =
            LayoutInflater.from(this).inflate(R.layout.bottom_sheet_dialog, null)
        val modalBottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
        modalBottomSheetDialog.setContentView(bottomSheetView)
        modalBottomSheetDialog.setCancelable(true)
        val labelList = bottomSheetView.findViewById<ListView>(R.id.subMenuList)
        val mCancel = bottomSheetView.findViewById<TextView>(R.id.tv_cancel)
        val mTextWatcher: TextWatcher = FilterTextWatcher(accountAdapter, 2)

        (bottomSheetView.findViewById<View>(R.id.search_input) as EditText)
            .addTextChangedListener(mTextWatcher)
        val bottomSheetBehavior =
            BottomSheetBehavior.from(modalBottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!)
        // The peek height is 600 dp converted to pixels; with a density of 2.75 that is 1650 px.
        bottomSheetBehavior.setPeekHeight((600 * getResources().getDisplayMetrics().density).toInt())

        bottomSheetBehavior.addBottomSheetCallback(
            BottomSheetStateCallbackCopy(modalBottomSheetDialog, bottomSheetBehavior)
        )
        labelList.setAdapter(accountAdapter)
        mCancel.setOnClickListener(EntryDialogAction(this, modalBottomSheetDialog, 2))

        // Show the Bottom Sheet Dialog
        modalBottomSheetDialog.show()
        // The item click listener is attached after the sheet is shown, which is still before the
        // user can tap a row.
        labelList.setOnItemClickListener(SpinnerItemClickListener(
            this,
            accountAdapter,
            modalBottomSheetDialog, 0))
    }

}
