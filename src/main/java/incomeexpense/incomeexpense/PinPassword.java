/*
 * Asks the user to confirm the device screen lock as soon as the activity is created, and falls
 * back to the system security settings when that confirmation screen cannot be launched. Both
 * result launchers are registered as field initialisers, so they exist before the activity is
 * started, which the activity result API requires. Their results go to listener objects built with
 * this activity. The OK button is wired last, after the credential request has already been fired.
 */
package incomeexpense.incomeexpense;

import app.dispatch.DispatchListener;

import app.interop.CallbackAdapter;

import app.ui2.MultiListener;
import app.ui2.ViewClickListener;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import theme.ThemeHelper;

import java.util.WeakHashMap;

public class PinPassword extends AppCompatActivity {
    public SharedPreferences.Editor pinEditor;
    public SharedPreferences.Editor fingerprintEditor;

    /**
     * Registration happens during construction. Results from the confirm-credential screen are
     * handed to a DispatchListener bound to this activity.
     */
    public final ActivityResultLauncher<Intent> keyguardLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchListener(this, 24));

    public final ActivityResultLauncher<Intent> securityLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackAdapter(this, 25));

    public PinPassword() {
    }

    public final void requestDeviceCredential() {
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        // KeyguardManager returns null here when no secure lock screen is set up. Any exception
        // from the launch below is caught and sends control to the settings fallback.
        Intent intent = keyguardManager.createConfirmDeviceCredentialIntent(getResources().getString(R.string.set_screen_lock), "");

        try {
            keyguardLauncher.launch(intent);
        } catch (Exception e) {
            // The credential screen could not be opened, so the security settings are offered instead
            Intent securicty = new Intent(Settings.ACTION_SECURITY_SETTINGS);
            // The toast is shown before settings is launched, so it appears even when that launch
            // succeeds. If settings cannot be opened either, the same message is shown a second
            // time.
            try {
                showToast(getResources().getString(R.string.auth_canceled));
                securityLauncher.launch(securicty);
            } catch (Exception e1) {
                showToast(getResources().getString(R.string.auth_canceled));
            }
        }
    }

    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The theme is applied before super.onCreate so that the views inflated by setContentView
        // pick it up.
        ThemeHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pinpassword);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        final View rootView = findViewById(R.id.main);

        // Loads the view helper class before the insets listener is registered
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new MultiListener(28));
        {
            // Picks the insets controller that matches the API level
            Window window = getWindow();
            View view = window.getDecorView();
            boolean isLightTextColor = false;
            int sdkInt = Build.VERSION.SDK_INT;
            // Passing false asks for light status-bar icons, which suit a dark bar behind them.
            WindowCompat.getInsetsController(window, view).setAppearanceLightStatusBars(isLightTextColor);
        }
        // onCreate runs again when the activity is recreated, so the credential request fires each
        // time, before the OK button gets its listener.
        requestDeviceCredential();

        Button yourId = findViewById(R.id.btn_ok);
        yourId.setOnClickListener(new ViewClickListener(this, 5));


    }


}
