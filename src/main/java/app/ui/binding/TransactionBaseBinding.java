package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import app.dispatch.DispatchListener;

/**
 * Abstract view holder for transaction screens. The constructor's parameter order differs from the
 * field order, so subclasses must follow the constructor signature, not the field list, when
 * casting bindings.
 */
public abstract class TransactionBaseBinding extends ViewDataBinding {
   public static final int DEFAULT_FLAG = 0;
   /**
    * Neither final nor set in the constructor; it stays null until assigned from outside, so any
    * reader must run after that assignment.
    */
   public DispatchListener hostHolder;
   public final FrameLayout adContainer;
   public final TextView allTab;
   public final ImageButton nextPeriodView;
   public final RecyclerView transactionList;
   public final TextView differenceText;
   public final TextView weeklyTab;
   public final TextView yearlyTab;
   public final LinearLayout closingBalanceRow;
   public final TextView closingBalanceText;
   public final TextView dailyTab;
   public final TextView startBalanceText;
   public final LinearLayout previousBalanceSummaryRow;
   public final TextView previousBalanceSummaryText;
   public final TextView endBalanceText;
   public final RelativeLayout mainLayout;
   public final TextView monthlyTab;
   public final TextView periodLabel;
   public final TextView previousBalanceText;
   public final LinearLayout previousBalanceRow;
   public final ImageButton previousPeriodView;
   public final Toolbar toolbar;

   /**
    * Many adjacent parameters share a type, so two swapped views still compile; check each cast
    * against this order.
    */
   public TransactionBaseBinding(View view, FrameLayout adContainer, TextView allTab, TextView differenceText, LinearLayout closingBalanceRow, TextView closingBalanceText, TextView dailyTab, TextView startBalanceText, LinearLayout previousBalanceSummaryRow, TextView previousBalanceSummaryText, TextView endBalanceText, RelativeLayout mainLayout, TextView monthlyTab, ImageButton nextPeriodView, TextView periodLabel, TextView previousBalanceText, LinearLayout previousBalanceRow, ImageButton previousPeriodView, RecyclerView transactionList, Toolbar toolbar, TextView weeklyTab, TextView yearlyTab) {
      super(null, view, 0);
      this.adContainer = adContainer;
      this.allTab = allTab;
      this.differenceText = differenceText;
      this.closingBalanceRow = closingBalanceRow;
      this.closingBalanceText = closingBalanceText;
      this.dailyTab = dailyTab;
      this.startBalanceText = startBalanceText;
      this.previousBalanceSummaryRow = previousBalanceSummaryRow;
      this.previousBalanceSummaryText = previousBalanceSummaryText;
      this.endBalanceText = endBalanceText;
      this.mainLayout = mainLayout;
      this.monthlyTab = monthlyTab;
      this.nextPeriodView = nextPeriodView;
      this.periodLabel = periodLabel;
      this.previousBalanceText = previousBalanceText;
      this.previousBalanceRow = previousBalanceRow;
      this.previousPeriodView = previousPeriodView;
      this.transactionList = transactionList;
      this.toolbar = toolbar;
      this.weeklyTab = weeklyTab;
      this.yearlyTab = yearlyTab;
   }

   /** Inflates activity_all_account_transaction through the app's binding mapper. */
   public static TransactionBaseBinding inflate(android.view.LayoutInflater inflater) {
      return androidx.databinding.DataBindingUtil.inflate(inflater, incomeexpense.incomeexpense.R.layout.activity_all_account_transaction, null, false);
   }

   /** Sets hostHolder, the holder the period listeners call back into, and rebinds. */
   public abstract void setClickHandler(DispatchListener clickHandler);
}
