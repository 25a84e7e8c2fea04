/*
 * Runs one bulk write, chosen by kind, on the given SQLite connection. invoke casts dao to the
 * holder type for that kind, takes that holder's EntityWriteAdapter and passes it the connection
 * and items, then returns the adapter's result. As a Function1, it can go wherever a one-argument
 * function of the connection is expected. dao and items must match the casts for the kind, or
 * invoke throws ClassCastException.
 */
package app.room;

import androidx.sqlite.SQLiteConnection;

import app.ui2.ActionModeCallbackWrapper;
import app.ui2.DaoHolder;
import app.ui2.EmojiMetadataLoader;
import app.ui2.EntityWriteAdapter;
import app.ui2.EntryDataLoader;
import app.ui2.RoomInserter;

import kotlin.jvm.functions.Function1;

/**
 * The bulk writes of the DAOs, run on the connection passed to invoke; each returns the number of
 * rows changed. kind: 1 updates accounts, 2 deletes a Budget[] and 3 a List of budgets, 4 updates
 * categories, 6 payment methods and 7 subcategories.
 */
public final class DaoOperation implements Function1<Object, Object> {
    /**
     * Any value other than 1, 2, 3, 4 and 6 goes to the default branch, which treats dao as the
     * subcategory holder; 7 is the only such value listed above.
     */
    public final int kind;
    public final Object dao;
    /**
     * An Object[] for every kind except 3, where it must be an Iterable.
     */
    public final Object items;

    public DaoOperation(int kind, Object dao, Object items) {
        this.kind = kind;
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Object invoke(Object argument) {
        SQLiteConnection connection = (SQLiteConnection) argument;
        switch (this.kind) {
            case 1:
                return ((EntityWriteAdapter) ((DaoHolder) this.dao).updateAdapter).handleMultiple(connection, (Object[]) this.items);
            case 2:
                // Kinds 2 and 3 use the same adapter and differ only in whether items is an array
                // or an Iterable.
                return ((EntityWriteAdapter) ((ActionModeCallbackWrapper) this.dao).actionModes).handleMultiple(connection, (Object[]) this.items);
            case 3:
                return ((EntityWriteAdapter) ((ActionModeCallbackWrapper) this.dao).actionModes).handleMultiple(connection, (Iterable) this.items);
            case 4:
                return ((EntityWriteAdapter) ((EntryDataLoader) this.dao).target).handleMultiple(connection, (Object[]) this.items);
            case 6:
                return ((EntityWriteAdapter) ((RoomInserter) this.dao).thirdDao).handleMultiple(connection, (Object[]) this.items);
            default:
                return ((EntityWriteAdapter) ((EmojiMetadataLoader) this.dao).typeface).handleMultiple(connection, (Object[]) this.items);
        }
    }
}
