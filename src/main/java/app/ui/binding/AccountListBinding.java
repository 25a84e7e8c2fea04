/*
 * Binds a list fragment layout that has no data variables: the static table tells mapBindings
 * which slot of an 18-entry array each view id fills, the private constructor passes eight of
 * those slots to FragmentBaseBinding, and a single dirty bit runs the usual rebind cycle.
 * executeBindings only clears that bit, and setVariable and onFieldChange reject every variable
 * and field change, so a rebind changes no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class AccountListBinding extends FragmentBaseBinding {
   /**
    * Keys are view ids and values are slots; slot 0 is not listed, and the constructor reads it as
    * the list layout.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * -1 reads as pending until the constructor sets the single bit 1; 0 means nothing is pending.
    */
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(2131362674, 1);
      sViewsWithIds.put(2131362688, 2);
      sViewsWithIds.put(2131362675, 3);
      sViewsWithIds.put(2131362602, 4);
      sViewsWithIds.put(2131362938, 5);
      sViewsWithIds.put(2131362931, 6);
      sViewsWithIds.put(2131362932, 7);
      sViewsWithIds.put(2131362933, 8);
      sViewsWithIds.put(2131362934, 9);
      sViewsWithIds.put(2131362935, 10);
      sViewsWithIds.put(2131362936, 11);
      sViewsWithIds.put(2131362937, 12);
      sViewsWithIds.put(2131362707, 13);
      sViewsWithIds.put(2131362881, 14);
      sViewsWithIds.put(2131362279, 15);
      sViewsWithIds.put(2131362195, 16);
      sViewsWithIds.put(2131361979, 17);
   }

   public AccountListBinding(View view) {
      // 18 is one more than the highest slot index, 17.
      this(view, mapBindings(null, view, 18, null, sViewsWithIds));
   }

   private AccountListBinding(View view, Object[] bindings) {
      // Slots 1, 5 to 12 and 14 are mapped, but no field keeps them.
      super(view, (TextView) bindings[17], (RelativeLayout) bindings[0], (TextView) bindings[16], (TextView) bindings[15],
            (ImageButton) bindings[4], (TextView) bindings[3], (ImageButton) bindings[2], (RecyclerView) bindings[13]);
      this.listLayout.setTag(null);
      setRootTag(view);
      synchronized(this) {
         // Setting the one bit makes the requested rebind run executeBindings once.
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
