/*
 * Shows the form for one saved income or expense entry and lets the user change it. onCreate
 * applies the theme, inflates the binding, chooses the amount keyboard from the locale and the
 * device maker, and gets four view models. When the extras name "Transaction", it loads the entry
 * by id and fills the form. Clicks go to EditClickListener objects that hold this activity and a
 * number. Camera and document picks write into filesDir; internalFilePath and fileUri are kept
 * across recreation. The companion holds shared helpers: one evaluates the typed amount as an
 * arithmetic expression, and one shrinks and rotates a photo in place.
 */
package incomeexpense.incomeexpense

import app.ui2.MultiListener as WindowInsetsHandler
import android.app.AlertDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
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

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import theme.ThemeHelper
import androidx.activity.result.contract.ActivityResultContracts as X
import androidx.lifecycle.ViewModelProvider

import bindings.BindingInflater
import net.objecthunter.exp4j.ExpressionBuilder as ExpressionEvaluator
import app.dispatch.DispatchListener as LauncherCallback
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import currency.CurrencyFormatter
import androidx.exifinterface.media.ExifInterface as ExifReader
import androidx.activity.result.ActivityResultLauncher
import app.format.TextFormatHelper
import app.ui.binding.AbstractProfileFormBinding
import androidx.appcompat.view.ContextThemeWrapper as d_2
import text.TextBuilder
import app.ui2.BottomSheetStateCallback
import app.ui2.CategoryViewModel
import app.ui2.DialogActionListener2
import app.ui2.DialogDismissListener2
import app.ui2.DismissDialogListener
import app.ui2.DismissOnHideCallback
import app.ui2.EditClickListener
import app.ui2.EditDialogClickListener2
import app.ui2.ImportResultCallback as EditResultCallback
import app.ui2.EditWatcher
import app.ui2.EntryRecord
import app.ui2.ExpenseRecord
import app.ui2.EntryViewModel
import app.ui2.EntryViewModel2
import app.ui2.FieldTouchListener
import app.ui2.FilterTextWatcher
import app.ui2.ItemClickHandler
import app.ui2.ItemPickListener
import app.ui2.MenuItemClickListener
import app.ui2.NoOpClickListener
import app.ui2.NoteViewModel
import app.ui2.EditDialogClickListener as PickerButtonListener
import app.ui2.SearchWatcher
import app.ui2.SuggestionAdapter
import app.ui2.TransactionItem
import util.DateUtils

