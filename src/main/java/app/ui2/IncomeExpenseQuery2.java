/*
 * Runs a parameterised SQL query on the SQLiteConnection passed to invoke and returns its rows as
 * an ArrayList. Both kinds bind args from slot 1 and extraArgs from slot argCount + 1 before
 * stepping. Kind 0 looks up all sixteen incomeexpense columns by name and builds one EntryRecord
 * per row. Any other kind reads four columns by position into CategoryTotal2 objects. The prepared
 * statement is closed on every path, including when binding or reading throws.
 */
package app.ui2;




import com.bumptech.glide.c_2;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;

public final class IncomeExpenseQuery2 implements Function1 {
    /**
     * Bound first, from slot 1. A null array binds a single NULL to slot 1 and nothing else.
     */
    public final String[] args;
    public final int kind;
    /**
     * The number of slots reserved for args. extraArgs begins at argCount + 1, whatever the length
     * of args.
     */
    public final int argCount;
    public final String[] extraArgs;
    public final String query;

    public IncomeExpenseQuery2(String str, String[] strArr, int i, String[] strArr2, int i2) {
        // Constructor order is query, args, argCount, extraArgs, kind. Kind 0 yields EntryRecord
        // rows and any other value yields CategoryTotal2 rows.
        this.kind = i2;
        this.query = str;
        this.args = strArr;
        this.argCount = i;
        this.extraArgs = strArr2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                SQLiteConnection sqliteConnection = (SQLiteConnection) obj;
                String finalSql = this.query;
                String[] strArr = this.args;
                SQLiteStatement statement = sqliteConnection.prepare(finalSql);
                ArrayList arrayList;
                try {
                    int i2 = 1;
                    if (strArr == null) {
                        statement.bindNull(1);
                    } else {
                        for (String str7 : strArr) {
                            // A null entry binds SQL NULL at its slot rather than being skipped,
                            // so later values keep their positions.
                            if (str7 == null) {
                                statement.bindNull(i2);
                            } else {
                                statement.bindText(i2, str7);
                            }
                            i2++;
                        }
                    }
                    // Example: argCount 2 with extraArgs {"a", "b"} binds "a" to slot 3 and "b" to
                    // slot 4. A null extraArgs binds one NULL at slot 3.
                    int i3 = this.argCount + 1;
                    String[] strArr2 = this.extraArgs;
                    if (strArr2 == null) {
                        statement.bindNull(i3);
                    } else {
                        for (String str8 : strArr2) {
                            if (str8 == null) {
                                statement.bindNull(i3);
                            } else {
                                statement.bindText(i3, str8);
                            }
                            i3++;
                        }
                    }
                    // The values returned for each name serve as column indexes for the getters in
                    // the loop, so they are resolved once before stepping.
                    int m = c_2.m(statement, "id");
                    int m2 = c_2.m(statement, "date");
                    int m3 = c_2.m(statement, "expense");
                    int m4 = c_2.m(statement, "income");
                    int m5 = c_2.m(statement, "notes");
                    int m6 = c_2.m(statement, "bill");
                    int m7 = c_2.m(statement, "category");
                    int m8 = c_2.m(statement, "icon");
                    int m9 = c_2.m(statement, "subcategory");
                    int m10 = c_2.m(statement, "paymentMethod");
                    int m11 = c_2.m(statement, "reminder");
                    int m12 = c_2.m(statement, "reminderInterval");
                    int m13 = c_2.m(statement, "reminderEntryDate");
                    int m14 = c_2.m(statement, "accounts");
                    int m15 = c_2.m(statement, "isDeleted");
                    int m16 = c_2.m(statement, "deletedDate");
                    arrayList = new ArrayList();
                    // Each step yields one row. Text columns pass an isNull check and become Java
                    // null, while numeric columns are read directly.
                    while (statement.step()) {
                        long j2 = statement.getLong(m2);
                        double d3 = statement.getDouble(m3);
                        double d4 = statement.getDouble(m4);
                        String str2;
                        if (statement.isNull(m5)) {
                            str2 = null;
                        } else {
                            str2 = statement.getText(m5);
                        }
                        String str3;
                        if (statement.isNull(m6)) {
                            str3 = null;
                        } else {
                            str3 = statement.getText(m6);
                        }
                        String str4;
                        if (statement.isNull(m7)) {
                            str4 = null;
                        } else {
                            str4 = statement.getText(m7);
                        }
                        String str5;
                        if (statement.isNull(m8)) {
                            str5 = null;
                        } else {
                            str5 = statement.getText(m8);
                        }
                        String str6;
                        if (statement.isNull(m9)) {
                            str6 = null;
                        } else {
                            str6 = statement.getText(m9);
                        }
                        String str;
                        if (statement.isNull(m10)) {
                            str = null;
                        } else {
                            str = statement.getText(m10);
                        }
                        long j3 = statement.getLong(m11);
                        String reminderInterval;
                        if (statement.isNull(m12)) {
                            reminderInterval = null;
                        } else {
                            reminderInterval = statement.getText(m12);
                        }
                        // Constructor arguments do not follow column order: expense and income
                        // come first, then notes, date, bill, category, icon, subcategory and
                        // paymentMethod.
                        EntryRecord entryRecord = new EntryRecord(d3, d4, str2, j2, str3, str4, str5, str6, str, j3, reminderInterval, statement.getLong(m13), statement.isNull(m14) ? null : statement.getText(m14), statement.getLong(m15), statement.getLong(m16));
                        // id is not a constructor argument, so it is assigned afterwards, narrowed
                        // from long to int.
                        entryRecord.id = (int) statement.getLong(m);
                        arrayList.add(entryRecord);
                    }
                } catch (Throwable th) {
                    // On failure the statement is closed before the exception is rethrown. On
                    // success it is closed after the loop, so it is closed once either way.
                    statement.close();
                    throw th;
                }
                statement.close();
                return arrayList;
            // Any kind other than 0 lands here.
            default:
                SQLiteConnection sqliteConnection2 = (SQLiteConnection) obj;
                String finalSql2 = this.query;
                String[] strArr3 = this.args;
                SQLiteStatement statement2 = sqliteConnection2.prepare(finalSql2);
                try {
                    int i4 = 1;
                    if (strArr3 == null) {
                        statement2.bindNull(1);
                    } else {
                        for (String str9 : strArr3) {
                            if (str9 == null) {
                                statement2.bindNull(i4);
                            } else {
                                statement2.bindText(i4, str9);
                            }
                            i4++;
                        }
                    }
                    int i5 = this.argCount + 1;
                    String[] strArr4 = this.extraArgs;
                    if (strArr4 == null) {
                        statement2.bindNull(i5);
                    } else {
                        for (String str10 : strArr4) {
                            if (str10 == null) {
                                statement2.bindNull(i5);
                            } else {
                                statement2.bindText(i5, str10);
                            }
                            i5++;
                        }
                    }
                    ArrayList arrayList2 = new ArrayList();
                    while (statement2.step()) {
                        // Reads by position, so the select list must put nullable text in column 0
                        // and numbers in columns 1 to 3. The constructor receives column 2, then
                        // 1, then 3, then 0.
                        arrayList2.add(new CategoryTotal2(statement2.getDouble(2), statement2.getDouble(1), statement2.getDouble(3), statement2.isNull(0) ? null : statement2.getText(0)));
                    }
                    return arrayList2;
                } finally {
                    // finally closes the statement on both the return path and the exception path.
                    statement2.close();
                }
        }
    }
}
