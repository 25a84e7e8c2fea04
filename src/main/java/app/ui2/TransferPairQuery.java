/*
 * Finds, in one read, the entry that forms the other side of a transfer with a given entry. call()
 * takes the Room database from the repository's target and passes this same object to
 * DBUtil.performBlocking. That helper hands a connection to invoke, which binds the five
 * constructor values other than the repository into one SELECT and returns the match as an Integer
 * or null.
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
 * The id of the other half of a transfer: the entry saved at the same time under the same label,
 * with the given income and expense, other than the entry itself. Null when there is none.
 */
public final class TransferPairQuery implements Callable, Function1 {
    public final ReportRepository repository;
    public final long date;
    public final double income;
    public final double expense;
    public final String label;
    public final int id;

    public TransferPairQuery(ReportRepository repository, long date, double income, double expense, String label, int id) {
        this.repository = repository;
        this.date = date;
        this.income = income;
        this.expense = expense;
        this.label = label;
        this.id = id;
    }

    @Override
    public Object call() {
        ViewModelFactoryHelper dao = (ViewModelFactoryHelper) repository.target;
        // The flags ask for a read-only connection outside a transaction, and this object's invoke
        // is the block run with it.
        return DBUtil.performBlocking((EntryRoomDatabase_Impl) dao.store, true, false, this);
    }

    @Override
    public Object invoke(Object connection) {
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(
                "SELECT id FROM incomeexpense WHERE date =? AND income =? AND expense =? AND category =? AND id !=? LIMIT 1");
        try {
            statement.bindLong(1, date);
            statement.bindDouble(2, income);
            statement.bindDouble(3, expense);
            // With a null label the query tests category = NULL, which SQL never treats as true,
            // so no row matches and the result is null.
            if (label == null) {
                statement.bindNull(4);
            } else {
                statement.bindText(4, label);
            }
            statement.bindLong(5, id);
            // step() is false when nothing matched; otherwise the id is read as a long and
            // narrowed to int.
            return statement.step() ? (int) statement.getLong(0) : null;
        } finally {
            statement.close();
        }
    }
}
