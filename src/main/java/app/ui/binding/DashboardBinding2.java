/*
 * Binds an activity layout that has no data variables. The static table places 21 view ids into
 * slots of a 22-entry array, and the private constructor casts sixteen of those slots into the
 * ActivityBinding constructor. One dirty bit drives rebinds, which change no view because
 * executeBindings only clears it. setVariable and onFieldChange reject every variable and field
 * change.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

public final class DashboardBinding2 extends ActivityBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      // Nine of these ids, under slots 12 to 20, are the same ids that AccountListBinding maps to
      // slots 1 to 4 and 13 to 17.
      sViewsWithIds.put(2131362092, 1);
      sViewsWithIds.put(2131361961, 2);
      sViewsWithIds.put(2131362876, 3);
      sViewsWithIds.put(2131361900, 4);
      sViewsWithIds.put(2131362583, 5);
      sViewsWithIds.put(2131362761, 6);
      sViewsWithIds.put(2131361950, 7);
      sViewsWithIds.put(2131362104, 8);
      sViewsWithIds.put(2131362941, 9);
      sViewsWithIds.put(2131362556, 10);
      sViewsWithIds.put(2131362958, 11);
      sViewsWithIds.put(2131362674, 12);
      sViewsWithIds.put(2131362688, 13);
      sViewsWithIds.put(2131362675, 14);
      sViewsWithIds.put(2131362602, 15);
      sViewsWithIds.put(2131362707, 16);
      sViewsWithIds.put(2131362881, 17);
      sViewsWithIds.put(2131362279, 18);
      sViewsWithIds.put(2131362195, 19);
      sViewsWithIds.put(2131361979, 20);
      sViewsWithIds.put(2131361925, 21);
   }

   public DashboardBinding2(View view) {
      // 22 is one more than the highest slot, 21.
      this(view, mapBindings(null, view, 22, null, sViewsWithIds));
   }

   private DashboardBinding2(View view, Object[] bindings) {
      // Slots 1, 2, 4, 6, 12 and 17 are mapped but not passed on; slot 0, absent from the table,
      // is the RelativeLayout argument.
      super(view, (FrameLayout) bindings[21], (TextView) bindings[7], (TextView) bindings[20], (TextView) bindings[8],
            (TextView) bindings[19], (TextView) bindings[18], (RelativeLayout) bindings[0], (TextView) bindings[10],
            (TextView) bindings[5], (ImageButton) bindings[15], (TextView) bindings[14], (ImageButton) bindings[13],
            (RecyclerView) bindings[16], (Toolbar) bindings[3], (TextView) bindings[9], (TextView) bindings[11]);
      this.mainLayout.setTag(null);
      setRootTag(view);
      synchronized(this) {
         // Setting the pending bit makes the requested rebind run executeBindings once.
         this.mDirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         mDirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      return false;
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
