package app.ui2;

import app.interop.CallbackAdapter;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.viewpager2.widget.ViewPager2;

import app.dispatch.DispatchListener;

import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import java.util.ArrayList;

/**
 * Each constructor stores different types in the same Object fields. findActionMode, b and c need
 * the first constructor, and updateAccessibilityActions needs the ViewPager2 one. Any other
 * pairing fails a cast.
 */
public final class ActionModeCallbackWrapper implements n.a_2 {
    public final Object callback;
    public final Object context;
    public final Object menuMap;
    public Object actionModes;

    public ActionModeCallbackWrapper(Context context, ActionMode.Callback wrappedCallback) {
        this.context = context;
        this.callback = wrappedCallback;
        this.actionModes = new ArrayList<Object>();
        this.menuMap = new u.m_2(0);
    }

    // Page accessibility actions of a ViewPager2
    public ActionModeCallbackWrapper(ViewPager2 viewPager) {
        this.menuMap = viewPager;
        this.callback = new CallbackAdapter(this, 9);
        // actionModes stays null in this constructor.
        this.context = new DispatchListener(this, 10);
    }

    public ActionModeCallbackWrapper(EntryRoomDatabase_Impl database) {
        this.callback = database;
        this.context = new EntryLoader(1);
        this.actionModes = new EntryAggregator(2);
        this.menuMap = new EntryAggregator(3);
    }

    /**
     * Returns the cached wrapper whose b is this exact mode, compared by identity. Otherwise it
     * creates and caches a new one. Entries are never removed here.
     */
    public n.f_2 findActionMode(n.b_2 mode) {
        int n2;
        ArrayList<Object> arrayList = (ArrayList<Object>) this.actionModes;
        int count = arrayList.size();
        for (n2 = 0; n2 < count; ++n2) {
            n.f_2 actionModeWrapper = (n.f_2) arrayList.get(n2);
            // Null entries are skipped, not treated as a match.
            if (actionModeWrapper == null || actionModeWrapper.b != mode) continue;
            return actionModeWrapper;
        }
        n.f_2 actionModeWrapper = new n.f_2((Context) this.context, mode);
        arrayList.add(actionModeWrapper);
        return actionModeWrapper;
    }

    public boolean b(n.b_2 callback, MenuItem item) {
        n.f_2 actionMode = findActionMode(callback);
        Context context = (Context) this.context;
        J.a_2 a_2 = (J.a_2) item;
        // A new item wrapper is built on every click and not cached.
        androidx.appcompat.view.menu.v_2 menuItemWrapper = new androidx.appcompat.view.menu.v_2(context, a_2);
        ActionMode.Callback actionModeCallback = (ActionMode.Callback) this.callback;
        return actionModeCallback.onActionItemClicked(actionMode, menuItemWrapper);
    }

    public boolean c(n.b_2 actionMode2, androidx.appcompat.view.menu.o_2 menu) {
        n.f_2 wrapper = findActionMode(actionMode2);
        u.m_2 map = (u.m_2) this.menuMap;
        // Menu wrappers are cached per menu, so repeated calls hand the callback the same wrapper.
        Menu wrapper2 = (Menu) map.get(menu);
        if (wrapper2 == null) {
            wrapper2 = new androidx.appcompat.view.menu.D_2((Context) this.context, menu);
            map.put(menu, wrapper2);
        }
        ActionMode.Callback callback = (ActionMode.Callback)this.callback;
        return callback.onCreateActionMode(wrapper, wrapper2);
    }

    public void updateAccessibilityActions() {
        ViewPager2 viewPager2 = (ViewPager2) this.menuMap;
        int backwardAction = android.R.id.accessibilityActionPageLeft;
        // These calls run for all four page actions before the early returns below. They happen
        // even with no adapter, no items or r false.
        androidx.core.view.X.l(android.R.id.accessibilityActionPageLeft, viewPager2);
        int rtl = 0;
        androidx.core.view.X.i(0, viewPager2);
        androidx.core.view.X.l(android.R.id.accessibilityActionPageRight, viewPager2);
        androidx.core.view.X.i(0, viewPager2);
        androidx.core.view.X.l(android.R.id.accessibilityActionPageUp, viewPager2);
        androidx.core.view.X.i(0, viewPager2);
        androidx.core.view.X.l(android.R.id.accessibilityActionPageDown, viewPager2);
        androidx.core.view.X.i(0, viewPager2);
        // Returns without adding actions when there is no adapter, there are zero items, or r is
        // false.
        if (viewPager2.getAdapter() == null) return;
        int n3 = viewPager2.getAdapter().getItemCount();
        if (n3 == 0) return;
        if (!viewPager2.r) return;
        int orientation = viewPager2.getOrientation();
        DispatchListener dispatchListener = (DispatchListener) this.context;
        CallbackAdapter callbackAdapter = (CallbackAdapter) this.callback;
        // Orientation 0 is horizontal. A layout direction of 1 is right-to-left.
        if (orientation == 0) {
            if (viewPager2.g.getLayoutDirection() == 1) {
                rtl = 1;
            }
            // Horizontal pages swap left and right in right-to-left layouts
            int forwardAction = rtl != 0 ? android.R.id.accessibilityActionPageLeft
                    : android.R.id.accessibilityActionPageRight;
            if (rtl != 0) {
                backwardAction = android.R.id.accessibilityActionPageRight;
            }
            // Forward is added only while d < count - 1, and backward only while d > 0. With 5
            // items, d = 4 adds only backward.
            if (viewPager2.d < n3 - 1) {
                // Forward actions go to callbackAdapter and backward actions to dispatchListener.
                // Both were built with this wrapper in the constructor.
                androidx.core.view.X.m(viewPager2, new P.e_2(forwardAction, null), null, callbackAdapter);
            }
            if (viewPager2.d > 0) {
                androidx.core.view.X.m(viewPager2, new P.e_2(backwardAction, null), null, dispatchListener);
            }
        } else {
            if (viewPager2.d < n3 - 1) {
                androidx.core.view.X.m(viewPager2, new P.e_2(android.R.id.accessibilityActionPageDown, null), null, callbackAdapter);
            }
            if (viewPager2.d > 0) {
                androidx.core.view.X.m(viewPager2, new P.e_2(android.R.id.accessibilityActionPageUp, null), null, dispatchListener);
            }
        }
    }
}
