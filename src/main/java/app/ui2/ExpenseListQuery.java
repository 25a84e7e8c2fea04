/*
 * Runs a caller-supplied SQL string on a SQLite connection and returns either a list of
 * first-column strings or a list of EntryRecord rows, depending on kind. Kinds 0 and 1 bind the
 * args array first, then fromDate, toDate and account after it. Kind 2 and every other kind bind
 * fromDate and toDate first, then args, then account. Every path uses argOffset to place the
 * trailing values, so argOffset has to agree with how many positions args fills. Each prepared
 * statement is closed in a finally block, whether binding, stepping or reading succeeds or throws.
 */
package app.ui2;


import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;

/**
 * invoke casts its argument to SQLiteConnection unchecked. All fields are fixed at construction,
 * so repeated calls bind the same values.
 */
public final class ExpenseListQuery implements Function1 {
    public final String account;
    /**
     * Bound as text in array order, with a null element binding SQL NULL. A null array binds one
     * NULL at the first args position: 1 for kinds 0 and 1, 3 otherwise.
     */
    public final String[] args;
    /**
     * Tells where the values after args go. Kinds 0 and 1 put fromDate, toDate and account at
     * argOffset+1, +2 and +3, while the other kinds put only account at argOffset+3. Example: with
     * two args and argOffset 2, kind 0 binds args at 1 and 2, dates at 3 and 4, and account at 5.
     * Kind 2 binds dates at 1 and 2, args at 3 and 4, and account at 5.
     */
    public final int argOffset;
    public final long fromDate;
    /**
     * Chooses the binding order and result type: 0 and 1 return ArrayList<String>, while 2 and any
     * other value return ArrayList<EntryRecord>.
     */
    public final int kind;
    /**
     * Needs a placeholder at every index bound below, up to argOffset+3 for kinds 0 and 1.
     */
    public final String sql;
    public final long toDate;

    /**
     * Stores the same fields as the other constructor. The two overloads differ only in whether
     * the dates come before or after args and argOffset in the parameter list.
     */
    public ExpenseListQuery(String sql, long fromDate, long toDate, String[] args, int argOffset, String account, int kind) {
        this.kind = kind;
        this.sql = sql;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.args = args;
        this.argOffset = argOffset;
        this.account = account;
    }

