package app.ui2;

import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

/**
 * The budget DAO: callback holds the database, context the insert adapter, actionModes the delete
 * adapter and menuMap the update adapter. (The shrinker had merged appcompat's action-mode callback
 * wrapper and ViewPager2's page accessibility provider into this class; the libraries bring their
 * own, so only the database setup is kept.)
 */
public final class ActionModeCallbackWrapper {
    public final Object callback;
    public final Object context;
    public final Object menuMap;
    public Object actionModes;

    public ActionModeCallbackWrapper(EntryRoomDatabase_Impl database) {
        this.callback = database;
        this.context = new EntityInsertBinder(1);
        this.actionModes = new EntityWriteAdapter(2);
        this.menuMap = new EntityWriteAdapter(3);
    }
}
