/*
 * The main screen of the income and expense app. onCreate builds the drawer layout, the three-tab
 * pager and the toolbar, settles the current account and saves it, schedules a daily work request
 * and starts the startup tasks. Time gaps measured against timestamps in SharedPreferences decide
 * when prompts appear: notification permission after 5 days, in-app review after 15, the subscribe
 * message after 15, and automatic backup after 10. Every Drive upload follows the same path: an
 * Identity authorization for the drive.file scope, a Drive client built from the access token,
 * then DriveServiceHelper.upload, whose task reports to listener objects. loadingDialog is created
 * at the end of onCreate, and any upload path that shows it needs it to exist first.
 */
package incomeexpense.incomeexpense

import android.app.AlertDialog
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import app.interop.CallbackAdapter as DriveServiceHelper

import com.android.billingclient.api.BillingClient as BillingHelper
import com.android.billingclient.api.BillingResult as PurchaseResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener as PurchaseUpdateListener

import com.bumptech.glide.d_2
import com.google.android.gms.ads.AdView
import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.auth.api.identity.AuthorizationResult
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.api.Scope
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.ump.ConsentInformation
import com.google.api.client.googleapis.auth.oauth2.GoogleCredential
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive

import app.ui2.ValueHolder as Account
import app.ui2.CategoryAdapter as AccountAdapter
import app.ui2.MainMenuClickListener as AccountDialogClickListener
import app.ui2.ListObserver3 as AccountListObserver
import app.ui2.AccountListViewModel as AccountViewModel
import app.ui2.DriveBackupCheckListener as AutoBackupListener
import core.BackPressedCallback
import app.ui2.MainStartupRunnable as BackgroundTask
import app.ui2.DriveFileListHandler as BackupListener
import app.ui2.MultiListener as DefaultListener
import app.ui2.EntryViewModel2 as HistoryViewModel
import app.ui2.ActivityClickListener as MainActivityClickListener
import app.ui2.AccountResultHandler as MainActivityHandler
import app.ui2.MainActivityCallback as MainActivityListener
import app.ui2.LiveDataViewModel as MainViewModel
import app.ui2.PageChangeListener as PageChangeCallback
import app.ui2.AdBannerTask as PostedTask
import app.ui2.FilterTextWatcher as SearchTextWatcher
import app.ui2.TabTitleStrategy
import app.ui2.TabPagerAdapter as ViewPagerFragmentAdapter

import app.ui.binding.DrawerScreenBinding as ActivityMainBinding

import app.common.ActionHandler as AccountItemCallback

import util.Utils

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.Locale

/**
 * Purchase updates arrive through PurchaseUpdateListener, but onPurchasesUpdated discards them, so
 * no purchase state changes in this class.
 */
class MainActivity : BaseActivity(), PurchaseUpdateListener {

    /**
     * Inflated in onCreate; any access before that throws UninitializedPropertyAccessException
     * because the property is lateinit.
     */
    lateinit var binding: ActivityMainBinding
    lateinit var accountsEditor: SharedPreferences.Editor
    /**
     * Set in onCreate and dereferenced with !! there and in onDestroy, so it must be assigned
     * before either uses it.
     */
    var viewPager : ViewPager2? = null
    @JvmField
    var driveService: DriveServiceHelper? = null
    lateinit var mainViewModel: MainViewModel
    var dialogBuilder: AlertDialog.Builder? = null
    @JvmField
    var loadingDialog: AlertDialog? = null
    @JvmField
    var pendingCount = 0

    /**
     * Assigned more than once, but ViewModelProvider returns the same instance for this activity
     * each time, so every assignment refers to one object.
     */
    lateinit var accountViewModel: AccountViewModel
    companion object {
        @JvmField
        var accountName: String? = null
        // the other screens read the current account under these names
        val defaultAccount get() = accountName
        val DEFAULT_ACCOUNT get() = accountName
    }

    var languageEditor: SharedPreferences.Editor? = null
    var countryCodeEditor: SharedPreferences.Editor? = null

    @JvmField
    var billingHelper: BillingHelper? = null

    @JvmField
    var updateDateEditor: SharedPreferences.Editor? = null
    @JvmField
    var adView: AdView? = null
    var reviewManager: ReviewManager? = null
    var reviewInfo: ReviewInfo? = null

    lateinit var rateDialogEditor: SharedPreferences.Editor

    @JvmField
    var consentInformation: ConsentInformation? = null

