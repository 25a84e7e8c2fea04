/*
 * Holds the views of the all-account transaction layout as public final fields and exposes twenty
 * of them again through getters under the names the activity uses, so both names reach the same
 * view. A subclass fills the fields through the constructor and implements setClickHandler.
 * Callers create it with inflate through DataBindingUtil. hostHolder is the only instance field
 * the constructor leaves unset.
 */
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

public abstract class TransactionBaseBinding extends ViewDataBinding {
   public static final int DEFAULT_FLAG = 0;
   /**
    * Non-final and null after construction; nothing in this class assigns it.
    */
   public DispatchListener hostHolder;
   public final FrameLayout contentFrame;
   public final TextView dateView;
   public final ImageButton jobButton;
   public final RecyclerView listView;
   public final TextView valueView;
   public final TextView volumeValue;
   public final TextView volumeView;
   public final LinearLayout headerLayout;
   public final TextView titleView;
   public final TextView amountView;
   public final TextView balanceView;
   public final LinearLayout summaryLayout;
   public final TextView incomeView;
   public final TextView expenseView;
   public final RelativeLayout listLayout;
   public final TextView periodView;
   public final TextView categoryView;
   public final TextView countView;
   public final LinearLayout navigationLayout;
   public final ImageButton previousButton;
   public final Toolbar toolbar;

   /**
    * Twenty-one views arrive by position, with many TextView and LinearLayout neighbours, so a
    * swapped argument compiles and binds the wrong view; the order differs from the field list, so
    * check the subclass call against this signature, not against the fields.
    */
   public TransactionBaseBinding(View view, FrameLayout contentFrame, TextView dateView, TextView valueView, LinearLayout headerLayout, TextView titleView, TextView amountView, TextView balanceView, LinearLayout summaryLayout, TextView incomeView, TextView expenseView, RelativeLayout listLayout, TextView periodView, ImageButton jobButton, TextView categoryView, TextView countView, LinearLayout navigationLayout, ImageButton previousButton, RecyclerView listView, Toolbar toolbar, TextView volumeValue, TextView volumeView) {
      // A null binding component and zero observed fields, as in the other base bindings here.
      super(null, view, 0);
      this.contentFrame = contentFrame;
      this.dateView = dateView;
      this.valueView = valueView;
      this.headerLayout = headerLayout;
      this.titleView = titleView;
      this.amountView = amountView;
      this.balanceView = balanceView;
      this.summaryLayout = summaryLayout;
      this.incomeView = incomeView;
      this.expenseView = expenseView;
      this.listLayout = listLayout;
      this.periodView = periodView;
      this.jobButton = jobButton;
      this.categoryView = categoryView;
      this.countView = countView;
      this.navigationLayout = navigationLayout;
      this.previousButton = previousButton;
      this.listView = listView;
      this.toolbar = toolbar;
      this.volumeValue = volumeValue;
      this.volumeView = volumeView;
   }

   // AllAccountTransactionActivity's names for these views (Kotlin reads them as properties).
   public final FrameLayout getAdContainer() { return contentFrame; }
   /**
    * Each getter returns its field itself, not a copy, so text or listeners set through either
    * name land on one view; toolbar is the only view field with no getter.
    */
   public final TextView getAllTab() { return dateView; }
   public final LinearLayout getClosingBalanceRow() { return headerLayout; }
   public final TextView getClosingBalanceText() { return titleView; }
   public final TextView getDailyTab() { return amountView; }
   public final TextView getDifferenceText() { return valueView; }
   public final TextView getEndBalanceText() { return expenseView; }
   public final RelativeLayout getMainLayout() { return listLayout; }
   public final TextView getMonthlyTab() { return periodView; }
   public final ImageButton getNextPeriodView() { return jobButton; }
   public final TextView getPeriodLabel() { return categoryView; }
   public final LinearLayout getPreviousBalanceRow() { return navigationLayout; }
   public final LinearLayout getPreviousBalanceSummaryRow() { return summaryLayout; }
   public final TextView getPreviousBalanceSummaryText() { return incomeView; }
   public final TextView getPreviousBalanceText() { return countView; }
   public final ImageButton getPreviousPeriodView() { return previousButton; }
   public final TextView getStartBalanceText() { return balanceView; }
   public final RecyclerView getTransactionList() { return listView; }
   public final TextView getWeeklyTab() { return volumeValue; }
   public final TextView getYearlyTab() { return volumeView; }

   /** Inflates activity_all_account_transaction through the app's binding mapper. */
   public static TransactionBaseBinding inflate(android.view.LayoutInflater inflater) {
      // The inferred return type casts the mapper's result, so a binding of another class for this
      // layout throws ClassCastException here; with a null parent and attachToParent false, the
      // root comes back detached for the caller to place.
      return androidx.databinding.DataBindingUtil.inflate(inflater, incomeexpense.incomeexpense.R.layout.activity_all_account_transaction, null, false);
   }

   /** Sets hostHolder, the holder the period listeners call back into, and rebinds. */
   public abstract void setClickHandler(DispatchListener clickHandler);
}
