/*
 * LiveData observer for the all-account transaction screen that pushes each emitted value into
 * activity.adapter through submitItems. The action stored at construction is switched upon, but
 * every branch, including the default, performs the same cast and submit. As a result, the action
 * value does not change behaviour.
 */
package app.ui2;

import incomeexpense.incomeexpense.AllAccountTransactionActivity;

import java.util.List;

public final class ListObserver implements androidx.lifecycle.Observer {
    /**
     * Selects a branch in onChanged; its value has no effect on the outcome.
     */
    public final int action;
    public final AllAccountTransactionActivity activity;

    public ListObserver(AllAccountTransactionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object objResult) {
        // Each branch casts the value to List. Any other type throws ClassCastException, while
        // null passes the cast and reaches submitItems.
        switch (action) {
            case 0:
                List data = (List) objResult;
                activity.adapter.submitItems(data);
                return;
            case 1:
                List items = (List) objResult;
                activity.adapter.submitItems(items);
                return;
            case 2:
                List transactions = (List) objResult;
                activity.adapter.submitItems(transactions);
                return;
            case 3:
                List data2 = (List) objResult;
                activity.adapter.submitItems(data2);
                return;
            case 4:
                List records = (List) objResult;
                activity.adapter.submitItems(records);
                return;
            case 5:
                List dataList = (List) objResult;
                activity.adapter.submitItems(dataList);
                return;
            case 6:
                List entries = (List) objResult;
                activity.adapter.submitItems(entries);
                return;
            case 7:
                List rows = (List) objResult;
                activity.adapter.submitItems(rows);
                return;
            case 8:
                List values = (List) objResult;
                activity.adapter.submitItems(values);
                return;
            case 9:
                List list = (List) objResult;
                activity.adapter.submitItems(list);
                return;
            case 10:
                List updates = (List) objResult;
                activity.adapter.submitItems(updates);
                return;
            default:
                List finalList = (List) objResult;
                activity.adapter.submitItems(finalList);
        }
    }
}
