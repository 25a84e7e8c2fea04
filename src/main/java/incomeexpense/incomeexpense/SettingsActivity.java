/*
 * Reads each stored preference into its switch or text in onCreate and flips them through the
 * toggle methods. Each preference lives in its own SharedPreferences file named after its key,
 * stored either as 0/1 ints or as "Yes"/"No" strings. The fingerprint and PIN locks are kept
 * apart: enabling one writes 0 to the other and unchecks its switch. Enabling the PIN when none
 * has been set opens PinPassword and finishes this screen. The privacy-options row is visible only
 * when the consent SDK reports privacy options as required.
 */
package incomeexpense.incomeexpense;

import inflation.BindingInflater;

import app.ui.binding.LayoutBinding;
import app.ui.binding.SettingsBinding;

import app.ui2.CallbackAdapter;
import app.ui2.SettingsHolder;
import app.ui2.ShowTimeSwitchListener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.app.ActionBar;
import androidx.biometric.BiometricManager;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import theme.ThemeHelper;

import java.util.WeakHashMap;

public class SettingsActivity extends BaseActivity {

    /**
     * Each editor field is reassigned by the toggle that uses it, so it holds only the most
     * recently opened editor.
     */
    public SharedPreferences.Editor fingerprintEditor;
    public SharedPreferences.Editor passwordPinEditor;
    public LayoutBinding binding;
    public SharedPreferences.Editor darkModeEditor;
    public SharedPreferences.Editor subcategoryEditor;
    public SharedPreferences.Editor balanceEditor;
    public SharedPreferences.Editor balanceAfterTransEditor;
    public SharedPreferences.Editor timeEditor;
    public SharedPreferences.Editor showTimeEditor;
    public SharedPreferences.Editor firstDayEditor;
    public SharedPreferences.Editor financialYearEditor;
    public String selectedFilter;
    public String selectedDateStart;
    public String selectedDateEnd;
    public ConsentInformation consentInformation;
    public SharedPreferences.Editor notesEditor;

    public SettingsActivity() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ThemeHelper.applyTheme(this);
        super.onCreate(savedInstanceState);

        // The same object is used as LayoutBinding here and cast to SettingsBinding below, so the
        // inflated binding must be both types.
        binding = (LayoutBinding) BindingInflater.inflate(null, getLayoutInflater(), 2131558451);
        View view = binding.getRoot();

        setContentView(view);
        Toolbar toolbar = binding.toolbar;
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        final View rootView = binding.mainLayout;

        ViewCompat.setOnApplyWindowInsetsListener(rootView, new CallbackAdapter(3));

        {
            // Picks the insets controller that matches the API level
            Window window = getWindow();
            View view1 = window.getDecorView();
            boolean isLightTextColor = false;
            WindowCompat.getInsetsController(window, view1).setAppearanceLightStatusBars(isLightTextColor);
        }

        // Binds the holder to the layout and schedules a rebind
        SettingsHolder settingsHolder = new SettingsHolder(this);
        SettingsBinding settingsBinding = (SettingsBinding) binding;
        settingsBinding.settingsHolder = settingsHolder;
        synchronized (settingsBinding) {
            // dirtyFlags is changed under the binding's lock. executePendingBindings then applies
            // the new holder immediately instead of waiting for the next frame.
            settingsBinding.dirtyFlags |= 1L;
        }
        settingsBinding.notifyChange();
        settingsBinding.executePendingBindings();


        getWindow().setBackgroundDrawable(null);
        setTitle(getResources().getString(R.string.settings));

        // Only 1 checks the switch and only 0 unchecks it. Any other stored value leaves the
        // switch in its layout default state.
        int passwordPinEnabled = getSharedPreferences("passwordPinEnabled", 0).getInt("passwordPinEnabled", 0);
        if(passwordPinEnabled==1){
            binding.pinSwitch.setChecked(true);
        }else if (passwordPinEnabled==0) {
            binding.pinSwitch.setChecked(false);
        }

        // Unlike the PIN check above, any value other than 1 unchecks the switch.
        int fingerPrintEnabled = getSharedPreferences("fingerprintEnabled", 0).getInt("fingerprintEnabled", 0);
        if (fingerPrintEnabled==1){
            binding.fingerprintSwitch.setChecked(true);
        }else {
            binding.fingerprintSwitch.setChecked(false);
        }

        int darkModeStatus = getSharedPreferences("darkmode", 0).getInt("darkmode", 0);
        binding.darkModeSwitch.setChecked(darkModeStatus == 1);

        // With the default "No", the subcategory switch starts unchecked. Notes below default to
        // "Yes" and so start checked.
        String showSubcategory = getSharedPreferences("showSubcategory", 0).getString("showSubcategory", "" + "No");
        if(showSubcategory.equals("Yes")){
            binding.subcategorySwitch.setChecked(true);
        }else {
            binding.subcategorySwitch.setChecked(false);
        }

