package app.ui2;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

/**
 * Query run against a connection. It returns one EntryRecord that duplicates this entry, or null
 * when none matches.
 */
public final class ExistingEntryQuery implements Function1 {
  public final long timestamp;

  public final double expense;

  public final double income;

  public final String category;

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
    // Amounts are compared with exact floating-point equality. "id !=" keeps the entry being
    // edited from matching itself, and "isDeleted =0" skips deleted rows.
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
      // A null category binds SQL NULL. "category = NULL" is never true in SQL, so an entry
      // without a category never finds a match.
      if (category == null) {
        sqliteStatement.bindNull(4);
      } else {
        sqliteStatement.bindText(4, category);
      }
      sqliteStatement.bindLong(5, id);
      int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sqliteStatement, "id");
      int dateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sqliteStatement, "date");
      int expenseIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sqliteStatement, "expense");
      int incomeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sqliteStatement, "income");
      int notesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sqliteStatement, "notes");
      int billIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sqliteStatement, "bill");
      int categoryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sqliteStatement, "category");
      int iconIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sqliteStatement, "icon");
      int subcategoryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sqliteStatement, "subcategory");
      int paymentMethodIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sqliteStatement, "paymentMethod");
      int reminderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sqliteStatement, "reminder");
      int reminderIntervalIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sqliteStatement, "reminderInterval");
      int reminderEntryDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sqliteStatement, "reminderEntryDate");
      int accountsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sqliteStatement, "accounts");
      int isDeletedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sqliteStatement, "isDeleted");
      int deletedDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(sqliteStatement, "deletedDate");
      EntryRecord entryRecord = null;
      // At most one row becomes a record. With several matching rows and no ORDER BY, which one is
      // returned is not fixed.
      if (sqliteStatement.step()) {
        long rowDate = sqliteStatement.getLong(dateIndex);
        double rowExpense = sqliteStatement.getDouble(expenseIndex);
        double rowIncome = sqliteStatement.getDouble(incomeIndex);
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
        // id is set after construction and narrowed from the stored long to int.
        record.id = (int) sqliteStatement.getLong(idIndex);
        return record;
      }
      return entryRecord;
    } finally {
      sqliteStatement.close();
    }
  }
}
