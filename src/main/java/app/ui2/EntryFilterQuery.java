/*
 * Runs a query for non-deleted incomeexpense rows that match one payment method and one account,
 * and whose notes and category fall in the given lists. The SQL is built with one placeholder per
 * list element. It is then handed, with the values, to an EntryLoader, which Room's blocking
 * helper runs on the database taken from the repository.
 */
package app.ui2;

import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import app.db.query.ReportRepository;
import app.format.FormatUtils;
import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import java.util.concurrent.Callable;

/**
 * Builds the filtered entry query when called and hands it to DBUtil.performBlocking; notes and
 * categories must be non-null, since their lengths are read directly.
 */
public final class EntryFilterQuery implements Callable {
    public final ReportRepository database;
    public final String paymentMethod;
    public final String[] notes;
    public final String[] categories;
    public final String account;
    public EntryFilterQuery(ReportRepository database, String paymentMethod, String[] notes, String[] categories, String account) {
        this.database = database;
        this.paymentMethod = paymentMethod;
        this.notes = notes;
        this.categories = categories;
        this.account = account;
    }
    @Override  // java.util.concurrent.Callable
    public final Object call() {
        // The repository's target must be a ViewModelFactoryHelper whose store is the Room
        // database implementation; any other type fails the cast with ClassCastException.
        ViewModelFactoryHelper helper = (ViewModelFactoryHelper)this.database.target;
        StringBuilder builder = FormatUtils.startBuilder(helper, "SELECT * FROM incomeexpense WHERE paymentMethod =? AND notes IN (");
        String[] notes = this.notes;
        int length = notes.length;
        // One placeholder per note. For example, two notes and one category give notes IN (?,?)
        // and category IN (?), which makes five placeholders in all once paymentMethod and
        // accounts are counted.
        StringUtil.appendPlaceholders(builder, length);
        builder.append(")  AND category IN (");
        String[] categories = this.categories;
        int categoryLength = categories.length;
        StringUtil.appendPlaceholders(builder, categoryLength);
        builder.append(")  AND accounts =").append("?").append("  AND isDeleted =0 ");
        String sql = builder.toString();
        // The lengths used to write the placeholders are passed along with the arrays, so the SQL
        // and the values bound to it come from the same counts.
        EntryLoader query = new EntryLoader(sql, this.paymentMethod, notes, length, categories, categoryLength, this.account);
        // Runs the query read-only and outside a transaction, blocking the calling thread until
        // the result is returned.
        return DBUtil.performBlocking((EntryRoomDatabase_Impl) helper.store, true, false, query);
    }
}
