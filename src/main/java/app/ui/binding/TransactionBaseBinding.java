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
    * Many adjacent parameters share a type, so two swapped views still compile; check each cast
    * against this order.
    */
   public TransactionBaseBinding(View view, FrameLayout contentFrame, TextView dateView, TextView valueView, LinearLayout headerLayout, TextView titleView, TextView amountView, TextView balanceView, LinearLayout summaryLayout, TextView incomeView, TextView expenseView, RelativeLayout listLayout, TextView periodView, ImageButton jobButton, TextView categoryView, TextView countView, LinearLayout navigationLayout, ImageButton previousButton, RecyclerView listView, Toolbar toolbar, TextView volumeValue, TextView volumeView) {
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
}
