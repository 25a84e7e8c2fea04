package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.BaseBinding;

/**
 * Holds the three views shared by page layouts. The subclass resolves them and they are assigned
 * once as final fields.
 */
public abstract class PageBaseBinding extends BaseBinding {
   public final FrameLayout frameContainer;
   public final RelativeLayout contentLayout;
   public final TextView titleText;
   public static final int DEFAULT_FLAG = 0;

   public PageBaseBinding(View $binding, FrameLayout frameContainer, RelativeLayout contentLayout, TextView titleText) {
      super($binding, 0, (Object)null);
      this.frameContainer = frameContainer;
      this.contentLayout = contentLayout;
      this.titleText = titleText;
   }
}
