/*
 * Runs budget queries over a SQLite connection. Kind 0 fetches the budget row whose startDate,
 * categoryName, account and period all equal the stored values and maps it to a Budget, or returns
 * null when nothing matches. Any other kind counts non-deleted incomeexpense rows matched through
 * the reminder and reminderInterval columns and returns the count as an Integer. Both paths bind
 * the same four stored values in the same order, startDate first as a long and the three strings
 * as text or NULL. Both close the statement in a finally block.
 */
package app.ui2;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;


/**
 * invoke casts its argument to SQLiteConnection without checking, so any other argument type
 * throws ClassCastException.
 */
public final class BudgetQuery implements Function1 {
    public final int kind;
    public final String account;
    public final String categoryName;
    public final String period;
    public final long startDate;

    /**
     * Parameters arrive as kind, startDate, categoryName, account, period, which is not the order
     * the fields are declared in.
     */
    public BudgetQuery(int i, long j, String str, String str2, String str3) {
        this.kind = i;
        this.startDate = j;
        this.categoryName = str;
        this.account = str2;
        this.period = str3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            default:
                SQLiteConnection conn = (SQLiteConnection) obj;
                long str = this.startDate;
                int i = 0;
                String str2 = this.categoryName;
                String str3 = this.account;
                String str4 = this.period;
                // Here startDate is compared with reminder, and the three strings are alternative
                // values for reminderInterval. A row counts if either condition holds and
                // isDeleted is 0.
                final SQLiteStatement prepare = conn.prepare("SELECT COUNT(id) FROM incomeexpense WHERE (reminder= ? OR (reminderInterval=? OR reminderInterval=? OR reminderInterval=?))  AND isDeleted =0 ORDER BY date DESC");
                try {
                    prepare.bindLong(1, str);
                    // A null string binds SQL NULL, and reminderInterval=NULL is never true in
                    // SQL, so that alternative matches no row.
                    if (str2 == null) {
                        prepare.bindNull(2);
                    } else {
                        prepare.bindText(2, str2);
                    }
                    if (str3 == null) {
                        prepare.bindNull(3);
                    } else {
                        prepare.bindText(3, str3);
                    }
                    if (str4 == null) {
                        prepare.bindNull(4);
                    } else {
                        prepare.bindText(4, str4);
                    }
                    // COUNT yields one row even when nothing matches, so the result is normally
                    // read from it. i stays 0 only if step finds no row at all.
                    if (prepare.step()) {
                        i = (int) prepare.getLong(0);
                    }
                    Integer valueOf = Integer.valueOf(i);
                    return valueOf;
                } finally {
                    prepare.close();
                }
            case 0:
                SQLiteConnection conn2 = (SQLiteConnection) obj;
                long str5 = this.startDate;
                String str6 = this.categoryName;
                String str7 = this.account;
                String str8 = this.period;
                // Every condition uses '=', so a null categoryName, account or period binds NULL,
                // no row can match, and the method returns null.
                SQLiteStatement prepare2 = conn2.prepare("SELECT * FROM budget WHERE startDate =?  AND categoryName =?  AND account =?  AND period =? ");
                try {
                    prepare2.bindLong(1, str5);
                    if (str6 == null) {
                        prepare2.bindNull(2);
                    } else {
                        prepare2.bindText(2, str6);
                    }
                    if (str7 == null) {
                        prepare2.bindNull(3);
                    } else {
                        prepare2.bindText(3, str7);
                    }
                    if (str8 == null) {
                        prepare2.bindNull(4);
                    } else {
                        prepare2.bindText(4, str8);
                    }
                    int columnIndex = com.bumptech.glide.c_2.m(prepare2, "id");
                    int columnIndex2 = com.bumptech.glide.c_2.m(prepare2, "startDate");
                    int columnIndex3 = com.bumptech.glide.c_2.m(prepare2, "endDate");
                    int columnIndex4 = com.bumptech.glide.c_2.m(prepare2, "expense");
                    int columnIndex5 = com.bumptech.glide.c_2.m(prepare2, "budgetAmount");
                    int columnIndex6 = com.bumptech.glide.c_2.m(prepare2, "categoryName");
                    int columnIndex7 = com.bumptech.glide.c_2.m(prepare2, "image");
                    int columnIndex8 = com.bumptech.glide.c_2.m(prepare2, "account");
                    int columnIndex9 = com.bumptech.glide.c_2.m(prepare2, "period");
                    Budget budget = null;
                    // Only the first row is read. If several budgets share all four keys the rest
                    // are ignored, and with none the result stays null.
                    if (prepare2.step()) {
                        // The constructor takes startDate, budgetAmount and the four text columns.
                        // id, endDate and expense are filled in afterwards.
                        Budget budget2 = new Budget(prepare2.getLong(columnIndex2), prepare2.getDouble(columnIndex5), prepare2.isNull(columnIndex6) ? null : prepare2.getText(columnIndex6), prepare2.isNull(columnIndex7) ? null : prepare2.getText(columnIndex7), prepare2.isNull(columnIndex8) ? null : prepare2.getText(columnIndex8), prepare2.isNull(columnIndex9) ? null : prepare2.getText(columnIndex9));
                        // id is held as an int, so the long read from the database is narrowed.
                        int id = (int) prepare2.getLong(columnIndex);
                        budget2.id = id;
                        budget2.endDate = prepare2.getLong(columnIndex3);
                        budget2.expense = prepare2.getDouble(columnIndex4);
                        budget = budget2;
                    }
                    return budget;
                } finally {
                    prepare2.close();
                }
        }
    }
}
