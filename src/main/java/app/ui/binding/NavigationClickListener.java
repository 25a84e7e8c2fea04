/*
 * Routes a click from a dashboard fragment to one of its actions: the code fixed at construction
 * picks either a method on the holder's fragment or an activity started from that fragment's
 * context. fragmentHolder must be set before the first click, since every branch reads its
 * fragment and a null holder throws NullPointerException.
 */
package app.ui.binding;

import app.ui2.DashboardCallbacks;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import incomeexpense.incomeexpense.BudgetActivity;
import incomeexpense.incomeexpense.CategoryChart;
import incomeexpense.incomeexpense.PaymentMethodChart;
import incomeexpense.incomeexpense.TransactionActivity;
import incomeexpense.incomeexpense.TransferActivity;
import incomeexpense.incomeexpense.TrendsActivity;

public final class NavigationClickListener implements View.OnClickListener {
   public DashboardCallbacks fragmentHolder;
   /**
    * Fixed per listener, so each instance serves a single button.
    */
   public final int clickEvent;

   public NavigationClickListener(int clickEvent) {
      this.clickEvent = clickEvent;
   }

   @Override
   public final void onClick(View view) {
      // Codes 3 and 4 both open TransactionActivity, and any code outside 0 to 7, negative ones
      // included, opens TransferActivity; for example, code 5 starts PaymentMethodChart.
      switch(this.clickEvent) {
      case 0:
         // Codes 0 and 6 call the fragment directly instead of starting an activity.
         this.fragmentHolder.fragment.openCalendar();
         return;
      case 1: {
         Fragment fragment = this.fragmentHolder.fragment;
         fragment.startActivity(new Intent(fragment.getContext(), CategoryChart.class));
         return;
      }
      case 2: {
         Fragment fragment = this.fragmentHolder.fragment;
         fragment.startActivity(new Intent(fragment.getContext(), TrendsActivity.class));
         return;
      }
      case 3: {
         Fragment fragment = this.fragmentHolder.fragment;
         fragment.startActivity(new Intent(fragment.getContext(), TransactionActivity.class));
         return;
      }
      case 4: {
         Fragment fragment = this.fragmentHolder.fragment;
         fragment.startActivity(new Intent(fragment.getContext(), TransactionActivity.class));
         return;
      }
      case 5: {
         Fragment fragment = this.fragmentHolder.fragment;
         fragment.startActivity(new Intent(fragment.getContext(), PaymentMethodChart.class));
         return;
      }
      case 6:
         this.fragmentHolder.fragment.openFilters();
         return;
      case 7: {
         Fragment fragment = this.fragmentHolder.fragment;
         fragment.startActivity(new Intent(fragment.getContext(), BudgetActivity.class));
         return;
      }
      default: {
         Fragment fragment = this.fragmentHolder.fragment;
         fragment.startActivity(new Intent(fragment.getContext(), TransferActivity.class));
         return;
      }
      }
   }
}
