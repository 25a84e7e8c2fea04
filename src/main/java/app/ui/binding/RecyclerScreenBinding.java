/*
 * Binds a list screen layout, with mapBindings filling 8 slots through idIndexMap. The private
 * constructor passes slot 7 as the frame, slot 0 as the content layout and slot 6 as the title to
 * PageBaseBinding. With no variables, each binding pass just clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class RecyclerScreenBinding extends PageBaseBinding {
   public long dirtyFlags;
   // Maps view ids to their index in the bound views array.
   public static final SparseIntArray idIndexMap = new SparseIntArray();

   public RecyclerScreenBinding(View $binding) {
       this($binding, mapBindings(null, $binding, 8, null, idIndexMap));
   }

   private RecyclerScreenBinding(View $binding, Object[] views) {
      // Slot 0 has no idIndexMap entry, while slots 6 and 7 do.
      super($binding, (FrameLayout)views[7], (RelativeLayout)views[0], (TextView)views[6]);
      this.dirtyFlags = -1L;
      this.contentLayout.setTag((Object)null);
      this.setRootTag($binding);
      // Bit 0 marks the one pending pass, which requestRebind then queues.
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   static {
      // Slots must stay below the 8 given to mapBindings.
      idIndexMap.put(2131361962, 1);
      idIndexMap.put(2131362876, 2);
      idIndexMap.put(2131362316, 3);
      idIndexMap.put(2131362707, 4);
      idIndexMap.put(2131362891, 5);
      idIndexMap.put(2131362889, 6);
      idIndexMap.put(2131361925, 7);
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         dirtyFlags = 1L;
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
