/*
 * Runs one SQL string against a SQLiteConnection passed to invoke. The kind value picks where
 * filter, the two dates and the extra args are bound and what is read back: one text value, a list
 * of EntryRecord rows, or a Double. The six fields are final and are read afresh on every call, so
 * one instance always runs the same statement with the same values. Kinds 7 to 13 go to private
 * helpers that repeat the same prepare, bind, step and close sequence. Every path prepares the
 * statement before its try block and closes it in finally, so a statement is closed whether the
 * call returns or throws.
 */
package app.ui2;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

/**
 * Runs one of several prepared entry queries, chosen by {@code kind}, binding the
 * filter, the date range and the extra text arguments to the statement.
 */
public final class ExpenseQuery4 implements Function1 {
 /**
  * Passed unchanged to prepare on every call. Its placeholders must fit the slot layout the chosen
  * kind binds. For example, kind 2 fills at least five slots: filter twice, both dates, then the
  * extra args.
  */
 public final String sql;
 /**
  * Bound with bindLong at slot 1 for kinds 0 and 6, at slot 2 for kinds 1, 4, 5, 9, 11, 12, 13 and
  * the fallback branch, and at slot 3 for kinds 2, 3, 7, 8 and 10.
  */
 public final long startDate;
 /**
  * Always bound one slot after startDate. Nothing here checks that it is not earlier than
  * startDate, so any such range rule must live in the SQL or in the caller.
  */
 public final long endDate;
  /**
   * Bound as text, or as SQL NULL when null. Kinds 2, 3, 7, 8 and 10 bind it twice, at slots 1 and
   * 2, so the SQL can test the same value in two places. Kinds 0 and 6 bind it at slot 3, after
   * the dates.
   */
  public final String filter;
 /**
  * Extra text values, bound one per slot after the fixed slots, in array order, with null entries
  * bound as NULL. Outside kind 0, a null array binds a single NULL at the first extra slot. An
  * empty array binds nothing, so that slot is left unbound.
  */
 public final String[] args;
 /**
  * Selects the branch in invoke. A value outside 0 to 13, including a negative one, does not
  * throw: it skips the switch and reaches the Double branch at the end of invoke.
  */
 public final int kind;
 /**
  * Takes filter before the two dates. Both constructors set the same six fields and differ only in
  * parameter order (String, long, long versus long, long, String), which Java uses to tell them
  * apart. The args reference is stored as given, so changes made to that array after construction
  * are seen by later invoke calls.
  */
 public ExpenseQuery4(String sql, String filter, long startDate, long endDate, String[] args, int kind){
  super();
  this.kind = kind;
  this.sql = sql;
  this.filter = filter;
  this.startDate = startDate;
  this.endDate = endDate;
  this.args = args;
}
 /**
  * Takes the dates before filter but stores exactly what the other constructor stores. Which
  * constructor is used has no effect on binding, which depends only on kind.
  */
 public ExpenseQuery4(String sql, long startDate, long endDate, String filter, String[] args, int kind){
super();
     this.kind = kind;
    this.sql = sql;
           this.startDate = startDate;
           this.endDate = endDate;
this.filter = filter;
                          this.args = args;
}

