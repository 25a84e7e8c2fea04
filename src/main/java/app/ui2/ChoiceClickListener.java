/*
 * Dispatches a dialog click to one of many screens. kind picks the branch, target is cast to that
 * branch's activity or fragment, and data is cast to the extra the branch needs: an EditText, an
 * ArrayList of ids, a SharedPreferences.Editor, a String array of choices, an entry or a String.
 * If kind, target and data do not match, the first cast throws ClassCastException. Most branches
 * write filter fields on the target, reset its period controls and then call its reload method, so
 * the new filters are in place before the reload reads them. Kind 12 reads the language that
 * SettingsClickListener kind 1 left in selectedFilter, and kind 7 hands its work to a background
 * thread.
 */
package app.ui2;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.tasks.TaskCompletionSource;

import A0.TabColorHelper;
import A4.CurrencyFormatter;

import incomeexpense.incomeexpense.AccountSummaryActivity;
import incomeexpense.incomeexpense.EditActivity;
import incomeexpense.incomeexpense.EditTransferActivity;
import incomeexpense.incomeexpense.MainActivity;
import incomeexpense.incomeexpense.PaymentMethodChart;
import incomeexpense.incomeexpense.PaymentMethodTransactionActivity;
import incomeexpense.incomeexpense.RecyclerBinActivity;
import incomeexpense.incomeexpense.SettingsActivity;
import incomeexpense.incomeexpense.SummaryActivity;
import incomeexpense.incomeexpense.TransactionActivity;
import incomeexpense.incomeexpense.TransferActivity;
import incomeexpense.incomeexpense.TrendsActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

