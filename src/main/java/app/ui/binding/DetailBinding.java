/*
 * Binds the detail layout by locating 33 views once, handing 23 of them to DetailBaseBinding and
 * keeping only a dirty-flag word of its own. The public constructor runs mapBindings with
 * idIndexMap to fill the views array, and the private one casts fixed slots from it. The layout
 * has no variables or observed fields, so a binding pass only clears dirtyFlags. The constructor
 * and invalidateAll set the flag, requestRebind queues the pass, and hasPendingBindings reports
 * whether that pass is still due.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

public final class DetailBinding extends DetailBaseBinding {
   /**
    * After construction, reads and writes of this word hold the object's lock. A non-zero value
    * means a pass is still pending.
    */
   public long dirtyFlags;
   // Maps view ids to their index in the bound views array.
   public static final SparseIntArray idIndexMap = new SparseIntArray();

   public DetailBinding(View $binding) {
       this($binding, mapBindings(null, $binding, 33, null, idIndexMap));
   }

   private DetailBinding(View $binding, Object[] views) {
      // 33 slots. Slot 0 is the header layout at the root, and slots 1 to 32 all come from
      // idIndexMap.
      // The arguments fill DetailBaseBinding's parameters in order. The slot numbers are not
      // ascending, e.g. titleText comes from slot 24 and subtitleText from slot 23.
      super($binding, (FrameLayout)views[32], (TextView)views[24], (TextView)views[23], (TextView)views[7], (TextView)views[27], (LinearLayout)views[28], (TextView)views[29], (TextView)views[8], (TextView)views[26], (LinearLayout)views[30], (TextView)views[31], (TextView)views[25], (RelativeLayout)views[0], (TextView)views[10], (ImageButton)views[15], (TextView)views[14], (TextView)views[19], (LinearLayout)views[18], (ImageButton)views[13], (RecyclerView)views[20], (Toolbar)views[2], (TextView)views[9], (TextView)views[11]);
      // All bits are set while the constructor runs, and the steps below narrow this to the single
      // pending bit.
      this.dirtyFlags = -1L;
      // The root's tag is cleared here, and setRootTag then records this binding on the root view.
      this.headerLayout.setTag((Object)null);
      this.setRootTag($binding);
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      // Queues the first pass, which executeBindings completes by clearing dirtyFlags.
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         // Nothing is bound, so the pass only marks itself done. hasPendingBindings then returns
         // false until invalidateAll runs again.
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
      // Each entry maps a view id to a slot in the views array. A slot must stay below the 33
      // passed to mapBindings, and a new view needs both an entry here and a cast in the private
      // constructor.
      idIndexMap.put(2131361962, 1);
      idIndexMap.put(2131362876, 2);
      idIndexMap.put(2131362091, 3);
      idIndexMap.put(2131361963, 4);
      idIndexMap.put(2131362877, 5);
      idIndexMap.put(2131362761, 6);
      idIndexMap.put(2131361950, 7);
      idIndexMap.put(2131362104, 8);
      idIndexMap.put(2131362941, 9);
      idIndexMap.put(2131362556, 10);
      idIndexMap.put(2131362958, 11);
      idIndexMap.put(2131362674, 12);
      idIndexMap.put(2131362688, 13);
      idIndexMap.put(2131362675, 14);
      idIndexMap.put(2131362602, 15);
      idIndexMap.put(2131362249, 16);
      idIndexMap.put(2131362584, 17);
      idIndexMap.put(2131362687, 18);
      idIndexMap.put(2131362685, 19);
      idIndexMap.put(2131362707, 20);
      idIndexMap.put(2131362881, 21);
      idIndexMap.put(2131362030, 22);
      idIndexMap.put(2131361934, 23);
      idIndexMap.put(2131361930, 24);
      idIndexMap.put(2131362279, 25);
      idIndexMap.put(2131362195, 26);
      idIndexMap.put(2131361979, 27);
      idIndexMap.put(2131362045, 28);
      idIndexMap.put(2131362046, 29);
      idIndexMap.put(2131362209, 30);
      idIndexMap.put(2131362210, 31);
      idIndexMap.put(2131361925, 32);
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
      // The layout declares no variables, so every variable id is refused.
      return false;
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