 /**
  * Every path casts p1 to SQLiteConnection, so p1 must be of that type. The result is a String or null for
  * kind 0 and a List of EntryRecord for kinds 1, 2, 3, 4, 7, 9, 11, 12 and 13. For kinds 5, 6, 8,
  * 10 and every other kind it is a non-null Double.
  */
 @Override
  public Object invoke(Object p1){
    // Kinds 0 to 6 are handled inline and kinds 7 to 13 by private helpers. Every case returns
    // from inside its own block, so no case falls through to the next one or to the fallback code
    // after the switch.
    switch(kind){
      // Reads at most one text value. Start and end dates go in slots 1 and 2, filter in slot 3,
      // and args from slot 4.
      case 0: {
        // The fields are final, so these locals hold the same values the fields do for the whole
        // call.
        long startDate = this.startDate;
        long endDate = this.endDate;
        String sql = this.sql;
        String filter = this.filter;
        String[] args = this.args;
        
        // prepare is called outside the try. If it throws, there is no statement to close, and
        // finally only ever runs on a statement that was created.
        SQLiteStatement _stmt = ((SQLiteConnection)p1).prepare(sql);
        try {
            // Slot numbers start at 1. In this branch the dates come first, so a SQL string
            // written for the filter-first layout of kind 1 would compare filter against dates if
            // it were paired with kind 0.
            _stmt.bindLong(1, startDate);
        
            _stmt.bindLong(2, endDate);
        
            // A null filter is bound as SQL NULL instead of text. If the SQL compares it with "=",
            // that comparison is not true for any row unless the SQL tests for NULL itself.
            if (filter == null) {
               _stmt.bindNull(3);
            } else {
               _stmt.bindText(3, filter);
            }
        
            // Extra args start right after filter. For args {"x", null}, slot 4 gets text "x" and
            // slot 5 gets NULL.
            int _argIndex = 4;
            // Unlike the other branches, the array itself is not tested for null here. A null args
            // array throws NullPointerException at this loop, before anything is stepped, and
            // finally still closes the statement.
            for (String _item : args) {
               if (_item == null) {
                  _stmt.bindNull(_argIndex);
               } else {
                  _stmt.bindText(_argIndex, _item);
               }
               _argIndex++;
            }
               final String _result;
               // Only the first row is read and any further rows are ignored. A query with no rows
               // and a first row whose column 0 is NULL both give null, so the caller cannot tell
               // those two apart from the result.
               if (_stmt.step()) {
                  if (_stmt.isNull(0)) {
                     _result = null;
                  } else {
                     _result = _stmt.getText(0);
                  }
               } else {
                  _result = null;
               }
               return _result;
        } finally {
           // Runs after the result has been computed, and also when binding, stepping or reading
           // throws, so the statement is released on every path out of this case.
           _stmt.close();
        }
      }

      // Filter goes in slot 1, dates in slots 2 and 3, args from slot 4, and every row comes back
      // as an EntryRecord. Kinds 4, 9, 11, 12 and 13 bind the same way. Kinds 5 and the fallback
      // branch also bind this way but return a Double instead.
      case 1: {
        String sql = this.sql;
        long startDate = this.startDate;
        long endDate = this.endDate;
        String filter = this.filter;
        String[] args = this.args;
        
        SQLiteStatement _stmt = ((SQLiteConnection)p1).prepare(sql);
        
        try {
            if (filter == null) {
               _stmt.bindNull(1);
            } else {
               _stmt.bindText(1, filter);
            }
        
            // Dates follow filter here. Moving them ahead of filter would require a SQL string
            // written for the kind 0 layout.
            _stmt.bindLong(2, startDate);
        
            _stmt.bindLong(3, endDate);
        
            // Extra args begin at slot 4, right after endDate.
            int _argIndex = 4;
            // A null array binds a single NULL at slot 4, and the loop is skipped, so no later
            // slot is touched. For args {"a", "b"}, slots 4 and 5 get "a" and "b".
            if (args == null) {
               _stmt.bindNull(4);
            } else {
               for (String _item : args) {
                  if (_item == null) {
                     _stmt.bindNull(_argIndex);
                  } else {
                     _stmt.bindText(_argIndex, _item);
                  }
                  _argIndex++;
               }
            }
               // All sixteen column positions are fetched once, before the row loop, and reused
               // for every row. The names must match the result column names the SQL produces for
               // each value to be read into the right field.
               final int _columnIndexOfId = com.bumptech.glide.c_2.m(_stmt,"id");
               final int _columnIndexOfDate = com.bumptech.glide.c_2.m(_stmt,"date");
               final int _columnIndexOfExpense = com.bumptech.glide.c_2.m(_stmt,"expense");
               final int _columnIndexOfIncome = com.bumptech.glide.c_2.m(_stmt,"income");
            final int _columnIndexOfNotes = com.bumptech.glide.c_2.m(_stmt,"notes");
               final int _columnIndexOfBill = com.bumptech.glide.c_2.m(_stmt,"bill");
               final int _columnIndexOfCategory = com.bumptech.glide.c_2.m(_stmt,"category");
               final int _columnIndexOfIcon = com.bumptech.glide.c_2.m(_stmt,"icon");
               final int _columnIndexOfSubcategory = com.bumptech.glide.c_2.m(_stmt,"subcategory");
            final int _columnIndexOfPaymentMethod = com.bumptech.glide.c_2.m(_stmt,"paymentMethod");
               final int _columnIndexOfReminder = com.bumptech.glide.c_2.m(_stmt,"reminder");
               final int _columnIndexOfReminderInterval = com.bumptech.glide.c_2.m(_stmt,"reminderInterval");
               final int _columnIndexOfReminderEntryDate = com.bumptech.glide.c_2.m(_stmt,"reminderEntryDate");
               final int _columnIndexOfAccounts = com.bumptech.glide.c_2.m(_stmt,"accounts");
               final int _columnIndexOfIsDeleted = com.bumptech.glide.c_2.m(_stmt,"isDeleted");
               final int _columnIndexOfDeletedDate = com.bumptech.glide.c_2.m(_stmt,"deletedDate");
            // The list starts empty. A query that matches no rows returns this empty list, never
            // null.
            final java.util.ArrayList<EntryRecord> _result = new java.util.ArrayList<>();
            // Each step moves to the next row and returns false once the rows run out, which ends
            // the loop.
            while (_stmt.step()) {
               final EntryRecord _item_1;
               final long _tmpDate;
               // The date is read first but passed as the fourth constructor argument below, so
               // the read order here does not have to match the constructor order.
               _tmpDate = (_stmt.getLong(_columnIndexOfDate));
               final double _tmpExpense;
               // Expense and income are read as doubles with no isNull test, unlike the text
               // columns below.
               _tmpExpense = (_stmt.getDouble(_columnIndexOfExpense));
               final double _tmpIncome;
               _tmpIncome = (_stmt.getDouble(_columnIndexOfIncome));
               final String _tmpNotes;
               // Each text column is tested with isNull before getText, so an SQL NULL arrives in
               // the record as a Java null.
               if (_stmt.isNull(_columnIndexOfNotes)) {
                  _tmpNotes = null;
               } else {
                  _tmpNotes = _stmt.getText(_columnIndexOfNotes);
               }
               final String _tmpBill;
               if (_stmt.isNull(_columnIndexOfBill)) {
                  _tmpBill = null;
               } else {
                  _tmpBill = _stmt.getText(_columnIndexOfBill);
               }
               final String _tmpCategory;
               if (_stmt.isNull(_columnIndexOfCategory)) {
                  _tmpCategory = null;
               } else {
                  _tmpCategory = _stmt.getText(_columnIndexOfCategory);
               }
               final String _tmpIcon;
               if (_stmt.isNull(_columnIndexOfIcon)) {
                  _tmpIcon = null;
               } else {
                  _tmpIcon = _stmt.getText(_columnIndexOfIcon);
               }
               final String _tmpSubcategory;
               if (_stmt.isNull(_columnIndexOfSubcategory)) {
                  _tmpSubcategory = null;
               } else {
                  _tmpSubcategory = _stmt.getText(_columnIndexOfSubcategory);
               }
               final String _tmpPaymentMethod;
               if (_stmt.isNull(_columnIndexOfPaymentMethod)) {
                  _tmpPaymentMethod = null;
               } else {
                  _tmpPaymentMethod = _stmt.getText(_columnIndexOfPaymentMethod);
               }
               final long _tmpReminder;
               // reminder, reminderEntryDate, isDeleted and deletedDate are read as longs with no
               // NULL test, in contrast to the eight text columns.
               _tmpReminder = (_stmt.getLong(_columnIndexOfReminder));
               final String _tmpReminderInterval;
               if (_stmt.isNull(_columnIndexOfReminderInterval)) {
                  _tmpReminderInterval = null;
               } else {
                  _tmpReminderInterval = _stmt.getText(_columnIndexOfReminderInterval);
               }
               final long _tmpReminderEntryDate;
               _tmpReminderEntryDate = (_stmt.getLong(_columnIndexOfReminderEntryDate));
               final String _tmpAccounts;
               if (_stmt.isNull(_columnIndexOfAccounts)) {
                  _tmpAccounts = null;
               } else {
                  _tmpAccounts = _stmt.getText(_columnIndexOfAccounts);
               }
               final long _tmpIsDeleted;
               // isDeleted is only copied into the record. No rows are skipped here, so any
               // exclusion of deleted entries has to come from the SQL.
               _tmpIsDeleted = (_stmt.getLong(_columnIndexOfIsDeleted));
               final long _tmpDeletedDate;
               _tmpDeletedDate = (_stmt.getLong(_columnIndexOfDeletedDate));
               // Arguments are passed in the order expense, income, notes, date, and so on.
               // Several neighbours share a type (the two doubles, several Strings, several
               // longs), so swapping two of them would still compile but store the values in the
               // wrong fields.
               _item_1 = new EntryRecord(_tmpExpense,_tmpIncome,_tmpNotes,_tmpDate,_tmpBill,_tmpCategory,_tmpIcon,_tmpSubcategory,_tmpPaymentMethod,_tmpReminder,_tmpReminderInterval,_tmpReminderEntryDate,_tmpAccounts,_tmpIsDeleted,_tmpDeletedDate);
               final int _tmpId;
               // The id is read as a long and narrowed to int, which keeps only the low 32 bits.
               // For example, 4294967297 becomes 1 and 2147483648 becomes -2147483648. It is set
               // after construction because the constructor call above takes no id.
               _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
               _item_1.id = _tmpId;
               // Rows are appended in the order step returns them, so the list order is whatever
               // order the SQL yields.
               _result.add(_item_1);
            }
               return _result;
        } finally {
           // Closes the statement after the list is fully built, and also when any row read throws
           // partway through.
           _stmt.close();
        }
      }

      // Filter goes in both slot 1 and slot 2, the dates in slots 3 and 4, and args from slot 5.
      // Kinds 3, 7, 8 and 10 use this same two-filter layout.
      case 2: {
        String sql = this.sql;
        long startDate = this.startDate;
        long endDate = this.endDate;
        String filter = this.filter;
        String[] args = this.args;
        
        SQLiteStatement _stmt = ((SQLiteConnection)p1).prepare(sql);
        
        try {
            if (filter == null) {
               _stmt.bindNull(1);
            } else {
               _stmt.bindText(1, filter);
            }
        
            // Binds the same filter value a second time. Dropping this bind would leave slot 2
            // unset while the dates stayed at 3 and 4, so the SQL would read no filter value in
            // that slot.
            if (filter == null) {
               _stmt.bindNull(2);
            } else {
               _stmt.bindText(2, filter);
            }
        
            _stmt.bindLong(3, startDate);
        
            _stmt.bindLong(4, endDate);
        
            // Extra args start one slot later than in kind 1, because of the second filter slot.
            // For args {"a", null}, slot 5 gets "a" and slot 6 gets NULL.
            int _argIndex = 5;
            // A null array puts one NULL at slot 5 and nothing after it.
            if (args == null) {
               _stmt.bindNull(5);
            } else {
               for (String _item : args) {
                  if (_item == null) {
                     _stmt.bindNull(_argIndex);
                  } else {
                     _stmt.bindText(_argIndex, _item);
                  }
                  _argIndex++;
               }
            }
               // The row mapping that follows is the same sixteen-column mapping as in kind 1. A
               // change to EntryRecord's columns or constructor has to be made in each list
               // branch, including the private helpers.
               final int _columnIndexOfId = com.bumptech.glide.c_2.m(_stmt,"id");
               final int _columnIndexOfDate = com.bumptech.glide.c_2.m(_stmt,"date");
               final int _columnIndexOfExpense = com.bumptech.glide.c_2.m(_stmt,"expense");
               final int _columnIndexOfIncome = com.bumptech.glide.c_2.m(_stmt,"income");
            final int _columnIndexOfNotes = com.bumptech.glide.c_2.m(_stmt,"notes");
               final int _columnIndexOfBill = com.bumptech.glide.c_2.m(_stmt,"bill");
               final int _columnIndexOfCategory = com.bumptech.glide.c_2.m(_stmt,"category");
               final int _columnIndexOfIcon = com.bumptech.glide.c_2.m(_stmt,"icon");
               final int _columnIndexOfSubcategory = com.bumptech.glide.c_2.m(_stmt,"subcategory");
            final int _columnIndexOfPaymentMethod = com.bumptech.glide.c_2.m(_stmt,"paymentMethod");
               final int _columnIndexOfReminder = com.bumptech.glide.c_2.m(_stmt,"reminder");
               final int _columnIndexOfReminderInterval = com.bumptech.glide.c_2.m(_stmt,"reminderInterval");
               final int _columnIndexOfReminderEntryDate = com.bumptech.glide.c_2.m(_stmt,"reminderEntryDate");
               final int _columnIndexOfAccounts = com.bumptech.glide.c_2.m(_stmt,"accounts");
               final int _columnIndexOfIsDeleted = com.bumptech.glide.c_2.m(_stmt,"isDeleted");
               final int _columnIndexOfDeletedDate = com.bumptech.glide.c_2.m(_stmt,"deletedDate");
            // As in kind 1, no matching rows yields an empty list rather than null.
            final java.util.ArrayList<EntryRecord> _result = new java.util.ArrayList<>();
            while (_stmt.step()) {
               final EntryRecord _item_1;
               final long _tmpDate;
               _tmpDate = (_stmt.getLong(_columnIndexOfDate));
               final double _tmpExpense;
               _tmpExpense = (_stmt.getDouble(_columnIndexOfExpense));
               final double _tmpIncome;
               _tmpIncome = (_stmt.getDouble(_columnIndexOfIncome));
               final String _tmpNotes;
               if (_stmt.isNull(_columnIndexOfNotes)) {
                  _tmpNotes = null;
               } else {
                  _tmpNotes = _stmt.getText(_columnIndexOfNotes);
               }
               final String _tmpBill;
               if (_stmt.isNull(_columnIndexOfBill)) {
                  _tmpBill = null;
               } else {
                  _tmpBill = _stmt.getText(_columnIndexOfBill);
               }
               final String _tmpCategory;
               if (_stmt.isNull(_columnIndexOfCategory)) {
                  _tmpCategory = null;
               } else {
                  _tmpCategory = _stmt.getText(_columnIndexOfCategory);
               }
               final String _tmpIcon;
               if (_stmt.isNull(_columnIndexOfIcon)) {
                  _tmpIcon = null;
               } else {
                  _tmpIcon = _stmt.getText(_columnIndexOfIcon);
               }
               final String _tmpSubcategory;
               if (_stmt.isNull(_columnIndexOfSubcategory)) {
                  _tmpSubcategory = null;
               } else {
                  _tmpSubcategory = _stmt.getText(_columnIndexOfSubcategory);
               }
               final String _tmpPaymentMethod;
               if (_stmt.isNull(_columnIndexOfPaymentMethod)) {
                  _tmpPaymentMethod = null;
               } else {
                  _tmpPaymentMethod = _stmt.getText(_columnIndexOfPaymentMethod);
               }
               final long _tmpReminder;
               _tmpReminder = (_stmt.getLong(_columnIndexOfReminder));
               final String _tmpReminderInterval;
               if (_stmt.isNull(_columnIndexOfReminderInterval)) {
                  _tmpReminderInterval = null;
               } else {
                  _tmpReminderInterval = _stmt.getText(_columnIndexOfReminderInterval);
               }
               final long _tmpReminderEntryDate;
               _tmpReminderEntryDate = (_stmt.getLong(_columnIndexOfReminderEntryDate));
               final String _tmpAccounts;
               if (_stmt.isNull(_columnIndexOfAccounts)) {
                  _tmpAccounts = null;
               } else {
                  _tmpAccounts = _stmt.getText(_columnIndexOfAccounts);
               }
               final long _tmpIsDeleted;
               _tmpIsDeleted = (_stmt.getLong(_columnIndexOfIsDeleted));
               final long _tmpDeletedDate;
               _tmpDeletedDate = (_stmt.getLong(_columnIndexOfDeletedDate));
               // Uses the same constructor argument order as kind 1, with date fourth and the id
               // set separately afterwards.
               _item_1 = new EntryRecord(_tmpExpense,_tmpIncome,_tmpNotes,_tmpDate,_tmpBill,_tmpCategory,_tmpIcon,_tmpSubcategory,_tmpPaymentMethod,_tmpReminder,_tmpReminderInterval,_tmpReminderEntryDate,_tmpAccounts,_tmpIsDeleted,_tmpDeletedDate);
               final int _tmpId;
               // The same narrowing applies: a stored id above 2147483647 does not survive the
               // cast unchanged.
               _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
               _item_1.id = _tmpId;
               _result.add(_item_1);
            }
               return _result;
        } finally {
           // Releases the statement on both the normal and the exceptional path.
           _stmt.close();
        }
      }

      // Binding and row mapping repeat kind 2 step for step, so anything that separates kind 3
      // from kind 2 must come from the sql string the caller passes.
      case 3: {
        String sql = this.sql;
        long startDate = this.startDate;
        long endDate = this.endDate;
        String filter = this.filter;
        String[] args = this.args;
        
        SQLiteStatement _stmt = ((SQLiteConnection)p1).prepare(sql);
        
        try {
            if (filter == null) {
               _stmt.bindNull(1);
            } else {
               _stmt.bindText(1, filter);
            }
        
            // Filter goes in slot 2 as well as slot 1, just as in kind 2.
            if (filter == null) {
               _stmt.bindNull(2);
            } else {
               _stmt.bindText(2, filter);
            }
        
            _stmt.bindLong(3, startDate);
        
            _stmt.bindLong(4, endDate);
        
            // Extra args again start at slot 5. A null array binds one NULL there.
            int _argIndex = 5;
            if (args == null) {
               _stmt.bindNull(5);
            } else {
               for (String _item : args) {
                  if (_item == null) {
                     _stmt.bindNull(_argIndex);
                  } else {
                     _stmt.bindText(_argIndex, _item);
                  }
                  _argIndex++;
               }
            }
               final int _columnIndexOfId = com.bumptech.glide.c_2.m(_stmt,"id");
               final int _columnIndexOfDate = com.bumptech.glide.c_2.m(_stmt,"date");
               final int _columnIndexOfExpense = com.bumptech.glide.c_2.m(_stmt,"expense");
               final int _columnIndexOfIncome = com.bumptech.glide.c_2.m(_stmt,"income");
            final int _columnIndexOfNotes = com.bumptech.glide.c_2.m(_stmt,"notes");
               final int _columnIndexOfBill = com.bumptech.glide.c_2.m(_stmt,"bill");
               final int _columnIndexOfCategory = com.bumptech.glide.c_2.m(_stmt,"category");
               final int _columnIndexOfIcon = com.bumptech.glide.c_2.m(_stmt,"icon");
               final int _columnIndexOfSubcategory = com.bumptech.glide.c_2.m(_stmt,"subcategory");
            final int _columnIndexOfPaymentMethod = com.bumptech.glide.c_2.m(_stmt,"paymentMethod");
               final int _columnIndexOfReminder = com.bumptech.glide.c_2.m(_stmt,"reminder");
               final int _columnIndexOfReminderInterval = com.bumptech.glide.c_2.m(_stmt,"reminderInterval");
               final int _columnIndexOfReminderEntryDate = com.bumptech.glide.c_2.m(_stmt,"reminderEntryDate");
               final int _columnIndexOfAccounts = com.bumptech.glide.c_2.m(_stmt,"accounts");
               final int _columnIndexOfIsDeleted = com.bumptech.glide.c_2.m(_stmt,"isDeleted");
               final int _columnIndexOfDeletedDate = com.bumptech.glide.c_2.m(_stmt,"deletedDate");
            // The list holds one EntryRecord per row stepped, and is empty when nothing matched.
            final java.util.ArrayList<EntryRecord> _result = new java.util.ArrayList<>();
            while (_stmt.step()) {
               final EntryRecord _item_1;
               final long _tmpDate;
               _tmpDate = (_stmt.getLong(_columnIndexOfDate));
               final double _tmpExpense;
               _tmpExpense = (_stmt.getDouble(_columnIndexOfExpense));
               final double _tmpIncome;
               _tmpIncome = (_stmt.getDouble(_columnIndexOfIncome));
               final String _tmpNotes;
               if (_stmt.isNull(_columnIndexOfNotes)) {
                  _tmpNotes = null;
               } else {
                  _tmpNotes = _stmt.getText(_columnIndexOfNotes);
               }
               final String _tmpBill;
               if (_stmt.isNull(_columnIndexOfBill)) {
                  _tmpBill = null;
               } else {
                  _tmpBill = _stmt.getText(_columnIndexOfBill);
               }
               final String _tmpCategory;
               if (_stmt.isNull(_columnIndexOfCategory)) {
                  _tmpCategory = null;
               } else {
                  _tmpCategory = _stmt.getText(_columnIndexOfCategory);
               }
               final String _tmpIcon;
               if (_stmt.isNull(_columnIndexOfIcon)) {
                  _tmpIcon = null;
               } else {
                  _tmpIcon = _stmt.getText(_columnIndexOfIcon);
               }
               final String _tmpSubcategory;
               if (_stmt.isNull(_columnIndexOfSubcategory)) {
                  _tmpSubcategory = null;
               } else {
                  _tmpSubcategory = _stmt.getText(_columnIndexOfSubcategory);
               }
               final String _tmpPaymentMethod;
               if (_stmt.isNull(_columnIndexOfPaymentMethod)) {
                  _tmpPaymentMethod = null;
               } else {
                  _tmpPaymentMethod = _stmt.getText(_columnIndexOfPaymentMethod);
               }
               final long _tmpReminder;
               _tmpReminder = (_stmt.getLong(_columnIndexOfReminder));
               final String _tmpReminderInterval;
               if (_stmt.isNull(_columnIndexOfReminderInterval)) {
                  _tmpReminderInterval = null;
               } else {
                  _tmpReminderInterval = _stmt.getText(_columnIndexOfReminderInterval);
               }
               final long _tmpReminderEntryDate;
               _tmpReminderEntryDate = (_stmt.getLong(_columnIndexOfReminderEntryDate));
               final String _tmpAccounts;
               if (_stmt.isNull(_columnIndexOfAccounts)) {
                  _tmpAccounts = null;
               } else {
                  _tmpAccounts = _stmt.getText(_columnIndexOfAccounts);
               }
               final long _tmpIsDeleted;
               _tmpIsDeleted = (_stmt.getLong(_columnIndexOfIsDeleted));
               final long _tmpDeletedDate;
               _tmpDeletedDate = (_stmt.getLong(_columnIndexOfDeletedDate));
               _item_1 = new EntryRecord(_tmpExpense,_tmpIncome,_tmpNotes,_tmpDate,_tmpBill,_tmpCategory,_tmpIcon,_tmpSubcategory,_tmpPaymentMethod,_tmpReminder,_tmpReminderInterval,_tmpReminderEntryDate,_tmpAccounts,_tmpIsDeleted,_tmpDeletedDate);
               final int _tmpId;
               // Narrowed from long to int before being assigned, as in the other list branches.
               _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
               _item_1.id = _tmpId;
               _result.add(_item_1);
            }
               return _result;
        } finally {
           _stmt.close();
        }
      }

      // Uses the single-filter layout of kind 1: filter at 1, dates at 2 and 3, args from 4.
      case 4: {
        String sql = this.sql;
        long startDate = this.startDate;
        long endDate = this.endDate;
        String filter = this.filter;
        String[] args = this.args;
        
        SQLiteStatement _stmt = ((SQLiteConnection)p1).prepare(sql);
        
        try {
            if (filter == null) {
               _stmt.bindNull(1);
            } else {
               _stmt.bindText(1, filter);
            }
        
            _stmt.bindLong(2, startDate);
        
            _stmt.bindLong(3, endDate);
        
            // The first extra slot is 4. A null array binds NULL there and nothing else.
            int _argIndex = 4;
            if (args == null) {
               _stmt.bindNull(4);
            } else {
               for (String _item : args) {
                  if (_item == null) {
                     _stmt.bindNull(_argIndex);
                  } else {
                     _stmt.bindText(_argIndex, _item);
                  }
                  _argIndex++;
               }
            }
               final int _columnIndexOfId = com.bumptech.glide.c_2.m(_stmt,"id");
               final int _columnIndexOfDate = com.bumptech.glide.c_2.m(_stmt,"date");
               final int _columnIndexOfExpense = com.bumptech.glide.c_2.m(_stmt,"expense");
               final int _columnIndexOfIncome = com.bumptech.glide.c_2.m(_stmt,"income");
            final int _columnIndexOfNotes = com.bumptech.glide.c_2.m(_stmt,"notes");
               final int _columnIndexOfBill = com.bumptech.glide.c_2.m(_stmt,"bill");
               final int _columnIndexOfCategory = com.bumptech.glide.c_2.m(_stmt,"category");
               final int _columnIndexOfIcon = com.bumptech.glide.c_2.m(_stmt,"icon");
               final int _columnIndexOfSubcategory = com.bumptech.glide.c_2.m(_stmt,"subcategory");
            final int _columnIndexOfPaymentMethod = com.bumptech.glide.c_2.m(_stmt,"paymentMethod");
               final int _columnIndexOfReminder = com.bumptech.glide.c_2.m(_stmt,"reminder");
               final int _columnIndexOfReminderInterval = com.bumptech.glide.c_2.m(_stmt,"reminderInterval");
               final int _columnIndexOfReminderEntryDate = com.bumptech.glide.c_2.m(_stmt,"reminderEntryDate");
               final int _columnIndexOfAccounts = com.bumptech.glide.c_2.m(_stmt,"accounts");
               final int _columnIndexOfIsDeleted = com.bumptech.glide.c_2.m(_stmt,"isDeleted");
               final int _columnIndexOfDeletedDate = com.bumptech.glide.c_2.m(_stmt,"deletedDate");
            // A fresh list is built on every call, so each call returns its own list.
            final java.util.ArrayList<EntryRecord> _result = new java.util.ArrayList<>();
            while (_stmt.step()) {
               final EntryRecord _item_1;
               final long _tmpDate;
               _tmpDate = (_stmt.getLong(_columnIndexOfDate));
               final double _tmpExpense;
               _tmpExpense = (_stmt.getDouble(_columnIndexOfExpense));
               final double _tmpIncome;
               _tmpIncome = (_stmt.getDouble(_columnIndexOfIncome));
               final String _tmpNotes;
               if (_stmt.isNull(_columnIndexOfNotes)) {
                  _tmpNotes = null;
               } else {
                  _tmpNotes = _stmt.getText(_columnIndexOfNotes);
               }
               final String _tmpBill;
               if (_stmt.isNull(_columnIndexOfBill)) {
                  _tmpBill = null;
               } else {
                  _tmpBill = _stmt.getText(_columnIndexOfBill);
               }
               final String _tmpCategory;
               if (_stmt.isNull(_columnIndexOfCategory)) {
                  _tmpCategory = null;
               } else {
                  _tmpCategory = _stmt.getText(_columnIndexOfCategory);
               }
               final String _tmpIcon;
               if (_stmt.isNull(_columnIndexOfIcon)) {
                  _tmpIcon = null;
               } else {
                  _tmpIcon = _stmt.getText(_columnIndexOfIcon);
               }
               final String _tmpSubcategory;
               if (_stmt.isNull(_columnIndexOfSubcategory)) {
                  _tmpSubcategory = null;
               } else {
                  _tmpSubcategory = _stmt.getText(_columnIndexOfSubcategory);
               }
               final String _tmpPaymentMethod;
               if (_stmt.isNull(_columnIndexOfPaymentMethod)) {
                  _tmpPaymentMethod = null;
               } else {
                  _tmpPaymentMethod = _stmt.getText(_columnIndexOfPaymentMethod);
               }
               final long _tmpReminder;
               _tmpReminder = (_stmt.getLong(_columnIndexOfReminder));
               final String _tmpReminderInterval;
               if (_stmt.isNull(_columnIndexOfReminderInterval)) {
                  _tmpReminderInterval = null;
               } else {
                  _tmpReminderInterval = _stmt.getText(_columnIndexOfReminderInterval);
               }
               final long _tmpReminderEntryDate;
               _tmpReminderEntryDate = (_stmt.getLong(_columnIndexOfReminderEntryDate));
               final String _tmpAccounts;
               if (_stmt.isNull(_columnIndexOfAccounts)) {
                  _tmpAccounts = null;
               } else {
                  _tmpAccounts = _stmt.getText(_columnIndexOfAccounts);
               }
               final long _tmpIsDeleted;
               _tmpIsDeleted = (_stmt.getLong(_columnIndexOfIsDeleted));
               final long _tmpDeletedDate;
               _tmpDeletedDate = (_stmt.getLong(_columnIndexOfDeletedDate));
               // The constructor order must stay in step with EntryRecord's parameters, since the
               // compiler cannot catch a swap between two values of the same type.
               _item_1 = new EntryRecord(_tmpExpense,_tmpIncome,_tmpNotes,_tmpDate,_tmpBill,_tmpCategory,_tmpIcon,_tmpSubcategory,_tmpPaymentMethod,_tmpReminder,_tmpReminderInterval,_tmpReminderEntryDate,_tmpAccounts,_tmpIsDeleted,_tmpDeletedDate);
               final int _tmpId;
               _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
               _item_1.id = _tmpId;
               _result.add(_item_1);
            }
               return _result;
        } finally {
           // Runs whether the list is returned or a read throws.
           _stmt.close();
        }
      }

      // Binds the same way as kind 1, but reads a single number from column 0 of the first row
      // instead of mapping whole rows.
      case 5: {
        String sql = this.sql;
        long startDate = this.startDate;
        long endDate = this.endDate;
        String filter = this.filter;
        String[] args = this.args;
        
        SQLiteStatement _stmt = ((SQLiteConnection)p1).prepare(sql);
        
        try {
            if (filter == null) {
               _stmt.bindNull(1);
            } else {
               _stmt.bindText(1, filter);
            }
        
            _stmt.bindLong(2, startDate);
        
            _stmt.bindLong(3, endDate);
        
            // Extra args from slot 4. For args {"a"}, slot 4 gets "a". An empty array leaves slot
            // 4 unbound.
            int _argIndex = 4;
            if (args == null) {
               _stmt.bindNull(4);
            } else {
               for (String _item : args) {
                  if (_item == null) {
                     _stmt.bindNull(_argIndex);
                  } else {
                     _stmt.bindText(_argIndex, _item);
                  }
                  _argIndex++;
               }
            }
               // No row gives 0.0. Otherwise the result is column 0 read with getDouble. Unlike
               // kind 0, there is no isNull test on that column, so this branch never returns
               // null.
               final Double _result;
               if (_stmt.step()) {
                  final double _tmp;
                  _tmp = (_stmt.getDouble(0));
                  // The primitive double is boxed into the Double result here.
                  _result = _tmp;
               } else {
                  _result = 0.;
               }
               return _result;
        } finally {
           _stmt.close();
        }
      }

      // Puts the dates first and filter at slot 3, like kind 0, but returns a Double and accepts a
      // null args array.
      case 6: {
        long startDate = this.startDate;
        long endDate = this.endDate;
        String sql = this.sql;
        String filter = this.filter;
        String[] args = this.args;
        
        SQLiteStatement _stmt = ((SQLiteConnection)p1).prepare(sql);
        try {
            // Start date at slot 1 and end date at slot 2, the order kind 0 also uses.
            _stmt.bindLong(1, startDate);
        
            _stmt.bindLong(2, endDate);
        
            if (filter == null) {
               _stmt.bindNull(3);
            } else {
               _stmt.bindText(3, filter);
            }
        
            int _argIndex = 4;
            // Unlike kind 0, a null array is handled here: one NULL goes in slot 4 instead of a
            // NullPointerException.
            if (args == null) {
               _stmt.bindNull(4);
            } else {
               for (String _item : args) {
                  if (_item == null) {
                     _stmt.bindNull(_argIndex);
                  } else {
                     _stmt.bindText(_argIndex, _item);
                  }
                  _argIndex++;
               }
            }
               final Double _result;
               // Only the first row's column 0 is used. With no rows the result is 0.0, so an
               // empty match and a real total of zero look the same to the caller.
               if (_stmt.step()) {
                  final double _tmp;
                  _tmp = (_stmt.getDouble(0));
                  _result = _tmp;
               } else {
                  _result = 0.;
               }
               return _result;
        } finally {
           _stmt.close();
        }
      }

      // Two-filter layout, returning a list of rows.
      case 7:
        return queryByCategoryAndDate(p1);

      // Two-filter layout, returning a Double.
      case 8:
        return sumByCategoryAndDate(p1);

      // Single-filter layout, returning a list of rows.
      case 9:
        return queryRecordsByDateRange(p1);
      // Binds filter twice like kind 8 and returns a Double.
      case 10:
        return sumByDateRange(p1);
      // Kinds 11, 12 and 13 all use the single-filter layout with args from slot 4, and all return
      // lists. What separates them can only be the SQL they are given.
      case 11:
        return queryRecordsByPeriod(p1);
      case 12:
        return queryRecordsByInterval(p1);
      case 13:
        return queryRecordsBySpan(p1);
    }

      // Reached for any kind not matched above, such as 14 or -1. Binds like kind 1 and returns a
      // Double.
      long startDate = this.startDate;
      long endDate = this.endDate;
      String sql = this.sql;
      String filter = this.filter;
      String[] args = this.args;
        
      // prepare stays outside the try so that finally never closes a statement that failed to be
      // created.
      SQLiteStatement _stmt = ((SQLiteConnection)p1).prepare(sql);
      
      try {
          if (filter == null) {
             _stmt.bindNull(1);
          } else {
             _stmt.bindText(1, filter);
          }
      
          _stmt.bindLong(2, startDate);
      
          _stmt.bindLong(3, endDate);
      
          int _argIndex = 4;
          // A null args array binds one NULL at slot 4. A non-null array fills slots 4 upward in
          // order.
          if (args == null) {
             _stmt.bindNull(4);
          } else {
             for (String _item : args) {
                if (_item == null) {
                   _stmt.bindNull(_argIndex);
                } else {
                   _stmt.bindText(_argIndex, _item);
                }
                _argIndex++;
             }
          }
                 final Double _result;
                 // No row gives a boxed 0.0. Otherwise column 0 is read as a double with no NULL
                 // test, so the result is never null.
                 if (_stmt.step()) {
                    final double _tmp;
                    _tmp = (_stmt.getDouble(0));
                    _result = _tmp;
                 } else {
                    _result = 0.;
                 }
                 return _result;
      } finally {
         // Closes the statement after the Double has been computed, or when binding or stepping
         // throws.
         _stmt.close();
      }
  }

