/*
 * Holds a page layout's container frame, content layout and title for subclasses such as
 * RecyclerScreenBinding, with adContainer naming the same frame as frameContainer.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PageBaseBinding extends ViewDataBinding {
   public final FrameLayout frameContainer;
   public final RelativeLayout contentLayout;
   public final TextView titleText;
   // Java callers read these views under their own names.
   public final FrameLayout adContainer;
   public static final int DEFAULT_FLAG = 0;

   public PageBaseBinding(View $binding, FrameLayout frameContainer, RelativeLayout contentLayout, TextView titleText) {
      // No binding component and no observed fields are passed to the base class.
      super(null, $binding, 0);
      this.frameContainer = frameContainer;
      this.contentLayout = contentLayout;
      this.titleText = titleText;
      this.adContainer = this.frameContainer;
   }
}
