/*
 * Runs one of 22 numbered settings actions, or a default that opens a web page, always through the
 * activity reached via holder. Toggles flip a value in a SharedPreferences file named after the
 * setting, apply it and sync the matching switch in the activity's binding. Choice actions build
 * an AlertDialog and hand a preferences editor or the activity to a separate listener that
 * receives the picked item. holder must be assigned before the first click, since every branch
 * reads it.
 */
package app.ui.binding;

import app.interop.CallbackAdapter;

import androidx.appcompat.app.AppCompatDelegate;

import app.ui2.ChoiceClickListener;
import app.ui2.ConsentDismissListener2;
import app.ui2.AccountActionClickListener;
import app.ui2.DateRangeClickListener3;
import app.ui2.EditorChoiceListener;
import app.ui2.FinancialYearDateListener;
import app.ui2.ClickDispatcher;
import app.ui2.RangeDateClickListener;
import app.ui2.SettingsChoiceListener;
import app.ui2.SettingsHolder;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.ump.UserMessagingPlatform;

import incomeexpense.incomeexpense.SettingsActivity;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Currency;
import java.util.Locale;

// Handles clicks on the settings screen; actionId selects the action.
public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; values 0 to 21 pick a case in onClick, and any other value, negative
     * ones included, falls to the default branch.
     */
    public final int actionId;
    /**
     * Not set by the constructor; if still null when onClick runs, the first read of its activity
     * throws a NullPointerException.
     */
    public SettingsHolder holder;

    public SettingsClickListener(int actionId) {
        this.actionId = actionId;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                // Ids 0 and 11 both toggle this option, as do the pairs 4 and 15, 6 and 18, and 7
                // and 14 for their own toggles.
                this.holder.activity.toggleShowSubcategory();
                return;
            case 1: {
                SettingsActivity activity = this.holder.activity;
                // The period dialog is inflated with no parent; the current-period option starts
                // selected and the custom-period section starts hidden.
                View dialogView = activity.getLayoutInflater().inflate(2131558480, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, 2132017489);
                builder.setView(dialogView);
                builder.setCancelable(true);
                // Two-digit pattern with truncating rounding, so 7 formats as 07 and 7.9 also as
                // 07; it is shared by the listeners attached to the date rows.
                DecimalFormat decimalFormat = new DecimalFormat("00");
                decimalFormat.setRoundingMode(RoundingMode.DOWN);
                TextView currentPeriodView = (TextView) dialogView.findViewById(2131361947);
                TextView customPeriodView = (TextView) dialogView.findViewById(2131362099);
                Button closeButton = (Button) dialogView.findViewById(2131362120);
                TextView startDateView = (TextView) dialogView.findViewById(2131362803);
                TextView endDateView = (TextView) dialogView.findViewById(2131362171);
                LinearLayout customPeriodLayout = (LinearLayout) dialogView.findViewById(2131362112);
                // Clears any range chosen in an earlier opening before the dialog shows.
                activity.selectedDateStart = null;
                activity.selectedDateEnd = null;
                currentPeriodView.setSelected(true);
                currentPeriodView.setTextColor(activity.getResources().getColor(2131100736));
                // 8 is View.GONE, so the custom-period layout takes no space when the dialog
                // opens.
                customPeriodLayout.setVisibility(8);
                currentPeriodView.setOnClickListener(new ClickDispatcher(activity, customPeriodLayout, currentPeriodView, customPeriodView));
                customPeriodView.setOnClickListener(new AccountActionClickListener(activity, currentPeriodView, customPeriodView, customPeriodLayout, decimalFormat, startDateView, endDateView, 1));
                ((LinearLayout) dialogView.findViewById(2131362808)).setOnClickListener(new RangeDateClickListener(activity, decimalFormat, startDateView, 1));
                ((LinearLayout) dialogView.findViewById(2131362173)).setOnClickListener(new RangeDateClickListener(activity, decimalFormat, endDateView, 0));
                // The close button's listener is attached only after show(), because it needs the
                // AlertDialog instance that show() returns.
                AlertDialog dialog = builder.show();
                closeButton.setOnClickListener(new DateRangeClickListener3(activity, dialog, 9));
                return;
            }
            case 2: {
                SettingsActivity activity = this.holder.activity;
                String[] items = {activity.getResources().getString(2131951986), activity.getResources().getString(2131951987)};
                // Nothing is written here; the open editor and code 0 go to EditorChoiceListener,
                // which receives the picked index.
                SharedPreferences.Editor editor = activity.getSharedPreferences("timeFormat", 0).edit();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, 2132017489);
                builder.setTitle(activity.getResources().getString(2131952428));
                builder.setItems(items, new EditorChoiceListener(editor, 0));
                builder.create().show();
                return;
            }
            case 3: {
                SettingsActivity activity = this.holder.activity;
                // The editor is stored on the activity rather than passed along, since
                // SettingsChoiceListener receives only the activity and code 3.
                activity.timeEditor = activity.getSharedPreferences("firstDayOfMonth", 0).edit();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setItems(2130903046, new SettingsChoiceListener(activity, 3));
                builder.create().show();
                return;
            }
            case 4:
                this.holder.activity.toggleBalanceAfterTrans();
                return;
            case 5: {
                SettingsActivity activity = this.holder.activity;
                // Same pattern with code 4: the firstDayOfWeek editor is kept in the activity's
                // firstDayEditor field.
                activity.firstDayEditor = activity.getSharedPreferences("firstDayOfWeek", 0).edit();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(activity.getResources().getString(2131952381));
                builder.setItems(2130903053, new SettingsChoiceListener(activity, 4));
                builder.create().show();
                return;
            }
            case 6:
                this.holder.activity.toggleFirstOption();
                return;
            case 7:
                this.holder.activity.toggleSecondOption();
                return;
            case 8: {
                SettingsActivity activity = this.holder.activity;
                SharedPreferences.Editor editor = activity.getSharedPreferences("darkmode", 0).edit();
                // A missing value reads as 0, so the first click stores 1 and turns night mode on;
                // 2 and 1 are MODE_NIGHT_YES and MODE_NIGHT_NO, applied app-wide, and apply()
                // writes in the background while the switch updates at once.
                if (activity.getSharedPreferences("darkmode", 0).getInt("darkmode", 0) == 0) {
                    editor.putInt("darkmode", 1);
                    editor.apply();
                    AppCompatDelegate.setDefaultNightMode(2);
                    activity.binding.darkModeSwitch.setChecked(true);
                    return;
                }
                editor.putInt("darkmode", 0);
                editor.apply();
                AppCompatDelegate.setDefaultNightMode(1);
                activity.binding.darkModeSwitch.setChecked(false);
                return;
            }
            case 9: {
                SettingsActivity activity = this.holder.activity;
                String[] items = {activity.getResources().getString(2131951838), activity.getResources().getString(2131952465), activity.getResources().getString(2131952156), activity.getResources().getString(2131952468), activity.getResources().getString(2131951726)};
                SharedPreferences.Editor editor = activity.getSharedPreferences("defaultPeriod", 0).edit();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, 2132017489);
                builder.setTitle(activity.getResources().getString(2131952378));
                // Five period labels go to ChoiceClickListener code 13 together with the
                // defaultPeriod editor, so the pick arrives as an index from 0 to 4.
                builder.setItems(items, new ChoiceClickListener(13, activity, editor));
                builder.create().show();
                return;
            }
            case 10: {
                SettingsActivity activity = this.holder.activity;
                // Code 2 pairs with an editor for the dateFormat file, kept in the activity's
                // financialYearEditor field.
                activity.financialYearEditor = activity.getSharedPreferences("dateFormat", 0).edit();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(activity.getResources().getString(2131951947));
                builder.setItems(2130903047, new SettingsChoiceListener(activity, 2));
                builder.create().show();
                return;
            }
            case 11:
                this.holder.activity.toggleShowSubcategory();
                return;
            case 12: {
                SettingsActivity activity = this.holder.activity;
                SharedPreferences.Editor editor = activity.getSharedPreferences("timeInReports", 0).edit();
                // Same 0/1 toggle as dark mode without a theme change; a missing value means 0, so
                // the first click checks the switch.
                if (activity.getSharedPreferences("timeInReports", 0).getInt("timeInReports", 0) == 0) {
                    editor.putInt("timeInReports", 1);
                    editor.apply();
                    activity.binding.timeInReportsSwitch.setChecked(true);
                    return;
                }
                editor.putInt("timeInReports", 0);
                editor.apply();
                activity.binding.timeInReportsSwitch.setChecked(false);
                return;
            }
            case 13: {
                SettingsActivity activity = this.holder.activity;
                // Stored as the strings Yes and No with Yes as default, so the first click stores
                // No; any stored value other than Yes counts as off and flips to Yes.
                String showNotes = activity.getSharedPreferences("showNotes", 0).getString("showNotes", "Yes");
                activity.balanceEditor = activity.getSharedPreferences("showNotes", 0).edit();
                if (showNotes.equals("Yes")) {
                    activity.balanceEditor.putString("showNotes", "No");
                    activity.balanceEditor.apply();
                    activity.binding.showNotesSwitch.setChecked(false);
                    return;
                }
                activity.balanceEditor.putString("showNotes", "Yes");
                activity.balanceEditor.apply();
                activity.binding.showNotesSwitch.setChecked(true);
                return;
            }
            case 14:
                this.holder.activity.toggleSecondOption();
                return;
            case 15:
                this.holder.activity.toggleBalanceAfterTrans();
                return;
            case 16: {
                SettingsActivity activity = this.holder.activity;
                Calendar calendar = Calendar.getInstance();
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; the month is
                // zero-based, which DatePickerDialog also expects, so the picker opens on today.
                int year = calendar.get(1);
                int month = calendar.get(2);
                int day = calendar.get(5);
                new DatePickerDialog(activity, new FinancialYearDateListener(activity, calendar), year, month, day).show();
                return;
            }
            case 17: {
                SettingsHolder settingsHolder = this.holder;
                ConsentDismissListener2 dismissListener = new ConsentDismissListener2();
                // Shows the User Messaging Platform privacy options form over the activity, with
                // ConsentDismissListener2 called when it is dismissed.
                UserMessagingPlatform.showPrivacyOptionsForm(settingsHolder.activity, dismissListener);
                return;
            }
            case 18:
                this.holder.activity.toggleFirstOption();
                return;
            case 19: {
                SettingsActivity activity = this.holder.activity;
                CallbackAdapter callbackAdapter = new CallbackAdapter(activity);
                // The device language is written to selectedFilter before the dialog opens, so it
                // holds a value even if nothing is picked.
                activity.selectedFilter = Locale.getDefault().getLanguage();
                // Lists 23 language labels with checked item -1, so none is preselected; picks go
                // to SettingsChoiceListener code 1 and the positive button runs
                // ChoiceClickListener code 12 with a CallbackAdapter built from the activity.
                new AlertDialog.Builder(activity, 2132017489).setTitle(activity.getResources().getString(2131952366)).setSingleChoiceItems(new String[]{
                        activity.getResources().getString(2131951866), activity.getResources().getString(2131951908),
                        activity.getResources().getString(2131951978), activity.getResources().getString(2131952404),
                        activity.getResources().getString(2131951948), activity.getResources().getString(2131951961),
                        activity.getResources().getString(2131952017), activity.getResources().getString(2131952024),
                        activity.getResources().getString(2131952346), activity.getResources().getString(2131952306),
                        activity.getResources().getString(2131952305), activity.getResources().getString(2131951877),
                        activity.getResources().getString(2131952450), activity.getResources().getString(2131952456),
                        activity.getResources().getString(2131951968), activity.getResources().getString(2131951977),
                        activity.getResources().getString(2131951741), activity.getResources().getString(2131951757),
                        activity.getResources().getString(2131952453), activity.getResources().getString(2131952027),
                        activity.getResources().getString(2131952032), activity.getResources().getString(2131951801),
                        activity.getResources().getString(2131952424)}, -1, new SettingsChoiceListener(activity, 1)).setPositiveButton(activity.getResources().getString(2131952266), new ChoiceClickListener(12, activity, callbackAdapter)).show();
                return;
            }
            case 20: {
                SettingsActivity activity = this.holder.activity;
                NumberFormat numberFormat = NumberFormat.getInstance();
                // The stored language, defaulting to the device language, is paired with the
                // device country to look up a currency.
                String language = activity.getSharedPreferences("language", 0).getString("language", Locale.getDefault().getLanguage());
                try {
                    Currency currency = Currency.getInstance(new Locale(language, Locale.getDefault().getCountry()));
                    numberFormat.setMaximumFractionDigits(currency.getDefaultFractionDigits());
                    numberFormat.setMinimumFractionDigits(currency.getDefaultFractionDigits());
                    // This check reads the device language, not the stored one. Lowering the
                    // maximum below the minimum also lowers the minimum, so a currency with 3
                    // fraction digits ends at exactly 2.
                    if (Locale.getDefault().getLanguage().equals("in") || Locale.getDefault().getLanguage().equals("vi")) {
                        numberFormat.setMaximumFractionDigits(2);
                    }
                    numberFormat.setCurrency(currency);
                } catch (IllegalArgumentException e) {
                    Currency fallbackCurrency = Currency.getInstance(Locale.US);
                    numberFormat.setMaximumFractionDigits(fallbackCurrency.getDefaultFractionDigits());
                    numberFormat.setMinimumFractionDigits(fallbackCurrency.getDefaultFractionDigits());
                    numberFormat.setCurrency(fallbackCurrency);
                }
                // Two choices: the plain string 1234 and 1234 in the built format, for example
                // 1,234.00 under a US-style locale with 2 fraction digits; EditorChoiceListener
                // code 1 receives the currencyFormat editor.
                String[] items = {"1234", numberFormat.format(1234.0d)};
                SharedPreferences.Editor editor = activity.getSharedPreferences("currencyFormat", 0).edit();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, 2132017489);
                builder.setTitle(activity.getResources().getString(2131951837));
                builder.setItems(items, new EditorChoiceListener(editor, 1));
                builder.create().show();
                return;
            }
            case 21: {
                SettingsActivity activity = this.holder.activity;
                activity.darkModeEditor = activity.getSharedPreferences("balance", 0).edit();
                // balance defaults to 1, so the first click stores 0 and unchecks the switch; the
                // editor is kept in the activity's darkModeEditor field.
                if (activity.getSharedPreferences("balance", 0).getInt("balance", 1) == 1) {
                    activity.darkModeEditor.putInt("balance", 0);
                    activity.darkModeEditor.apply();
                    activity.binding.balanceSwitch.setChecked(false);
                    return;
                }
                activity.darkModeEditor.putInt("balance", 1);
                activity.darkModeEditor.apply();
                activity.binding.balanceSwitch.setChecked(true);
                return;
            }
            default: {
                // open the web page only if some activity can handle it
                SettingsHolder settingsHolder = this.holder;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://site.example/home"));
                Context context = settingsHolder.activity;
                // Starting an implicit intent that no activity matches throws
                // ActivityNotFoundException, so an empty query result makes the click do nothing.
                if (context.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                    context.startActivity(intent);
                }
                return;
            }
        }
    }
}