   /**
    * Handles kind 7. Filter goes in slots 1 and 2, dates in 3 and 4, args from 5, and every row
    * comes back as an EntryRecord. The connection argument is cast without a check, so anything
    * but a SQLiteConnection throws ClassCastException before prepare.
    */
   private final Object queryByCategoryAndDate(Object _connection) {

      long startDate = this.startDate;
      long endDate = this.endDate;
      String sql = this.sql;
      String filter = this.filter;
      String[] args = this.args;
        
      SQLiteStatement _stmt = ((SQLiteConnection)_connection).prepare(sql);
      
      try {
          if (filter == null) {
             _stmt.bindNull(1);
          } else {
             _stmt.bindText(1, filter);
          }
      
          // The second filter bind keeps the dates at slots 3 and 4. Without it, the SQL's second
          // filter placeholder would stay unbound.
          if (filter == null) {
             _stmt.bindNull(2);
          } else {
             _stmt.bindText(2, filter);
          }
      
          _stmt.bindLong(3, startDate);
      
          _stmt.bindLong(4, endDate);
      
          // Extra args begin at 5. For args {"a", "b", "c"}, slots 5, 6 and 7 are filled in that
          // order.
          int _argIndex = 5;
          if (args == null) {
             _stmt.bindNull(5);
          } else {
             for (String _item : args) {
                if (_item == null) {
                   _stmt.bindNull(_argIndex);
                } else {
                   _stmt.bindText(_argIndex, _item);
                }
                _argIndex++;
             }
          }
                 // Column positions are found once per call and reused for every row in the loop
                 // below.
                 final int _columnIndexOfId = com.bumptech.glide.c_2.m(_stmt,"id");
                 final int _columnIndexOfDate = com.bumptech.glide.c_2.m(_stmt,"date");
                 final int _columnIndexOfExpense = com.bumptech.glide.c_2.m(_stmt,"expense");
                 final int _columnIndexOfIncome = com.bumptech.glide.c_2.m(_stmt,"income");
              final int _columnIndexOfNotes = com.bumptech.glide.c_2.m(_stmt,"notes");
                 final int _columnIndexOfBill = com.bumptech.glide.c_2.m(_stmt,"bill");
                 final int _columnIndexOfCategory = com.bumptech.glide.c_2.m(_stmt,"category");
                 final int _columnIndexOfIcon = com.bumptech.glide.c_2.m(_stmt,"icon");
                 final int _columnIndexOfSubcategory = com.bumptech.glide.c_2.m(_stmt,"subcategory");
              final int _columnIndexOfPaymentMethod = com.bumptech.glide.c_2.m(_stmt,"paymentMethod");
                 final int _columnIndexOfReminder = com.bumptech.glide.c_2.m(_stmt,"reminder");
                 final int _columnIndexOfReminderInterval = com.bumptech.glide.c_2.m(_stmt,"reminderInterval");
                 final int _columnIndexOfReminderEntryDate = com.bumptech.glide.c_2.m(_stmt,"reminderEntryDate");
                 final int _columnIndexOfAccounts = com.bumptech.glide.c_2.m(_stmt,"accounts");
                 final int _columnIndexOfIsDeleted = com.bumptech.glide.c_2.m(_stmt,"isDeleted");
                 final int _columnIndexOfDeletedDate = com.bumptech.glide.c_2.m(_stmt,"deletedDate");
              // No matching rows gives an empty list, not null.
              final java.util.ArrayList<EntryRecord> _result = new java.util.ArrayList<>();
              while (_stmt.step()) {
                 final EntryRecord _item_1;
                 final long _tmpDate;
                 _tmpDate = (_stmt.getLong(_columnIndexOfDate));
                 final double _tmpExpense;
                 _tmpExpense = (_stmt.getDouble(_columnIndexOfExpense));
                 final double _tmpIncome;
                 _tmpIncome = (_stmt.getDouble(_columnIndexOfIncome));
                 final String _tmpNotes;
                 if (_stmt.isNull(_columnIndexOfNotes)) {
                    _tmpNotes = null;
                 } else {
                    _tmpNotes = _stmt.getText(_columnIndexOfNotes);
                 }
                 final String _tmpBill;
                 if (_stmt.isNull(_columnIndexOfBill)) {
                    _tmpBill = null;
                 } else {
                    _tmpBill = _stmt.getText(_columnIndexOfBill);
                 }
                 final String _tmpCategory;
                 if (_stmt.isNull(_columnIndexOfCategory)) {
                    _tmpCategory = null;
                 } else {
                    _tmpCategory = _stmt.getText(_columnIndexOfCategory);
                 }
                 final String _tmpIcon;
                 if (_stmt.isNull(_columnIndexOfIcon)) {
                    _tmpIcon = null;
                 } else {
                    _tmpIcon = _stmt.getText(_columnIndexOfIcon);
                 }
                 final String _tmpSubcategory;
                 if (_stmt.isNull(_columnIndexOfSubcategory)) {
                    _tmpSubcategory = null;
                 } else {
                    _tmpSubcategory = _stmt.getText(_columnIndexOfSubcategory);
                 }
                 final String _tmpPaymentMethod;
                 if (_stmt.isNull(_columnIndexOfPaymentMethod)) {
                    _tmpPaymentMethod = null;
                 } else {
                    _tmpPaymentMethod = _stmt.getText(_columnIndexOfPaymentMethod);
                 }
                 final long _tmpReminder;
                 _tmpReminder = (_stmt.getLong(_columnIndexOfReminder));
                 final String _tmpReminderInterval;
                 if (_stmt.isNull(_columnIndexOfReminderInterval)) {
                    _tmpReminderInterval = null;
                 } else {
                    _tmpReminderInterval = _stmt.getText(_columnIndexOfReminderInterval);
                 }
                 final long _tmpReminderEntryDate;
                 _tmpReminderEntryDate = (_stmt.getLong(_columnIndexOfReminderEntryDate));
                 final String _tmpAccounts;
                 if (_stmt.isNull(_columnIndexOfAccounts)) {
                    _tmpAccounts = null;
                 } else {
                    _tmpAccounts = _stmt.getText(_columnIndexOfAccounts);
                 }
                 final long _tmpIsDeleted;
                 _tmpIsDeleted = (_stmt.getLong(_columnIndexOfIsDeleted));
                 final long _tmpDeletedDate;
                 _tmpDeletedDate = (_stmt.getLong(_columnIndexOfDeletedDate));
                 // Passes the fifteen values in constructor order, which differs from the order
                 // the columns were read in.
                 _item_1 = new EntryRecord(_tmpExpense,_tmpIncome,_tmpNotes,_tmpDate,_tmpBill,_tmpCategory,_tmpIcon,_tmpSubcategory,_tmpPaymentMethod,_tmpReminder,_tmpReminderInterval,_tmpReminderEntryDate,_tmpAccounts,_tmpIsDeleted,_tmpDeletedDate);
                 final int _tmpId;
                 // Narrows the long id to int, so for example 4294967298 becomes 2.
                 _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
                 _item_1.id = _tmpId;
                 _result.add(_item_1);
              }
                 return _result;
      } finally {
         // The statement is closed on every way out of this method.
         _stmt.close();
      }
      }

