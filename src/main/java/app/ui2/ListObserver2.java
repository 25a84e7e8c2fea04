/*
 * Feeds each list emitted by a LiveData into the payment-method transaction screen's adapter,
 * together with the screen's sort order and a balance figure. The type chosen at construction
 * decides only which balance is passed: currentBalance for types 0-2 and 6-8, a fixed 0.0 for
 * types 3-5, and balanceChange for 9, 10 and every other value, including negatives. The
 * activity's fields are read when each emission arrives, not when the observer is created. A
 * change to sortOrder or to a balance therefore applies from the next emission on.
 */
package app.ui2;

import incomeexpense.incomeexpense.PaymentMethodTransactionActivity;

import java.util.List;

public final class ListObserver2 implements androidx.lifecycle.Observer {
    /**
     * Example: type 4 always passes 0.0, while type 12 falls to the default branch and passes
     * balanceChange.
     */
    public final int type;
    public final PaymentMethodTransactionActivity activity;

    public ListObserver2(PaymentMethodTransactionActivity paymentMethodTransactionActivity, int i) {
        this.type = i;
        this.activity = paymentMethodTransactionActivity;
    }

    /**
     * The value is cast to List without a check. A non-List value throws ClassCastException, while
     * null passes the cast and reaches submitList as null.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            // Types 0, 1 and 2 behave identically, and so do types 6, 7 and 8.
            case 0:
                List list = (List) obj;
                PaymentMethodTransactionActivity paymentMethodTransactionActivity = this.activity;
                paymentMethodTransactionActivity.adapter.submitList(list, paymentMethodTransactionActivity.sortOrder, paymentMethodTransactionActivity.currentBalance);
                return;
            case 1:
                List list2 = (List) obj;
                PaymentMethodTransactionActivity paymentMethodTransactionActivity2 = this.activity;
                paymentMethodTransactionActivity2.adapter.submitList(list2, paymentMethodTransactionActivity2.sortOrder, paymentMethodTransactionActivity2.currentBalance);
                return;
            case 2:
                List list3 = (List) obj;
                PaymentMethodTransactionActivity paymentMethodTransactionActivity3 = this.activity;
                paymentMethodTransactionActivity3.adapter.submitList(list3, paymentMethodTransactionActivity3.sortOrder, paymentMethodTransactionActivity3.currentBalance);
                return;
            // The 0.0d literal means any balance the activity holds is ignored for types 3, 4 and
            // 5.
            case 3:
                List list4 = (List) obj;
                PaymentMethodTransactionActivity paymentMethodTransactionActivity4 = this.activity;
                paymentMethodTransactionActivity4.adapter.submitList(list4, paymentMethodTransactionActivity4.sortOrder, 0.0d);
                return;
            case 4:
                List list5 = (List) obj;
                PaymentMethodTransactionActivity paymentMethodTransactionActivity5 = this.activity;
                paymentMethodTransactionActivity5.adapter.submitList(list5, paymentMethodTransactionActivity5.sortOrder, 0.0d);
                return;
            case 5:
                List list6 = (List) obj;
                PaymentMethodTransactionActivity paymentMethodTransactionActivity6 = this.activity;
                paymentMethodTransactionActivity6.adapter.submitList(list6, paymentMethodTransactionActivity6.sortOrder, 0.0d);
                return;
            case 6:
                List list7 = (List) obj;
                PaymentMethodTransactionActivity paymentMethodTransactionActivity7 = this.activity;
                paymentMethodTransactionActivity7.adapter.submitList(list7, paymentMethodTransactionActivity7.sortOrder, paymentMethodTransactionActivity7.currentBalance);
                return;
            case 7:
                List list8 = (List) obj;
                PaymentMethodTransactionActivity paymentMethodTransactionActivity8 = this.activity;
                paymentMethodTransactionActivity8.adapter.submitList(list8, paymentMethodTransactionActivity8.sortOrder, paymentMethodTransactionActivity8.currentBalance);
                return;
            case 8:
                List list9 = (List) obj;
                PaymentMethodTransactionActivity paymentMethodTransactionActivity9 = this.activity;
                paymentMethodTransactionActivity9.adapter.submitList(list9, paymentMethodTransactionActivity9.sortOrder, paymentMethodTransactionActivity9.currentBalance);
                return;
            // Types 9 and 10 and the default branch are identical, each passing balanceChange as
            // it stands at emission time.
            case 9:
                List list10 = (List) obj;
                PaymentMethodTransactionActivity paymentMethodTransactionActivity10 = this.activity;
                paymentMethodTransactionActivity10.adapter.submitList(list10, paymentMethodTransactionActivity10.sortOrder, paymentMethodTransactionActivity10.balanceChange);
                return;
            case 10:
                List list11 = (List) obj;
                PaymentMethodTransactionActivity paymentMethodTransactionActivity11 = this.activity;
                paymentMethodTransactionActivity11.adapter.submitList(list11, paymentMethodTransactionActivity11.sortOrder, paymentMethodTransactionActivity11.balanceChange);
                return;
            default:
                List list12 = (List) obj;
                PaymentMethodTransactionActivity paymentMethodTransactionActivity12 = this.activity;
                paymentMethodTransactionActivity12.adapter.submitList(list12, paymentMethodTransactionActivity12.sortOrder, paymentMethodTransactionActivity12.balanceChange);
                return;
        }
    }
}
