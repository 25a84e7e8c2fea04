/*
 * Bundles the database with three entity adapters made once per DAO. The two EntityWriteAdapter
 * instances differ only by the number passed in: 0 for writeAdapter and 1 for updateAdapter.
 */
package app.ui2;

import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

/**
 * DAO of the `accounts` table: the database with the insert adapter and the delete and update
 * adapters of the accounts entity (ValueHolder).
 */
public final class DaoHolder {
    public final EntryRoomDatabase_Impl database;
    public final EntityInsertBinder insertionAdapter;
    public final EntityWriteAdapter writeAdapter;
    public final EntityWriteAdapter updateAdapter;

    public DaoHolder(EntryRoomDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertBinder(0);
        this.writeAdapter = new EntityWriteAdapter(0);
        this.updateAdapter = new EntityWriteAdapter(1);
    }
}
