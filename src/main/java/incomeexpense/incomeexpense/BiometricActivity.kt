/*
 * Asks the user to authenticate with a weak biometric or the device credential. onCreate sets up
 * the toolbar and system-bar insets, then checks enrollment with BiometricManager. If no biometric
 * is enrolled, it stores 0 under "fingerprintEnabled", shows a toast, starts MainActivity and
 * finishes. After that check it builds the PromptInfo and starts a BiometricPrompt whose callback,
 * BiometricSuccessAction, runs on the main executor.
 */
package incomeexpense.incomeexpense

import app.ui2.BiometricSuccessAction

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

import d.o_2

import java.util.concurrent.Executor

class BiometricActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before the prompt is created.
     */
    lateinit var executor: Executor
    var promptInfo: BiometricPrompt.PromptInfo? = null

    @SuppressLint("SwitchIntDef")
    override fun onCreate(savedInstanceState: Bundle?) {
        o_2.a(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_biometric)
        val toolbar: Toolbar = this.findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Keep the content clear of the system bars
        val adContainer = this@BiometricActivity.findViewById<View>(R.id.adContainer)
        ViewCompat.setOnApplyWindowInsetsListener(adContainer) { v, insets ->
            with(v) {
                val margin = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = margin.top
                    bottomMargin = margin.bottom
                    leftMargin = margin.left
                    rightMargin = margin.right
                }
            }
            insets
        }
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars =
            false

        // Turn the fingerprint setting off when no biometric is enrolled
        val biometricManager = BiometricManager.from(this)
        // Only BIOMETRIC_ERROR_NONE_ENROLLED has a branch; every other result, including success
        // or missing hardware, goes straight on to the prompt setup.
        when (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)) {
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                // The preferences file and the key share the name "fingerprintEnabled"; apply()
                // writes the value in the background.
                val editor = getSharedPreferences("fingerprintEnabled", Context.MODE_PRIVATE).edit()
                editor.putInt("fingerprintEnabled", 0)
                editor.apply()
                Toast.makeText(this, resources.getString(R.string.fingerprint_none_enrolled), Toast.LENGTH_SHORT).show()
                startActivity(Intent(this, MainActivity::class.java))
                // finish() takes this activity off the back stack, so going back from MainActivity
                // does not return here.
                finish()
            }
        }
        val title = resources.getString(R.string.biometric_title)
        val subTitle = resources.getString(R.string.biometric_subtitle)

        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle(subTitle)
            .setAllowedAuthenticators(
                BiometricManager.Authenticators.BIOMETRIC_WEAK or
                    BiometricManager.Authenticators.DEVICE_CREDENTIAL
            )
            .build()

        // The main executor delivers the authentication callbacks on the UI thread.
        executor = ContextCompat.getMainExecutor(this)
        val biometricPrompt = BiometricPrompt(this, executor, BiometricSuccessAction(this))
        biometricPrompt.authenticate(promptInfo!!)
    }

    companion object {

        const val DEFAULT_FLAGS = 0
    }
}