import java.io.File
import java.io.FileOutputStream
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class EditActivity : BaseActivity() {
    @JvmField
    var memo: String? = null
    @JvmField
    var iconName: String? = null

    @JvmField
    var fullTime: String? = null

    /** true if 24-hour format. By default it is 12-hour */
    var use24HourFormat = false
    @JvmField
    var timeFormat: String? = null

    @JvmField
    var accountsName: String? = null
    lateinit var binding: AbstractProfileFormBinding
    lateinit var optionsMenu: Menu
    lateinit var transactionViewModel: EntryViewModel2
    @JvmField
    var entryId = 0
    @JvmField
    var incomeOrExpense: String? = null
    @JvmField
    var label: String? = null
    @JvmField
    var imagePath: String? = null
    @JvmField
    var internalFilePath: String? = null
    @JvmField
    var fileUri: Uri? = null
    /**
     * Must be assigned before evaluateAmount runs; that method reads it without a check and would
     * throw UninitializedPropertyAccessException.
     */
    lateinit var amountView: TextView
    /**
     * evaluateAmount does any work only while this is true and hasError is false.
     */
    @JvmField
    var amountValid = false
    /**
     * Set to true, with amountValid set to false, when an ArithmeticException occurs. From then on
     * evaluateAmount returns at once until both flags are reset.
     */
    @JvmField
    var hasError = false
    @JvmField
    var isDirty = false
    @JvmField
    var isFirstLoad = false
    /**
     * Receives the formatted result of evaluateAmount. It is lateinit like amountView and must be
     * set before that method is called.
     */
    lateinit var resultView: TextView
    @JvmField
    var dateTime: String? = null
    @JvmField
    var dateText: String? = null
    @JvmField
    var secondaryDate: String? = null
    @JvmField var repeatMode: String? = null
    /** The reminder's repeat choice; the date pickers and the repeat dialog call it repeatMode. */
    var secondaryTime: String?
        get() = repeatMode
        set(value) { repeatMode = value }
    @JvmField
    var formattedAmount: String? = null
    @JvmField
    var categoryName: String? = null
    @JvmField
    var menuState = 0
    lateinit var subcategoryViewModel: EntryViewModel
    @JvmField
    var numberFormat: NumberFormat? = null
    lateinit var categoryViewModel: CategoryViewModel
    lateinit var entryViewModel: NoteViewModel
    /**
     * Only initialised on the "Transaction" path of onCreate. Code that reads it elsewhere must
     * check isInitialized first, as onOptionsItemSelected does.
     */
    lateinit var entry: EntryRecord

    /**
     * One instance, attached to countryInput in onCreate.
     */
    val touchListener = FieldTouchListener(this, 0)
    /**
     * Twelve raw view ids, read through digitButtonIds.
     */
    val monthViewIds = intArrayOf(2131362021, 2131362008, 2131362019, 2131362014, 2131362020, 2131362018, 2131362011,
            2131362010, 2131362016, 2131362015, 2131362009, 2131362013)
    /**
     * Four raw view ids, read through inputViewIds.
     */
    val optionViewIds = intArrayOf(2131362002, 2131362017, 2131362012, 2131362006)

    init {
        DecimalFormat("0.00")
    }

    // views that mark the form as changed when their text changes
    val watchedViewIds = intArrayOf(2131362050, 2131362662, 2131362109, 2131362869, 2131362713, 2131361896, 2131362815)
    val itemList = ArrayList<Any>()

    /** The rows of the itemised amount once the summary dialog is saved. */
    @JvmField
    val attachments = ArrayList<TransactionItem>()

    // Activity Result API launchers
    @JvmField val galleryLauncher: ActivityResultLauncher<String> = registerForActivityResult(X.GetContent(), EditResultCallback(this, 0))
    @JvmField val documentLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(X.OpenDocument(), EditResultCallback(this, 1))
    // The attachment menu's PDF item opens it as pdfLauncher.
    @JvmField val pdfLauncher: ActivityResultLauncher<Array<String>> = documentLauncher
    @JvmField val cameraLauncher: ActivityResultLauncher<Uri> = registerForActivityResult(X.TakePicture(), EditResultCallback(this, 2))
    @JvmField val permissionLauncher = registerForActivityResult(X.StartActivityForResult(), LauncherCallback(this, 17))
    @JvmField val cameraPermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(X.RequestMultiplePermissions(), EditResultCallback(this, 3))
    @JvmField val storagePermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(X.RequestMultiplePermissions(), EditResultCallback(this, 4))

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the theme is in place before any view is inflated.
        ThemeHelper.applyTheme(this)
        super.onCreate(savedInstanceState)
        // Layout inflated through BindingInflater with no parent and cast to the binding type;
        // every later binding access depends on this cast.
        binding = BindingInflater.inflate(null, layoutInflater, 2131558437) as AbstractProfileFormBinding
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        ViewCompat.setOnApplyWindowInsetsListener(binding.headerLayout, WindowInsetsHandler(12))

        // dark status bar icons off, using the controller matching the SDK level
        val sdk = Build.VERSION.SDK_INT
        // Clearing light status-bar appearance makes the system draw light icons on a dark bar.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false

        // Removes the window background, so only the inflated layout paints the screen.
        window.setBackgroundDrawable(null)
        title = resources.getString(R.string.new_note)
        accountsName = getSharedPreferences("accounts", MODE_PRIVATE).getString("accounts", MainActivity.defaultAccount)

        //for hidden and show menu
        menuState = 1
        secondaryDate = ""
        secondaryTime = ""
        incomeOrExpense = ""
        use24HourFormat = false

        val myPrefs = getSharedPreferences("timeFormat", MODE_PRIVATE)
        timeFormat = myPrefs.getString("timeFormat", "12 hour")
        // Any value other than the exact "12 hour" string switches to 24-hour mode.
        if (timeFormat == "12 hour") {
            //for 12 hours format
            use24HourFormat = false
        } else {
            use24HourFormat = true
        }

        val dfs = DecimalFormatSymbols.getInstance()
        val decimalSep = dfs.decimalSeparator
        val decimalSeparator = decimalSep

        //restrict input to digits and separators
        binding.nameInput.keyListener = (DigitsKeyListener.getInstance("0123456789.,"))

        val deviceName = Build.MANUFACTURER

        //use the phone keypad on these devices when the decimal separator is a comma
        if ((deviceName.lowercase() == "samsung" || deviceName.lowercase() == "lge") && decimalSeparator == ',') {
            binding.nameInput.inputType = InputType.TYPE_CLASS_PHONE
        }

        val language: String = Locale.getDefault().language

        // Example: language "de" on a device whose maker is "samsung" switches to the phone keypad
        // even if the decimal separator is '.'.
        val comma = arrayOf("ru", "de", "fr", "es", "it", "pt", "in", "tr", "vi", "nl")
        for (com in comma) {
            if (language == com) {
                if (deviceName.lowercase() == "samsung" || deviceName.lowercase() == "lge") {
                    binding.nameInput.inputType = InputType.TYPE_CLASS_PHONE
                }
                break
            }
        }

        //get sharedpreference
        val pref = getSharedPreferences("countryCode", MODE_PRIVATE)
        val code: String? = pref.getString("countryCode", com.bumptech.glide.d_2.s(this))
        //countries that use a comma
        val comm = resources.getStringArray(R.array.country_comma)
        for (commaCountry in comm) {
            if (code == commaCountry) {
                if (deviceName.lowercase() == "samsung" || deviceName.lowercase() == "lge") {
                    binding.nameInput.inputType = InputType.TYPE_CLASS_PHONE
                }
                break
            }
        }

        // imagePath is still null here, so priceView always starts hidden. It becomes visible only
        // when a reminder date is loaded below.
        if (imagePath == null) {
            binding.priceView.visibility = View.GONE
        }
        binding.contentFrame.visibility = View.GONE

        // ViewModelProvider(this) scopes all four view models to this activity, so they outlive
        // configuration changes.
        transactionViewModel = ViewModelProvider(this)[EntryViewModel2::class.java]
        categoryViewModel = ViewModelProvider(this)[CategoryViewModel::class.java]
        entryViewModel = ViewModelProvider(this)[NoteViewModel::class.java]
        subcategoryViewModel = ViewModelProvider(this)[EntryViewModel::class.java]

        binding.phoneLayout.editText!!.setOnClickListener(EditClickListener(this, 13))

        //show or hide subcategory
        val sharedPreferences = getSharedPreferences("showSubcategory", MODE_PRIVATE)
        // Any stored value other than "Yes", including a missing key ("No" default), hides
        // noteLayout.
        val showSubcategory = sharedPreferences.getString("showSubcategory", "No")
        if (showSubcategory == "Yes") {
            binding.noteLayout.visibility = View.VISIBLE
        } else {
            binding.noteLayout.visibility = View.GONE
        }

        // Only extras with "Activity" equal to "Transaction" load an entry. Without them the form
        // stays empty, entry stays uninitialised and entryId stays 0.
        val b = intent.extras
        if (b != null) {
            val invite = b.getString("Activity")
            if (invite != null && invite == "Transaction") {
                entryId = b.getInt("entryId")
                entry = transactionViewModel.getEntryById(entryId)
                // The entry's columns go to differently named fields: notes fills countryInput,
                // category fills phoneInput, subcategory fills noteInput, paymentMethod fills
                // cityInput and accounts fills emailInput.
                val amountExpense = entry.expense
                val amountIncome = entry.income
                val category = entry.notes
                val entryImagePath = entry.bill
                val subcategory = entry.category
                iconName = entry.icon
                val note = entry.subcategory
                memo = entry.paymentMethod
                val entryMillis = entry.date
                val date = Date(entryMillis)
                // Both date strings use the device locale, and DateUtils.formatDate later parses
                // dateTime back.
                dateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date)
                dateText = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
                val dateInMillis = entry.reminder
                val calendar: Calendar = Calendar.getInstance()
                calendar.timeInMillis = entryMillis
                val hour: Int = calendar.get(Calendar.HOUR_OF_DAY) // 24-hour format
                val minute: Int = calendar.get(Calendar.MINUTE)
                val second: Int = calendar.get(Calendar.SECOND)
                // format time as HH:mm:ss
                val builder = StringBuilder()
                val format = twoDigitFormat
                TextFormatHelper.appendWithSeparator(hour, format, builder, ":")
                TextFormatHelper.appendWithSeparator(minute, format, builder, ":")
                fullTime = TextFormatHelper.appendAndFinish(second, format, builder)

                // A reminder value of 0 means none is set; secondaryDate then keeps the "" from
                // earlier in onCreate and secondaryTime keeps "".
                if (dateInMillis != 0L) {
                    secondaryDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(dateInMillis))
                    secondaryTime = entry.reminderInterval
                }

                val entryName = entry.accounts
                categoryName = entryName

                binding.emailInput.setText(entryName)

                // Only an expense strictly above 0.0 counts as an expense. An entry with both
                // amounts at 0.0 is shown as Income with the income amount, 0.0.
                if (amountExpense > 0.0) {
                    incomeOrExpense = "Expense"
                    binding.nameLayout.hint = resources.getString(R.string.amount_spent)
                    val csl = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.bulma))
                    binding.nameLayout.setHintTextColor(csl)
                    binding.nameInput.setText(CurrencyFormatter.formatNumber(amountExpense, this))
                } else {
                    incomeOrExpense = "Income"
                    binding.nameLayout.hint = resources.getString(R.string.amount_earned)
                    val csl = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.green))
                    binding.nameLayout.setHintTextColor(csl)
                    binding.nameInput.setText(CurrencyFormatter.formatNumber(amountIncome, this))
                }
                binding.countryInput.setText(category)
                binding.noteInput.setText(note)
                imagePath = entryImagePath
                internalFilePath = null

                val icon = iconName
                if (icon != null) {
                    val resId: Int = com.bumptech.glide.c_2.o(icon)
                    // Only a non-zero resource id is applied; zero leaves the layout's start icon
                    // unchanged.
                    if (resId != 0) {
                        binding.phoneLayout.setStartIconDrawable(resId) // Set the icon
                    }
                }

                // Reminder date and repeat choice are joined with a space, e.g. the formatted
                // date, then " ", then the repeat mode. This path is the only one in onCreate that
                // shows priceView.
                if (!secondaryDate.isNullOrEmpty()) {
                    val dateTimeText = TextBuilder.of(DateUtils.formatDate(this, secondaryDate), " ")
                            .append(secondaryTime).toString()
                    binding.statusView.text = dateTimeText
                    binding.priceView.visibility = View.VISIBLE
                }
                binding.dateView.text = DateUtils.formatDate(this, dateTime)
                // Shows the same "12 hour" choice as timeFormat: "hh:mm a" with a marker,
                // otherwise "HH:mm".
                if (timeFormat == "12 hour") {
                    binding.labelView.text = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date)
                } else {
                    binding.labelView.text = SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
                }
                binding.phoneInput.setText(subcategory)
                binding.cityInput.setText(memo)
                binding.zipLayout.editText!!.setOnClickListener(EditClickListener(this, 20))
                //show image
                val path = imagePath
                // This path is loaded as a parsed Uri. showImage loads a plain File path instead.
                if (path != null) {
                    val imageUri = Uri.parse(path)
                    binding.contentFrame.visibility = View.VISIBLE
                    Glide.with(this)
                        .load(imageUri)
                        .into(binding.avatarView)
                } else {
                    binding.contentFrame.visibility = View.GONE
                }
            }
        }
        // Each clickable view gets an EditClickListener bound to this activity with its own
        // number.
        binding.backButton.setOnClickListener(EditClickListener(this, 21))
        binding.labelView.setOnClickListener(EditClickListener(this, 22))
        binding.favoriteButton.setOnClickListener(EditClickListener(this, 24))
        binding.statusView.setOnClickListener(EditClickListener(this, 25))
        binding.priceView.setOnClickListener(EditClickListener(this, 26))
        binding.nameLayout.setEndIconOnClickListener(EditClickListener(this, 27))
        binding.phoneLayout.editText!!.setOnClickListener(EditClickListener(this, 0))
        binding.avatarView.setOnClickListener(EditClickListener(this, 1))
        binding.emailLayout.editText!!.setOnClickListener(EditClickListener(this, 2))
        binding.titleView.setOnClickListener(EditClickListener(this, 3))
        binding.totalView.setOnClickListener(EditClickListener(this, 4))
        binding.subtitleView.setOnClickListener(EditClickListener(this, 5))
        binding.zipView.setOnClickListener(EditClickListener(this, 6))
        binding.closeButton.setOnClickListener(EditClickListener(this, 7))
        binding.captionView.setOnClickListener(EditClickListener(this, 8))
        // Two string resources joined with a single space.
        val footerText = resources.getString(2131952322) + " " + resources.getString(2131952372)
        binding.footerView.text = footerText
        binding.countryInput.setOnTouchListener(touchListener)
        binding.cityLayout.setStartIconOnClickListener(EditClickListener(this, 9))
        binding.shareButton.setOnClickListener(EditClickListener(this, 10))
        binding.moreButton.setOnClickListener(EditClickListener(this, 11))
        binding.noteLayout.editText!!.setOnClickListener(EditClickListener(this, 12))

        // One watcher instance serves the views in watchedViewIds plus nameInput and countryInput.
        val editTextListener = EditWatcher(this, 1)

        // add text watcher to edit text objects
        for (id in watchedViewIds) {
            // Each id must exist in the inflated layout, or the addTextChangedListener call fails.
            findViewById<TextView>(id).addTextChangedListener(editTextListener)
        }

        binding.nameInput.addTextChangedListener(editTextListener)
        binding.countryInput.addTextChangedListener(editTextListener)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The inflated menu must contain the items that onOptionsItemSelected and
        // onPrepareOptionsMenu look up by id.
        menuInflater.inflate(2131689486, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        // Asks for confirmation first; the positive button goes to EditDialogClickListener2 with
        // number 2.
        if (itemId == 2131361811) {
            val builder = AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
            builder.setMessage(resources.getString(2131951632))
            builder.setPositiveButton(resources.getString(2131951628), EditDialogClickListener2(this, 2))
            builder.setNegativeButton(resources.getString(R.string.cancel), DialogDismissListener2(23))
            builder.create().show()
            return true
        }
        if (itemId == 2131361807) {
            // Without a loaded entry there is nothing to edit, so the click is consumed and
            // nothing happens.
            if (!::entry.isInitialized) return true
            // Same rule as onCreate: a positive expense means "Expense", anything else means
            // "Income".
            val type = if (entry.expense > 0.0) "Expense" else "Income"
            val intent = Intent(this, EntryActivity::class.java)
            val bundle = Bundle()
            bundle.putString("class", "Edit")
            bundle.putString("incomeOrExpense", type)
            bundle.putInt("entryId", entryId)
            intent.putExtras(bundle)
            startActivity(intent)
            // Finishing here means Back from EntryActivity does not return to this screen.
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)
        // Saved for later use; findItem assumes the item exists in the inflated menu.
        optionsMenu = menu
        if (menuState == 0) {
            menu.findItem(2131361807).setVisible(false)
        }
        if (menuState == 1) {
            optionsMenu.findItem(2131361807).setVisible(true)
        }
        return true
    }

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /** The dialogs show their messages through this name too. */
    fun showMessage(message: String) = showToast(message)

    /** The attachment menu opens the camera by this name. */
    fun launchCamera() = takePhoto()

    /** The summary dialog refreshes its total label by this name. */
    fun updateListTotal(list: ArrayList<TransactionItem>, view: TextView) = showTotal(list, view)

    /** The calculator sheet's digit and operator keys. */
    val digitButtonIds get() = monthViewIds
    val inputViewIds get() = optionViewIds

    /**
     * Shows the attachment popup; MenuItemClickListener number 0 handles the choice.
     */
    fun openCamera(view: View) {
        val wrapper = ContextThemeWrapper(this, R.style.CustomPopupMenuStyle)
        val popup = PopupMenu(wrapper, view)
        popup.menuInflater.inflate(R.menu.camera_menu, popup.menu)

        try {
            // force the popup to show item icons
            val popupField = PopupMenu::class.java.getDeclaredField("mPopup")
            popupField.isAccessible = true
            val menuPopupHelper = popupField.get(popup)
            menuPopupHelper!!.javaClass
                .getDeclaredMethod("setForceShowIcon", Boolean::class.javaPrimitiveType)
                .invoke(menuPopupHelper, true)
        } catch (e: Exception) {
            // icons stay hidden; the menu still works
        }

        popup.show()
        // Set after show(), which still works because items can only be clicked later.
        popup.setOnMenuItemClickListener(MenuItemClickListener(this, 0))
    }

    /**
     * createImageFile also sets internalFilePath, even if the camera is then cancelled.
     */
    fun takePhoto() {
        // Create a new file to store the captured image
        val photoFile: File? = createImageFile()

        if (photoFile != null) {
            // Obtain a content URI for the file
            val authority = applicationContext.packageName + ".provider"
            val photoUri: Uri = FileProvider.getUriForFile(this, authority, photoFile)
            // Stored before launching so the Uri is still known after the camera returns,
            // including across recreation.
            fileUri = photoUri

            // Launch the camera app with the content URI provided
            cameraLauncher.launch(photoUri)
        } else {
            Toast.makeText(this, resources.getString(R.string.errors), Toast.LENGTH_SHORT).show()
        }
    }

    fun showImage(fileName: String?) {
        // A null name returns without any message; a missing file shows the error toast and hides
        // the frame.
        if (fileName == null) {
            return
        }

        val imgFile = File(fileName)

        if (imgFile.exists()) {
            binding.contentFrame.visibility = View.VISIBLE
            Glide.with(this).load(imgFile).into(binding.avatarView)
        } else {
            Toast.makeText(this, resources.getString(R.string.errors), Toast.LENGTH_SHORT).show()
            binding.contentFrame.visibility = View.GONE
        }
    }

    /**
     * Runs after onCreate, so a saved internal file replaces the image loaded from the entry in
     * avatarView.
     */
    public override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        internalFilePath = savedInstanceState.getString("internal_file_path")
        fileUri = savedInstanceState.getParcelable<Uri>("file_uri")

        // Restores the preview only for a non-empty path; a null or "" path restores nothing.
        internalFilePath?.takeIf { !it.isNullOrEmpty() }?.let {
            showImage(it)
        }
    }

    public override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        savedInstanceState.putString("internal_file_path", internalFilePath)
        // fileUri is written only when set; internalFilePath is written even when null.
        fileUri?.let {
            savedInstanceState.putParcelable("file_uri", it)
        }
    }

    //copy the picked document into internal storage
    fun copyPdfFromUri(uri: Uri?) {
        if (uri != null) {
            var file: File?
            try {
                val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
                val fileName = resources.getString(2131952295) + "_" + timestamp
                val pdfDir = File(filesDir, "pdfs")
                if (!pdfDir.exists()) {
                    pdfDir.mkdirs()
                }
                file = File(pdfDir, "$fileName.pdf")
                internalFilePath = file.absolutePath
            } catch (e: Exception) {
                file = null
            }
            if (file != null) {
                try {
                    // A null stream from openInputStream throws at the !! below and is swallowed
                    // by the catch.
                    contentResolver.openInputStream(uri).use { inputStream ->
                        FileOutputStream(file).use { outputStream ->
                            val buffer = ByteArray(8192)
                            // Copies 8192-byte chunks until read returns -1 at end of stream; the
                            // <= 0 test also stops on a zero-length read.
                            while (true) {
                                val bytesRead = inputStream!!.read(buffer)
                                if (bytesRead <= 0) {
                                    break
                                }
                                outputStream.write(buffer, 0, bytesRead)
                            }
                            // Once the copy finishes, the frame is shown and the old image is
                            // cleared.
                            binding.contentFrame.visibility = View.VISIBLE
                            Glide.with(this).clear(binding.avatarView)
                        }
                    }
                } catch (e: Exception) {
                    // copy failed; nothing is shown
                }
            }
        }
    }

    /**
     * Produces "JPEG_" plus a "yyyyMMdd_HHmmss" timestamp plus "_.jpg" in filesDir/images, and
     * records its path in internalFilePath. It returns null only if an exception is thrown.
     */
    fun createImageFile(): File? {
        try {
            // Create an image file name
            val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            val imageFileName = "JPEG_" + timestamp + "_"

            val storageDir = File(filesDir, "images")
            if (!storageDir.exists()) {
                storageDir.mkdirs()
            }

            val image = File(storageDir, "$imageFileName.jpg")
            internalFilePath = image.absolutePath
            return image
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * The positive button goes to EditDialogClickListener2 with number 1; the negative one only
     * carries number 22.
     */
    fun showDeleteDialog() {
        val builder = AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
        builder.setMessage(resources.getString(2131952420))
        builder.setPositiveButton(resources.getString(2131951628), EditDialogClickListener2(this, 1))
        builder.setNegativeButton(resources.getString(R.string.cancel), DialogDismissListener2(22))
        builder.create().show()
    }

    /**
     * Sums item.amount over the list; an empty list shows a formatted 0.0. Example: rows of 2.5
     * and 4.0 give 6.5, formatted by CurrencyFormatter after the label.
     */
    fun showTotal(list: ArrayList<TransactionItem>, view: TextView) {
        var total = 0.0
        for (item in list) {
            total += item.amount
        }
        view.text = resources.getString(2131952434) + " " + CurrencyFormatter.formatNumber(total, this)
    }

    companion object {
        @JvmField
        val twoDigitFormat = DecimalFormat("00")

        /** The listeners read the same "00" format under these names. */
        @JvmField
        val TWO_DIGIT_FORMAT = twoDigitFormat

        @JvmField
        val amountFormat = twoDigitFormat

        @JvmStatic
        fun evaluateAmount(editActivity: EditActivity) {
            if (editActivity.amountValid && !editActivity.hasError) {
                // Commas become dots before parsing, so "1,5+2" is evaluated as "1.5+2" and gives
                // 3.5.
                val amountInput: String = editActivity.amountView.text.toString().replace(",", ".")

                // An empty field is not an error; it shows 0.0 in currency form.
                if (TextUtils.isEmpty(amountInput)) {
                    editActivity.formattedAmount = CurrencyFormatter.formatCurrency(0.0, editActivity)

                    editActivity.resultView.text = editActivity.formattedAmount

                    return
                }

                try {
                    val evaluator = ExpressionEvaluator(amountInput)
                    val numericValue = evaluator.build().evaluate()
                    editActivity.formattedAmount = CurrencyFormatter.formatCurrency(numericValue, editActivity)

                    editActivity.resultView.text = editActivity.formattedAmount
                } catch (nfe: NumberFormatException) {
                    val builder: AlertDialog.Builder = AlertDialog.Builder(editActivity, R.style.MyAlertDialogTheme)
                    builder.setTitle(editActivity.resources.getString(R.string.oops))
                    builder.setMessage(editActivity.resources.getString(R.string.insert_correct_value))

                    // add a button
                    builder.setPositiveButton(editActivity.resources.getString(R.string.ok),
                            DialogDismissListener2(20))

                    // create and show the alert dialog
                    val alertDialog: AlertDialog = builder.create()
                    alertDialog.show()

                    editActivity.amountView.text = ""
                    editActivity.resultView.text = ""
                    return
                } catch (a: ArithmeticException) {
                    editActivity.hasError = true
                    editActivity.amountValid = false
                } catch (e: IllegalArgumentException) {
                    editActivity.showToast(editActivity.resources.getString(R.string.oops))
                    editActivity.amountView.text = ""
                    editActivity.resultView.text = ""
                }
            }
        }

        /**
         * Downsamples a large image, rotates it by its EXIF orientation and rewrites it as JPEG
         * @param imagePath Path of the image to be compressed
         */
        @JvmStatic
        fun compressImage(imagePath: String?) {
            if (imagePath == null) return
            try {
                val bmOptions = BitmapFactory.Options()

                // First decode with inJustDecodeBounds=true to check dimensions
                bmOptions.inJustDecodeBounds = true
                // Reads only the dimensions; no pixels are allocated in this pass.
                BitmapFactory.decodeFile(imagePath, bmOptions)
                val photoHeight = bmOptions.outHeight
                val photoWidth = bmOptions.outWidth

                // Determine how much to scale down the image
                val maxSize = 1280 // Maximum size
                var scaleFactor = 1
                // Example: 4000x3000 gives halves 2000 and 1500. At scale 1 both are at least
                // 1280, so the scale becomes 2; then 1000 fails the test and the loop stops. The
                // result decodes at 2000x1500. For 3000x1000, the half of 1000 is 500, so the
                // scale stays 1.
                if (photoHeight > maxSize || photoWidth > maxSize) {
                    val halfPhotoHeight = photoHeight / 2
                    val halfPhotoWidth = photoWidth / 2
                    while ((halfPhotoHeight / scaleFactor) >= maxSize && (halfPhotoWidth / scaleFactor) >= maxSize) {
                        scaleFactor *= 2
                    }
                }

                bmOptions.inSampleSize = scaleFactor
                bmOptions.inJustDecodeBounds = false

                // Decode the bitmap
                val bmp = BitmapFactory.decodeFile(imagePath, bmOptions)

                // Rotate if needed (EXIF orientation 3, 6 and 8)
                val exif = ExifReader(imagePath)
                val orientation = exif.getAttributeInt(ExifReader.TAG_ORIENTATION, 1)

                // Only EXIF orientations 3, 6 and 8 are rotated; all other values keep the decoded
                // bitmap as it is.
                val finalBitmap = when (orientation) {
                    3 -> rotateBitmap(bmp, 180f)
                    6 -> rotateBitmap(bmp, 90f)
                    8 -> rotateBitmap(bmp, 270f)
                    else -> bmp
                }

                // Writes over the original file as JPEG at quality 90; any exception leaves the
                // method quietly.
                val compressFile = File(imagePath)
                FileOutputStream(compressFile).use { out ->
                    finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
                }
            } catch (e: Exception) {
                // leave the image as it is
            }
        }

        // Helper function to rotate a bitmap
        @JvmStatic
        fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
            val matrix = Matrix().apply { postRotate(degrees) }
            // The filter flag smooths the rotated pixels; for 90 and 270 degrees the result has
            // width and height swapped.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
    }

    fun showAmountDialog() {
        val dialogLayout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
        }

        val input = EditText(d_2(this, R.style.MyAlertDialogTheme)).apply {
            setTextColor(ContextCompat.getColor(this@EditActivity, R.color.lightColorOnSurface))
            textAlignment = View.TEXT_ALIGNMENT_CENTER
        }

        dialogLayout.addView(input)

        val builder: AlertDialog.Builder = AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
        builder.setTitle(resources.getString(R.string.pick_price))
        builder.setView(dialogLayout)
        builder.setCancelable(true)
        builder.setPositiveButton(resources.getString(R.string.keep_going),
                DialogDismissListener2(26))

        builder.setNegativeButton(resources.getString(R.string.cancel),
                DialogDismissListener2(27))
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()

        // The positive button's handler is replaced after show(), since getButton returns a button
        // only once the dialog is shown. The replacement takes over from the builder's listener,
        // so the dialog is not dismissed on its own. DialogActionListener2 receives the EditText
        // and the dialog.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setOnClickListener(DialogActionListener2(this, input, alertDialog, 2))
    }

    fun showCategoryPicker() {
        // inflate the layout for the bottom modal
        val view = layoutInflater.inflate(R.layout.custom_dropdown_layout_2, null)
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)

        // set the custom layout
        dialog.setContentView(view)

        dialog.setTitle(resources.getString(R.string.branch_title))
        dialog.setCancelable(true)

        val subcategoryVal: GridView = view.findViewById(R.id.grid_view)
        val cancel: TextView = view.findViewById(R.id.btn_close)

        // Expand the bottom modal dialog
        val bottomSheetBehavior = BottomSheetBehavior.from(
            dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
        )
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.addBottomSheetCallback(DismissOnHideCallback(dialog, bottomSheetBehavior))

        // Any incomeOrExpense other than "Income", including "", lists expense categories.
        val list = if (incomeOrExpense == "Income") {
            categoryViewModel.getIncomeCategories()
        } else {
            categoryViewModel.getExpenseCategories()
        }

        // A mutable copy that the adapter and the click handler both receive, so they work on one
        // shared list.
        val mutableList = ArrayList<ExpenseRecord>(list)

        // Set up the adapter
        val adapter = SuggestionAdapter(this@EditActivity, mutableList)

        subcategoryVal.adapter = adapter
        // Three columns; the spacing values are raw pixels, not dp.
        subcategoryVal.numColumns = 3
        subcategoryVal.verticalSpacing = 12
        subcategoryVal.horizontalSpacing = 8

        // Set the item click listener on the GridView
        subcategoryVal.onItemClickListener = ItemClickHandler(this, mutableList, adapter, dialog, 0)

        cancel.setOnClickListener(DismissDialogListener(dialog, 0))

        // Add text change listener on search EditText for filtering
        val searchEditText: EditText = view.findViewById(R.id.search_edit_text)
        searchEditText.addTextChangedListener(SearchWatcher(adapter, 0))
        searchEditText.setOnClickListener(NoOpClickListener())

        view.findViewById<TextView>(R.id.btn_plus).setOnClickListener(PickerButtonListener(this, dialog, 0))

        dialog.show()
    }

    fun showSubcategoryPicker() {
        // The names become a plain array for an ArrayAdapter; FilterTextWatcher gets the same
        // adapter to filter it.
        val categories: List<String> = subcategoryViewModel.getNames()
        val array: Array<String> = categories.toTypedArray()
        val adapter2: ArrayAdapter<String> = ArrayAdapter(
                this,
                R.layout.i_transactions_dropdown, array
        )

        adapter2.setDropDownViewResource(R.layout.i_transactions_dropdown)
        val view = LayoutInflater.from(this).inflate(R.layout.category_picker, null)
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)

        // set the custom layout
        dialog.setContentView(view)
        dialog.setCancelable(true)

        val categoryVal: ListView = view.findViewById(R.id.category_list)
        val plusButton: TextView = view.findViewById(R.id.btn_plus)
        // Add a text change listener to the search EditText
        view.findViewById<EditText>(R.id.search_edit_text).addTextChangedListener(FilterTextWatcher(adapter2, 0))
        val bottomSheetBehavior = BottomSheetBehavior.from(
            dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
        )

        val peekHeightDp = 600
        val scale = resources.displayMetrics.density
        // 600 dp converted to pixels, e.g. density 2.75 gives 1650 px.
        val peekHeightPixels = (peekHeightDp * scale).toInt()

        // Set the peek height in pixels
        bottomSheetBehavior.peekHeight = peekHeightPixels
        bottomSheetBehavior.addBottomSheetCallback(BottomSheetStateCallback(dialog, bottomSheetBehavior))

        categoryVal.adapter = adapter2
        plusButton.setOnClickListener(PickerButtonListener(this, dialog, 2))
        dialog.show()
        // The item listener is attached after show(), which still works because items can only be
        // picked afterwards.
        categoryVal.onItemClickListener = ItemPickListener(this, adapter2, dialog, 0)
    }
}
