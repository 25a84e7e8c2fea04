/*
 * Binds the settings screen by locating 36 views, passing 16 of them to LayoutBinding and wiring
 * click listeners onto 26 of them. The constructor keeps private references to views it also gives
 * the base class, clears their tags and marks the binding dirty. When bit 0 or bit 1 of dirtyFlags
 * is set, executeBindings reads the holder from the inherited settingsHolder field. It then
 * attaches a SettingsClickListener to each row and check box, reusing listeners cached in the
 * clickHandler fields. A pass without a holder clears those click listeners instead.
 */
package app.ui.binding;

import app.ui2.SettingsHolder;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

public final class SettingsBinding extends LayoutBinding {
   /**
    * Row layouts named by their slot, each of which gets a click listener in executeBindings. For
    * example, rowLayout1 gets listener 10 and rowLayout11 gets listener 0.
    */
   public final LinearLayout rowLayout1;
   public final LinearLayout rowLayout11;
   public final LinearLayout rowLayout14;
   public final LinearLayout rowLayout16;
   public final LinearLayout rowLayout18;
   public final LinearLayout rowLayout19;
   public final LinearLayout rowLayout2;
   public final LinearLayout rowLayout20;
   public final LinearLayout rowLayout21;
   public final LinearLayout rowLayout22;
   public final LinearLayout rowLayout24;
   public final LinearLayout rowLayout25;
   public final LinearLayout rowLayout3;
   public final LinearLayout rowLayout4;
   public final LinearLayout rowLayout6;
   public final LinearLayout rowLayout8;
   public final LinearLayout rowLayout9;
   /**
    * This class's names for the views it also hands to LayoutBinding (the slot is in the name):
    * the privacy row, the setting check boxes and the root.
    */
   private final LinearLayout rowLayout26;
   private final CheckBox checkBox15;
   private final CheckBox checkBox10;
   private final CheckBox checkBox5;
   private final RelativeLayout rootLayout;
   private final CheckBox checkBox23;
   private final CheckBox checkBox7;
   private final CheckBox checkBox13;
   private final CheckBox checkBox12;
   private final CheckBox checkBox17;
   /**
    * The constructor and invalidateAll set bit 1 (value 2), and executeBindings acts when either
    * bit 0 or bit 1 is set.
    */
   public long dirtyFlags;
   /**
    * Cached listeners, one per handler number. Each is created on the first pass that has a holder
    * and is then reused, with only its holder replaced.
    */
   public SettingsClickListener clickHandler22;
   public SettingsClickListener clickHandler10;
   public SettingsClickListener clickHandler14;
   public SettingsClickListener clickHandler15;
   public SettingsClickListener clickHandler16;
   public SettingsClickListener clickHandler17;
   public SettingsClickListener clickHandler18;
   public SettingsClickListener clickHandler19;
   public SettingsClickListener clickHandler20;
   public SettingsClickListener clickHandler21;
   public SettingsClickListener clickHandler0;
   public SettingsClickListener clickHandler1;
   public SettingsClickListener clickHandler2;
   public SettingsClickListener clickHandler3;
   public SettingsClickListener clickHandler4;
   public SettingsClickListener clickHandler5;
   public SettingsClickListener clickHandler6;
   public SettingsClickListener clickHandler7;
   public SettingsClickListener clickHandler8;
   public SettingsClickListener clickHandler9;
   public SettingsClickListener clickHandler11;
   public SettingsClickListener clickHandler12;
   public SettingsClickListener clickHandler13;
   // Maps view ids to their index in the bound views array.
   public static final SparseIntArray idIndexMap = new SparseIntArray();

   public SettingsBinding(View $binding) {
       // 36 slots. idIndexMap covers only slots 27 to 35, while the constructor also reads slots 0
       // to 26.
       this($binding, mapBindings(null, $binding, 36, null, idIndexMap));
   }

