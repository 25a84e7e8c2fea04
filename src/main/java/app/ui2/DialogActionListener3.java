/*
 * Performs the action for a list row when a dialog button is clicked, with mode choosing both the
 * owner's type and the action. Owner is cast to the screen for that mode, so the mode and owner
 * given to the constructor have to match or the cast throws ClassCastException. Mode 0 only opens
 * a further confirmation; the other modes delete a record, a payment method, an entry source or a
 * budget for the row at position, then refresh the owner's total, list or report. Database work
 * goes through the shared write executor, and the click waits for each submitted task.
 */
package app.ui2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;

import incomeexpense.incomeexpense.AccountsActivity;
import incomeexpense.incomeexpense.EntryRoomDatabase;
import incomeexpense.incomeexpense.PaymentMethodActivity;
import incomeexpense.incomeexpense.SubcategoryActivity;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class DialogActionListener3 implements DialogInterface.OnClickListener {
    /**
     * Any value above 6 falls to the ExportDialogFragment branch.
     */
    public final int mode;
    public final Object owner;
    /**
     * Adapter index of the row the dialog belongs to, read only when the button is clicked.
     */
    public final int position;

    public DialogActionListener3(int position, int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The clicked-button index i is not read, so the action depends only on mode and position.
        switch (this.mode) {
            case 0: {
                AccountsActivity activity = (AccountsActivity) this.owner;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, 2132017489);
                builder.setTitle(activity.getResources().getString(2131952420));
                // The confirmation is nested: this listener goes into the next dialog's
                // positive-button listener, and the negative button gets DialogDismissListener2.
                builder.setPositiveButton(activity.getResources().getString(2131951628), new DialogActionListener(this, 1));
                builder.setNegativeButton(activity.getResources().getString(2131951622), new DialogDismissListener2(6));
                builder.create().show();
                return;
            }
            case 1: {
                String[] strArr;
                Resources resources;
                ExpenseRecord record = ((ExpenseListFragment) this.owner).adapter.getItem(this.position);
                // The label is kept before the delete so it can still feed the log entry and the
                // account lookup afterwards.
                String str = record.label;
                ((ExpenseListFragment) this.owner).expenseViewModel.delete(record);
                // The log entry is three strings: the row label, a resource message and the icon
                // name.
                strArr = new String[3];
                strArr[0] = str;
                resources = ((ExpenseListFragment) this.owner).getResources();
                strArr[1] = resources.getString(2131952274);
                strArr[2] = "ic_about";
                ((ExpenseListFragment) this.owner).summaryViewModel.addLog(strArr);
                List f = ((ExpenseListFragment) this.owner).accountViewModel.getByLabel(str);
                // The account-side task runs only when getByLabel returns a list; null skips it.
                if (f != null) {
                    // Runs the database work on the write executor and waits for it.
                    Future future = EntryRoomDatabase.writeExecutor.submit(new TaskCallable(2, ((ExpenseListFragment) this.owner).accountViewModel.dao, f));
                    try {
                        // Blocks the clicking thread until the task ends, so the toast and
                        // updateTotal run after the write; on failure or interruption the stack
                        // trace is printed and the flow continues.
                        future.get();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }
                }
                ((ExpenseListFragment) this.owner).showToast(((ExpenseListFragment) this.owner).getResources().getString(2131951624));
                ((ExpenseListFragment) this.owner).updateTotal();
                break;
            }
            case 2: {
                String[] strArr;
                Resources resources;
                ExpenseRecord record = ((EntryListFragment) this.owner).adapter.getItem(this.position);
                String str = record.label;
                ((EntryListFragment) this.owner).listViewModel.delete(record);
                strArr = new String[3];
                strArr[0] = str;
                resources = ((EntryListFragment) this.owner).getResources();
                strArr[1] = resources.getString(2131952275);
                strArr[2] = "ic_about";
                ((EntryListFragment) this.owner).summaryViewModel.addLog(strArr);
                Future future = EntryRoomDatabase.writeExecutor.submit(new TransactionDaoCall(((EntryListFragment) this.owner).summaryViewModel.repository, str, 8));
                try {
                    // Same wait, but failures and interruptions produce no output before the toast
                    // and reload.
                    future.get();
                } catch (ExecutionException | InterruptedException e) {
                }
                ((EntryListFragment) this.owner).showToast(((EntryListFragment) this.owner).getResources().getString(2131951624));
                ((EntryListFragment) this.owner).loadTotal();
                break;
            }
            case 3: {
                String stringExtra = ((ReportFragment) this.owner).reportAdapter.getItem(this.position).name;
                String str2 = stringExtra;
                String stringExtra2 = ((ReportFragment) this.owner).startDate;
                // The budget is looked up by the report's start date, the row name, the account
                // key and the period; nothing is deleted when none matches, but the report is
                // refreshed either way.
                Budget budget = ((ReportFragment) this.owner).reportViewModel.findBudget(stringExtra2, str2, ((ReportFragment) this.owner).accountKey, ((ReportFragment) this.owner).period);
                if (budget != null) {
                    ((ReportFragment) this.owner).reportViewModel.deleteBudget(budget);
                }
                ((ReportFragment) this.owner).refreshReport();
                break;
            }
            case 4: {
                LabelItem method = ((PaymentMethodActivity) this.owner).adapter.getItem(this.position);
                String name = method.name;
                Future future = EntryRoomDatabase.writeExecutor.submit(new TransactionCountTask(((PaymentMethodActivity) this.owner).categoryStore.repository, method, 1));
                try {
                    // The second task is submitted only after this future returns, so the two
                    // writes never overlap.
                    future.get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
                Future future1 = EntryRoomDatabase.writeExecutor.submit(new TransactionDaoCall(((PaymentMethodActivity) this.owner).viewModel.repository, name, 0));
                try {
                    future1.get();
                } catch (ExecutionException | InterruptedException e) {
                }
                ((PaymentMethodActivity) this.owner).showToast(((PaymentMethodActivity) this.owner).getResources().getString(2131951650));
                ((PaymentMethodActivity) this.owner).refreshList();
                break;
            }
            case 5: {
                // The adapter's raw items list is read and cast to EntrySource, so a different
                // element type there throws ClassCastException.
                EntrySource yes = (EntrySource) ((SubcategoryActivity) this.owner).subcategoryAdapter.items.get(this.position);
                Future future = EntryRoomDatabase.writeExecutor.submit(new EntryWriteCallable(((SubcategoryActivity) this.owner).subcategoryViewModel.repository, yes, 1));
                try {
                    future.get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
                ((SubcategoryActivity) this.owner).updateTotal();
                break;
            }
            case 6: {
                String yes2 = ((ExportReportFragment) this.owner).adapter.getItem(this.position).name;
                String str3 = yes2;
                String yes3 = ((ExportReportFragment) this.owner).startDate;
                // Same lookup and conditional delete as mode 3, keyed on this screen's account
                // name, followed by updateSummary.
                Budget budget = ((ExportReportFragment) this.owner).reportViewModel.findBudget(yes3, str3, ((ExportReportFragment) this.owner).accountName, ((ExportReportFragment) this.owner).period);
                if (budget != null) {
                    ((ExportReportFragment) this.owner).reportViewModel.deleteBudget(budget);
                }
                ((ExportReportFragment) this.owner).updateSummary();
                break;
            }
            default: {
                String name = ((ExportDialogFragment) this.owner).listAdapter.getItem(this.position).name;
                String startDate = ((ExportDialogFragment) this.owner).startDate;
                // Same lookup and conditional delete again, keyed on the selected account,
                // followed by refreshReport.
                Budget budget = ((ExportDialogFragment) this.owner).accountViewModel.findBudget(startDate, name, ((ExportDialogFragment) this.owner).selectedAccount, ((ExportDialogFragment) this.owner).period);
                if (budget != null) {
                    ((ExportDialogFragment) this.owner).accountViewModel.deleteBudget(budget);
                }
                ((ExportDialogFragment) this.owner).refreshReport();
                break;
            }
        }
    }
}
