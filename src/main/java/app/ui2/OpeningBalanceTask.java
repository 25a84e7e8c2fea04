/*
 * call runs a read-only lookup through Room's DBUtil.performBlocking, passing this object as the
 * connection block. invoke builds and runs the SELECT. call then loads the matching row with
 * EntryLookupCallable kind 0. The query binds the method, the account, every note text and every
 * label, sizing each IN list to its array, and stops at the first live row.
 */
package app.ui2;

import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.db.query.ReportRepository;

import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function1;

/**
 * The opening-balance entry of a payment method in an account: the entry under one of the
 * transfer labels whose note is "Opening Balance" in one of the app's languages. Null when the
 * method has none yet.
 */
public final class OpeningBalanceTask implements Callable, Function1 {
    public final ReportRepository repository;
    public final String method;
    public final String[] notes;
    public final String[] labels;
    public final String account;

    public OpeningBalanceTask(ReportRepository repository, String method, String[] notes, String[] labels, String account) {
        this.repository = repository;
        this.method = method;
        this.notes = notes;
        this.labels = labels;
        this.account = account;
    }

    @Override
    public Object call() throws Exception {
        ViewModelFactoryHelper dao = (ViewModelFactoryHelper) repository.target;
        // performBlocking runs invoke on a database connection and returns its result: the
        // matching id or null.
        Object id = DBUtil.performBlocking((EntryRoomDatabase_Impl) dao.store, true, false, this);
        // A second lookup by the found id fetches the full entry. With no match the method returns
        // null without querying again.
        return id == null ? null : new EntryLookupCallable((Integer) id, 0, repository).call();
    }

    @Override
    public Object invoke(Object connection) {
        StringBuilder sql = new StringBuilder("SELECT id FROM incomeexpense WHERE paymentMethod =? AND accounts =? AND notes IN (");
        // Adds one ? per note, so the IN list has exactly notes.length placeholders; e.g. three
        // notes give ?,?,?.
        StringUtil.appendPlaceholders(sql, notes.length);
        sql.append(") AND category IN (");
        StringUtil.appendPlaceholders(sql, labels.length);
        // isDeleted =0 skips soft-deleted entries, and LIMIT 1 keeps only the first match when
        // there are several.
        sql.append(") AND isDeleted =0 LIMIT 1");
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql.toString());
        try {
            // The bind order must follow the placeholders: method, account, the notes, then the
            // labels. For example, 2 notes and 3 labels fill indexes 1 to 7.
            int index = 1;
            statement.bindText(index++, method);
            if (account == null) {
                statement.bindNull(index++);
            } else {
                statement.bindText(index++, account);
            }
            for (String note : notes) {
                statement.bindText(index++, note);
            }
            for (String label : labels) {
                statement.bindText(index++, label);
            }
            // The id is read with getLong and narrowed to int. No row gives null, which call
            // treats as no opening balance.
            return statement.step() ? (int) statement.getLong(0) : null;
        } finally {
            // finally closes the statement even when binding or stepping throws.
            statement.close();
        }
    }
}
