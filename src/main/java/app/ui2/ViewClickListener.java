/*
 * One click handler whose kind picks the action and decides what type target is cast to; a target
 * of the wrong type throws ClassCastException. Kinds 0 to 4, 7 and 8 forward the click, with the
 * holder's adapter position, to a callback on the holder's adapter or owner. Kind 5 asks a
 * PinPassword screen for device credentials. Kind 6 opens an email composer. Kind 9 checks the
 * transfer form of a TransferActivity and saves the transfer. Any other kind does nothing.
 */
package app.ui2;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import incomeexpense.incomeexpense.PinPassword;
import incomeexpense.incomeexpense.QuestionsActivity;
import incomeexpense.incomeexpense.TransferActivity;

import format.CurrencyFormatter;
import app.format.TextFormatHelper;
import app.interop.CallbackAdapter;
import text.StringBuilderUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Not final, because the no-argument constructor leaves it null with kind 9. It must be set to
     * a CallbackAdapter that wraps a TransferActivity before the first click.
     */
    public Object target;

    public ViewClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public ViewClickListener() {
        this.kind = 9;
    }

    @Override public final void onClick(View view) {
        switch (kind) {
            case 0: {
                TextItemViewHolder holder = (TextItemViewHolder) target;
                ItemClickListener listener = holder.adapter.listener;
                // The listener is optional; when none is set the click is ignored.
                if (listener != null) listener.onItemLongClick(holder.getAbsoluteAdapterPosition(), view);
                break;
            }
            case 1: {
                ItemViewHolder8 holder = (ItemViewHolder8) target;
                // -1 is RecyclerView.NO_POSITION, returned when the holder is no longer bound to
                // an item. Such clicks are dropped instead of passing an invalid index.
                if (holder.adapter.listener != null && holder.getAbsoluteAdapterPosition() != -1) {
                    ((ItemClickListener) holder.adapter.listener).onItemLongClick(holder.getAbsoluteAdapterPosition(), view);
                }
                break;
            }
            case 2: {
                PendingEntryViewHolder holder = (PendingEntryViewHolder) target;
                // Same check as the case above, but here the listener lives on holder.owner.
                if (holder.owner.listener != null && holder.getAbsoluteAdapterPosition() != -1) {
                    holder.owner.listener.onItemLongClick(holder.getAbsoluteAdapterPosition(), view);
                }
                break;
            }
            case 3: {
                TransactionViewHolder2 holder = (TransactionViewHolder2) target;
                if (holder.adapter.listener != null && holder.getAbsoluteAdapterPosition() != -1) {
                    ((ItemClickListener) holder.adapter.listener).onItemLongClick(holder.getAbsoluteAdapterPosition(), view);
                }
                break;
            }
            case 4: {
                RowViewHolder holder = (RowViewHolder) target;
                if (holder.owner.listener != null && holder.getAbsoluteAdapterPosition() != -1) {
                    ((ItemClickListener) holder.owner.listener).onItemLongClick(holder.getAbsoluteAdapterPosition(), view);
                }
                break;
            }
            // Kind 5 expects a PinPassword as target; the click only starts its device-credential
            // request.
            case 5:
                ((PinPassword) target).requestDeviceCredential();
                break;
            case 6: {
                // ACTION_SENDTO with mailto: data limits the handlers to email apps. The recipient
                // and the subject travel as extras.
                Intent email = new Intent(Intent.ACTION_SENDTO);
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                QuestionsActivity activity = (QuestionsActivity) target;
                email.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(2131951736));
                email.setData(Uri.parse("mailto:"));
                // The chooser lets the user pick an app each time, and its title comes from a
                // string resource.
                activity.startActivity(Intent.createChooser(email, activity.getResources().getString(2131952369)));
                break;
            }
            case 7: {
                EntryViewHolder2 holder = (EntryViewHolder2) target;
                // Here the callback is owner.helper rather than a listener field.
                if (holder.owner.helper != null && holder.getAbsoluteAdapterPosition() != -1) {
                    holder.owner.helper.onItemLongClick(holder.getAbsoluteAdapterPosition(), view);
                }
                break;
            }
            case 8: {
                ItemViewHolder7 holder = (ItemViewHolder7) target;
                // The listener is cast to CallbackAdapter, so this adapter's listener must be of
                // that type.
                if (holder.adapter.listener != null && holder.getAbsoluteAdapterPosition() != -1) {
                    ((CallbackAdapter) holder.adapter.listener).onItemLongClick(holder.getAbsoluteAdapterPosition(), view);
                }
                break;
            }
            case 9: {
                // target is a CallbackAdapter whose own target is the TransferActivity that holds
                // the form.
                TransferActivity activity = (TransferActivity) ((CallbackAdapter) target).target;
                String trimmed = TextFormatHelper.getTrimmedText(activity.binding.amountInput);
                // An empty amount ends the click without showing any message.
                if (!TextUtils.isEmpty(trimmed) && !trimmed.equals("")) {
                    String memo = activity.binding.memoInput.getText().toString().trim();
                    String outNote;
                    String inNote;
                    // When the two account names are equal, each note names only the category or
                    // account. Otherwise each note also carries an account name on its second
                    // line.
                    if (activity.accountsName.equals(activity.savedAccounts)) {
                        if (TextUtils.isEmpty(memo) || memo.equals("")) {
                            // Example without a memo: outNote is the resource label, a space and
                            // selectedCategory. When a memo is present, a newline and the memo are
                            // appended.
                            outNote = activity.getResources().getString(2131952430) + " " + activity.selectedCategory;
                            inNote = activity.getResources().getString(2131951950) + " " + activity.selectedAccount;
                        } else {
                            outNote = StringBuilderUtil.appendAll(new StringBuilder().append(activity.getResources().getString(2131952430))
                                    .append(" "), activity.selectedCategory, "\n", memo);
                            inNote = StringBuilderUtil.appendAll(new StringBuilder().append(activity.getResources().getString(2131951950))
                                    .append(" "), activity.selectedAccount, "\n", memo);
                        }
                        // dateText takes a different resource string in each branch, and both
                        // saved entries store it.
                        activity.dateText = activity.getResources().getString(2131952443);
                    } else {
                        if (TextUtils.isEmpty(memo) || memo.equals("")) {
                            outNote = activity.getResources().getString(2131952430) + " " + activity.selectedCategory + "\n" + activity.savedAccounts;
                            inNote = activity.getResources().getString(2131951950) + " " + activity.selectedAccount + "\n" + activity.accountsName;
                        } else {
                            outNote = StringBuilderUtil.appendAll(new StringBuilder().append(activity.getResources().getString(2131952430))
                                    .append(" ").append(activity.selectedCategory).append("\n"), activity.savedAccounts, "\n", memo);
                            inNote = StringBuilderUtil.appendAll(new StringBuilder().append(activity.getResources().getString(2131951950))
                                    .append(" ").append(activity.selectedAccount).append("\n"), activity.accountsName, "\n", memo);
                        }
                        activity.dateText = activity.getResources().getString(2131951705);
                    }
                    NumberFormat format = NumberFormat.getInstance(Locale.getDefault());
                    // Arabic and Persian default languages switch to the format from
                    // TextFormatHelper.getNumberFormat("en", "US"), so the filtered digits are
                    // parsed with that format's separators.
                    if (TextFormatHelper.isDefaultLanguage("ar") || TextFormatHelper.isDefaultLanguage("fa")) {
                        format = TextFormatHelper.getNumberFormat("en", "US");
                    }
                    // With setParseBigDecimal(true), parse returns a BigDecimal, which the cast
                    // below relies on.
                    if (format instanceof DecimalFormat) {
                        ((DecimalFormat) format).setParseBigDecimal(true);
                    }
                    double amount = 0.0;
                    if (!TextUtils.isEmpty(trimmed)) {
                        try {
                            // Everything except digits, dots and commas is stripped first. For
                            // example, "$1,234.567" becomes "1,234.567", which an en-US style
                            // format parses as 1234.567; with getScale returning 2, HALF_UP rounds
                            // it to 1234.57. Input with no digits, such as "abc", becomes empty,
                            // and parse throws ParseException.
                            BigDecimal parsed = (BigDecimal) format.parse(trimmed.replaceAll("[^\\d.,]", ""));
                            amount = parsed.setScale(CurrencyFormatter.getScale(activity), RoundingMode.HALF_UP).doubleValue();
                        } catch (ParseException e) {
                            // On a parse failure the field is cleared, a toast is shown and
                            // nothing is saved.
                            activity.binding.amountInput.setText("");
                            Toast.makeText(activity, activity.getResources().getString(2131952016), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // An amount that rounds to zero, such as "0.001" with scale 2, saves nothing
                    // and shows no message.
                    if (amount > 0.0) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        Date parsedDate = null;
                        try {
                            // dateTime must match yyyy-MM-dd HH:mm:ss. If it does not, the stack
                            // trace is printed and the stored time falls back to 0.
                            parsedDate = sdf.parse(activity.dateTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        long timeMillis = parsedDate != null ? parsedDate.getTime() : 0L;
                        // A transfer is stored as a pair of entries, one for each side.
                        EntryRecord outEntry = new EntryRecord(0.0, amount, inNote, timeMillis, null, activity.dateText,
                                "ic_transfer", null, activity.selectedCategory, 0L, null, 0L, activity.savedAccounts, 0L, 0L);
                        // outEntry holds amount in the second numeric slot under selectedCategory
                        // and savedAccounts, with inNote. This entry holds amount in the first
                        // slot under selectedAccount and accountsName, with outNote. Both entries
                        // share the ic_transfer icon name, the parsed time and dateText.
                        EntryRecord inEntry = new EntryRecord(amount, 0.0, outNote, timeMillis, null, activity.dateText,
                                "ic_transfer", null, activity.selectedAccount, 0L, null, 0L, activity.accountsName, 0L, 0L);
                        // The second insert runs only if the first succeeds. A result of -1 keeps
                        // the screen open with the amount still filled in.
                        if (activity.transactionViewModel.insert(outEntry) != -1
                                && activity.transactionViewModel.insert(inEntry) != -1) {
                            // The success toast, clearing the field and finish() run only after
                            // both inserts have returned a value other than -1.
                            Toast.makeText(activity, activity.getResources().getString(2131951658), Toast.LENGTH_SHORT).show();
                            activity.binding.amountInput.setText("");
                            activity.finish();
                        }
                    }
                }
                break;
            }
            default: {
                // Posts a copy of the message bound to the pressed button, if any.
                Message copy = null;
                if (copy != null) copy.sendToTarget();
                break;
            }
        }
    }
}
