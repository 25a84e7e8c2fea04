/*
 * Opens EntryActivity from a calendar bottom sheet to add an entry on the chosen day, then
 * dismisses the sheet. Kind 0 adds it as income and any other kind as expense.
 */
package app.ui2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import incomeexpense.incomeexpense.EntryActivity;

public final class CalendarEntryClickListener implements View.OnClickListener {
  public final int kind;
  public final CalendarFragment fragment;
  /**
   * Sent unchanged as the "date" long extra; its unit is whatever the fragment supplies.
   */
  public final long date;
  public final BottomSheetDialog sheet;

  public CalendarEntryClickListener(CalendarFragment fragment, long date, BottomSheetDialog bottomSheetDialog, int kind) {
    this.kind = kind;
    this.fragment = fragment;
    this.date = date;
    this.sheet = bottomSheetDialog;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0: {
        long entryDate = this.date;
        BottomSheetDialog bottomSheetDialog = this.sheet;
        CalendarFragment calendarFragment = this.fragment;
        Intent intent = new Intent(calendarFragment.getActivity(), EntryActivity.class);
        // The extras carry the entry type, the source tag "Calendar", the date and the fragment's
        // selectedAccount. selectedAccount is read at click time, so an account change made after
        // the listener is built still applies.
        Bundle bundle = new Bundle();
        bundle.putString("incomeOrExpense", "Income");
        bundle.putString("class", "Calendar");
        bundle.putLong("date", entryDate);
        bundle.putString("account", calendarFragment.selectedAccount);
        intent.putExtras(bundle);
        calendarFragment.startActivity(intent);
        // The sheet is dismissed after the activity starts, so it does not stay open behind the
        // entry screen.
        bottomSheetDialog.dismiss();
        return;
      }
      default: {
        long entryDate = this.date;
        BottomSheetDialog bottomSheetDialog = this.sheet;
        CalendarFragment calendarFragment = this.fragment;
        Intent intent = new Intent(calendarFragment.getActivity(), EntryActivity.class);
        Bundle bundle = new Bundle();
        // Same extras as the income branch; only incomeOrExpense differs.
        bundle.putString("incomeOrExpense", "Expense");
        bundle.putString("class", "Calendar");
        bundle.putLong("date", entryDate);
        bundle.putString("account", calendarFragment.selectedAccount);
        intent.putExtras(bundle);
        calendarFragment.startActivity(intent);
        bottomSheetDialog.dismiss();
        return;
      }
    }
  }
}