      /**
       * Handles kind 8. It binds exactly like kind 7 but returns only column 0 of the first row,
       * as a Double.
       */
      private final Object sumByCategoryAndDate(Object _connection) {

          long startDate = this.startDate;
          long endDate = this.endDate;
          String sql = this.sql;
          String filter = this.filter;
          String[] args = this.args;
        
          SQLiteStatement _stmt = ((SQLiteConnection)_connection).prepare(sql);
          
          try {
              if (filter == null) {
                 _stmt.bindNull(1);
              } else {
                 _stmt.bindText(1, filter);
              }
          
              // Filter is bound at slot 2 as well as slot 1, matching kind 7's layout.
              if (filter == null) {
                 _stmt.bindNull(2);
              } else {
                 _stmt.bindText(2, filter);
              }
          
              _stmt.bindLong(3, startDate);
          
              _stmt.bindLong(4, endDate);
          
              // Extra args from slot 5. A null array binds one NULL at slot 5.
              int _argIndex = 5;
              if (args == null) {
                 _stmt.bindNull(5);
              } else {
                 for (String _item : args) {
                    if (_item == null) {
                       _stmt.bindNull(_argIndex);
                    } else {
                       _stmt.bindText(_argIndex, _item);
                    }
                    _argIndex++;
                 }
              }
                     final Double _result;
                     // With no row, the result is 0.0. There is no isNull check, so a NULL in
                     // column 0 is read through getDouble like any other value.
                     if (_stmt.step()) {
                        final double _tmp;
                        _tmp = (_stmt.getDouble(0));
                        _result = _tmp;
                     } else {
                        _result = 0.;
                     }
                     return _result;
          } finally {
             // Runs after the Double is ready, and on any exception thrown while binding or
             // stepping.
             _stmt.close();
          }
      }
        