        String showNotes = getSharedPreferences("showNotes", 0).getString("showNotes", "" + "Yes");
        if(showNotes.equals("Yes")){
            binding.notesSwitch.setChecked(true);
        }else {
            binding.notesSwitch.setChecked(false);
        }

        int timeInReports = getSharedPreferences("timeInReports", 0).getInt("timeInReports",0);
        binding.timeInReportsSwitch.setChecked(timeInReports == 1);

        // Balance, balance-after-transaction and show-time all default to 1, so they start checked
        // when nothing is stored.
        int balance = getSharedPreferences("balance", 0).getInt("balance", 1);
        if (balance == 1){
            binding.balanceSwitch.setChecked(true);
        }else {
           binding.balanceSwitch.setChecked(false);
        }

        int balanceAfterTrans = getSharedPreferences("balanceAfterTrans", 0).getInt("balanceAfterTrans", 1);
        if (balanceAfterTrans == 1){
            binding.balanceAfterTransSwitch.setChecked(true);
        }else {
            binding.balanceAfterTransSwitch.setChecked(false);
        }

        int showTime = getSharedPreferences("showTime", 0).getInt("showTime", 1);
        if (showTime == 1){
            binding.showTimeSwitch.setChecked(true);
        }else {
            binding.showTimeSwitch.setChecked(false);
        }
        // The listener is attached after setChecked, so loading the stored value does not fire it.
        binding.showTimeSwitch.setOnCheckedChangeListener(new ShowTimeSwitchListener(this));

        // The empty default leaves the text blank when no financial-year start is stored.
        String date = getSharedPreferences("financialYear", 0).getString("firstDate", "");

        binding.financialYearText.setText(date);

        int firstDay  = getSharedPreferences("firstDayOfMonth", 0).getInt("firstDayOfMonth", 1);
        // Concatenating with "" turns the int into text. Passing the int directly would make
        // setText treat it as a resource id.
        binding.firstDayOfMonthText.setText("" + firstDay);

        String firstDayOfWeek = getSharedPreferences("firstDayOfWeek", 0).getString("firstDayOfWeekName","");
        binding.firstDayOfWeekText.setText(firstDayOfWeek);

        // Stored periods are fixed English keys, each mapped to a localized label. Anything
        // unrecognised, including the default "All", shows the "all" label.
        String defaultPeriod = getSharedPreferences("defaultPeriod", 0).getString("defaultPeriod", "All");

        if (defaultPeriod.equals("Daily")){
            binding.defaultPeriodText.setText(getResources().getString(R.string.daily));
        }else if (defaultPeriod.equals("Weekly")){
            binding.defaultPeriodText.setText(getResources().getString(R.string.weekly));
        }else if (defaultPeriod.equals("Monthly")){
            binding.defaultPeriodText.setText(getResources().getString(R.string.monthly));
        }else if (defaultPeriod.equals("Yearly")){
            binding.defaultPeriodText.setText(getResources().getString(R.string.yearly));
        }else {
            binding.defaultPeriodText.setText(getResources().getString(R.string.all));
        }

        // The filter and start date are reset on every creation. The end date is not touched here.
        selectedFilter = null;
        selectedDateStart = null;

