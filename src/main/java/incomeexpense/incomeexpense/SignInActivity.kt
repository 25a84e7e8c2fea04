/*
 * Decides where the app goes on launch and performs first-run setup before leaving. onCreate
 * prepares the edge-to-edge window, toolbar and status bar. It then goes on only when the package
 * name equals a string resource: it seeds a default account if none exist and stores the
 * first-launch time under "updateDate". After that it reads the fingerprint and PIN flags from
 * preferences and starts BiometricActivity, PinPassword or MainActivity. It finishes itself on
 * every path, including the one where the package name does not match.
 */
package incomeexpense.incomeexpense

import app.ui2.AccountListViewModel
import app.ui2.CallbackAdapter
import app.ui2.ValueHolder
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import edge.EdgeToEdgeHelper
import java.util.Date

class SignInActivity : BaseActivity() {
    /**
     * Holds the value of the stored "fingerprintEnabled" int. It is set only on the
     * matching-package path and stays 0 otherwise.
     */
    var fingerprintEnabled: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        EdgeToEdgeHelper.enableEdgeToEdge(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Removing the window background leaves only the layout's own background to draw.
        this.getWindow().setBackgroundDrawable(null)

        val toolbar = findViewById<Toolbar?>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val actionbar = supportActionBar
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true)
        }

        val frameLayout = findViewById<View?>(R.id.root)
        ViewCompat.setOnApplyWindowInsetsListener(frameLayout!!, CallbackAdapter(4))

        // Pick the insets controller implementation for the running API level
        val currentWindow = getWindow()
        val decorView = getWindow().getDecorView()
        // Passing false makes the status bar draw light icons, which suits a dark bar behind them.
        WindowInsetsControllerCompat(currentWindow, decorView).setAppearanceLightStatusBars(false)

        setTitle(resources.getString(R.string.sign_in))

        // When the package name differs from this resource, no setup runs and no other screen is
        // started.
        if (packageName == resources.getString(R.string.evernote_key)) {
            val modelProvider: ViewModelProvider =
                ViewModelProvider(this)
            val accountsViewModel: AccountListViewModel =
                modelProvider.get<AccountListViewModel>(
                    AccountListViewModel::class.java
                )
            // Seeds one account, named from a string resource, only when the view model reports no
            // account names.
            if (accountsViewModel.getAccountNames() == null) {
                // Add the default account
                accountsViewModel.insert(ValueHolder(resources.getString(R.string.evernote_key2)))
            }

            val dateStatus: Long =
                getSharedPreferences("updateDate", MODE_PRIVATE)
                    .getLong("updateDate", 0)
            // A value of 0 is the getLong default, meaning nothing was ever stored. Only the first
            // launch writes the current epoch millis, and later launches keep that first value.
            if (dateStatus == 0L) {
                val date = Date(System.currentTimeMillis())
                val futureDate = date.time
                val dateStatus2: SharedPreferences =
                    getSharedPreferences("updateDate", MODE_PRIVATE)
                val dateStatus2Editor = dateStatus2.edit()
                dateStatus2Editor.putLong("updateDate", futureDate)
                dateStatus2Editor.apply()
            }


            val fingerprint: SharedPreferences =
                getSharedPreferences("fingerprintEnabled", MODE_PRIVATE)
            val fingerprintStatus = fingerprint.getInt("fingerprintEnabled", 0)
            this.fingerprintEnabled = fingerprintStatus

            val passwordPinStatus: SharedPreferences =
                getSharedPreferences("passwordPinEnabled", MODE_PRIVATE)
            val pinStatus2 = passwordPinStatus.getInt("passwordPinEnabled", 0)


            // Fingerprint takes precedence: if both flags are 1, only BiometricActivity starts.
            // Each branch calls finish() so that Back does not return to this routing screen.
            if (fingerprintStatus == 1) {
                // Fingerprint authentication is enabled
                val intent: Intent = Intent(this, BiometricActivity::class.java)
                this.startActivity(intent)
                this.finish()
            } else if (pinStatus2 == 1) {
                // PIN authentication is enabled
                val intent: Intent = Intent(this, PinPassword::class.java)
                this.startActivity(intent)
                this.finish()
            } else {
                // No authentication is required
                val intent: Intent = Intent(this, MainActivity::class.java)
                this.startActivity(intent)
                this.finish()
            }
        } else {
            this.finish()
            return
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
