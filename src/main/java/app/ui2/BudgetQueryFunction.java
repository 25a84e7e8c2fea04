/*
 * Runs one of two statements against the budget table on the SQLite connection passed to invoke,
 * matching rows by start date, account and period. Kind 0 deletes the matching rows and returns
 * the changed row count; any other kind reads them into Budget objects sorted by category name.
 * The caller supplies the connection, so it decides which connection and transaction the statement
 * runs in. Each path prepares its own statement, binds the three filter values, and closes the
 * statement whether it succeeds or throws.
 */
package app.ui2;



import androidx.room.util.SQLiteConnectionUtil;
import com.bumptech.glide.c_2;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;

public final class BudgetQueryFunction implements Function1 {

    /**
     * Picks the statement: 0 deletes, and every other value, including negatives, takes the select
     * branch.
     */
    public final int kind;
    public final long startDate;
    public final String account;
    public final String period;

    /**
     * The filter values are kept as given; a null account or period is bound later as SQL NULL.
     */
    public BudgetQueryFunction(long startDate, String account, String period, int kind) {
        this.kind = kind;
        this.startDate = startDate;
        this.account = account;
        this.period = period;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0: {
                // Deletes the budgets of one period and returns the changed row count
                SQLiteConnection connection = (SQLiteConnection) object;
                String string = "DELETE FROM budget WHERE startDate =?  AND account =?  AND period =?";
                SQLiteStatement statement = connection.prepare(string);
                Integer result;
                try {
                    statement.bindLong(1, this.startDate);
                    String string2 = this.account;
                    // In SQL, "account = NULL" is never true, so a null account or period matches
                    // no row. The delete then changes nothing and the select returns an empty
                    // list.
                    if (string2 == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, string2);
                    }
                    String string3 = this.period;
                    if (string3 == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindText(3, string3);
                    }
                    statement.step();
                    // The count is read after step so that it covers this delete; the boxed
                    // Integer becomes the invoke result.
                    result = SQLiteConnectionUtil.getTotalChangedRows(connection);
                }
                catch (Throwable throwable) {
                    // The statement is closed before the error is rethrown, so a failed bind or
                    // step does not leave it open; the success path closes it after the try.
                    statement.close();
                    throw throwable;
                }
                statement.close();
                return result;
            }
            default: {
                SQLiteConnection connection = (SQLiteConnection) object;
                String string = "SELECT * FROM budget WHERE startDate =?  AND account =?  AND period =? Order By categoryName COLLATE NOCASE ASC ";
                SQLiteStatement statement = connection.prepare(string);
                ArrayList<Budget> itemList;
                try {
                    statement.bindLong(1, this.startDate);
                    String string2 = this.account;
                    if (string2 == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, string2);
                    }
                    String string3 = this.period;
                    if (string3 == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindText(3, string3);
                    }
                    // Each column index is looked up by name once, before any row is read, and
                    // reused for every row, so the column order of SELECT * does not matter here.
                    int colIdIdx = c_2.m(statement, "id");
                    int colStartDateIdx = c_2.m(statement, "startDate");
                    int colEndDateIdx = c_2.m(statement, "endDate");
                    int colExpenseIdx = c_2.m(statement, "expense");
                    int colBudgetAmountIdx = c_2.m(statement, "budgetAmount");
                    int colCategoryIdx = c_2.m(statement, "categoryName");
                    int colImageIdx = c_2.m(statement, "image");
                    int colAccountIdx = c_2.m(statement, "account");
                    int colPeriodIdx = c_2.m(statement, "period");
                    // When no row matches, the loop never runs and an empty list, not null, is
                    // returned.
                    itemList = new ArrayList<Budget>();
                    while (statement.step()) {
                        long dateVal = statement.getLong((int)colStartDateIdx);
                        double positiveOrNegativeAmounts = statement.getDouble((int)colBudgetAmountIdx);
                        // Text columns are checked for NULL so a missing value stays null; the
                        // numeric columns are read directly.
                        String category = statement.isNull((int)colCategoryIdx) ? null : statement.getText((int)colCategoryIdx);
                        String imagerId = statement.isNull((int)colImageIdx) ? null : statement.getText((int)colImageIdx);
                        String account = statement.isNull((int)colAccountIdx) ? null : statement.getText((int)colAccountIdx);

                        String period = statement.isNull((int)colPeriodIdx) ? null : statement.getText((int)colPeriodIdx);
                        // The constructor takes the start date, the budget amount and the four
                        // text fields; id, end date and expense are set on the new object
                        // afterwards.
                        Budget entries = new Budget(dateVal, positiveOrNegativeAmounts, category, imagerId, account, period);
                        // The stored id is read as a long and narrowed to int.
                        entries.id = (int)statement.getLong((int)colIdIdx);
                        entries.endDate = statement.getLong((int)colEndDateIdx);
                        entries.expense = statement.getDouble((int)colExpenseIdx);
                        itemList.add(entries);
                    }
                }
                catch (Throwable throwable) {
                    statement.close();
                    throw throwable;
                }
                statement.close();
                return itemList;
            }
        }
    }
}
