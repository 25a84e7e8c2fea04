/*
 * Checks the incomeexpense table for a duplicate. invoke takes an SQLiteConnection and finds a
 * non-deleted row with the stored date, expense, income and category but a different id. It
 * returns that row as an EntryRecord, or null when none exists. The values are fixed at
 * construction, so one instance asks one question and can run on any connection.
 */
package app.ui2;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

public final class ExistingEntryQuery implements Function1 {
  /**
   * Compared by exact equality with the date column, as the two double amounts are with theirs.
   */
  public final long timestamp;

  public final double expense;

  public final double income;

  public final String category;

  /**
   * Id of the entry being checked; "id !=" keeps it from matching itself. Example: saving entry 12
   * with the same values as entry 30 returns entry 30. If only entry 12 matches, the result is
   * null.
   */
  public final int id;

  public ExistingEntryQuery(long timestamp, double expense, double income, String category, int id) {
    this.timestamp = timestamp;
    this.expense = expense;
    this.income = income;
    this.category = category;
    this.id = id;
  }

  // Looks up another non-deleted entry with the same date, amounts and category.
  @Override
  public final Object invoke(Object connectionObj) {
    SQLiteConnection connection = (SQLiteConnection) connectionObj;
    long timestamp = this.timestamp;
    double expense = this.expense;
    double income = this.income;
    int id = this.id;
    SQLiteStatement sqliteStatement = connection.prepare("SELECT * FROM incomeexpense WHERE date =? "
	 + " AND expense =? "
	 + " AND income =? "
	 + " AND category =? "
	 + " AND id !=? "
	 + " AND isDeleted =0 ");
    try {
      sqliteStatement.bindLong(1, timestamp);
      sqliteStatement.bindDouble(2, expense);
      sqliteStatement.bindDouble(3, income);
      String category = this.category;
      // A null category is bound as SQL NULL rather than as text.
      if (category == null) {
        sqliteStatement.bindNull(4);
      } else {
        sqliteStatement.bindText(4, category);
      }
      sqliteStatement.bindLong(5, id);
      int idIndex = com.bumptech.glide.c_2.m(sqliteStatement, "id");
      int dateIndex = com.bumptech.glide.c_2.m(sqliteStatement, "date");
      int expenseIndex = com.bumptech.glide.c_2.m(sqliteStatement, "expense");
      int incomeIndex = com.bumptech.glide.c_2.m(sqliteStatement, "income");
      int notesIndex = com.bumptech.glide.c_2.m(sqliteStatement, "notes");
      int billIndex = com.bumptech.glide.c_2.m(sqliteStatement, "bill");
      int categoryIndex = com.bumptech.glide.c_2.m(sqliteStatement, "category");
      int iconIndex = com.bumptech.glide.c_2.m(sqliteStatement, "icon");
      int subcategoryIndex = com.bumptech.glide.c_2.m(sqliteStatement, "subcategory");
      int paymentMethodIndex = com.bumptech.glide.c_2.m(sqliteStatement, "paymentMethod");
      int reminderIndex = com.bumptech.glide.c_2.m(sqliteStatement, "reminder");
      int reminderIntervalIndex = com.bumptech.glide.c_2.m(sqliteStatement, "reminderInterval");
      int reminderEntryDateIndex = com.bumptech.glide.c_2.m(sqliteStatement, "reminderEntryDate");
      int accountsIndex = com.bumptech.glide.c_2.m(sqliteStatement, "accounts");
      int isDeletedIndex = com.bumptech.glide.c_2.m(sqliteStatement, "isDeleted");
      int deletedDateIndex = com.bumptech.glide.c_2.m(sqliteStatement, "deletedDate");
      EntryRecord entryRecord = null;
      // Only the first matching row is read; any further matches are ignored.
      if (sqliteStatement.step()) {
        long rowDate = sqliteStatement.getLong(dateIndex);
        double rowExpense = sqliteStatement.getDouble(expenseIndex);
        double rowIncome = sqliteStatement.getDouble(incomeIndex);
        // Nullable text columns are checked with isNull and become Java null. reminder,
        // reminderEntryDate, isDeleted and deletedDate are read with getLong without that check.
        String notes = sqliteStatement.isNull(notesIndex) ? null : sqliteStatement.getText(notesIndex);
        String bill = sqliteStatement.isNull(billIndex) ? null : sqliteStatement.getText(billIndex);
        String rowCategory = sqliteStatement.isNull(categoryIndex) ? null : sqliteStatement.getText(categoryIndex);
        String icon = sqliteStatement.isNull(iconIndex) ? null : sqliteStatement.getText(iconIndex);
        String subcategory = sqliteStatement.isNull(subcategoryIndex) ? null : sqliteStatement.getText(subcategoryIndex);
        String paymentMethod = sqliteStatement.isNull(paymentMethodIndex) ? null : sqliteStatement.getText(paymentMethodIndex);
        long reminder = sqliteStatement.getLong(reminderIndex);
        String reminderInterval = sqliteStatement.isNull(reminderIntervalIndex) ? null : sqliteStatement.getText(reminderIntervalIndex);
        long reminderEntryDate = sqliteStatement.getLong(reminderEntryDateIndex);
        String accounts = null;
        if (!sqliteStatement.isNull(accountsIndex)) {
          accounts = sqliteStatement.getText(accountsIndex);
        }
        EntryRecord record = new EntryRecord(rowExpense, rowIncome, notes, rowDate, bill, rowCategory, icon, subcategory, paymentMethod, reminder, reminderInterval, reminderEntryDate, accounts, sqliteStatement.getLong(isDeletedIndex), sqliteStatement.getLong(deletedDateIndex));
        // The constructor takes no id, so it is set afterwards, narrowed from long to int.
        record.id = (int) sqliteStatement.getLong(idIndex);
        return record;
      }
      return entryRecord;
    } finally {
      // Closing in finally releases the statement on the found, not-found and exception paths
      // alike.
      sqliteStatement.close();
    }
  }
}
