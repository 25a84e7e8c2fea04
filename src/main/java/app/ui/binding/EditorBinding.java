/*
 * Binds the editor layout with the same steps as the other bindings. mapBindings fills a 19-slot
 * views array through idIndexMap, and the private constructor casts fixed slots into
 * EditorBaseBinding's fields. The dirty flag only tracks whether the empty binding pass is still
 * due.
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

public final class EditorBinding extends EditorBaseBinding {
   public long dirtyFlags;
   // Maps view ids to their index in the bound views array.
   public static final SparseIntArray idIndexMap = new SparseIntArray();

   public EditorBinding(View $binding) {
       this($binding, mapBindings(null, $binding, 19, null, idIndexMap));
   }

   private EditorBinding(View $binding, Object[] views) {
      // 19 slots. Slot 0 is the root layout and slots 1 to 18 come from idIndexMap.
      // Arguments are matched by position, and most of them share the TextView type. Swapping two
      // of them still compiles but wires the wrong view to the field.
      super($binding, (FrameLayout)views[18], (TextView)views[4], (TextView)views[17], (TextView)views[5], (TextView)views[16], (TextView)views[15], (RelativeLayout)views[0], (TextView)views[7], (ImageButton)views[12], (TextView)views[11], (ImageButton)views[10], (RecyclerView)views[13], (Toolbar)views[2], (TextView)views[6], (TextView)views[8]);
      // All bits are set during construction, then narrowed to bit 0 under the lock below.
      this.dirtyFlags = -1L;
      // mainLayout is the slot-0 view passed up to the base class. Its tag is cleared before
      // setRootTag records this binding on the root.
      this.mainLayout.setTag((Object)null);
      this.setRootTag($binding);
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         // No variables exist, so the pass only clears the pending flag.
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
      // Slots 1 to 18 each appear once, and slot 0 has no entry. Any new slot must stay below the
      // 19 passed to mapBindings.
      idIndexMap.put(2131361962, 1);
      idIndexMap.put(2131362876, 2);
      idIndexMap.put(2131362761, 3);
      idIndexMap.put(2131361950, 4);
      idIndexMap.put(2131362104, 5);
      idIndexMap.put(2131362941, 6);
      idIndexMap.put(2131362556, 7);
      idIndexMap.put(2131362958, 8);
      idIndexMap.put(2131362674, 9);
      idIndexMap.put(2131362688, 10);
      idIndexMap.put(2131362675, 11);
      idIndexMap.put(2131362602, 12);
      idIndexMap.put(2131362707, 13);
      idIndexMap.put(2131362881, 14);
      idIndexMap.put(2131362279, 15);
      idIndexMap.put(2131362195, 16);
      idIndexMap.put(2131361979, 17);
      idIndexMap.put(2131361925, 18);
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
      // No variables are declared, so every id is refused, and onFieldChange below likewise
      // reports no change.
      return false;
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