        /**
         * Handles kind 9. Filter goes in slot 1, dates in slots 2 and 3, args from 4, and every
         * row comes back as an EntryRecord.
         */
        private final Object queryRecordsByDateRange(Object _connection) {

            long startDate = this.startDate;
            long endDate = this.endDate;
            String sql = this.sql;
            String filter = this.filter;
            String[] args = this.args;
        
            SQLiteStatement _stmt = ((SQLiteConnection)_connection).prepare(sql);
            
            try {
                if (filter == null) {
                   _stmt.bindNull(1);
                } else {
                   _stmt.bindText(1, filter);
                }
            
                _stmt.bindLong(2, startDate);
            
                _stmt.bindLong(3, endDate);
            
                // The first extra slot is 4. A null array binds NULL there, and an empty array
                // binds nothing.
                int _argIndex = 4;
                if (args == null) {
                   _stmt.bindNull(4);
                } else {
                   for (String _item : args) {
                      if (_item == null) {
                         _stmt.bindNull(_argIndex);
                      } else {
                         _stmt.bindText(_argIndex, _item);
                      }
                      _argIndex++;
                   }
                }
                       // Sixteen column names looked up once, before any row is read.
                       final int _columnIndexOfId = com.bumptech.glide.c_2.m(_stmt,"id");
                       final int _columnIndexOfDate = com.bumptech.glide.c_2.m(_stmt,"date");
                       final int _columnIndexOfExpense = com.bumptech.glide.c_2.m(_stmt,"expense");
                       final int _columnIndexOfIncome = com.bumptech.glide.c_2.m(_stmt,"income");
                    final int _columnIndexOfNotes = com.bumptech.glide.c_2.m(_stmt,"notes");
                       final int _columnIndexOfBill = com.bumptech.glide.c_2.m(_stmt,"bill");
                       final int _columnIndexOfCategory = com.bumptech.glide.c_2.m(_stmt,"category");
                       final int _columnIndexOfIcon = com.bumptech.glide.c_2.m(_stmt,"icon");
                       final int _columnIndexOfSubcategory = com.bumptech.glide.c_2.m(_stmt,"subcategory");
                    final int _columnIndexOfPaymentMethod = com.bumptech.glide.c_2.m(_stmt,"paymentMethod");
                       final int _columnIndexOfReminder = com.bumptech.glide.c_2.m(_stmt,"reminder");
                       final int _columnIndexOfReminderInterval = com.bumptech.glide.c_2.m(_stmt,"reminderInterval");
                       final int _columnIndexOfReminderEntryDate = com.bumptech.glide.c_2.m(_stmt,"reminderEntryDate");
                       final int _columnIndexOfAccounts = com.bumptech.glide.c_2.m(_stmt,"accounts");
                       final int _columnIndexOfIsDeleted = com.bumptech.glide.c_2.m(_stmt,"isDeleted");
                       final int _columnIndexOfDeletedDate = com.bumptech.glide.c_2.m(_stmt,"deletedDate");
                    // Rows are collected in step order. No rows gives an empty list.
                    final java.util.ArrayList<EntryRecord> _result = new java.util.ArrayList<>();
                    while (_stmt.step()) {
                       final EntryRecord _item_1;
                       final long _tmpDate;
                       _tmpDate = (_stmt.getLong(_columnIndexOfDate));
                       final double _tmpExpense;
                       _tmpExpense = (_stmt.getDouble(_columnIndexOfExpense));
                       final double _tmpIncome;
                       _tmpIncome = (_stmt.getDouble(_columnIndexOfIncome));
                       final String _tmpNotes;
                       if (_stmt.isNull(_columnIndexOfNotes)) {
                          _tmpNotes = null;
                       } else {
                          _tmpNotes = _stmt.getText(_columnIndexOfNotes);
                       }
                       final String _tmpBill;
                       if (_stmt.isNull(_columnIndexOfBill)) {
                          _tmpBill = null;
                       } else {
                          _tmpBill = _stmt.getText(_columnIndexOfBill);
                       }
                       final String _tmpCategory;
                       if (_stmt.isNull(_columnIndexOfCategory)) {
                          _tmpCategory = null;
                       } else {
                          _tmpCategory = _stmt.getText(_columnIndexOfCategory);
                       }
                       final String _tmpIcon;
                       if (_stmt.isNull(_columnIndexOfIcon)) {
                          _tmpIcon = null;
                       } else {
                          _tmpIcon = _stmt.getText(_columnIndexOfIcon);
                       }
                       final String _tmpSubcategory;
                       if (_stmt.isNull(_columnIndexOfSubcategory)) {
                          _tmpSubcategory = null;
                       } else {
                          _tmpSubcategory = _stmt.getText(_columnIndexOfSubcategory);
                       }
                       final String _tmpPaymentMethod;
                       if (_stmt.isNull(_columnIndexOfPaymentMethod)) {
                          _tmpPaymentMethod = null;
                       } else {
                          _tmpPaymentMethod = _stmt.getText(_columnIndexOfPaymentMethod);
                       }
                       final long _tmpReminder;
                       _tmpReminder = (_stmt.getLong(_columnIndexOfReminder));
                       final String _tmpReminderInterval;
                       if (_stmt.isNull(_columnIndexOfReminderInterval)) {
                          _tmpReminderInterval = null;
                       } else {
                          _tmpReminderInterval = _stmt.getText(_columnIndexOfReminderInterval);
                       }
                       final long _tmpReminderEntryDate;
                       _tmpReminderEntryDate = (_stmt.getLong(_columnIndexOfReminderEntryDate));
                       final String _tmpAccounts;
                       if (_stmt.isNull(_columnIndexOfAccounts)) {
                          _tmpAccounts = null;
                       } else {
                          _tmpAccounts = _stmt.getText(_columnIndexOfAccounts);
                       }
                       final long _tmpIsDeleted;
                       _tmpIsDeleted = (_stmt.getLong(_columnIndexOfIsDeleted));
                       final long _tmpDeletedDate;
                       _tmpDeletedDate = (_stmt.getLong(_columnIndexOfDeletedDate));
                       // Same constructor order as the other list branches: expense and income
                       // first, date fourth.
                       _item_1 = new EntryRecord(_tmpExpense,_tmpIncome,_tmpNotes,_tmpDate,_tmpBill,_tmpCategory,_tmpIcon,_tmpSubcategory,_tmpPaymentMethod,_tmpReminder,_tmpReminderInterval,_tmpReminderEntryDate,_tmpAccounts,_tmpIsDeleted,_tmpDeletedDate);
                       final int _tmpId;
                       // The int cast keeps the low 32 bits of the stored id.
                       _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
                       _item_1.id = _tmpId;
                       _result.add(_item_1);
                    }
                       return _result;
            } finally {
               // Closes the statement whether the list is returned or an exception escapes.
               _stmt.close();
            }
}

