/*
 * Holds the eight views of a list fragment layout as public final fields that a subclass fills
 * through the constructor, plus three one-letter aliases for the edit button, the title view and
 * the delete button.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentBaseBinding extends ViewDataBinding {
   public static final int DEFAULT_FLAG = 0;
   public final TextView amountView;
   public final ImageButton deleteButton;
   public final TextView categoryView;
   public final TextView dateView;
   public final ImageButton editButton;
   public final RelativeLayout listLayout;
   public final RecyclerView recyclerView;
   public final TextView titleView;
   // DateRangeClickListener4 reads the range buttons and label under their shrunk names.
   public final ImageButton p, r;
   public final TextView q;

   /**
    * AccountListBinding passes its slots in exactly this parameter order; ViewDataBinding gets a
    * null component and no observed fields.
    */
   public FragmentBaseBinding(View view, TextView titleView, RelativeLayout listLayout, TextView dateView, TextView amountView, ImageButton deleteButton, TextView categoryView, ImageButton editButton, RecyclerView recyclerView) {
      super(null, view, 0);
      this.titleView = titleView;
      this.listLayout = listLayout;
      this.dateView = dateView;
      this.amountView = amountView;
      this.deleteButton = deleteButton;
      this.categoryView = categoryView;
      this.editButton = editButton;
      this.recyclerView = recyclerView;
      // Each alias is the same object as its source, so p and editButton reach one view.
      p = editButton; q = titleView; r = deleteButton;
   }
}