    public ExpenseListQuery(String sql, String[] args, int argOffset, long fromDate, long toDate, String account, int kind) {
        this.kind = kind;
        this.sql = sql;
        this.args = args;
        this.argOffset = argOffset;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.account = account;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // i walks the args array in kinds 0 and 1. i3 is the next placeholder for args in kind 2,
        // starting at 3 because positions 1 and 2 hold the dates.
        int i = 0;
        int i3 = 3;
        switch (this.kind) {
            case 0:
                SQLiteConnection conn = (SQLiteConnection) obj;
                final String str = this.account;
                final SQLiteStatement prepare = conn.prepare(this.sql);
                try {
                    final long j3 = this.fromDate;
                    final long j4 = this.toDate;
                    String[] strArr = this.args;
                    // With no args, position 1 gets NULL and the dates still go to argOffset+1 and
                    // argOffset+2.
                    if (strArr == null) {
                        prepare.bindNull(1);
                    } else {
                        int length = strArr.length;
                        // Placeholders are 1-based, so the array element at index k goes to
                        // position k+1.
                        int i4 = 1;
                        while (i < length) {
                            String str2 = strArr[i];
                            if (str2 == null) {
                                prepare.bindNull(i4);
                            } else {
                                prepare.bindText(i4, str2);
                            }
                            i4++;
                            i++;
                        }
                    }
                    // The dates follow the args block. For example, three args and argOffset 3
                    // give fromDate position 4 and toDate position 5.
                    prepare.bindLong(this.argOffset + 1, j3);
                    prepare.bindLong(this.argOffset + 2, j4);
                    if (str == null) {
                        prepare.bindNull(this.argOffset + 3);
                    } else {
                        prepare.bindText(this.argOffset + 3, str);
                    }
                    // Collects the first column of every row
                    ArrayList<String> list = new ArrayList<>();
                    // Steps until no row remains. A NULL first column is kept as a null element
                    // rather than skipped, so the list size equals the row count.
                    while (prepare.step()) {
                        list.add(prepare.isNull(0) ? null : prepare.getText(0));
                    }
                    return list;
                } finally {
                    prepare.close();
                }
            // Same binding order, query shape and result as kind 0.
            case 1:
                SQLiteConnection conn2 = (SQLiteConnection) obj;
                final String str3 = this.account;
                final SQLiteStatement prepare2 = conn2.prepare(this.sql);
                try {
                    final long j7 = this.fromDate;
                    final long j8 = this.toDate;
                    String[] strArr2 = this.args;
                    if (strArr2 == null) {
                        prepare2.bindNull(1);
                    } else {
                        int length2 = strArr2.length;
                        int i5 = 1;
                        while (i < length2) {
                            String str4 = strArr2[i];
                            if (str4 == null) {
                                prepare2.bindNull(i5);
                            } else {
                                prepare2.bindText(i5, str4);
                            }
                            i5++;
                            i++;
                        }
                    }
                    prepare2.bindLong(this.argOffset + 1, j7);
                    prepare2.bindLong(this.argOffset + 2, j8);
                    if (str3 == null) {
                        prepare2.bindNull(this.argOffset + 3);
                    } else {
                        prepare2.bindText(this.argOffset + 3, str3);
                    }
                    // Collects the first column of every row
                    ArrayList<String> list = new ArrayList<>();
                    while (prepare2.step()) {
                        list.add(prepare2.isNull(0) ? null : prepare2.getText(0));
                    }
                    return list;
                } finally {
                    prepare2.close();
                }
            case 2:
                SQLiteConnection conn3 = (SQLiteConnection) obj;
                final SQLiteStatement prepare3 = conn3.prepare(this.sql);
                try {
                    final long j11 = this.fromDate;
                    final long j12 = this.toDate;
                    // Here the dates take the first two positions and args follow, the reverse of
                    // kinds 0 and 1.
                    prepare3.bindLong(1, j11);
                    prepare3.bindLong(2, j12);
                    String[] strArr3 = this.args;
                    // A null array binds one NULL at position 3, right after the dates.
                    if (strArr3 == null) {
                        prepare3.bindNull(3);
                    } else {
                        for (String str5 : strArr3) {
                            if (str5 == null) {
                                prepare3.bindNull(i3);
                            } else {
                                prepare3.bindText(i3, str5);
                            }
                            i3++;
                        }
                    }
                    // account goes to argOffset+3, which follows args directly when argOffset
                    // equals args.length. For example, two args at 3 and 4 with argOffset 2 put
                    // account at 5.
                    if (this.account == null) {
                        prepare3.bindNull(this.argOffset + 3);
                    } else {
                        prepare3.bindText(this.argOffset + 3, this.account);
                    }
                    // Column positions are taken by name before the row loop and reused for every
                    // row.
                    int columnIndex = com.bumptech.glide.c_2.m(prepare3, "id");
                    int columnIndex2 = com.bumptech.glide.c_2.m(prepare3, "date");
                    int columnIndex3 = com.bumptech.glide.c_2.m(prepare3, "expense");
                    int columnIndex4 = com.bumptech.glide.c_2.m(prepare3, "income");
                    int columnIndex5 = com.bumptech.glide.c_2.m(prepare3, "notes");
                    int columnIndex6 = com.bumptech.glide.c_2.m(prepare3, "bill");
                    int columnIndex7 = com.bumptech.glide.c_2.m(prepare3, "category");
                    int columnIndex8 = com.bumptech.glide.c_2.m(prepare3, "icon");
                    int columnIndex9 = com.bumptech.glide.c_2.m(prepare3, "subcategory");
                    int columnIndex10 = com.bumptech.glide.c_2.m(prepare3, "paymentMethod");
                    int columnIndex11 = com.bumptech.glide.c_2.m(prepare3, "reminder");
                    int columnIndex12 = com.bumptech.glide.c_2.m(prepare3, "reminderInterval");
                    int columnIndex13 = com.bumptech.glide.c_2.m(prepare3, "reminderEntryDate");
                    int columnIndex14 = com.bumptech.glide.c_2.m(prepare3, "accounts");
                    int columnIndex15 = com.bumptech.glide.c_2.m(prepare3, "isDeleted");
                    int columnIndex16 = com.bumptech.glide.c_2.m(prepare3, "deletedDate");
                    ArrayList<EntryRecord> list = new ArrayList<>();
                    // Text columns are read through an isNull check so that NULL becomes Java
                    // null. Numeric columns are read directly with getLong or getDouble.
                    while (prepare3.step()) {
                        long date = prepare3.getLong(columnIndex2);
                        double expense = prepare3.getDouble(columnIndex3);
                        double income = prepare3.getDouble(columnIndex4);
                        String notes = prepare3.isNull(columnIndex5) ? null : prepare3.getText(columnIndex5);
                        String bill = prepare3.isNull(columnIndex6) ? null : prepare3.getText(columnIndex6);
                        String category = prepare3.isNull(columnIndex7) ? null : prepare3.getText(columnIndex7);
                        String icon = prepare3.isNull(columnIndex8) ? null : prepare3.getText(columnIndex8);
                        String subcategory = prepare3.isNull(columnIndex9) ? null : prepare3.getText(columnIndex9);
                        String paymentMethod = prepare3.isNull(columnIndex10) ? null : prepare3.getText(columnIndex10);
                        long reminder = prepare3.getLong(columnIndex11);
                        String reminderInterval = prepare3.isNull(columnIndex12) ? null : prepare3.getText(columnIndex12);
                        long reminderEntryDate = prepare3.getLong(columnIndex13);
                        String accounts = prepare3.isNull(columnIndex14) ? null : prepare3.getText(columnIndex14);
                        long isDeleted = prepare3.getLong(columnIndex15);
                        long deletedDate = prepare3.getLong(columnIndex16);
                        // The constructor's parameter order differs from the column order:
                        // expense, income and notes come before date.
                        EntryRecord entryRecord = new EntryRecord(expense, income, notes, date, bill, category, icon, subcategory, paymentMethod, reminder, reminderInterval, reminderEntryDate, accounts, isDeleted, deletedDate);
                        // id is not a constructor argument. It is set after construction and
                        // narrowed from long to int.
                        entryRecord.id = (int) prepare3.getLong(columnIndex);
                        list.add(entryRecord);
                    }
                    return list;
                } finally {
                    prepare3.close();
                }
            // Same as kind 2; any kind other than 0, 1 or 2 lands here.
            default:
                SQLiteConnection conn4 = (SQLiteConnection) obj;
                final SQLiteStatement prepare4 = conn4.prepare(this.sql);
                try {
                    final long j15 = this.fromDate;
                    final long j16 = this.toDate;
                    // As in kind 2, the dates come first and args start at position 3.
                    prepare4.bindLong(1, j15);
                    prepare4.bindLong(2, j16);
                    String[] strArr4 = this.args;
                    if (strArr4 == null) {
                        prepare4.bindNull(3);
                    } else {
                        int i6 = 3;
                        for (String str6 : strArr4) {
                            if (str6 == null) {
                                prepare4.bindNull(i6);
                            } else {
                                prepare4.bindText(i6, str6);
                            }
                            i6++;
                        }
                    }
                    if (this.account == null) {
                        prepare4.bindNull(this.argOffset + 3);
                    } else {
                        prepare4.bindText(this.argOffset + 3, this.account);
                    }
                    // Looks up the same sixteen column names as kind 2, so the SQL must select
                    // them under these names for the mapping to line up.
                    int columnIndex = com.bumptech.glide.c_2.m(prepare4, "id");
                    int columnIndex2 = com.bumptech.glide.c_2.m(prepare4, "date");
                    int columnIndex3 = com.bumptech.glide.c_2.m(prepare4, "expense");
                    int columnIndex4 = com.bumptech.glide.c_2.m(prepare4, "income");
                    int columnIndex5 = com.bumptech.glide.c_2.m(prepare4, "notes");
                    int columnIndex6 = com.bumptech.glide.c_2.m(prepare4, "bill");
                    int columnIndex7 = com.bumptech.glide.c_2.m(prepare4, "category");
                    int columnIndex8 = com.bumptech.glide.c_2.m(prepare4, "icon");
                    int columnIndex9 = com.bumptech.glide.c_2.m(prepare4, "subcategory");
                    int columnIndex10 = com.bumptech.glide.c_2.m(prepare4, "paymentMethod");
                    int columnIndex11 = com.bumptech.glide.c_2.m(prepare4, "reminder");
                    int columnIndex12 = com.bumptech.glide.c_2.m(prepare4, "reminderInterval");
                    int columnIndex13 = com.bumptech.glide.c_2.m(prepare4, "reminderEntryDate");
                    int columnIndex14 = com.bumptech.glide.c_2.m(prepare4, "accounts");
                    int columnIndex15 = com.bumptech.glide.c_2.m(prepare4, "isDeleted");
                    int columnIndex16 = com.bumptech.glide.c_2.m(prepare4, "deletedDate");
                    ArrayList<EntryRecord> list = new ArrayList<>();
                    while (prepare4.step()) {
                        long date = prepare4.getLong(columnIndex2);
                        double expense = prepare4.getDouble(columnIndex3);
                        double income = prepare4.getDouble(columnIndex4);
                        String notes = prepare4.isNull(columnIndex5) ? null : prepare4.getText(columnIndex5);
                        String bill = prepare4.isNull(columnIndex6) ? null : prepare4.getText(columnIndex6);
                        String category = prepare4.isNull(columnIndex7) ? null : prepare4.getText(columnIndex7);
                        String icon = prepare4.isNull(columnIndex8) ? null : prepare4.getText(columnIndex8);
                        String subcategory = prepare4.isNull(columnIndex9) ? null : prepare4.getText(columnIndex9);
                        String paymentMethod = prepare4.isNull(columnIndex10) ? null : prepare4.getText(columnIndex10);
                        long reminder = prepare4.getLong(columnIndex11);
                        String reminderInterval = prepare4.isNull(columnIndex12) ? null : prepare4.getText(columnIndex12);
                        long reminderEntryDate = prepare4.getLong(columnIndex13);
                        String accounts = prepare4.isNull(columnIndex14) ? null : prepare4.getText(columnIndex14);
                        long isDeleted = prepare4.getLong(columnIndex15);
                        long deletedDate = prepare4.getLong(columnIndex16);
                        // Builds each record exactly as in kind 2, so both kinds return equal
                        // lists for the same rows.
                        EntryRecord entryRecord = new EntryRecord(expense, income, notes, date, bill, category, icon, subcategory, paymentMethod, reminder, reminderInterval, reminderEntryDate, accounts, isDeleted, deletedDate);
                        entryRecord.id = (int) prepare4.getLong(columnIndex);
                        list.add(entryRecord);
                    }
                    return list;
                } finally {
                    // Runs after the list is returned and also when a bind or read throws, so the
                    // statement is always released.
                    prepare4.close();
                }
        }
    }
}