// Handles dialog choices; kind selects the screen and action, target is the screen, data the extra argument.
public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick: values 0 to 16 each have their own case, and any other value
     * falls to the TrendsActivity branch.
     */
    public final int kind;
    /**
     * Screen the chosen branch casts and updates, so its runtime type must match kind.
     */
    public final Object target;
    /**
     * Branch-specific extra. For the list pickers it is the String array whose entries line up
     * with the dialog positions passed as which.
     */
    public final Object data;

    public ChoiceClickListener(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override 
    public final void onClick(DialogInterface dialog, int which) {
        switch(this.kind) {
            case 15: {
                // Reads the amount typed into the dialog's EditText. Blank input skips parsing,
                // but the sort and filter reset below still runs.
                Editable editable = ((EditText)this.data).getEditableText();
                String text = editable.toString().trim();
                // Parses with the device locale so grouping and decimal separators match what the
                // user typed. Asking a DecimalFormat for BigDecimal keeps the digits exact until
                // the rounding step.
                NumberFormat format = NumberFormat.getInstance(Locale.getDefault());
                if(format instanceof DecimalFormat) {
                    ((DecimalFormat)format).setParseBigDecimal(true);
                }

                if(!TextUtils.isEmpty(text)) {
                    try {
                        // Strips everything but digits, dots and commas, then rounds to the
                        // currency's decimal places with HALF_UP. With an en-US locale and 2
                        // places, "$1,234.567" becomes "1,234.567", parses to 1234.567, rounds to
                        // 1234.57 and is stored as the string "1234.57". Input with no digits,
                        // such as "abc", leaves an empty string. That string fails to parse, so
                        // the error toast shows and noteFilter keeps its old value.
                        String digits = text.replaceAll("[^\\d.,]", "");
                        ((TransactionActivity)this.target).noteFilter = BigDecimal.class.cast(format.parse(digits)).setScale(CurrencyFormatter.getDecimalPlaces(((TransactionActivity)this.target)), RoundingMode.HALF_UP).doubleValue() + "";
                    }
                    catch(ParseException e) {
                        ((TransactionActivity)this.target).showToast(((TransactionActivity)this.target).getResources().getString(2131952016));
                    }
                }

                // Keeps either date ordering but replaces any other sort order with
                // date_descending. The search, filters and date range are then cleared, and the
                // arrows are hidden (8 is View.GONE), before refreshTransactions runs. This leaves
                // only the amount filter and the sort in effect for that refresh.
                if(((TransactionActivity)this.target).sortOrder.equals("date_descending") || ((TransactionActivity)this.target).sortOrder.equals("date_ascending")) {
                    ((TransactionActivity)this.target).sortOrder = ((TransactionActivity)this.target).sortOrder;
                }
                else {
                    ((TransactionActivity)this.target).sortOrder = "date_descending";
                }

                ((TransactionActivity)this.target).searchQuery = null;
                ((TransactionActivity)this.target).searchFilters = null;
                ((TransactionActivity)this.target).startDate = null;
                ((TransactionActivity)this.target).endDate = null;
                ((TransactionActivity)this.target).labelFilter = null;
                ((TransactionActivity)this.target).binding.previousButton.setVisibility(8);
                ((TransactionActivity)this.target).binding.nextButton.setVisibility(8);
                ((TransactionActivity)this.target).binding.periodText.setText(((TransactionActivity)this.target).getResources().getString(2131951726));
                ((TransactionActivity)this.target).refreshTransactions();
                ((TransactionActivity)this.target).clearTabSelection();
                return;
            }
            // Applies the accounts ticked in the dialog. data is an ArrayList of account id
            // strings, copied into accountIds after the date range is cleared, and refreshSummary
            // runs with both set. All five period tabs are then deselected and given the same
            // colour, since no period applies.
            case 14: {
                ((SummaryActivity)this.target).startDate = null;
                ((SummaryActivity)this.target).endDate = null;
                ((SummaryActivity)this.target).binding.previousButton.setVisibility(8);
                ((SummaryActivity)this.target).binding.nextButton.setVisibility(8);
                ((SummaryActivity)this.target).binding.periodText.setText(((SummaryActivity)this.target).getResources().getString(2131951726));
                ((SummaryActivity)this.target).accountIds = (String[]) ((ArrayList)this.data).toArray(new String[((ArrayList)this.data).size()]);
                ((SummaryActivity)this.target).refreshSummary();
                ((SummaryActivity)this.target).binding.dayTab.setSelected(false);
                ((SummaryActivity)this.target).binding.weekTab.setSelected(false);
                ((SummaryActivity)this.target).binding.monthTab.setSelected(false);
                ((SummaryActivity)this.target).binding.yearTab.setSelected(false);
                ((SummaryActivity)this.target).binding.allTab.setSelected(false);
                ((SummaryActivity)this.target).binding.dayTab.setTextColor(E.f_2.getColor(((SummaryActivity)this.target), 2131099689));
                ((SummaryActivity)this.target).binding.weekTab.setTextColor(E.f_2.getColor(((SummaryActivity)this.target), 2131099689));
                ((SummaryActivity)this.target).binding.monthTab.setTextColor(E.f_2.getColor(((SummaryActivity)this.target), 2131099689));
                ((SummaryActivity)this.target).binding.yearTab.setTextColor(E.f_2.getColor(((SummaryActivity)this.target), 2131099689));
                ((SummaryActivity)this.target).binding.allTab.setTextColor(E.f_2.getColor(((SummaryActivity)this.target), 2131099689));
                return;
            }
            case 13: {
                // which is the list position: 0 to 3 store Daily, Weekly, Monthly and Yearly. Any
                // other value, including the fifth entry, stores All. data is the
                // SharedPreferences.Editor to write through.
                if(which == 0) {
                    ((SharedPreferences.Editor)this.data).putString("defaultPeriod", "Daily");
                    ((SettingsActivity)this.target).binding.defaultPeriodText.setText(((SettingsActivity)this.target).getResources().getString(2131951838));
                }
                else if(which == 1) {
                    ((SharedPreferences.Editor)this.data).putString("defaultPeriod", "Weekly");
                    ((SettingsActivity)this.target).binding.defaultPeriodText.setText(((SettingsActivity)this.target).getResources().getString(2131952465));
                }
                else if(which == 2) {
                    ((SharedPreferences.Editor)this.data).putString("defaultPeriod", "Monthly");
                    ((SettingsActivity)this.target).binding.defaultPeriodText.setText(((SettingsActivity)this.target).getResources().getString(2131952156));
                }
                else if(which == 3) {
                    ((SharedPreferences.Editor)this.data).putString("defaultPeriod", "Yearly");
                    ((SettingsActivity)this.target).binding.defaultPeriodText.setText(((SettingsActivity)this.target).getResources().getString(2131952468));
                }
                else {
                    ((SharedPreferences.Editor)this.data).putString("defaultPeriod", "All");
                    ((SettingsActivity)this.target).binding.defaultPeriodText.setText(((SettingsActivity)this.target).getResources().getString(2131951726));
                }

                ((SharedPreferences.Editor)this.data).apply();
                // apply saves the choice in the background, and dismissing closes the list as soon
                // as a period is picked.
                dialog.dismiss();
                return;
            }
            case 12: {
                // selectedFilter holds the language code that SettingsClickListener kind 1 stored
                // when a language row was tapped.
                String language = ((SettingsActivity)this.target).selectedFilter;
                // data is a CallbackAdapter whose target is a SharedPreferences file. clear
                // removes every key in that file before setLanguage is written, so after apply
                // only the new language remains there.
                SharedPreferences.Editor editor = ((SharedPreferences)((app.interop.CallbackAdapter)this.data).target).edit();
                editor.clear();
                editor.putString("setLanguage", language);
                editor.apply();
                // Saves the current default country in the separate locale file (mode 0 is
                // MODE_PRIVATE). The default is read before applyLocale is called with the new
                // language.
                SharedPreferences.Editor localeEditor = ((SettingsActivity)this.target).getSharedPreferences("locale", 0).edit();
                localeEditor.putString("localeCountry", Locale.getDefault().getCountry());
                localeEditor.apply();
                app.interop.CallbackAdapter.applyLocale(((SettingsActivity)this.target), language);
                // Result code -1 is RESULT_OK. The languageChanged extra tells the caller the
                // language changed, and finish returns to the caller after the preferences have
                // been written.
                Intent intent = new Intent();
                intent.putExtra("languageChanged", "yes");
                ((SettingsActivity)this.target).setResult(-1, intent);
                ((SettingsActivity)this.target).finish();
                return;
            }
            case 11: {
                // data must be the EntryRecord to insert. insert returns a long, and the short
                // toast (length 0) appears only for a nonzero result; a zero result ends the
                // branch silently.
                if(((RecyclerBinActivity)this.target).viewModel.insert(((EntryRecord)this.data)) != 0L) {
                    Toast.makeText(((RecyclerBinActivity)this.target), ((RecyclerBinActivity)this.target).getResources().getString(2131951659), 0).show();
                }

                return;
            }
            // Account filter for the payment method screen. It clears the search and the dates,
            // takes the chosen accounts from the ArrayList in data, reloads, then resets the
            // period buttons.
            case 10: {
                ((PaymentMethodTransactionActivity)this.target).searchQuery = null;
                ((PaymentMethodTransactionActivity)this.target).startDate = null;
                ((PaymentMethodTransactionActivity)this.target).endDate = null;
                ((PaymentMethodTransactionActivity)this.target).binding.previousButton.setVisibility(8);
                ((PaymentMethodTransactionActivity)this.target).binding.nextButton.setVisibility(8);
                ((PaymentMethodTransactionActivity)this.target).binding.periodText.setText(((PaymentMethodTransactionActivity)this.target).getResources().getString(2131951726));
                ((PaymentMethodTransactionActivity)this.target).selectedAccounts = (String[]) ((ArrayList)this.data).toArray(new String[((ArrayList)this.data).size()]);
                ((PaymentMethodTransactionActivity)this.target).reloadSummary();
                ((PaymentMethodTransactionActivity)this.target).resetPeriodButtons();
                return;
            }
            // Same amount parsing as kind 15, but the rounded value is stored as a string in
            // category. Blank or unparsable input leaves category unchanged.
            case 9: {
                Editable editable = ((EditText)this.data).getEditableText();
                String text = editable.toString().trim();
                NumberFormat format = NumberFormat.getInstance(Locale.getDefault());
                if(format instanceof DecimalFormat) {
                    ((DecimalFormat)format).setParseBigDecimal(true);
                }

                if(!TextUtils.isEmpty(text)) {
                    try {
                        String digits = text.replaceAll("[^\\d.,]", "");
                        ((PaymentMethodTransactionActivity)this.target).category = BigDecimal.class.cast(format.parse(digits)).setScale(CurrencyFormatter.getDecimalPlaces(((PaymentMethodTransactionActivity)this.target)), RoundingMode.HALF_UP).doubleValue() + "";
                    }
                    catch(ParseException e) {
                        // Length 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(((PaymentMethodTransactionActivity)this.target), ((PaymentMethodTransactionActivity)this.target).getResources().getString(2131952016), 0).show();
                    }
                }

                // As in kind 15, only a date sort survives. The search query and dates are then
                // cleared and the arrows hidden before reloadSummary.
                if(((PaymentMethodTransactionActivity)this.target).sortOrder.equals("date_descending") || ((PaymentMethodTransactionActivity)this.target).sortOrder.equals("date_ascending")) {
                    ((PaymentMethodTransactionActivity)this.target).sortOrder = ((PaymentMethodTransactionActivity)this.target).sortOrder;
                }
                else {
                    ((PaymentMethodTransactionActivity)this.target).sortOrder = "date_descending";
                }

                ((PaymentMethodTransactionActivity)this.target).searchQuery = null;
                ((PaymentMethodTransactionActivity)this.target).startDate = null;
                ((PaymentMethodTransactionActivity)this.target).endDate = null;
                ((PaymentMethodTransactionActivity)this.target).binding.previousButton.setVisibility(8);
                ((PaymentMethodTransactionActivity)this.target).binding.nextButton.setVisibility(8);
                ((PaymentMethodTransactionActivity)this.target).binding.periodText.setText(((PaymentMethodTransactionActivity)this.target).getResources().getString(2131951726));
                ((PaymentMethodTransactionActivity)this.target).reloadSummary();
                ((PaymentMethodTransactionActivity)this.target).resetPeriodButtons();
                return;
            }
            // Chart version of the account filter. It widens the range to everything, sets
            // filterLabel to All, applies the account names from data and redraws with
            // updateChart. It then deselects and recolours all five range tabs.
            case 8: {
                ((PaymentMethodChart)this.target).startDate = null;
                ((PaymentMethodChart)this.target).endDate = null;
                ((PaymentMethodChart)this.target).filterLabel = "All";
                ((PaymentMethodChart)this.target).clearDateButton.setVisibility(8);
                ((PaymentMethodChart)this.target).resetDateButton.setVisibility(8);
                ((PaymentMethodChart)this.target).rangeText.setText(((PaymentMethodChart)this.target).getResources().getString(2131951726));
                ((PaymentMethodChart)this.target).accountNames = (String[]) ((ArrayList)this.data).toArray(new String[((ArrayList)this.data).size()]);
                ((PaymentMethodChart)this.target).updateChart();
                ((PaymentMethodChart)this.target).tabThisYear.setSelected(false);
                ((PaymentMethodChart)this.target).tabThisMonth.setSelected(false);
                ((PaymentMethodChart)this.target).tabLastMonth.setSelected(false);
                ((PaymentMethodChart)this.target).tabAll.setSelected(false);
                ((PaymentMethodChart)this.target).tabCustom.setSelected(false);
                ((PaymentMethodChart)this.target).tabThisYear.setTextColor(E.f_2.getColor(((PaymentMethodChart)this.target), 2131099689));
                ((PaymentMethodChart)this.target).tabThisMonth.setTextColor(E.f_2.getColor(((PaymentMethodChart)this.target), 2131099689));
                ((PaymentMethodChart)this.target).tabLastMonth.setTextColor(E.f_2.getColor(((PaymentMethodChart)this.target), 2131099689));
                ((PaymentMethodChart)this.target).tabAll.setTextColor(E.f_2.getColor(((PaymentMethodChart)this.target), 2131099689));
                ((PaymentMethodChart)this.target).tabCustom.setTextColor(E.f_2.getColor(((PaymentMethodChart)this.target), 2131099689));
                return;
            }
            case 7: {
                // The loading dialog is shown only when one has been created.
                if(((MainActivity)this.target).loadingDialog != null) {
                    ((MainActivity)this.target).loadingDialog.show();
                }

                app.interop.CallbackAdapter driveService = ((MainActivity)this.target).driveService;
                // The download runs on a new thread and reports back through this
                // TaskCompletionSource. data is the String handed to DatabaseDownloader.
                TaskCompletionSource source = new TaskCompletionSource();
                new Thread(new DatabaseDownloader(driveService, ((String)this.data), ((MainActivity)this.target), source)).start();
                // Listeners added to a Task that has already completed still run, so attaching
                // them after the thread starts cannot miss the result. MainActivityCallback kind 7
                // handles success and kind 8 handles failure; with no executor given, both run on
                // the main thread.
                source.getTask().addOnSuccessListener(new MainActivityCallback(((MainActivity)this.target), 7)).addOnFailureListener(new MainActivityCallback(((MainActivity)this.target), 8));
                return;
            }
            // Fragment version of the account filter. The ArrayList in data becomes categoryIds,
            // and refreshChart runs after the dates are cleared.
            case 6: {
                ((MonthPeriodFragment)this.target).startDate = null;
                ((MonthPeriodFragment)this.target).endDate = null;
                ((MonthPeriodFragment)this.target).previousButton.setVisibility(8);
                ((MonthPeriodFragment)this.target).nextButton.setVisibility(8);
                ((MonthPeriodFragment)this.target).rangeLabel.setText(((MonthPeriodFragment)this.target).getResources().getString(2131951726));
                ((MonthPeriodFragment)this.target).categoryIds = (String[]) ((ArrayList)this.data).toArray(new String[((ArrayList)this.data).size()]);
                ((MonthPeriodFragment)this.target).refreshChart();
                ((MonthPeriodFragment)this.target).dayButton.setSelected(false);
                ((MonthPeriodFragment)this.target).weekButton.setSelected(false);
                ((MonthPeriodFragment)this.target).monthButton.setSelected(false);
                ((MonthPeriodFragment)this.target).yearButton.setSelected(false);
                ((MonthPeriodFragment)this.target).allButton.setSelected(false);
                // Each of the five buttons gets the same colour resource through TabColorHelper,
                // matching the deselected state set just above.
                TabColorHelper.tintMonthPeriodTab(((MonthPeriodFragment)this.target), 2131099689, ((MonthPeriodFragment)this.target).dayButton);
                TabColorHelper.tintMonthPeriodTab(((MonthPeriodFragment)this.target), 2131099689, ((MonthPeriodFragment)this.target).weekButton);
                TabColorHelper.tintMonthPeriodTab(((MonthPeriodFragment)this.target), 2131099689, ((MonthPeriodFragment)this.target).monthButton);
                TabColorHelper.tintMonthPeriodTab(((MonthPeriodFragment)this.target), 2131099689, ((MonthPeriodFragment)this.target).yearButton);
                TabColorHelper.tintMonthPeriodTab(((MonthPeriodFragment)this.target), 2131099689, ((MonthPeriodFragment)this.target).allButton);
                return;
            }
            // Same reset as kind 6 for ReportFragment4. The ids go to accountFilter and loadReport
            // does the reload.
            case 5: {
                ((ReportFragment4)this.target).startDate = null;
                ((ReportFragment4)this.target).endDate = null;
                ((ReportFragment4)this.target).clearRangeButton.setVisibility(8);
                ((ReportFragment4)this.target).pickRangeButton.setVisibility(8);
                ((ReportFragment4)this.target).dateRangeView.setText(((ReportFragment4)this.target).getResources().getString(2131951726));
                ((ReportFragment4)this.target).accountFilter = (String[]) ((ArrayList)this.data).toArray(new String[((ArrayList)this.data).size()]);
                ((ReportFragment4)this.target).loadReport();
                ((ReportFragment4)this.target).dailyTab.setSelected(false);
                ((ReportFragment4)this.target).weeklyTab.setSelected(false);
                ((ReportFragment4)this.target).monthlyTab.setSelected(false);
                ((ReportFragment4)this.target).yearlyTab.setSelected(false);
                ((ReportFragment4)this.target).allTab.setSelected(false);
                // Same colour resource for every tab, applied through the ReportFragment4 helper.
                TabColorHelper.tintReport4Tab(((ReportFragment4)this.target), 2131099689, ((ReportFragment4)this.target).dailyTab);
                TabColorHelper.tintReport4Tab(((ReportFragment4)this.target), 2131099689, ((ReportFragment4)this.target).weeklyTab);
                TabColorHelper.tintReport4Tab(((ReportFragment4)this.target), 2131099689, ((ReportFragment4)this.target).monthlyTab);
                TabColorHelper.tintReport4Tab(((ReportFragment4)this.target), 2131099689, ((ReportFragment4)this.target).yearlyTab);
                TabColorHelper.tintReport4Tab(((ReportFragment4)this.target), 2131099689, ((ReportFragment4)this.target).allTab);
                return;
            }
            // Same reset for ReportFragment3, storing the ids in accounts before loadData.
            case 4: {
                ((ReportFragment3)this.target).startDate = null;
                ((ReportFragment3)this.target).endDate = null;
                ((ReportFragment3)this.target).prevButton.setVisibility(8);
                ((ReportFragment3)this.target).nextButton.setVisibility(8);
                ((ReportFragment3)this.target).periodText.setText(((ReportFragment3)this.target).getResources().getString(2131951726));
                ((ReportFragment3)this.target).accounts = (String[]) ((ArrayList)this.data).toArray(new String[((ArrayList)this.data).size()]);
                ((ReportFragment3)this.target).loadData();
                ((ReportFragment3)this.target).dailyTab.setSelected(false);
                ((ReportFragment3)this.target).weeklyTab.setSelected(false);
                ((ReportFragment3)this.target).monthlyTab.setSelected(false);
                ((ReportFragment3)this.target).yearlyTab.setSelected(false);
                ((ReportFragment3)this.target).allTab.setSelected(false);
                TabColorHelper.tintReport3Tab(((ReportFragment3)this.target), 2131099689, ((ReportFragment3)this.target).dailyTab);
                TabColorHelper.tintReport3Tab(((ReportFragment3)this.target), 2131099689, ((ReportFragment3)this.target).weeklyTab);
                TabColorHelper.tintReport3Tab(((ReportFragment3)this.target), 2131099689, ((ReportFragment3)this.target).monthlyTab);
                TabColorHelper.tintReport3Tab(((ReportFragment3)this.target), 2131099689, ((ReportFragment3)this.target).yearlyTab);
                TabColorHelper.tintReport3Tab(((ReportFragment3)this.target), 2131099689, ((ReportFragment3)this.target).allTab);
                return;
            }
            // which indexes the String array in data, and a position outside it throws
            // IndexOutOfBoundsException. This branch makes no dismiss call.
            case 3: {
                ((EditTransferActivity)this.target).category = Arrays.asList(((String[])this.data)).get(which);
                ((EditTransferActivity)this.target).binding.categoryText.setText(((EditTransferActivity)this.target).category);
                return;
            }
            // Picks the category for EditActivity from data by position, shows it in the label,
            // then dismisses the dialog.
            case 2: {
                ((EditActivity)this.target).categoryName = Arrays.asList(((String[])this.data)).get(which);
                ((EditActivity)this.target).binding.categoryText.setText(((EditActivity)this.target).categoryName);
                dialog.dismiss();
                return;
            }
            case 1: {
                // Wraps the picked account in a one-element array, so selectedAccount and
                // accountIds name the same single account before refreshCalendar.
                String[] selected = new String[1];
                selected[0] = Arrays.asList(((String[])this.data)).get(which);
                ((CalendarFragment)this.target).selectedAccount = selected[0];
                ((CalendarFragment)this.target).accountIds = selected;
                ((CalendarFragment)this.target).refreshCalendar();
                return;
            }
            case 0: {
                // Same single-account pick for AccountSummaryActivity. The name is shown and
                // becomes the only entry of accounts before loadSummary.
                String[] selected = new String[1];
                selected[0] = Arrays.asList(((String[])this.data)).get(which);
                ((AccountSummaryActivity)this.target).binding.accountName.setText(selected[0]);
                ((AccountSummaryActivity)this.target).accounts = selected;
                ((AccountSummaryActivity)this.target).loadSummary();
                return;
            }
            case 16: {
                // amountText records which side the dialog was opened for. The exact string "from"
                // fills the source account, and any other value fills the destination account.
                if(((TransferActivity)this.target).amountText.equals("from")) {
                    ((TransferActivity)this.target).accountsName = Arrays.asList(((String[])this.data)).get(which);
                    ((TransferActivity)this.target).binding.fromAccountText.setText(((TransferActivity)this.target).accountsName);
                }
                else {
                    ((TransferActivity)this.target).savedAccounts = Arrays.asList(((String[])this.data)).get(which);
                    ((TransferActivity)this.target).binding.toAccountText.setText(((TransferActivity)this.target).savedAccounts);
                }

                return;
            }
            default: {
                // Any other kind treats target as TrendsActivity, narrows it to the one picked
                // account and calls updateDateRange with an empty string.
                String[] selected = new String[]{Arrays.asList(((String[])this.data)).get(which)};
                ((TrendsActivity)this.target).accounts = selected;
                ((TrendsActivity)this.target).updateDateRange("");
            }
        }
    }
}