   private SettingsBinding(View $binding, Object[] views) {
      // The views passed up are cast from slots 0, 5, 7, 10, 12, 13, 15, 17, 23, 26, 28, 30 and 32
      // to 35. A view of the wrong type fails its cast here with a ClassCastException.
      super($binding, (LinearLayout)views[26], (CheckBox)views[15], (CheckBox)views[10], (TextView)views[35], (CheckBox)views[5], (TextView)views[33], (TextView)views[34], (TextView)views[32], (RelativeLayout)views[0], (CheckBox)views[23], (CheckBox)views[7], (CheckBox)views[13], (CheckBox)views[12], (CheckBox)views[17], (SwitchCompat)views[30], (Toolbar)views[28]);
      // All bits are set while the constructor runs, and they are replaced by 2 below.
      this.dirtyFlags = -1L;
      // These private copies hold the same objects given to LayoutBinding, so executeBindings can
      // reach them in this class.
      this.rowLayout26 = (LinearLayout)views[26];
      this.checkBox15 = (CheckBox)views[15];
      this.checkBox10 = (CheckBox)views[10];
      this.checkBox5 = (CheckBox)views[5];
      this.rootLayout = (RelativeLayout)views[0];
      this.checkBox23 = (CheckBox)views[23];
      this.checkBox7 = (CheckBox)views[7];
      this.checkBox13 = (CheckBox)views[13];
      this.checkBox12 = (CheckBox)views[12];
      this.checkBox17 = (CheckBox)views[17];
      // Tags are cleared on every view this class keeps, before setRootTag records the binding on
      // the root.
      this.rowLayout26.setTag((Object)null);
      this.checkBox15.setTag((Object)null);
      this.checkBox10.setTag((Object)null);
      this.checkBox5.setTag((Object)null);
      this.rootLayout.setTag((Object)null);
      this.rowLayout1 = (LinearLayout)views[1];
      this.rowLayout1.setTag((Object)null);
      this.rowLayout11 = (LinearLayout)views[11];
      this.rowLayout11.setTag((Object)null);
      this.rowLayout14 = (LinearLayout)views[14];
      this.rowLayout14.setTag((Object)null);
      this.rowLayout16 = (LinearLayout)views[16];
      this.rowLayout16.setTag((Object)null);
      this.rowLayout18 = (LinearLayout)views[18];
      this.rowLayout18.setTag((Object)null);
      this.rowLayout19 = (LinearLayout)views[19];
      this.rowLayout19.setTag((Object)null);
      this.rowLayout2 = (LinearLayout)views[2];
      this.rowLayout2.setTag((Object)null);
      this.rowLayout20 = (LinearLayout)views[20];
      this.rowLayout20.setTag((Object)null);
      this.rowLayout21 = (LinearLayout)views[21];
      this.rowLayout21.setTag((Object)null);
      this.rowLayout22 = (LinearLayout)views[22];
      this.rowLayout22.setTag((Object)null);
      this.rowLayout24 = (LinearLayout)views[24];
      this.rowLayout24.setTag((Object)null);
      this.rowLayout25 = (LinearLayout)views[25];
      this.rowLayout25.setTag((Object)null);
      this.rowLayout3 = (LinearLayout)views[3];
      this.rowLayout3.setTag((Object)null);
      this.rowLayout4 = (LinearLayout)views[4];
      this.rowLayout4.setTag((Object)null);
      this.rowLayout6 = (LinearLayout)views[6];
      this.rowLayout6.setTag((Object)null);
      this.rowLayout8 = (LinearLayout)views[8];
      this.rowLayout8.setTag((Object)null);
      this.rowLayout9 = (LinearLayout)views[9];
      this.rowLayout9.setTag((Object)null);
      this.checkBox23.setTag((Object)null);
      this.checkBox7.setTag((Object)null);
      this.checkBox13.setTag((Object)null);
      this.checkBox12.setTag((Object)null);
      this.checkBox17.setTag((Object)null);
      this.setRootTag($binding);
      synchronized(this) {
         // Bit 1 (value 2) marks the initial pass. The 3L mask in executeBindings keeps it, so
         // listeners are wired on that pass if a holder is already set.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         // The flags are read and cleared under the lock and the work is done outside it. An
         // invalidateAll during the pass therefore sets fresh bits for the next pass instead of
         // being lost.
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      SettingsHolder holder = this.settingsHolder;
      // Only bits 0 and 1 matter. A dirty value of 2 gives changed = 2 and rebinds, while a word
      // with neither bit set, such as 4, gives 0 and skips all wiring.
      long changed = dirty & 3L;
      SettingsClickListener listener0;
      SettingsClickListener listener1;
      SettingsClickListener listener2;
      SettingsClickListener listener3;
      SettingsClickListener listener4;
      SettingsClickListener listener5;
      SettingsClickListener listener6;
      SettingsClickListener listener7;
      SettingsClickListener listener8;
      SettingsClickListener listener9;
      SettingsClickListener listener10;
      SettingsClickListener listener11;
      SettingsClickListener listener12;
      SettingsClickListener listener13;
      SettingsClickListener listener14;
      SettingsClickListener listener15;
      SettingsClickListener listener16;
      SettingsClickListener listener17;
      SettingsClickListener listener18;
      SettingsClickListener listener19;
      SettingsClickListener listener20;
      SettingsClickListener listener21;
      SettingsClickListener listener22;
      // Listeners are built only when there is both a change and a holder. A change with no holder
      // falls to the else branch and clears them.
      if (changed != 0L && holder != null) {
         // Listeners are created once and then rebound to the current holder.
         listener22 = this.clickHandler22;
         if (listener22 == null) {
            // The number given to each new listener matches the clickHandler field that caches it.
            // Listener 22 goes to rowLayout25.
            listener22 = new SettingsClickListener(22);
            this.clickHandler22 = listener22;
         }

         // Setting holder on every pass keeps a reused listener pointing at the current holder
         // rather than the one it was built with.
         listener22.holder = holder;
         listener10 = this.clickHandler10;
         if (listener10 == null) {
            // Listener 10 goes to rowLayout1.
            listener10 = new SettingsClickListener(10);
            this.clickHandler10 = listener10;
         }

         listener10.holder = holder;
         listener14 = this.clickHandler14;
         if (listener14 == null) {
            // Listener 14 goes to checkBox7.
            listener14 = new SettingsClickListener(14);
            this.clickHandler14 = listener14;
         }

         listener14.holder = holder;
         listener15 = this.clickHandler15;
         if (listener15 == null) {
            // Listener 15 goes to checkBox15.
            listener15 = new SettingsClickListener(15);
            this.clickHandler15 = listener15;
         }

         listener15.holder = holder;
         listener16 = this.clickHandler16;
         if (listener16 == null) {
            // Listener 16 goes to rowLayout18.
            listener16 = new SettingsClickListener(16);
            this.clickHandler16 = listener16;
         }

         listener16.holder = holder;
         listener17 = this.clickHandler17;
         if (listener17 == null) {
            // Listener 17 goes to rowLayout26.
            listener17 = new SettingsClickListener(17);
            this.clickHandler17 = listener17;
         }

         listener17.holder = holder;
         listener18 = this.clickHandler18;
         if (listener18 == null) {
            // Listener 18 goes to rowLayout4.
            listener18 = new SettingsClickListener(18);
            this.clickHandler18 = listener18;
         }

         listener18.holder = holder;
         listener19 = this.clickHandler19;
         if (listener19 == null) {
            // Listener 19 goes to rowLayout8.
            listener19 = new SettingsClickListener(19);
            this.clickHandler19 = listener19;
         }

         listener19.holder = holder;
         listener20 = this.clickHandler20;
         if (listener20 == null) {
            // Listener 20 goes to rowLayout3.
            listener20 = new SettingsClickListener(20);
            this.clickHandler20 = listener20;
         }

         listener20.holder = holder;
         listener21 = this.clickHandler21;
         if (listener21 == null) {
            // Listener 21 goes to checkBox13.
            listener21 = new SettingsClickListener(21);
            this.clickHandler21 = listener21;
         }

         listener21.holder = holder;
         listener0 = this.clickHandler0;
         if (listener0 == null) {
            // Listener 0 goes to rowLayout11.
            listener0 = new SettingsClickListener(0);
            this.clickHandler0 = listener0;
         }

         listener0.holder = holder;
         listener1 = this.clickHandler1;
         if (listener1 == null) {
            // Listener 1 goes to rowLayout24.
            listener1 = new SettingsClickListener(1);
            this.clickHandler1 = listener1;
         }

         listener1.holder = holder;
         listener2 = this.clickHandler2;
         if (listener2 == null) {
            // Listener 2 goes to rowLayout2.
            listener2 = new SettingsClickListener(2);
            this.clickHandler2 = listener2;
         }

         listener2.holder = holder;
         listener3 = this.clickHandler3;
         if (listener3 == null) {
            // Listener 3 goes to rowLayout19.
            listener3 = new SettingsClickListener(3);
            this.clickHandler3 = listener3;
         }

         listener3.holder = holder;
         listener4 = this.clickHandler4;
         if (listener4 == null) {
            // Listener 4 goes to rowLayout14.
            listener4 = new SettingsClickListener(4);
            this.clickHandler4 = listener4;
         }

         listener4.holder = holder;
         listener5 = this.clickHandler5;
         if (listener5 == null) {
            // Listener 5 goes to rowLayout20.
            listener5 = new SettingsClickListener(5);
            this.clickHandler5 = listener5;
         }

         listener5.holder = holder;
         listener6 = this.clickHandler6;
         if (listener6 == null) {
            // Listener 6 goes to checkBox5.
            listener6 = new SettingsClickListener(6);
            this.clickHandler6 = listener6;
         }

         listener6.holder = holder;
         listener7 = this.clickHandler7;
         if (listener7 == null) {
            // Listener 7 goes to rowLayout6.
            listener7 = new SettingsClickListener(7);
            this.clickHandler7 = listener7;
         }

         listener7.holder = holder;
         listener8 = this.clickHandler8;
         if (listener8 == null) {
            // Listener 8 serves two views, checkBox10 and rowLayout9.
            listener8 = new SettingsClickListener(8);
            this.clickHandler8 = listener8;
         }

         listener8.holder = holder;
         listener9 = this.clickHandler9;
         if (listener9 == null) {
            // Listener 9 goes to rowLayout21.
            listener9 = new SettingsClickListener(9);
            this.clickHandler9 = listener9;
         }

         listener9.holder = holder;
         listener11 = this.clickHandler11;
         if (listener11 == null) {
            // Listener 11 goes to checkBox12.
            listener11 = new SettingsClickListener(11);
            this.clickHandler11 = listener11;
         }

         listener11.holder = holder;
         listener12 = this.clickHandler12;
         if (listener12 == null) {
            // Listener 12 serves two views, rowLayout16 and checkBox17.
            listener12 = new SettingsClickListener(12);
            this.clickHandler12 = listener12;
         }

         listener12.holder = holder;
         listener13 = this.clickHandler13;
         if (listener13 == null) {
            // Listener 13 serves two views, rowLayout22 and checkBox23.
            listener13 = new SettingsClickListener(13);
            this.clickHandler13 = listener13;
         }

         listener13.holder = holder;
      } else {
         // Every local is set to null, so the calls below detach any listener. The cached
         // clickHandler fields are left as they are and still hold the last holder.
         listener3 = null;
         listener5 = null;
         listener12 = null;
         listener9 = null;
         listener1 = null;
         listener8 = null;
         listener6 = null;
         listener4 = null;
         listener13 = null;
         listener2 = null;
         listener17 = null;
         listener10 = null;
         listener0 = null;
         listener15 = null;
         listener16 = null;
         listener11 = null;
         listener14 = null;
         listener7 = null;
         listener18 = null;
         listener20 = null;
         listener22 = null;
         listener19 = null;
         listener21 = null;
      }

      // Runs whenever bit 0 or bit 1 was set, with or without a holder. Passing null to
      // setOnClickListener removes a view's current listener.
      if (changed != 0L) {
         // Twenty-six views receive 23 listeners, since listeners 8, 12 and 13 each go to two
         // views.
         this.rowLayout26.setOnClickListener(listener17);
         this.checkBox15.setOnClickListener(listener15);
         this.checkBox10.setOnClickListener(listener8);
         this.checkBox5.setOnClickListener(listener6);
         this.rowLayout1.setOnClickListener(listener10);
         this.rowLayout11.setOnClickListener(listener0);
         this.rowLayout14.setOnClickListener(listener4);
         this.rowLayout16.setOnClickListener(listener12);
         this.rowLayout18.setOnClickListener(listener16);
         this.rowLayout19.setOnClickListener(listener3);
         this.rowLayout2.setOnClickListener(listener2);
         this.rowLayout20.setOnClickListener(listener5);
         this.rowLayout21.setOnClickListener(listener9);
         this.rowLayout22.setOnClickListener(listener13);
         this.rowLayout24.setOnClickListener(listener1);
         this.rowLayout25.setOnClickListener(listener22);
         this.rowLayout3.setOnClickListener(listener20);
         this.rowLayout4.setOnClickListener(listener18);
         this.rowLayout6.setOnClickListener(listener7);
         this.rowLayout8.setOnClickListener(listener19);
         this.rowLayout9.setOnClickListener(listener8);
         this.checkBox23.setOnClickListener(listener13);
         this.checkBox7.setOnClickListener(listener14);
         this.checkBox13.setOnClickListener(listener21);
         this.checkBox12.setOnClickListener(listener11);
         this.checkBox17.setOnClickListener(listener12);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      // Any set bit counts as pending, including bits that the 3L mask in executeBindings ignores.
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   static {
      // These ids fill only slots 27 to 35, which include the toolbar and switch slots. A new slot
      // must stay below the 36 given to mapBindings.
      idIndexMap.put(2131361962, 27);
      idIndexMap.put(2131362876, 28);
      idIndexMap.put(2131362767, 29);
      idIndexMap.put(2131362868, 30);
      idIndexMap.put(2131362211, 31);
      idIndexMap.put(2131362219, 32);
      idIndexMap.put(2131362217, 33);
      idIndexMap.put(2131362218, 34);
      idIndexMap.put(2131362118, 35);
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Sets bit 1 again, so the next pass rewires every listener from the current holder.
         dirtyFlags = 2L;
      }
      requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Returns false for every id, so this subclass accepts no variables through this path.
      return false;
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observed fields are registered, so no field change is reported.
      return false;
   }
}