        /**
         * Handles kind 10. Despite returning a total like the fallback branch, it uses the
         * two-filter layout: filter in slots 1 and 2, dates in 3 and 4, args from 5.
         */
        private final Object sumByDateRange(Object _connection) {

            long startDate = this.startDate;
            long endDate = this.endDate;
            String sql = this.sql;
            String filter = this.filter;
            String[] args = this.args;
        
            SQLiteStatement _stmt = ((SQLiteConnection)_connection).prepare(sql);
            
            try {
                if (filter == null) {
                   _stmt.bindNull(1);
                } else {
                   _stmt.bindText(1, filter);
                }
            
                // This second filter bind is what puts the dates at 3 and 4 rather than 2 and 3.
                if (filter == null) {
                   _stmt.bindNull(2);
                } else {
                   _stmt.bindText(2, filter);
                }
            
                _stmt.bindLong(3, startDate);
            
                _stmt.bindLong(4, endDate);
            
                // For args {"a"}, slot 5 gets "a". A null array gives one NULL at slot 5.
                int _argIndex = 5;
                if (args == null) {
                   _stmt.bindNull(5);
                } else {
                   for (String _item : args) {
                      if (_item == null) {
                         _stmt.bindNull(_argIndex);
                      } else {
                         _stmt.bindText(_argIndex, _item);
                      }
                      _argIndex++;
                   }
                }
                       // Returns column 0 of the first row as a Double, or 0.0 when no row comes
                       // back.
                       final Double _result;
                       if (_stmt.step()) {
                          final double _tmp;
                          _tmp = (_stmt.getDouble(0));
                          _result = _tmp;
                       } else {
                          _result = 0.;
                       }
                       return _result;
            } finally {
               // Releases the statement once the value is computed, or on failure.
               _stmt.close();
            }
    }

