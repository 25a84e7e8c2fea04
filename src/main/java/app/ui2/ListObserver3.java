/*
 * LiveData observer whose kind decides, in onChanged, which screen or adapter receives the new
 * value. Most kinds take a list, store it on an adapter and call notifyDataSetChanged to redraw
 * it. Kinds 1 and 7 take a selected account string and refresh a calendar or dashboard. Kinds 2
 * and 8 act as parents: on every change they register a new kind 1 or kind 7 child on their
 * fragment's live data and pass themselves as its owner, so the child reaches the fragment through
 * owner.owner.
 */
package app.ui2;

import androidx.lifecycle.Observer;

import incomeexpense.incomeexpense.AccountsActivity;
import incomeexpense.incomeexpense.PaymentMethodActivity;
import incomeexpense.incomeexpense.RecyclerBinActivity;
import incomeexpense.incomeexpense.SubcategoryActivity;

import java.util.List;

public final class ListObserver3 implements Observer {
    public final Object owner;
    public final int kind;
    /**
     * Set only by kinds 2 and 8, this holds their current child observer so it can be removed
     * before a replacement is registered.
     */
    private ListObserver3 child;

    public ListObserver3(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object data) {
        switch (kind) {
            case 0: {
                List allAccounts = (List) data;
                // allItems and items both receive the same incoming list before the adapter
                // redraws.
                CategoryAdapter adapter = (((AccountsActivity) owner).adapter);
                ((CategoryAdapter)adapter).allItems = allAccounts;
                ((CategoryAdapter)adapter).items = allAccounts;
                adapter.notifyDataSetChanged();
                break;
            }
            case 1: {
                // In this kind owner is the parent kind 2 observer, and its owner is the
                // CalendarFragment. accountIds becomes a one-element array holding the account,
                // and both fields are set before refreshCalendar is called.
                String account = (String) data;
                ((CalendarFragment) ((ListObserver3) owner).owner).accountIds = new String[]{account};
                ((CalendarFragment) ((ListObserver3) owner).owner).selectedAccount = account;
                ((CalendarFragment) ((ListObserver3) owner).owner).refreshCalendar();
                break;
            }
            case 2: {
                String entry = (String) data;
                // Removing the previous child first keeps at most one child on liveData. Without
                // it, every change would add another observer, and each of them would refresh the
                // calendar on every later value.
                if (child != null) ((CalendarFragment) owner).accountViewModel.liveData.removeObserver(child);
                // The child is tied to the view lifecycle owner, so LiveData drops it when the
                // fragment's view is destroyed.
                child = new ListObserver3(this, 1);
                ((CalendarFragment) owner).accountViewModel.liveData.observe(((CalendarFragment) owner).getViewLifecycleOwner(), child);
                break;
            }
            case 3: {
                // The adapter's entries field is replaced with the new list before every row is
                // redrawn.
                List<EntryRecord> updatedEntryList = (List<EntryRecord>) data;
                ((PendingEntryAdapter) owner).entries = updatedEntryList;
                ((PendingEntryAdapter) owner).notifyDataSetChanged();
                break;
            }
            case 4: {
                List<ExpenseRecord> updatedEntryList = (List<ExpenseRecord>) data;
                ((CategoryAdapter)((ExpenseListFragment) owner).adapter).allItems = updatedEntryList;
                ((CategoryAdapter)((ExpenseListFragment) owner).adapter).items = updatedEntryList;
                ((ExpenseListFragment) owner).adapter.notifyDataSetChanged();
                break;
            }
            case 5: {
                List<ExpenseRecord> updatedEntryList = (List<ExpenseRecord>) data;
                ((CategoryAdapter)((EntryListFragment) owner).adapter).allItems = updatedEntryList;
                ((CategoryAdapter)((EntryListFragment) owner).adapter).items = updatedEntryList;
                ((EntryListFragment) owner).adapter.notifyDataSetChanged();
                break;
            }
            case 6: {
                List<ExpenseRecord> updatedEntryList = (List<ExpenseRecord>) data;
                CategoryAdapter adapter = (((CategoryAdapter) owner));
                adapter.allItems = updatedEntryList;
                adapter.items = updatedEntryList;
                adapter.notifyDataSetChanged();
                break;
            }
            case 7: {
                // These fields are static, so the selected account is shared by every
                // DashboardFragment. accountNames is a one-element array of that account, and both
                // are set before the five update calls below run in order.
                DashboardFragment.accountName = (String) data;
                DashboardFragment.accountNames = new String[]{DashboardFragment.accountName };
                ((DashboardFragment) ((ListObserver3) owner).owner).updateSummary();
                DashboardFragment dashboardFragment = (DashboardFragment) (((ListObserver3) owner).owner);
                dashboardFragment.updateBarChart();
                dashboardFragment.updateRecentTransactions();
                dashboardFragment.updateMonthlyBudget();
                dashboardFragment.updatePaymentMethods();
                break;
            }
            case 8: {
                String account = (String) data;
                // Same replacement rule as kind 2: the old kind 7 child is removed so only one
                // observer drives dashboard updates.
                if (child != null) ((DashboardFragment) owner).mainViewModel.liveData.removeObserver(child);
                child = new ListObserver3(this, 7);
                ((DashboardFragment) owner).mainViewModel.liveData.observe(((DashboardFragment) owner).getViewLifecycleOwner(), child);
                break;
            }
            case 9: {
                List<ExpenseRecord> updatedEntryList = (List<ExpenseRecord>) data;
                ((EntryListAdapter) owner).items = updatedEntryList;
                ((EntryListAdapter) owner).notifyDataSetChanged();
                break;
            }
            case 10: {
                List<ExpenseRecord> updatedEntryList = (List<ExpenseRecord>) data;
                ((PaymentMethodActivity) owner).adapter.items = updatedEntryList;
                ((PaymentMethodActivity) owner).adapter.notifyDataSetChanged();
                break;
            }
            case 11: {
                List<EntryRecord> entries = (List<EntryRecord>) data;
                ((RecyclerBinActivity) owner).adapter.setEntries(entries);
                break;
            }
            case 12: {
                List<ExpenseRecord> updatedEntryList = (List<ExpenseRecord>) data;
                ((EntryListAdapter)((TodayFragment) owner).adapter).items = updatedEntryList;
                ((EntryListAdapter)((TodayFragment) owner).adapter).notifyDataSetChanged();
                break;
            }
            case 13: {
                List<ExpenseRecord> updatedEntryList = (List<ExpenseRecord>) data;
                ((EntryListAdapter) ((DailySummaryFragment) owner).adapter).items = updatedEntryList;
                ((EntryListAdapter)((DailySummaryFragment) owner).adapter).notifyDataSetChanged();
                break;
            }
            // Every kind other than 0 to 13 lands here and expects a SubcategoryActivity owner.
            default: {
                List<ExpenseRecord> entries = (List<ExpenseRecord>) data;
                ((SubcategoryActivity) owner).subcategoryAdapter.items = entries;
                ((SubcategoryActivity) owner).subcategoryAdapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
