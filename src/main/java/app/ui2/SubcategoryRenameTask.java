/*
 * call runs invoke through DBUtil.performBlocking as a writable, in-transaction block. invoke runs
 * one UPDATE over the entries table and then reads the connection's changed-row count as the
 * result.
 */
package app.ui2;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.db.query.ReportRepository;

import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function1;

/**
 * Moves the entries of a renamed subcategory to its new name; returns the rows changed.
 */
public final class SubcategoryRenameTask implements Callable, Function1 {
    public final ReportRepository repository;
    public final String oldName;
    public final String newName;

    public SubcategoryRenameTask(ReportRepository repository, String oldName, String newName) {
        this.repository = repository;
        this.oldName = oldName;
        this.newName = newName;
    }

    @Override
    public Object call() {
        ViewModelFactoryHelper dao = (ViewModelFactoryHelper) repository.target;
        return DBUtil.performBlocking((EntryRoomDatabase_Impl) dao.store, false, true, this);
    }

    @Override
    public Object invoke(Object connection) {
        // There is no isDeleted condition, so entries under the old name are matched whether or
        // not they are soft-deleted.
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare("UPDATE incomeexpense SET subcategory=? WHERE subcategory =?");
        try {
            statement.bindText(1, newName);
            statement.bindText(2, oldName);
            // step runs the update; an UPDATE returns no rows, so its result is not read.
            statement.step();
        } finally {
            statement.close();
        }
        // For example, four entries under the old name give 4, and a name with no entries gives 0.
        return androidx.room.util.SQLiteConnectionUtil.getTotalChangedRows((SQLiteConnection) connection);
    }
}