        /**
         * Handles kind 11. Its binding and row mapping match kind 1, so the sql string is what
         * sets its results apart.
         */
        private final Object queryRecordsByPeriod(Object _connection) {

            long startDate = this.startDate;
            long endDate = this.endDate;
            String sql = this.sql;
            String filter = this.filter;
            String[] args = this.args;
        
            SQLiteStatement _stmt = ((SQLiteConnection)_connection).prepare(sql);
            
            try {
                if (filter == null) {
                   _stmt.bindNull(1);
                } else {
                   _stmt.bindText(1, filter);
                }
            
                _stmt.bindLong(2, startDate);
            
                _stmt.bindLong(3, endDate);
            
                // Extra args from slot 4. A null array binds NULL at slot 4 only.
                int _argIndex = 4;
                if (args == null) {
                   _stmt.bindNull(4);
                } else {
                   for (String _item : args) {
                      if (_item == null) {
                         _stmt.bindNull(_argIndex);
                      } else {
                         _stmt.bindText(_argIndex, _item);
                      }
                      _argIndex++;
                   }
                }
                       final int _columnIndexOfId = com.bumptech.glide.c_2.m(_stmt,"id");
                       final int _columnIndexOfDate = com.bumptech.glide.c_2.m(_stmt,"date");
                       final int _columnIndexOfExpense = com.bumptech.glide.c_2.m(_stmt,"expense");
                       final int _columnIndexOfIncome = com.bumptech.glide.c_2.m(_stmt,"income");
                    final int _columnIndexOfNotes = com.bumptech.glide.c_2.m(_stmt,"notes");
                       final int _columnIndexOfBill = com.bumptech.glide.c_2.m(_stmt,"bill");
                       final int _columnIndexOfCategory = com.bumptech.glide.c_2.m(_stmt,"category");
                       final int _columnIndexOfIcon = com.bumptech.glide.c_2.m(_stmt,"icon");
                       final int _columnIndexOfSubcategory = com.bumptech.glide.c_2.m(_stmt,"subcategory");
                    final int _columnIndexOfPaymentMethod = com.bumptech.glide.c_2.m(_stmt,"paymentMethod");
                       final int _columnIndexOfReminder = com.bumptech.glide.c_2.m(_stmt,"reminder");
                       final int _columnIndexOfReminderInterval = com.bumptech.glide.c_2.m(_stmt,"reminderInterval");
                       final int _columnIndexOfReminderEntryDate = com.bumptech.glide.c_2.m(_stmt,"reminderEntryDate");
                       final int _columnIndexOfAccounts = com.bumptech.glide.c_2.m(_stmt,"accounts");
                       final int _columnIndexOfIsDeleted = com.bumptech.glide.c_2.m(_stmt,"isDeleted");
                       final int _columnIndexOfDeletedDate = com.bumptech.glide.c_2.m(_stmt,"deletedDate");
                    // A new, possibly empty, list is built on each call.
                    final java.util.ArrayList<EntryRecord> _result = new java.util.ArrayList<>();
                    while (_stmt.step()) {
                       final EntryRecord _item_1;
                       final long _tmpDate;
                       _tmpDate = (_stmt.getLong(_columnIndexOfDate));
                       final double _tmpExpense;
                       _tmpExpense = (_stmt.getDouble(_columnIndexOfExpense));
                       final double _tmpIncome;
                       _tmpIncome = (_stmt.getDouble(_columnIndexOfIncome));
                       final String _tmpNotes;
                       if (_stmt.isNull(_columnIndexOfNotes)) {
                          _tmpNotes = null;
                       } else {
                          _tmpNotes = _stmt.getText(_columnIndexOfNotes);
                       }
                       final String _tmpBill;
                       if (_stmt.isNull(_columnIndexOfBill)) {
                          _tmpBill = null;
                       } else {
                          _tmpBill = _stmt.getText(_columnIndexOfBill);
                       }
                       final String _tmpCategory;
                       if (_stmt.isNull(_columnIndexOfCategory)) {
                          _tmpCategory = null;
                       } else {
                          _tmpCategory = _stmt.getText(_columnIndexOfCategory);
                       }
                       final String _tmpIcon;
                       if (_stmt.isNull(_columnIndexOfIcon)) {
                          _tmpIcon = null;
                       } else {
                          _tmpIcon = _stmt.getText(_columnIndexOfIcon);
                       }
                       final String _tmpSubcategory;
                       if (_stmt.isNull(_columnIndexOfSubcategory)) {
                          _tmpSubcategory = null;
                       } else {
                          _tmpSubcategory = _stmt.getText(_columnIndexOfSubcategory);
                       }
                       final String _tmpPaymentMethod;
                       if (_stmt.isNull(_columnIndexOfPaymentMethod)) {
                          _tmpPaymentMethod = null;
                       } else {
                          _tmpPaymentMethod = _stmt.getText(_columnIndexOfPaymentMethod);
                       }
                       final long _tmpReminder;
                       _tmpReminder = (_stmt.getLong(_columnIndexOfReminder));
                       final String _tmpReminderInterval;
                       if (_stmt.isNull(_columnIndexOfReminderInterval)) {
                          _tmpReminderInterval = null;
                       } else {
                          _tmpReminderInterval = _stmt.getText(_columnIndexOfReminderInterval);
                       }
                       final long _tmpReminderEntryDate;
                       _tmpReminderEntryDate = (_stmt.getLong(_columnIndexOfReminderEntryDate));
                       final String _tmpAccounts;
                       if (_stmt.isNull(_columnIndexOfAccounts)) {
                          _tmpAccounts = null;
                       } else {
                          _tmpAccounts = _stmt.getText(_columnIndexOfAccounts);
                       }
                       final long _tmpIsDeleted;
                       _tmpIsDeleted = (_stmt.getLong(_columnIndexOfIsDeleted));
                       final long _tmpDeletedDate;
                       _tmpDeletedDate = (_stmt.getLong(_columnIndexOfDeletedDate));
                       // A swap between same-typed arguments here would compile but store values
                       // in the wrong fields.
                       _item_1 = new EntryRecord(_tmpExpense,_tmpIncome,_tmpNotes,_tmpDate,_tmpBill,_tmpCategory,_tmpIcon,_tmpSubcategory,_tmpPaymentMethod,_tmpReminder,_tmpReminderInterval,_tmpReminderEntryDate,_tmpAccounts,_tmpIsDeleted,_tmpDeletedDate);
                       final int _tmpId;
                       // Narrowing from long to int: an id of 2147483648 would come back as
                       // -2147483648.
                       _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
                       _item_1.id = _tmpId;
                       _result.add(_item_1);
                    }
                       return _result;
            } finally {
               // The statement is closed on both the normal and the exceptional path.
               _stmt.close();
            }
    }

        /**
         * Handles kind 12, with the same single-filter layout and row mapping as kind 11.
         */
        private final Object queryRecordsByInterval(Object _connection) {

            long startDate = this.startDate;
            long endDate = this.endDate;
            String sql = this.sql;
            String filter = this.filter;
            String[] args = this.args;
        
            SQLiteStatement _stmt = ((SQLiteConnection)_connection).prepare(sql);
            
            try {
                if (filter == null) {
                   _stmt.bindNull(1);
                } else {
                   _stmt.bindText(1, filter);
                }
            
                _stmt.bindLong(2, startDate);
            
                _stmt.bindLong(3, endDate);
            
                // The first extra slot is 4. An empty array leaves it unbound, and a null array
                // binds NULL there.
                int _argIndex = 4;
                if (args == null) {
                   _stmt.bindNull(4);
                } else {
                   for (String _item : args) {
                      if (_item == null) {
                         _stmt.bindNull(_argIndex);
                      } else {
                         _stmt.bindText(_argIndex, _item);
                      }
                      _argIndex++;
                   }
                }
                       final int _columnIndexOfId = com.bumptech.glide.c_2.m(_stmt,"id");
                       final int _columnIndexOfDate = com.bumptech.glide.c_2.m(_stmt,"date");
                       final int _columnIndexOfExpense = com.bumptech.glide.c_2.m(_stmt,"expense");
                       final int _columnIndexOfIncome = com.bumptech.glide.c_2.m(_stmt,"income");
                    final int _columnIndexOfNotes = com.bumptech.glide.c_2.m(_stmt,"notes");
                       final int _columnIndexOfBill = com.bumptech.glide.c_2.m(_stmt,"bill");
                       final int _columnIndexOfCategory = com.bumptech.glide.c_2.m(_stmt,"category");
                       final int _columnIndexOfIcon = com.bumptech.glide.c_2.m(_stmt,"icon");
                       final int _columnIndexOfSubcategory = com.bumptech.glide.c_2.m(_stmt,"subcategory");
                    final int _columnIndexOfPaymentMethod = com.bumptech.glide.c_2.m(_stmt,"paymentMethod");
                       final int _columnIndexOfReminder = com.bumptech.glide.c_2.m(_stmt,"reminder");
                       final int _columnIndexOfReminderInterval = com.bumptech.glide.c_2.m(_stmt,"reminderInterval");
                       final int _columnIndexOfReminderEntryDate = com.bumptech.glide.c_2.m(_stmt,"reminderEntryDate");
                       final int _columnIndexOfAccounts = com.bumptech.glide.c_2.m(_stmt,"accounts");
                       final int _columnIndexOfIsDeleted = com.bumptech.glide.c_2.m(_stmt,"isDeleted");
                       final int _columnIndexOfDeletedDate = com.bumptech.glide.c_2.m(_stmt,"deletedDate");
                    // Each row stepped adds one EntryRecord. No rows gives an empty list.
                    final java.util.ArrayList<EntryRecord> _result = new java.util.ArrayList<>();
                    while (_stmt.step()) {
                       final EntryRecord _item_1;
                       final long _tmpDate;
                       _tmpDate = (_stmt.getLong(_columnIndexOfDate));
                       final double _tmpExpense;
                       _tmpExpense = (_stmt.getDouble(_columnIndexOfExpense));
                       final double _tmpIncome;
                       _tmpIncome = (_stmt.getDouble(_columnIndexOfIncome));
                       final String _tmpNotes;
                       if (_stmt.isNull(_columnIndexOfNotes)) {
                          _tmpNotes = null;
                       } else {
                          _tmpNotes = _stmt.getText(_columnIndexOfNotes);
                       }
                       final String _tmpBill;
                       if (_stmt.isNull(_columnIndexOfBill)) {
                          _tmpBill = null;
                       } else {
                          _tmpBill = _stmt.getText(_columnIndexOfBill);
                       }
                       final String _tmpCategory;
                       if (_stmt.isNull(_columnIndexOfCategory)) {
                          _tmpCategory = null;
                       } else {
                          _tmpCategory = _stmt.getText(_columnIndexOfCategory);
                       }
                       final String _tmpIcon;
                       if (_stmt.isNull(_columnIndexOfIcon)) {
                          _tmpIcon = null;
                       } else {
                          _tmpIcon = _stmt.getText(_columnIndexOfIcon);
                       }
                       final String _tmpSubcategory;
                       if (_stmt.isNull(_columnIndexOfSubcategory)) {
                          _tmpSubcategory = null;
                       } else {
                          _tmpSubcategory = _stmt.getText(_columnIndexOfSubcategory);
                       }
                       final String _tmpPaymentMethod;
                       if (_stmt.isNull(_columnIndexOfPaymentMethod)) {
                          _tmpPaymentMethod = null;
                       } else {
                          _tmpPaymentMethod = _stmt.getText(_columnIndexOfPaymentMethod);
                       }
                       final long _tmpReminder;
                       _tmpReminder = (_stmt.getLong(_columnIndexOfReminder));
                       final String _tmpReminderInterval;
                       if (_stmt.isNull(_columnIndexOfReminderInterval)) {
                          _tmpReminderInterval = null;
                       } else {
                          _tmpReminderInterval = _stmt.getText(_columnIndexOfReminderInterval);
                       }
                       final long _tmpReminderEntryDate;
                       _tmpReminderEntryDate = (_stmt.getLong(_columnIndexOfReminderEntryDate));
                       final String _tmpAccounts;
                       if (_stmt.isNull(_columnIndexOfAccounts)) {
                          _tmpAccounts = null;
                       } else {
                          _tmpAccounts = _stmt.getText(_columnIndexOfAccounts);
                       }
                       final long _tmpIsDeleted;
                       _tmpIsDeleted = (_stmt.getLong(_columnIndexOfIsDeleted));
                       final long _tmpDeletedDate;
                       _tmpDeletedDate = (_stmt.getLong(_columnIndexOfDeletedDate));
                       // Uses the same argument order as every other list branch. A change to
                       // EntryRecord's constructor has to be made in each of them.
                       _item_1 = new EntryRecord(_tmpExpense,_tmpIncome,_tmpNotes,_tmpDate,_tmpBill,_tmpCategory,_tmpIcon,_tmpSubcategory,_tmpPaymentMethod,_tmpReminder,_tmpReminderInterval,_tmpReminderEntryDate,_tmpAccounts,_tmpIsDeleted,_tmpDeletedDate);
                       final int _tmpId;
                       // The long id is cut to 32 bits before being stored on the record.
                       _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
                       _item_1.id = _tmpId;
                       _result.add(_item_1);
                    }
                       return _result;
            } finally {
               _stmt.close();
            }
    }

