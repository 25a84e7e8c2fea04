/*
 * Holds the views of a detail screen layout as final fields, so a subclass locates them once and
 * passes them up. The constructor copies each argument into its field in parameter order. It then
 * points a second set of names at some of the same objects: the period tabs, the step buttons, the
 * period label and the ad container. No alias has a view of its own, so anything done through an
 * alias is also seen through its source field and through every other alias of that field.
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

public abstract class DetailBaseBinding extends ViewDataBinding {
   public final FrameLayout frameContainer;
   public final TextView titleText;
   public final TextView subtitleText;
   public final TextView captionText;
   public final TextView timeText;
   public final LinearLayout leftRow;
   public final TextView valueText;
   public final TextView labelText;
   public final TextView extraText;
   public final LinearLayout middleRow;
   public final TextView detailText;
   public final TextView noteText;
   public final RelativeLayout headerLayout;
   public final TextView actionText;
   public final ImageButton actionButton;
   public final TextView helpText;
   public final TextView footerText;
   public final LinearLayout footerRow;
   public final ImageButton closeButton;
   public final RecyclerView itemList;
   public final Toolbar appToolbar;
   public final TextView summaryText;
   public final TextView statusText;
   // The Java listeners of TransactionActivity read the period tabs, the step buttons and the
   // period label under their own names.
   public final TextView dailyTab, weeklyTab, monthlyTab, yearlyTab, customTab;
   public final ImageButton previousButton, dateNavigation, dateRangeBar, nextButton, dateRangeLayout, clearDateButton;
   public final TextView periodText, dateRangeText;
   // Java callers read these views under their own names.
   public final FrameLayout adContainer;
   public static final int DEFAULT_FLAG = 0;

   /**
    * Every argument is stored as given with no check, so a null view becomes a null field and its
    * aliases are null too. DetailBinding is the subclass here that supplies these views, each cast
    * from one slot of its mapped views array.
    */
   public DetailBaseBinding(View $binding, FrameLayout frameContainer, TextView titleText, TextView subtitleText, TextView captionText, TextView timeText, LinearLayout leftRow, TextView valueText, TextView labelText, TextView extraText, LinearLayout middleRow, TextView detailText, TextView noteText, RelativeLayout headerLayout, TextView actionText, ImageButton actionButton, TextView helpText, TextView footerText, LinearLayout footerRow, ImageButton closeButton, RecyclerView itemList, Toolbar appToolbar, TextView summaryText, TextView statusText) {
      // No binding component and zero observed local fields are passed, so the base class tracks
      // no observable data for this layout.
      super(null, $binding, 0);
      this.frameContainer = frameContainer;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.captionText = captionText;
      this.timeText = timeText;
      this.leftRow = leftRow;
      this.valueText = valueText;
      this.labelText = labelText;
      this.extraText = extraText;
      this.middleRow = middleRow;
      this.detailText = detailText;
      this.noteText = noteText;
      this.headerLayout = headerLayout;
      this.actionText = actionText;
      this.actionButton = actionButton;
      this.helpText = helpText;
      this.footerText = footerText;
      this.footerRow = footerRow;
      this.closeButton = closeButton;
      this.itemList = itemList;
      this.appToolbar = appToolbar;
      this.summaryText = summaryText;
      this.statusText = statusText;
      // Aliases must be assigned after the fields they copy. Traced through DetailBinding,
      // dailyTab is slot 9 (summaryText), weeklyTab is slot 11, monthlyTab is slot 8, yearlyTab is
      // slot 26 and customTab is slot 7.
      dailyTab = summaryText; weeklyTab = statusText; monthlyTab = labelText; yearlyTab = extraText; customTab = captionText;
      // The chained assignment gives three names to one ImageButton, closeButton, which is slot 13
      // in DetailBinding. The next line does the same with actionButton, which is slot 15.
      previousButton = dateNavigation = dateRangeBar = closeButton;
      nextButton = dateRangeLayout = clearDateButton = actionButton;
      // Both label names refer to helpText, which is slot 14 in DetailBinding.
      periodText = dateRangeText = helpText;
      this.adContainer = this.frameContainer;
   }
}