        // The row is hidden first and shown only for REQUIRED, so NOT_REQUIRED and UNKNOWN keep it
        // hidden.
        binding.privacyOptions.setVisibility(View.GONE);
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        if (consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            binding.privacyOptions.setVisibility(View.VISIBLE);
        }


    }

    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public final void toggleFingerprint(){
        // The flag is read before the editor is opened, and this read value decides which way the
        // toggle goes.
        int fingerprintEnabled = getSharedPreferences("fingerprintEnabled",0).getInt("fingerprintEnabled", 0);
        fingerprintEditor = getSharedPreferences("fingerprintEnabled",0).edit();

        // 0 means biometrics can be used; any other status switches the fingerprint lock off
        int biometricReturnValue = BiometricManager.from(this).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK);
        // -2 is BIOMETRIC_ERROR_UNSUPPORTED and -1 is BIOMETRIC_STATUS_UNKNOWN. Both go to the
        // final else, which turns the lock off with no toast.
        if (biometricReturnValue != -2 && biometricReturnValue != -1){
            // 11 is BIOMETRIC_ERROR_NONE_ENROLLED. With nothing enrolled, the lock is turned off
            // and an error toast is shown.
            if (biometricReturnValue == 11) {
                showToast(getResources().getString(R.string.fingerprint_dialog_error));
                fingerprintEditor.putInt("fingerprintEnabled", 0);
                fingerprintEditor.apply();
                binding.fingerprintSwitch.setChecked(false);
            } else if (biometricReturnValue == 1 || biometricReturnValue == 12) {
                showToast(getResources().getString(R.string.noscanner));
                fingerprintEditor.putInt("fingerprintEnabled", 0);
                fingerprintEditor.apply();
                binding.fingerprintSwitch.setChecked(false);
            } else if (biometricReturnValue == 15) {
                fingerprintEditor.putInt("fingerprintEnabled", 0);
                fingerprintEditor.apply();
                binding.fingerprintSwitch.setChecked(false);
            } else if (biometricReturnValue == 0) {
                if (fingerprintEnabled == 1) {
                    fingerprintEditor.putInt("fingerprintEnabled", 0);
                    fingerprintEditor.apply();
                    showToast(getResources().getString(R.string.fingerprint_disabled));
                    binding.fingerprintSwitch.setChecked(false);
                } else if (fingerprintEnabled == 0) {
                    fingerprintEditor.putInt("fingerprintEnabled", 1);
                    fingerprintEditor.apply();
                    showToast(getResources().getString(R.string.fingerprint_enabled));
                    // Writing 0 to the PIN preference keeps the two locks from both being on after
                    // fingerprint is enabled.
                    passwordPinEditor = getSharedPreferences("passwordPinEnabled",0).edit();
                    passwordPinEditor.putInt("passwordPinEnabled", 0);
                    passwordPinEditor.apply();
                    binding.fingerprintSwitch.setChecked(true);
                    binding.pinSwitch.setChecked(false);
                }
            }

        }else {
            fingerprintEditor.putInt("fingerprintEnabled", 0);
            fingerprintEditor.apply();
            binding.fingerprintSwitch.setChecked(false);
        }


    }

    public final void togglePasswordPin(){
        // Stored values other than 0 or 1 match neither branch, so nothing changes.
        int passwordPinEnabled = getSharedPreferences("passwordPinEnabled",0).getInt("passwordPinEnabled", 0);
        passwordPinEditor = getSharedPreferences("passwordPinEnabled",0).edit();

        if (passwordPinEnabled==1){
            passwordPinEditor.putInt("passwordPinEnabled", 0);
            passwordPinEditor.apply();
            binding.pinSwitch.setChecked(false);
            showToast(getResources().getString(R.string.pin_disabled));
        } else if(passwordPinEnabled==0){
            // A PIN must exist before it can be enabled. With none set, the switch is unchecked,
            // PinPassword is started and this screen finishes, returning before the enabled flag
            // is written.
            int pinSet = getSharedPreferences("passwordPinSet",0).getInt("passwordPinSet", 0);
            if (pinSet==0){
                binding.pinSwitch.setChecked(false);
                startActivity(new Intent(getApplicationContext(), PinPassword.class));
                this.finish();
                return;
            }
            passwordPinEditor.putInt("passwordPinEnabled", 1);
            passwordPinEditor.apply();
            showToast(getResources().getString(R.string.pin_enabled));
            // Enabling the PIN clears the fingerprint flag, mirroring what toggleFingerprint does
            // to the PIN.
            fingerprintEditor = getSharedPreferences("fingerprintEnabled",0).edit();
            fingerprintEditor.putInt("fingerprintEnabled", 0);
            fingerprintEditor.apply();
            binding.pinSwitch.setChecked(true);
            binding.fingerprintSwitch.setChecked(false);
        }
    }

    /** The settings rows call the two lock toggles by their order: fingerprint first, then PIN. */
    public final void toggleFirstOption() {
        toggleFingerprint();
    }

    public final void toggleSecondOption() {
        togglePasswordPin();
    }

    public final void toggleBalanceAfterTrans(){
        // The default of 1 matches onCreate, so a missing entry counts as on and the first toggle
        // turns it off.
        int balanceAfterTrans  = getSharedPreferences("balanceAfterTrans",0).getInt("balanceAfterTrans", 1);
        balanceAfterTransEditor = getSharedPreferences("balanceAfterTrans",0).edit();
        if (balanceAfterTrans == 1){
            balanceAfterTransEditor.putInt("balanceAfterTrans", 0);
            balanceAfterTransEditor.apply();
            binding.balanceAfterTransSwitch.setChecked(false);
        }else {
            balanceAfterTransEditor.putInt("balanceAfterTrans", 1);
            balanceAfterTransEditor.apply();
            binding.balanceAfterTransSwitch.setChecked(true);
        }
    }

    public final void toggleShowSubcategory(){
        // Any value other than "Yes", including a missing entry read as "No", is switched to
        // "Yes".
        String subcatVisibility = getSharedPreferences("showSubcategory",0).getString("showSubcategory", "No");
        subcategoryEditor = getSharedPreferences("showSubcategory",0).edit();
        if (subcatVisibility.equals("Yes")){
            subcategoryEditor.putString("showSubcategory", "No");
            subcategoryEditor.apply();
            binding.subcategorySwitch.setChecked(false);
        }else {
            subcategoryEditor.putString("showSubcategory", "Yes");
            subcategoryEditor.apply();
            binding.subcategorySwitch.setChecked(true);
        }
    }
}