    /**
     * Launchers are registered in property initializers, which run during construction, before the
     * activity is started; registerForActivityResult requires that order.
     */
    val signInLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), MainActivityListener(this, 0))
    // MainActivityCallback launches the authorization resolution under this name
    val authLauncher get() = signInLauncher

    @JvmField
    val authorizationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainActivityHandler(this))

    /**
     * Used only on API 33 and later, where POST_NOTIFICATIONS is a runtime permission.
     */
    val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), DefaultListener(17))

    override fun onPurchasesUpdated(result: PurchaseResult, purchases: MutableList<Purchase>?) {}

    /**
     * Requests both the drive.file and email scopes; a failure is dropped without any message, and
     * a success goes straight to uploadDatabase.
     */
    fun requestDriveAuthorization() {
        val requestedScopes = ArrayList<Scope>()
        requestedScopes.add(Scope("https://www.googleapis.com/auth/drive.file"))
        requestedScopes.add(Scope("email"))
        val authorizationRequest = AuthorizationRequest.builder()
            .setRequestedScopes(requestedScopes)
            .build()

        Identity.getAuthorizationClient(this)
            .authorize(authorizationRequest)
            .addOnSuccessListener {
                    result: AuthorizationResult ->
                uploadDatabase(result)
            }
            .addOnFailureListener {  }
    }

    /**
     * The access token becomes a GoogleCredential limited to drive.file. The Drive root URL can be
     * overridden by the system property "drive.root.url"; otherwise Drive.DEFAULT_ROOT_URL is
     * used.
     */
    fun uploadDatabase(result: AuthorizationResult) {
        val accessToken = result.accessToken

        val googleCredential: GoogleCredential =
            GoogleCredential().setAccessToken(accessToken).createScoped(
                Collections.singletonList(
                    "https://www.googleapis.com/auth/drive.file"
                )
            )
        val googleDriveService: Drive =
            Drive.Builder(NetHttpTransport(), GsonFactory(), googleCredential)
                .setApplicationName(resources.getString(R.string.app_name))
                .setRootUrl(System.getProperty("drive.root.url", Drive.DEFAULT_ROOT_URL))
                .build()

        driveService = DriveServiceHelper(googleDriveService, 15)

        // Needs loadingDialog, which onCreate creates at its end.
        loadingDialog!!.show()

        // The uploaded file name is the database_name string with ".db" appended. Success and
        // failure go to MainActivityListener with different codes.
        DriveServiceHelper(googleDriveService, 15).upload(getApplicationContext().getResources().getString(R.string.database_name)  + ".db")
            .addOnSuccessListener(
                MainActivityListener(
                    this,
                    2
                )
            )
            .addOnFailureListener(
                MainActivityListener(
                    this,
                    3
                )
            )
    }


    /**
     * The gap is 15 × 24 × 60 × 60 × 1000 = 1,296,000,000 ms. A missing timestamp reads as 0, so
     * the message shows on the first call. Each showing stores the current time, which keeps the
     * next one at least 15 days away.
     */
    fun showSubscribeMessage() {
        val currentServerDate: Date

        currentServerDate = Date(System.currentTimeMillis())

        val deviceLastTime = getSharedPreferences("subscribeMessageTime", MODE_PRIVATE).getLong("subscribeMessageTime", 0)

        //15日以内はwarning messageが出ない
        if (currentServerDate.getTime() - deviceLastTime > 15L * 24 * 60 * 60 * 1000) {

            binding.subscribeMessage.visibility = View.VISIBLE

            val currentTime = Date(System.currentTimeMillis()).getTime()
            val subscribeMessageTimeEditor = getSharedPreferences("subscribeMessageTime", MODE_PRIVATE).edit()
            subscribeMessageTimeEditor.putLong("subscribeMessageTime", currentTime)
            subscribeMessageTimeEditor.apply()

        }
        // Posted on every call, whether or not the message showed; View.post runs the task on the
        // UI thread after pending work.
        binding.contentLayout.post(PostedTask(this, 1))

    }

    /**
     * Shows the dialog before the listeners are attached. The click listeners and the item
     * callback receive the dialog, so they can act on it.
     */
    fun showAccountDialog() {
        val mInflater = layoutInflater
        val view = mInflater.inflate(R.layout.dialog_account_list, null)
        val builder = AlertDialog.Builder(
            this,
            R.style.AlertDialog
        )
        builder.setView(view)
        builder.setCancelable(true)
        val btn_create_new = view.findViewById<TextView>(R.id.btn_create)
        val btn_cancel = view.findViewById<TextView>(R.id.btn_cancel)
        val dialog = builder.show()
        btn_create_new.setOnClickListener(AccountDialogClickListener(this, dialog, 2))
        btn_cancel.setOnClickListener(AccountDialogClickListener(this, dialog, 3))
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_account)
        val adapter = AccountAdapter(
            this
        )
        recyclerView.setAdapter(adapter)
        recyclerView.setLayoutManager(LinearLayoutManager(this))
        accountViewModel = ViewModelProvider(this)[AccountViewModel::class.java]
        // Observes with the activity as lifecycle owner, so list updates reach the adapter until
        // the activity is destroyed.
        accountViewModel.getAllAccounts().observe(
            this,
            AccountListObserver(
                adapter,
                6
            )
        )
        adapter.listener = AccountItemCallback(7,this, adapter, dialog, false)
        val accountText = view.findViewById<EditText>(R.id.editText_search_account)
        // Each text change in the search field goes to a watcher that holds the same adapter.
        accountText.addTextChangedListener(SearchTextWatcher(adapter, 4))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so edge-to-edge drawing is set before the window content is
        // created.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // Inflated without a parent and then passed to setContentView, which makes binding.root
        // the whole content view.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_main, null, false)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowTitleEnabled(false)
        }
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.mainLayout, DefaultListener(
                21
            )
        )

        val insetsController = WindowInsetsControllerCompat(window,
            window.decorView
        )
        insetsController.setAppearanceLightStatusBars(false)
        binding.setPresenter(MainActivityHandler(this))

        val currentServerDate1 = Date(System.currentTimeMillis()).getTime()
        val updateDate = getSharedPreferences("updateDate", MODE_PRIVATE)
            .getLong("updateDate", 0)

        // The 5-day limit is 432,000,000 ms. If "updateDate" was never stored, it reads as 0, so
        // on API 33+ the permission is asked whenever it is not yet granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            && currentServerDate1 - updateDate > 5L * 24 * 60 * 60 * 1000
            && ContextCompat.checkSelfPermission(
                this,
                "android.permission.POST_NOTIFICATIONS"
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
        }
        // The daily reminder the permission above is asked for: DailyNotificationWorkManager once a
        // day, kept as scheduled when the app starts again.
        androidx.work.WorkManager.getInstance(this).enqueueUniquePeriodicWork("DailyNotification",
            androidx.work.ExistingPeriodicWorkPolicy.KEEP, androidx.work.PeriodicWorkRequest.Builder(
                DailyNotificationWorkManager::class.java, 1, java.util.concurrent.TimeUnit.DAYS).build())

        // Ads, consent and the premium reset run first, before the purchase query can answer.
        BackgroundTask(this, 0).run()
        // This task runs on its own thread, unlike task 0 above, which runs synchronously on the
        // main thread.
        val thread =
            Thread(BackgroundTask(this, 1))
        thread.start()

        mainViewModel = ViewModelProvider(this)[MainViewModel::class.java]
        onBackPressedDispatcher.addCallback(
            this, BackPressedCallback(
                this,
                2
            )
        )


        // in-app review
        //앱에 대한 리뷰 요청을 위해 ReviewManagerFactory 클래스를 사용하여 앱의 ReviewManager 객체를 인스턴스화
        reviewManager = ReviewManagerFactory.create(this)
        reviewInfo = null
        val currentTime = Date(System.currentTimeMillis()).getTime()
        val updateDate1 =
            getSharedPreferences("updateDate", MODE_PRIVATE).getLong("updateDate", 0)
        val specificDate1 =
            getSharedPreferences("rateDialogTime", MODE_PRIVATE)
                .getLong("rateDialogTime", 0)
        // The 15-day gate here measures from "updateDate". The review flow result is handed to
        // MainActivityListener when the task completes, whether it succeeded or failed.
        if (currentTime - updateDate1 > 15L * 24 * 60 * 60 * 1000) {
            reviewManager!!.requestReviewFlow()
                .addOnCompleteListener(
                    MainActivityListener(
                        this,
                        1
                    )
                )
        }

        binding.subscribeMessage.visibility = View.GONE
        countryCodeEditor = getSharedPreferences("countryCode", MODE_PRIVATE).edit()
        // Both values are overwritten on every start. The country code comes from d_2.s, and the
        // language is the default locale's language code, such as "en".
        countryCodeEditor!!.putString("countryCode", d_2.s(this))
        countryCodeEditor!!.apply()
        languageEditor = getSharedPreferences("language", MODE_PRIVATE).edit()
        languageEditor!!.putString("language", Locale.getDefault().getLanguage())
        languageEditor!!.apply()


        // Creating it here places the instance in this activity's ViewModelStore, and onStop later
        // gets this same instance.
        ViewModelProvider(this)[HistoryViewModel::class.java]
        accountViewModel = ViewModelProvider(this)[AccountViewModel::class.java]

        accountViewModel.loadAccounts()
        val accounts = accountViewModel.getAccountNames()
        // A non-empty list yields its first name. A null list leads to inserting a default account
        // named after app_name, and its name is read back only if the insert returned a positive
        // id. An empty list leaves accountName unchanged.
        if (accounts != null) {
            if (!accounts.isEmpty()) {
                accountName = accounts[0] as String
            }
        } else {
            val account = Account(resources.getString(R.string.app_name))
            val id = accountViewModel.insertAccount(account)
            if (id > 0L) {
                accountName = accountViewModel.getAccountNames()!![0] as String

            }
        }

        // A saved account wins over the one found above. For example, a stored "Wallet" replaces a
        // first list entry "Main"; with nothing stored, the list-derived name is kept.
        accountName = getSharedPreferences("accounts", MODE_PRIVATE).getString("accounts", accountName)

        accountsEditor = getSharedPreferences("accounts", MODE_PRIVATE).edit()
        // Writing the value back means the preference has a value from the first start onward,
        // provided accountName was resolved.
        accountsEditor!!.putString("accounts", accountName)
        accountsEditor!!.apply()
        binding.accountText.text = accountName

        binding.accountText.setOnClickListener(MainActivityClickListener(this, 0))

        binding.actionButton.setOnClickListener(MainActivityClickListener(this, 1))
        val color = ContextCompat.getColor(this, R.color.my_status_bar)
        window.statusBarColor = color
        //设置亮色模式或者暗色模式
        if (getSharedPreferences("darkmode", MODE_PRIVATE).getInt("darkmode", 0) == 1) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }

        binding.adContainer.visibility = View.GONE

        if (Utils.isBackupEnabled(this)) {
            val timeInString =
                getSharedPreferences("lastBackupTime", MODE_PRIVATE).getString("lastBackupTime", "")
            // The stored time must match the pattern "HH:mm:ss dd-MMM-yyyy" in the default locale;
            // the empty default always fails to parse.
            val dtf: DateFormat = SimpleDateFormat("HH:mm:ss dd-MMM-yyyy", Locale.getDefault())
            var date: Date? = null
            try {
                date = dtf.parse(timeInString)
            } catch (e: ParseException) {
                // a missing or unreadable backup time counts as never backed up
            }

            // An unparsed time becomes 0. Measured from 0, the gap always exceeds 10 days
            // (864,000,000 ms), so a backup is started.
            var timeInMilli = date?.time ?: 0L
            val currentTimeInMilli = Date(System.currentTimeMillis()).getTime()
            // 10日以上経ったら自動バックアップ開始
            if (currentTimeInMilli - timeInMilli > 10L * 24 * 60 * 60 * 1000) {
                val requestedScopes = Collections.singletonList(Scope("https://www.googleapis.com/auth/drive.file"))
                val authorizationRequest = AuthorizationRequest.builder()
                        .setRequestedScopes(requestedScopes)
                        .build()
                // Two success listeners are added, and each receives the authorization result:
                // AutoBackupListener gets the current time it may record, and MainActivityListener
                // gets code 11. A failure is dropped.
                Identity.getAuthorizationClient(this)
                        .authorize(authorizationRequest)
                        .addOnSuccessListener(AutoBackupListener(this, currentTimeInMilli))
                        .addOnSuccessListener(MainActivityListener(this, 11))
                        .addOnFailureListener {
                    }

            }
        }

        viewPager = findViewById<ViewPager2>(R.id.viewPager)
        // Three pages, matching the three titles below. TabTitleStrategy gets the same count and
        // takes the title for each position from the array.
        val viewPagerAdapter = ViewPagerFragmentAdapter(this, 3)
        viewPager!!.adapter = viewPagerAdapter
        // With saving disabled, the pager does not restore its own state when the activity is
        // recreated.
        viewPager!!.isSaveEnabled = false
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)

        val title = arrayOf<String>(
            getResources().getString(R.string.history_title).toString(),
            getResources().getString(R.string.payment_bar).toString(),
            getResources().getString(R.string.search_format_one).toString()
        )

        TabLayoutMediator(
            tabLayout, viewPager!!, TabTitleStrategy(3, title)
        ).attach()

        accountViewModel = ViewModelProvider(this)[AccountViewModel::class.java]

        // Reads back the same value written to "accounts" above.
        accountName = getSharedPreferences("accounts", MODE_PRIVATE).getString("accounts", accountName)
        // The drawer toggle passes 0 for both of its description string resources.
        viewPager!!.registerOnPageChangeCallback(PageChangeCallback(this, ActionBarDrawerToggle(this, binding.drawer, 0, 0)))
        dialogBuilder = AlertDialog.Builder(this)
        // dialog pop up 창이 바깥을 눌렸을 때 사라지게 하기
        dialogBuilder!!.setCancelable(true) // dialog 바깥 부분을 눌렸을 때 dialog 가 사라지게 한다.
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null)
        dialogBuilder!!.setView(dialogView)
        // From here on, the upload methods can show the loading dialog.
        loadingDialog = dialogBuilder!!.create()

    }

    override fun onDestroy() {
        loadingDialog?.dismiss()
        billingHelper?.endConnection()
        adView?.destroy()
        // Clearing the adapter releases the pager's hold on it and on the fragments it created.
        viewPager!!.adapter = null
        super.onDestroy()
    }

    override fun onPause() {
        adView?.pause()

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()

    }

    override fun onStop() {
        super.onStop()
        val viewModel = ViewModelProvider(this)[HistoryViewModel::class.java]
        // Every stop checks this, including stops caused by leaving the app. With 6 or more
        // entries, for example, an upload is started.
        if (viewModel.getPendingChangeCount() > 5) {
            val requestedScopes = Collections.singletonList(Scope("https://www.googleapis.com/auth/drive.file"))
            val authorizationRequest = AuthorizationRequest.builder()
                .setRequestedScopes(requestedScopes)
                .build()
            Identity.getAuthorizationClient(this)
                .authorize(authorizationRequest)
                .addOnSuccessListener { result: AuthorizationResult ->
                    uploadDatabaseWithContext(
                        result
                    )
                }
                .addOnFailureListener {  }
        }
    }

    /**
     * Same client setup as uploadDatabase, but the upload result goes to BackupListener, and
     * failures are not observed.
     */
    fun uploadDatabaseWithContext(result: AuthorizationResult) {
        val accessToken = result.accessToken
        val googleCredential: GoogleCredential =
            GoogleCredential().setAccessToken(accessToken).createScoped(
                java.util.Collections.singleton(
                    "https://www.googleapis.com/auth/drive.file"
                )
            )
        val googleDriveService: Drive =
            Drive.Builder(NetHttpTransport(), GsonFactory(), googleCredential)
                .setApplicationName(resources.getString(R.string.app_name))
                .setRootUrl(System.getProperty("drive.root.url", Drive.DEFAULT_ROOT_URL))
                .build()
        driveService = DriveServiceHelper(googleDriveService, 15)
        // The authorization may answer after the screen that left has been destroyed, when its
        // window can no longer show the dialog; the upload goes on without it.
        if (!isDestroyed) loadingDialog!!.show()
        // Gets the context
        val c = applicationContext
        val databaseFileName = resources.getString(R.string.database_name) + ".db"
        driveService!!.upload(databaseFileName)
            .addOnSuccessListener(
                BackupListener(
                    this,
                    3, c, databaseFileName
                )
            )
    }

    fun showToast(text: String?) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    /**
     * Another name for showToast; both show a short Toast.
     */
    fun showMessage(text: String?) = showToast(text)

    /**
     * Disconnects Drive from the card: the current grant is revoked off the main thread. A failed
     * authorization is reported like a failed sign-out.
     */
    fun logout() {
        val requestedScopes = Collections.singletonList(Scope("https://www.googleapis.com/auth/drive.file"))
        val authorizationRequest = AuthorizationRequest.builder().setRequestedScopes(requestedScopes).build()
        Identity.getAuthorizationClient(this)
            .authorize(authorizationRequest)
            .addOnSuccessListener { result: AuthorizationResult ->
                if (!result.hasResolution()) Thread { runCatching { BackupRestore.revokeAccess(result) } }.start()
            }
            .addOnFailureListener(MainActivityListener(this, 3))
    }

}

// The leave-time backup counts the stored entries, as the authorization result does (more than five).
private fun HistoryViewModel.getPendingChangeCount() = countAllEntries()
