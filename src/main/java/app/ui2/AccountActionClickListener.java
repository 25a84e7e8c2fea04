/*
 * Handles two unrelated clicks, chosen by kind. On an accounts screen it checks a new account name
 * typed in a dialog, then runs three database tasks one after another on
 * EntryRoomDatabase.executor, waiting for each before the next. On the settings screen it moves
 * the highlight between two text views and fills start and end labels for the whole current day.
 * The generic Object fields take a different type in each branch, so the casts there fix what they
 * must hold.
 */
package app.ui2;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.dispatch.DispatchListener;
import app.compat.ColorCompat;
import app.db.query.CurrencyFormatter;
import app.db.query.ReportRepository;
import app.format.TextFormatHelper;
import app.interop.CallbackAdapter;

import incomeexpense.incomeexpense.AccountsActivity;
import incomeexpense.incomeexpense.BaseActivity;
import incomeexpense.incomeexpense.EntryRoomDatabase;
import incomeexpense.incomeexpense.MainActivity;
import incomeexpense.incomeexpense.SettingsActivity;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class AccountActionClickListener implements View.OnClickListener {
  /**
   * Picks the branch. 0 runs the rename flow on an AccountsActivity; any other value runs the
   * day-range flow on a SettingsActivity. The fields are cast to match, so a mismatched kind
   * throws ClassCastException.
   */
  public final int kind;
  public final BaseActivity activity;
  public final TextView textView;
  /**
   * For kind 0, the List of names already in use. Otherwise, the TextView that becomes selected.
   */
  public final Object existingNames;
  /**
   * For kind 0, the ValueHolder that takes the new label. Otherwise, the LinearLayout made
   * visible.
   */
  public final Object panel;
  /**
   * For kind 0, the previous account name as a String. Otherwise, the DecimalFormat for the date
   * parts.
   */
  public final Serializable extra;
  /**
   * For kind 0, the EntryViewModel2 whose repository gets the old and new names. Otherwise, the
   * TextView for the start label.
   */
  public final Object values;
  /**
   * For kind 0, the AlertDialog cancelled after a rename. Otherwise, the TextView for the end
   * label.
   */
  public final KeyEvent.Callback host;

  public AccountActionClickListener(BaseActivity activity, TextView textView, Object existingNames, Object panel, Serializable extra, Object values, KeyEvent.Callback host, int kind) {
    this.kind = kind;
    this.activity = activity;
    this.textView = textView;
    this.existingNames = existingNames;
    this.panel = panel;
    this.extra = extra;
    this.values = values;
    this.host = host;
  }

  @Override
  public final void onClick(View view) {
    KeyEvent.Callback host = this.host;
    Object values = this.values;
    Serializable extra = this.extra;
    Object panel = this.panel;
    Object readKeyAndType = this.existingNames;
    BaseActivity activity = this.activity;
    TextView textView = this.textView;
    switch (this.kind) {
      case 0: {
        EditText editText = (EditText) textView;
        String trimmedText = TextFormatHelper.getTrimmedText(editText);
        boolean isEmpty = trimmedText.isEmpty();
        AccountsActivity accountsActivity = (AccountsActivity) activity;
        // An empty name only shows a toast and leaves the dialog open. A name already in the list
        // also clears the field. The trimmed text is what gets compared.
        if (isEmpty) {
          Toast.makeText(accountsActivity, accountsActivity.getResources().getString(2131952235), Toast.LENGTH_SHORT).show();
        } else if (((List) readKeyAndType).contains(trimmedText)) {
          Toast.makeText(accountsActivity, accountsActivity.getResources().getString(2131951645), Toast.LENGTH_SHORT).show();
          editText.setText("");
        } else {
          ValueHolder valuesHolder = (ValueHolder) panel;
          valuesHolder.label = trimmedText;
          AccountListViewModel accountListViewModel = accountsActivity.accountsModel;
          DispatchListener accountRepository = accountListViewModel.repository;
          // Each task is awaited with get() before the next is submitted, so the three run
          // strictly in order and the click handler blocks until all finish. An interruption or
          // task failure is only printed; for this first task it leaves rowsAffected at 0.
          Future updateFuture = EntryRoomDatabase.executor.submit(new TaskCallable(0, accountRepository, new ValueHolder[]{valuesHolder}));
          int rowsAffected = 0;
          try {
            rowsAffected = ((Integer) updateFuture.get()).intValue();
          } catch (InterruptedException e) {
            e.printStackTrace();
          } catch (ExecutionException e) {
            e.printStackTrace();
          }
          String previousName = (String) extra;
          String[] names = {previousName, trimmedText};
          ReportRepository dbHelper = ((EntryViewModel2) values).repository;
          String oldName = names[0];
          Future renameFuture = EntryRoomDatabase.executor.submit(new CountQueryCallable(dbHelper, oldName, names[1], 0));
          try {
            ((Integer) renameFuture.get()).intValue();
          } catch (InterruptedException e) {
            e.printStackTrace();
          } catch (ExecutionException e) {
            e.printStackTrace();
          }
          CallbackAdapter callbackAdapter = accountsActivity.listModel.dao;
          Future listFuture = EntryRoomDatabase.executor.submit(new CallableTask(callbackAdapter, 0, previousName, trimmedText));
          try {
            ((Integer) listFuture.get()).intValue();
          } catch (InterruptedException e) {
            e.printStackTrace();
          } catch (ExecutionException e) {
            e.printStackTrace();
          }
          // The first task's count decides the outcome. When it is 0, the screen stays open and
          // only the dialog is cancelled. Otherwise the activity finishes after the check below.
          if (rowsAffected != 0) {
            // The global name, stored preference and activity result change only when the renamed
            // account is the one MainActivity holds. Example: renaming "Cash" to "Wallet" while
            // accountName is "Cash" stores "Wallet" under "accounts" and returns RESULT_OK (-1)
            // with accountsName "Wallet". If accountName is "Bank", the activity just finishes.
            if (MainActivity.accountName.equals(previousName)) {
              MainActivity.accountName = trimmedText;
              accountsActivity.editor = accountsActivity.getSharedPreferences("accounts", 0).edit();
              accountsActivity.editor.putString("accounts", trimmedText);
              accountsActivity.editor.apply();
              Intent intent = new Intent();
              intent.putExtra("accountsName", trimmedText);
              accountsActivity.setResult(-1, intent);
            }
            accountsActivity.finish();
          }
          ((AlertDialog) host).cancel();
        }
        return;
      }
      // Moves the highlight from textView to the other view and shows the panel. Then sets
      // selectedDateStart and selectedDateEnd to the start and end of today.
      default: {
        textView.setSelected(false);
        SettingsActivity settingsActivity = (SettingsActivity) activity;
        textView.setTextColor(ColorCompat.getColor(settingsActivity, 2131099689));
        TextView selectedView = (TextView) readKeyAndType;
        selectedView.setSelected(true);
        selectedView.setTextColor(ColorCompat.getColor(settingsActivity, 2131100736));
        ((LinearLayout) panel).setVisibility(View.VISIBLE);
        Calendar instance = Calendar.getInstance();
        int year = instance.get(1);
        int month = instance.get(2);
        int day = instance.get(5);
        StringBuilder sb = new StringBuilder();
        Double yearValue = Double.valueOf(year);
        DecimalFormat decimalFormat = (DecimalFormat) extra;
        TextFormatHelper.appendFormattedThenLabel(yearValue, "-", sb, decimalFormat);
        // Calendar months are zero-based, so a month of 2 is written as 3.
        double monthValue = month + 1;
        TextFormatHelper.appendFormattedWithSuffix(monthValue, decimalFormat, sb, "-");
        double dayValue = day;
        TextFormatHelper.appendFormattedWithSuffix(dayValue, decimalFormat, sb, " ");
        // The three zero parts after the date make midnight the start time.
        Double d = 0.0;
        TextFormatHelper.appendFormattedPair(decimalFormat, d, sb, ":", d);
        settingsActivity.selectedDateStart = TextFormatHelper.appendLabelAndFormat(d, ":", sb, decimalFormat);
        // The end string repeats the same date and closes with 23, 59 and 59, the last second of
        // the day.
        StringBuilder endBuilder = new StringBuilder();
        TextFormatHelper.appendFormattedWithSuffix((double) year, decimalFormat, endBuilder, "-");
        TextFormatHelper.appendFormattedWithSuffix(monthValue, decimalFormat, endBuilder, "-");
        TextFormatHelper.appendFormattedWithSuffix(dayValue, decimalFormat, endBuilder, " ");
        TextFormatHelper.appendFormattedWithSuffix(23.0, decimalFormat, endBuilder, ":");
        TextFormatHelper.appendFormattedWithSuffix(59.0, decimalFormat, endBuilder, ":");
        settingsActivity.selectedDateEnd = TextFormatHelper.formatDoubleToString(59.0, decimalFormat, endBuilder);
        String startText = CurrencyFormatter.formatDateTime(settingsActivity.getApplicationContext(), settingsActivity.selectedDateStart);
        String endText = CurrencyFormatter.formatDateTime(settingsActivity.getApplicationContext(), settingsActivity.selectedDateEnd);
        ((TextView) values).setText(startText);
        ((TextView) host).setText(endText);
        return;
      }
    }
  }
}
