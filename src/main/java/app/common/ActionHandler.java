/*
 * Serves as one listener object for many lists and for the billing connection. Each instance is
 * built with a kind, the owning screen (holder) and the row source (items), and every callback
 * casts these to the types its kind expects. Most clicks pack a Bundle of strings or an entry id
 * and start a list or editor activity from the holder; kind 7 changes the current account in
 * place, and kind 6 fills the holder's dialog. Long presses pass to the click path for most kinds.
 * A holder or items of the wrong type for the kind fails with ClassCastException at the first
 * cast.
 */
package app.common;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Arrays;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.CalendarFragment;
import app.ui2.CategoryAdapter;
import app.ui2.Coordinate;
import app.ui2.PendingEntryAdapter;
import app.ui2.CategoryTotal;
import app.ui2.DailySummaryFragment;
import app.ui2.DashboardFragment;
import app.ui2.EntryListAdapter;
import app.ui2.EntryRecord;
import app.ui2.ItemClickListener;
import app.ui2.PurchaseResponder;
import app.ui2.ReportFragment3;
import app.ui2.ReportFragment4;
import app.ui2.ReportRow;
import app.ui2.TransactionAdapter2;
import app.ui2.TransferLabels;
import app.ui2.ValueHolder;
import incomeexpense.incomeexpense.EditActivity;
import incomeexpense.incomeexpense.EditTransferActivity;
import incomeexpense.incomeexpense.MainActivity;
import incomeexpense.incomeexpense.PaymentMethodChart;
import incomeexpense.incomeexpense.PaymentMethodTransactionActivity;
import incomeexpense.incomeexpense.TransactionActivity;

/**
 * Row clicks of the main screen's lists and the billing connection of its start-up. kind selects
 * the branch: 6 calendar day, 7 account picker row, 18 billing connection, 19 recent transaction row, 20 payment
 * method row, 22 a row of today's reminders (DailySummaryFragment), 16/17 a category row of the
 * expense/income chart, 21 a payment method row of the payment-method chart.
 */
public final class ActionHandler implements ItemClickListener, BillingClientStateListener {
    /**
     * Any kind with no case of its own, such as 20, reaches the default branch of onItemClick,
     * which treats holder as a DashboardFragment and items as an EntryListAdapter.
     */
    public final int kind;
    public final Object holder;
    /**
     * The row source: an adapter whose items list is indexed by position, a plain List for kind 6,
     * or for kind 18 the ArrayList handed on to PurchaseResponder.
     */
    public final Object items;
    /**
     * Read only by kind 7, which dismisses it as the picker Dialog.
     */
    public final Object extra;
    public final boolean flag;

    public ActionHandler(int kind, Object holder, Object items, Object extra, boolean flag) {
        this.kind = kind;
        this.holder = holder;
        this.items = items;
        this.extra = extra;
        this.flag = flag;
    }

    /**
     * Leaves extra null, so it cannot serve kind 7, whose click dismisses extra; holder comes
     * before kind here, the reverse of the main constructor.
     */
    public ActionHandler(Object holder, int kind, Object items, boolean flag) {
        this(kind, holder, items, null, flag);
    }