        /**
         * Handles kind 13, again with the single-filter layout of kind 1 and the same row mapping.
         * The connection must be a SQLiteConnection or the cast throws.
         */
        private final Object queryRecordsBySpan(Object _connection) {

            long startDate = this.startDate;
            long endDate = this.endDate;
            String sql = this.sql;
            String filter = this.filter;
            String[] args = this.args;
        
            SQLiteStatement _stmt = ((SQLiteConnection)_connection).prepare(sql);
            
            try {
                if (filter == null) {
                   _stmt.bindNull(1);
                } else {
                   _stmt.bindText(1, filter);
                }
            
                _stmt.bindLong(2, startDate);
            
                _stmt.bindLong(3, endDate);
            
                // Extra args start at 4. For args {"x", null}, slot 4 gets "x" and slot 5 gets
                // NULL.
                int _argIndex = 4;
                if (args == null) {
                   _stmt.bindNull(4);
                } else {
                   for (String _item : args) {
                      if (_item == null) {
                         _stmt.bindNull(_argIndex);
                      } else {
                         _stmt.bindText(_argIndex, _item);
                      }
                      _argIndex++;
                   }
                }
                       final int _columnIndexOfId = com.bumptech.glide.c_2.m(_stmt,"id");
                       final int _columnIndexOfDate = com.bumptech.glide.c_2.m(_stmt,"date");
                       final int _columnIndexOfExpense = com.bumptech.glide.c_2.m(_stmt,"expense");
                       final int _columnIndexOfIncome = com.bumptech.glide.c_2.m(_stmt,"income");
                    final int _columnIndexOfNotes = com.bumptech.glide.c_2.m(_stmt,"notes");
                       final int _columnIndexOfBill = com.bumptech.glide.c_2.m(_stmt,"bill");
                       final int _columnIndexOfCategory = com.bumptech.glide.c_2.m(_stmt,"category");
                       final int _columnIndexOfIcon = com.bumptech.glide.c_2.m(_stmt,"icon");
                       final int _columnIndexOfSubcategory = com.bumptech.glide.c_2.m(_stmt,"subcategory");
                    final int _columnIndexOfPaymentMethod = com.bumptech.glide.c_2.m(_stmt,"paymentMethod");
                       final int _columnIndexOfReminder = com.bumptech.glide.c_2.m(_stmt,"reminder");
                       final int _columnIndexOfReminderInterval = com.bumptech.glide.c_2.m(_stmt,"reminderInterval");
                       final int _columnIndexOfReminderEntryDate = com.bumptech.glide.c_2.m(_stmt,"reminderEntryDate");
                       final int _columnIndexOfAccounts = com.bumptech.glide.c_2.m(_stmt,"accounts");
                       final int _columnIndexOfIsDeleted = com.bumptech.glide.c_2.m(_stmt,"isDeleted");
                       final int _columnIndexOfDeletedDate = com.bumptech.glide.c_2.m(_stmt,"deletedDate");
                    // Rows are added in the order the SQL returns them. Nothing matching gives an
                    // empty list.
                    final java.util.ArrayList<EntryRecord> _result = new java.util.ArrayList<>();
                    while (_stmt.step()) {
                       final EntryRecord _item_1;
                       final long _tmpDate;
                       _tmpDate = (_stmt.getLong(_columnIndexOfDate));
                       final double _tmpExpense;
                       _tmpExpense = (_stmt.getDouble(_columnIndexOfExpense));
                       final double _tmpIncome;
                       _tmpIncome = (_stmt.getDouble(_columnIndexOfIncome));
                       final String _tmpNotes;
                       if (_stmt.isNull(_columnIndexOfNotes)) {
                          _tmpNotes = null;
                       } else {
                          _tmpNotes = _stmt.getText(_columnIndexOfNotes);
                       }
                       final String _tmpBill;
                       if (_stmt.isNull(_columnIndexOfBill)) {
                          _tmpBill = null;
                       } else {
                          _tmpBill = _stmt.getText(_columnIndexOfBill);
                       }
                       final String _tmpCategory;
                       if (_stmt.isNull(_columnIndexOfCategory)) {
                          _tmpCategory = null;
                       } else {
                          _tmpCategory = _stmt.getText(_columnIndexOfCategory);
                       }
                       final String _tmpIcon;
                       if (_stmt.isNull(_columnIndexOfIcon)) {
                          _tmpIcon = null;
                       } else {
                          _tmpIcon = _stmt.getText(_columnIndexOfIcon);
                       }
                       final String _tmpSubcategory;
                       if (_stmt.isNull(_columnIndexOfSubcategory)) {
                          _tmpSubcategory = null;
                       } else {
                          _tmpSubcategory = _stmt.getText(_columnIndexOfSubcategory);
                       }
                       final String _tmpPaymentMethod;
                       if (_stmt.isNull(_columnIndexOfPaymentMethod)) {
                          _tmpPaymentMethod = null;
                       } else {
                          _tmpPaymentMethod = _stmt.getText(_columnIndexOfPaymentMethod);
                       }
                       final long _tmpReminder;
                       _tmpReminder = (_stmt.getLong(_columnIndexOfReminder));
                       final String _tmpReminderInterval;
                       if (_stmt.isNull(_columnIndexOfReminderInterval)) {
                          _tmpReminderInterval = null;
                       } else {
                          _tmpReminderInterval = _stmt.getText(_columnIndexOfReminderInterval);
                       }
                       final long _tmpReminderEntryDate;
                       _tmpReminderEntryDate = (_stmt.getLong(_columnIndexOfReminderEntryDate));
                       final String _tmpAccounts;
                       if (_stmt.isNull(_columnIndexOfAccounts)) {
                          _tmpAccounts = null;
                       } else {
                          _tmpAccounts = _stmt.getText(_columnIndexOfAccounts);
                       }
                       final long _tmpIsDeleted;
                       _tmpIsDeleted = (_stmt.getLong(_columnIndexOfIsDeleted));
                       final long _tmpDeletedDate;
                       _tmpDeletedDate = (_stmt.getLong(_columnIndexOfDeletedDate));
                       // Same fifteen-argument call as the other branches, with the id assigned
                       // after construction.
                       _item_1 = new EntryRecord(_tmpExpense,_tmpIncome,_tmpNotes,_tmpDate,_tmpBill,_tmpCategory,_tmpIcon,_tmpSubcategory,_tmpPaymentMethod,_tmpReminder,_tmpReminderInterval,_tmpReminderEntryDate,_tmpAccounts,_tmpIsDeleted,_tmpDeletedDate);
                       final int _tmpId;
                       // Values outside the int range wrap, for example 4294967297 becomes 1.
                       _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
                       _item_1.id = _tmpId;
                       _result.add(_item_1);
                    }
                       return _result;
            } finally {
               // Closes the statement after the list is complete, or when an exception leaves the
               // try.
               _stmt.close();
            }
    }
}
