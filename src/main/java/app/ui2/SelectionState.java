/*
 * Tracks a list of ToggleEntry items under one active flag and pushes that flag down to them.
 * setAllActive makes each entry active only when both the flag and the entry's own allowed bit are
 * true. It notifies an entry's callback only when that entry's state actually flips.
 */
package app.ui2;

import app.state.ObserverHolder;
import app.state.StateCallback;
import app.toggle.ToggleEntry;
import incomeexpense.incomeexpense.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SelectionState {
    public final ArrayList items;
    public boolean active;
    public final CopyOnWriteArrayList listeners;
    public int mode;
    public Object owner;

    public SelectionState(boolean active) {
        this.items = new ArrayList();
        this.active = active;
        this.listeners = new CopyOnWriteArrayList();
    }

    public SelectionState(androidx.fragment.app.a0_2 host) {
        this(false);
        this.mode = 4;
        this.owner = host;
    }

    /**
     * The a0_2 constructor starts inactive with mode 4; this one instead starts active with the
     * caller's mode.
     */
    public SelectionState(BaseActivity baseActivity, int mode) {
        this(true);
        this.mode = mode;
        this.owner = baseActivity;
    }

    public final void setAllActive(boolean active) {
        this.active = active;
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            ToggleEntry entry = (ToggleEntry) it.next();
            boolean shouldBeActive = true;
            // For example, an entry with allowed set to false stays inactive even after
            // setAllActive(true), while an entry with allowed set to true follows the flag.
            if (!entry.allowed || !active) {
                shouldBeActive = false;
            }
            // Callbacks fire while items is being iterated, so they must not add or remove items.
            if (entry.active != shouldBeActive) {
                entry.active = shouldBeActive;
                ObserverHolder observerHolder = entry.observerHolder;
                if (observerHolder != null) {
                    StateCallback callback = observerHolder.callback;
                    if (callback != null) {
                        callback.onStateChanged();
                    }
                }
            }
        }
    }
}