    @Override
    public void onItemClick(int position, View view) {
        // -1 is RecyclerView's NO_POSITION, which a row reports when it has no adapter position,
        // as during a layout change; such taps are ignored.
        if (position == -1) {
            return;
        }
        switch (kind) {
            case 7: {
                // The picked account becomes current: stored, shown, and handed to the pages.
                MainActivity activity = (MainActivity) holder;
                ValueHolder account = (ValueHolder) ((CategoryAdapter) items).items.get(position);
                // MainActivity.accountName is static, so every reader of it sees the new account
                // at once; the same value is saved under the file and key "accounts".
                MainActivity.accountName = account.label;
                SharedPreferences.Editor editor = activity.getSharedPreferences("accounts", 0).edit();
                activity.accountsEditor = editor;
                editor.putString("accounts", MainActivity.accountName);
                editor.apply();
                activity.binding.accountNameText.setText(MainActivity.accountName);
                // Setting the LiveData notifies its observers; setValue is allowed here because
                // clicks arrive on the main thread.
                activity.mainViewModel.liveData.setValue(MainActivity.accountName);
                ((Dialog) extra).dismiss();
                break;
            }
            case 16:
            case 17: {
                // A category row of the expense (16) or income (17) chart lists that category's
                // transactions for the chart's period.
                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) holder;
                // Both chart kinds share this cast; holder must also be a ReportFragment3 for kind
                // 16 and a ReportFragment4 for kind 17, or the cast below throws.
                ReportRow row = (ReportRow) ((EntryListAdapter) items).items.get(position);
                Intent intent = new Intent(fragment.getContext(), TransactionActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("page", "category");
                bundle.putString("categoryName", row.label);
                bundle.putString("categoryImage", row.iconName);
                if (kind == 16) {
                    ReportFragment3 chart = (ReportFragment3) holder;
                    bundle.putString("startDate", chart.startDate);
                    bundle.putString("endDate", chart.endDate);
                    bundle.putString("period", chart.period);
                } else {
                    ReportFragment4 chart = (ReportFragment4) holder;
                    bundle.putString("startDate", chart.startDate);
                    bundle.putString("endDate", chart.endDate);
                    bundle.putString("period", chart.period);
                }
                intent.putExtras(bundle);
                fragment.startActivity(intent);
                break;
            }
            case 21: {
                // A payment method row of the payment-method chart lists that method's
                // transactions of the chosen accounts and range.
                PaymentMethodChart chart = (PaymentMethodChart) holder;
                CategoryTotal method = (CategoryTotal) ((EntryListAdapter) items).items.get(position);
                Intent intent = new Intent(chart, PaymentMethodTransactionActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("paymentMethod", method.name.trim());
                bundle.putString("startDate", chart.startDate);
                bundle.putString("endDate", chart.endDate);
                // The chart's range becomes the period tag: a null startDate means every date, so
                // "All", and any start date means "Custom".
                bundle.putString("period", chart.startDate == null ? "All" : "Custom");
                bundle.putStringArray("accounts", chart.accountNames);
                intent.putExtras(bundle);
                chart.startActivity(intent);
                break;
            }
            case 22: {
                // A row of today's reminders shows its receipt; below Android 10 the read
                // permission is asked first and its result shows it.
                DailySummaryFragment fragment = (DailySummaryFragment) holder;
                // The row index is kept on the fragment, so the permission result, which carries
                // no position, can show the same receipt.
                fragment.selectedIndex = position;
                // 29 is Android 10 (Q).
                if (Build.VERSION.SDK_INT >= 29) {
                    fragment.showReceipt(position);
                } else {
                    fragment.getResultLauncher().launch("android.permission.READ_EXTERNAL_STORAGE");
                }
                break;
            }
            case 6: {
                // A calendar day lists its entries of the page's account in the page's dialog;
                // the blank cells before and after the period carry no day.
                CalendarFragment fragment = (CalendarFragment) holder;
                Coordinate day = (Coordinate) ((List) items).get(position);
                if (day.timestamp == 0L) {
                    break;
                }
                // The date uses the default locale and time zone, and the range is inclusive from
                // the day's first second to its last: for a day D, D 00:00:00 to D 23:59:59. The
                // accountIds argument sits between the two bounds in this call.
                String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(day.timestamp));
                // A new adapter and list replace the dialog's content on every tap, so the dialog
                // shows only the last day tapped.
                PendingEntryAdapter adapter = new PendingEntryAdapter(fragment.requireContext());
                adapter.entries = fragment.summaryViewModel.entriesInRange(date + " 00:00:00", fragment.accountIds, date + " 23:59:59");
                RecyclerView list = new RecyclerView(fragment.requireContext());
                list.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
                list.setAdapter(adapter);
                fragment.dialog.setContentView(list);
                fragment.dialog.show();
                break;
            }
            case 19: {
                // A recent transaction opens in its editor; transfers in the transfer editor.
                DashboardFragment fragment = (DashboardFragment) holder;
                EntryRecord entry = (EntryRecord) ((TransactionAdapter2) items).items.get(position);
                // A category found in either transfer name list counts as a transfer; every other
                // category opens the plain editor.
                boolean transfer = Arrays.asList(TransferLabels.transferNames).contains(entry.category)
                        || Arrays.asList(TransferLabels.accountTransferNames).contains(entry.category);
                Intent intent = new Intent(fragment.getContext(), transfer ? EditTransferActivity.class : EditActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("Activity", "Transaction");
                // The editor receives only the entry id and the "Transaction" tag, not the entry
                // itself.
                bundle.putInt("entryId", entry.id);
                intent.putExtras(bundle);
                fragment.startActivity(intent);
                break;
            }
            default: {
                // A payment method row lists that method's transactions of the current account.
                DashboardFragment fragment = (DashboardFragment) holder;
                CategoryTotal method = (CategoryTotal) ((EntryListAdapter) items).items.get(position);
                Intent intent = new Intent(fragment.getContext(), PaymentMethodTransactionActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("paymentMethod", method.name.trim());
                // No range together with "All" means every date; only the dashboard's static
                // current account is passed.
                bundle.putString("startDate", null);
                bundle.putString("endDate", null);
                bundle.putString("period", "All");
                bundle.putStringArray("accounts", new String[]{DashboardFragment.accountName});
                intent.putExtras(bundle);
                fragment.startActivity(intent);
                break;
            }
        }
    }

    @Override
    public void onItemLongClick(int position, View view) {
        if (kind == 6 || kind == 7 || kind == 19 || kind == 20 || kind == 21) {
            // The calendar's days, the account picker's rows, the recent transactions and the
            // payment methods of the main page and of the payment-method chart report a tap here
            // (ItemViewHolder8, TextItemViewHolder, EntryViewHolder2, RowViewHolder), so it does
            // what a click does.
            onItemClick(position, view);
            return;
        }
        if (kind == 22 && position != -1) {
            // A long press on one of today's reminders opens the entry in its editor.
            DailySummaryFragment fragment = (DailySummaryFragment) holder;
            // The row is read from the fragment's own adapter, not from items.
            EntryRecord entry = (EntryRecord) fragment.adapter.items.get(position);
            Intent intent = new Intent(fragment.getContext(), EditActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("Activity", "Transaction");
            bundle.putInt("entryId", entry.id);
            intent.putExtras(bundle);
            fragment.startActivity(intent);
        }
    }

    /**
     * Kind 18: once billing is connected, the subscriptions are read first; PurchaseResponder 0
     * then reads the one-time purchases.
     */
    @Override
    public void onBillingSetupFinished(BillingResult result) {
        // Any other response code does nothing, and no retry is made from here.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            MainActivity activity = (MainActivity) holder;
            // queryPurchasesAsync returns at once; the result arrives later on the
            // PurchaseResponder.
            activity.billingHelper.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                    new PurchaseResponder(this, (ArrayList) items, 0));
        }
    }

    /**
     * A dropped connection is ignored and nothing reconnects from here, so purchases are read only
     * when setup finishes with OK.
     */
    @Override
    public void onBillingServiceDisconnected() {
    }
}
