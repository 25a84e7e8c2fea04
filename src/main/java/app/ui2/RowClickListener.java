/*
 * Click handler for rows in the daily summary list, with the action chosen by type. Each branch
 * returns early unless the adapter's listener is set and the holder has a valid position. It then
 * reaches the DailySummaryFragment through that ActionHandler's holder field. Type 0 opens
 * EditActivity on the row entry's id, and type 1 shows the row's receipt. Any other type moves an
 * entry not dated today to the current time by inserting a copy and deleting the original.
 */
package app.ui2;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.common.ActionHandler;
import app.format.FormatUtils;
import incomeexpense.incomeexpense.EditActivity;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class RowClickListener implements View.OnClickListener
{
    public final EntryViewHolder3 holder;

    public final int type;


    public RowClickListener(EntryViewHolder3 holder,int type){
        this.type = type;
        this.holder=holder;
}

    @Override
    public final void onClick(final View view) {
        final EntryViewHolder3 this$1_0 = holder;

        switch (this.type) {
            case 0:
                final ActionHandler clickListener = (ActionHandler) this$1_0.adapter.listener;
                if (clickListener == null) {
                    return;
                }
                final int absoluteAdapterPosition = this$1_0.getAbsoluteAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, reported while the holder is not bound to an
                // item, so indexing with it would fail.
                if (absoluteAdapterPosition == -1) {
                    return;
                }
                final DailySummaryFragment this$1 = (DailySummaryFragment) clickListener.holder;
                // A null element is skipped without opening anything.
                EntryRecord eachEntry = (EntryRecord) this$1.adapter.items.get(absoluteAdapterPosition);
                if (eachEntry != null) {
                    final int id = eachEntry.id;
                    final Intent intent = new Intent(this$1.getActivity(), EditActivity.class);
                    final Bundle extras = new Bundle();
                    extras.putString("Activity", "Transaction");
                    extras.putInt("entryId", id);
                    intent.putExtras(extras);
                    this$1.startActivity(intent);
                }
                return;
            case 1:
                if ((holder.adapter.listener != null)&&(this$1_0.getAbsoluteAdapterPosition()!= -1)) {
                    final ActionHandler repository = (ActionHandler) holder.adapter.listener;
                    final int position = this$1_0.getAbsoluteAdapterPosition();
                    final DailySummaryFragment fragment = (DailySummaryFragment) repository.holder;
                    // The position is saved on the fragment in both paths; below API 29 only the
                    // READ_EXTERNAL_STORAGE request is launched here and showReceipt is not
                    // called.
                    fragment.selectedIndex = position;
                    if (Build.VERSION.SDK_INT >= 29) {
                        fragment.showReceipt(position);
                    } else {
                        fragment.getResultLauncher().launch("android.permission.READ_EXTERNAL_STORAGE");
                    }
                }
                return;
            default:
                if ((holder.adapter.listener != null)&&(this$1_0.getAbsoluteAdapterPosition()!= -1)) {
                    final int absoluteAdapterPosition2 = this$1_0.getAbsoluteAdapterPosition();
                    final DailySummaryFragment this$2 = (DailySummaryFragment) ((ActionHandler) this$1_0.adapter.listener).holder;
                    final EntryRecord eachEntry2 = (EntryRecord) this$2.adapter.items.get(absoluteAdapterPosition2);
                    if (eachEntry2 != null) {
                        // Current time in milliseconds, used as the moved entry's new date.
                        long date = new Date(System.currentTimeMillis()).getTime();
                        long differenceInDays = eachEntry2.date;
                        final Date entryDate = new Date(differenceInDays);
                        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        final Calendar calendar = Calendar.getInstance();
                        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH; MONTH
                        // counts from 0, hence the plus one below.
                        final int year = calendar.get(1);
                        final int month = calendar.get(2);
                        final int day = calendar.get(5);
                        // Two-digit zero padding so today's text can match the yyyy-MM-dd form;
                        // for example, month index 2 becomes 3 and prints as 03.
                        final DecimalFormat df = new DecimalFormat("00");
                        df.setRoundingMode(RoundingMode.DOWN);
                        final StringBuilder dateBuilder = new StringBuilder();
                        FormatUtils.appendFormattedWithSuffix(year, df, dateBuilder, "-");
                        FormatUtils.appendFormattedWithSuffix(month + 1, df, dateBuilder, "-");
                        final String today = FormatUtils.formatDoubleToString(day, df, dateBuilder);
                        // Entries already dated today are left as they are.
                        if (!sdf.format(entryDate).equals(today)) {
                            double amount2 = eachEntry2.expense;
                            double price2 = eachEntry2.income;
                            String description2 = eachEntry2.notes;
                            String category2 = eachEntry2.category;
                            final String icon = eachEntry2.icon;
                            String subcategory2 = eachEntry2.subcategory;
                            // From here differenceInDays is 0: it fills several EntryRecord
                            // arguments and is the threshold for the insert result.
                            differenceInDays = 0L;
                            final String account = eachEntry2.accounts;
                            // The copy keeps expense, income, notes, bill, category, icon,
                            // subcategory, payment method and account, and takes the current time
                            // as its date.
                            final EntryRecord eachEntry3 = new EntryRecord(amount2, price2, description2, date, eachEntry2.bill, category2, icon, subcategory2, eachEntry2.paymentMethod, differenceInDays, null, differenceInDays, account, differenceInDays, differenceInDays);
                            final EntryViewModel2 viewModel = (EntryViewModel2) ((ActionHandler) this$1_0.adapter.listener).items;
                            // The original is deleted only when insertEntryId returns an id above
                            // 0; a result of 0 or less leaves it untouched.
                            if (viewModel.insertEntryId(eachEntry3) > differenceInDays) {
                                // The in-memory record gets the new date before being passed to
                                // deleteEntries.
                                eachEntry2.date = date;
                                viewModel.deleteEntries(eachEntry2);
                                final String string = this$2.getActivity().getResources().getString(2131951658);
                                // Toast duration 0 is Toast.LENGTH_SHORT.
                                Toast.makeText(this$2.getContext(), (CharSequence)string, 0).show();
                            }
                        }
                    }
                }
        }
    }
}
