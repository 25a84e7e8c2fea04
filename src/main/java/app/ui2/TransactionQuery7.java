/*
 * Runs one prepared SQLite statement on the connection handed to invoke and turns its output into
 * a Java value. The constructor fixes the statement text, an integer kind, one text value and an
 * array of text values. invoke switches on the kind to decide two things: whether the single value
 * fills one slot or two, and whether to return a Double from the first column of the first row or
 * a list of EntryRecord objects built row by row. Every branch prepares its own statement, binds
 * parameters from left to right, reads the results and closes the statement in a finally block. No
 * field changes after construction, so one instance can be invoked repeatedly and each call runs
 * the query again.
 */
package app.ui2;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.List;

// Runs one of the entry queries, selected by kind: binds filter to the leading parameter(s)
// and filterArgs after it, then returns either a single total (kinds 0 and 3) or the matching entries.
public final class TransactionQuery7 implements Function1 {
   /**
    * Picks the branch in invoke. Kinds 0 and 3 produce a Double. Kinds 1, 5, 7, 8 and 11 bind
    * filter into two slots. Any value without its own case label, including negatives and anything
    * above 11, goes to the default branch, which binds filter once and returns a list.
    */
   public final int kind;
   /**
    * Passed unchanged to prepare on every invoke. Its placeholders must match the layout the kind
    * selects: with one filter slot the array starts at slot 2, and with two filter slots it starts
    * at slot 3.
    */
   public final String sql;
   /**
    * May be null; a null binds SQL NULL into every slot filter occupies instead of text.
    */
   public final String filter;
   /**
    * The constructor stores the caller's array reference as given, so edits to its elements after
    * construction show up in the next invoke. A null array binds exactly one NULL, and an empty
    * array binds nothing.
    */
   public final String[] filterArgs;

   /**
    * Only stores its arguments and checks nothing, so a kind that does not match the sql's
    * placeholders shows up only when invoke runs. The parameter order (sql, kind, filter,
    * filterArgs) differs from the order the fields are declared in, which matters to callers
    * passing arguments by position.
    */
   public TransactionQuery7(String sql, int kind, String filter, String[] filterArgs) {
      
      this.filter = filter;
      this.filterArgs = filterArgs;
      this.sql = sql;
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object conn_) {
      // Every case returns from inside its try block, so control never falls from one case into
      // the next even though no case has a break.
      switch(this.kind) {
         // Scalar query with filter in slot 1 and the array starting at slot 2.
         case 0:
            {
               Object conn = conn_;
               final String _sql = sql;
               // prepare sits before the try, so the finally block runs only once a statement
               // exists to close.
               SQLiteStatement _stmt = ((SQLiteConnection) conn).prepare(_sql);
               try {
                  // SQLite numbers parameter slots from 1. filter goes into slot 1 as text, or as
                  // NULL when it is null.
                  if (this.filter == null) _stmt.bindNull(1); else _stmt.bindText(1, this.filter);
                  // _i holds the next free slot, starting just after the filter slot. Example:
                  // filterArgs {"a", null, "c"} binds "a" at 2, NULL at 3 and "c" at 4, leaving _i
                  // at 5. A null array binds one NULL at 2.
                  int _i = 2;
                  if (this.filterArgs == null) _stmt.bindNull(_i); else for (String _s : this.filterArgs) {
                     // A null element becomes SQL NULL, not the text "null". Each element moves _i
                     // on by one whether or not it is null, so positions stay aligned with the
                     // array.
                     if (_s == null) _stmt.bindNull(_i); else _stmt.bindText(_i, _s);
                     ++_i;
                  }
                  // Default for a statement that yields no row.
                  double _result = 0.0;
                  // Only the first column of the first row is read, and any later rows are
                  // ignored. If step returns false straight away, the 0.0 default set above is
                  // what gets returned.
                  if (_stmt.step()) { _result = _stmt.getDouble(0); }
                  // The primitive is autoboxed to Double because invoke returns Object, so callers
                  // receive a Double and not a List for this kind.
                  return _result;
                  

               } finally {
                  // Runs both after the return value is computed and when binding or stepping
                  // throws, so every path that prepared a statement also releases it. The Double
                  // was already read, so closing here does not change it.
                  _stmt.close();
               }
            }
         // List query whose sql expects filter in slots 1 and 2, which pushes the array to slot 3.
         // Kinds 5, 7, 8 and 11 use the same layout.
         case 1:
            {
               Object conn = conn_;
               final String _sql = sql;
               SQLiteStatement _stmt = ((SQLiteConnection) conn).prepare(_sql);
               try {
                  if (this.filter == null) _stmt.bindNull(1); else _stmt.bindText(1, this.filter);
                  // The same filter value is bound a second time. A null filter gives NULL in both
                  // slots, and a non-null one gives identical text in both.
                  if (this.filter == null) _stmt.bindNull(2); else _stmt.bindText(2, this.filter);
                  // Array binding starts at 3 because slots 1 and 2 are taken. Example: filterArgs
                  // {"x", "y"} puts "x" at 3 and "y" at 4. A null array puts a single NULL at 3.
                  int _i = 3;
                  if (this.filterArgs == null) _stmt.bindNull(_i); else for (String _s : this.filterArgs) {
                     if (_s == null) _stmt.bindNull(_i); else _stmt.bindText(_i, _s);
                     ++_i;
                  }
            // A new list on each call, which stays empty when the statement yields no rows.
            List<EntryRecord> _result = new ArrayList<EntryRecord>();
                  // The value m returns for each name is used below as the position given to that
                  // name's getter. All sixteen are obtained once, before the first step, so the
                  // loop does no per-row name handling.
                  final int _columnIdx_id = com.bumptech.glide.c_2.m(_stmt, "id");
                  final int _columnIdx_date = com.bumptech.glide.c_2.m(_stmt, "date");
                  final int _columnIdx_expense = com.bumptech.glide.c_2.m(_stmt, "expense");
                  final int _columnIdx_income = com.bumptech.glide.c_2.m(_stmt, "income");
                  final int _columnIdx_notes = com.bumptech.glide.c_2.m(_stmt, "notes");
                  final int _columnIdx_bill = com.bumptech.glide.c_2.m(_stmt, "bill");
                  final int _columnIdx_category = com.bumptech.glide.c_2.m(_stmt, "category");
                  final int _columnIdx_icon = com.bumptech.glide.c_2.m(_stmt, "icon");
                  final int _columnIdx_subcategory = com.bumptech.glide.c_2.m(_stmt, "subcategory");
                  final int _columnIdx_paymentMethod = com.bumptech.glide.c_2.m(_stmt, "paymentMethod");
                  final int _columnIdx_reminder = com.bumptech.glide.c_2.m(_stmt, "reminder");
                  final int _columnIdx_reminderInterval = com.bumptech.glide.c_2.m(_stmt, "reminderInterval");
                  final int _columnIdx_reminderEntryDate = com.bumptech.glide.c_2.m(_stmt, "reminderEntryDate");
                  final int _columnIdx_accounts = com.bumptech.glide.c_2.m(_stmt, "accounts");
                  final int _columnIdx_isDeleted = com.bumptech.glide.c_2.m(_stmt, "isDeleted");
                  final int _columnIdx_deletedDate = com.bumptech.glide.c_2.m(_stmt, "deletedDate");
                  // Each step moves to the next row. Rows are appended in the order the statement
                  // yields them, so any ordering comes from the sql.
                  while (_stmt.step()) {
                     final EntryRecord _item;
                     final long _tmpDate;
                     // date is read first but passed fourth to the EntryRecord constructor. The
                     // order of reads and the order of arguments do not depend on each other.
                     _tmpDate = _stmt.getLong(_columnIdx_date);
                     final double _tmpExpense;
                     // expense and income go straight to getDouble with no isNull check, unlike
                     // the text columns read below.
                     _tmpExpense = _stmt.getDouble(_columnIdx_expense);
                     final double _tmpIncome;
                     _tmpIncome = _stmt.getDouble(_columnIdx_income);
                     final String _tmpNotes;
                     // Text columns are checked with isNull first, so a SQL NULL reaches
                     // EntryRecord as a Java null rather than going through getText.
                     if (_stmt.isNull(_columnIdx_notes)) {
                        _tmpNotes = null;
                     } else {
                        _tmpNotes = _stmt.getText(_columnIdx_notes);
                     }
                     final String _tmpBill;
                     if (_stmt.isNull(_columnIdx_bill)) {
                        _tmpBill = null;
                     } else {
                        _tmpBill = _stmt.getText(_columnIdx_bill);
                     }
                     final String _tmpCategory;
                     if (_stmt.isNull(_columnIdx_category)) {
                        _tmpCategory = null;
                     } else {
                        _tmpCategory = _stmt.getText(_columnIdx_category);
                     }
                     final String _tmpIcon;
                     if (_stmt.isNull(_columnIdx_icon)) {
                        _tmpIcon = null;
                     } else {
                        _tmpIcon = _stmt.getText(_columnIdx_icon);
                     }
                     final String _tmpSubcategory;
                     if (_stmt.isNull(_columnIdx_subcategory)) {
                        _tmpSubcategory = null;
                     } else {
                        _tmpSubcategory = _stmt.getText(_columnIdx_subcategory);
                     }
                     final String _tmpPaymentMethod;
                     if (_stmt.isNull(_columnIdx_paymentMethod)) {
                        _tmpPaymentMethod = null;
                     } else {
                        _tmpPaymentMethod = _stmt.getText(_columnIdx_paymentMethod);
                     }
                     final long _tmpReminder;
                     // reminder is read as a long with no isNull check. reminderEntryDate,
                     // isDeleted and deletedDate below are read the same way.
                     _tmpReminder = _stmt.getLong(_columnIdx_reminder);
                     final String _tmpReminderInterval;
                     if (_stmt.isNull(_columnIdx_reminderInterval)) {
                        _tmpReminderInterval = null;
                     } else {
                        _tmpReminderInterval = _stmt.getText(_columnIdx_reminderInterval);
                     }
                     final long _tmpReminderEntryDate;
                     _tmpReminderEntryDate = _stmt.getLong(_columnIdx_reminderEntryDate);
                     final String _tmpAccounts;
                     if (_stmt.isNull(_columnIdx_accounts)) {
                        _tmpAccounts = null;
                     } else {
                        _tmpAccounts = _stmt.getText(_columnIdx_accounts);
                     }
                     final long _tmpIsDeleted;
                     _tmpIsDeleted = _stmt.getLong(_columnIdx_isDeleted);
                     final long _tmpDeletedDate;
                     _tmpDeletedDate = _stmt.getLong(_columnIdx_deletedDate);
                     // Arguments go in the order expense, income, notes, date, then the remaining
                     // values in the order they were read. A change to the EntryRecord
                     // constructor's parameters would need this call updated in every list branch.
                     _item = new EntryRecord(_tmpExpense,_tmpIncome,_tmpNotes,_tmpDate,_tmpBill,_tmpCategory,_tmpIcon,_tmpSubcategory,_tmpPaymentMethod,_tmpReminder,_tmpReminderInterval,_tmpReminderEntryDate,_tmpAccounts,_tmpIsDeleted,_tmpDeletedDate);
                     // id is not a constructor argument, so it is set after construction. The
                     // (int) cast keeps only the low 32 bits of the long, so a stored id above
                     // Integer.MAX_VALUE would wrap to a different number.
                     _item.id = (int) (_stmt.getLong(_columnIdx_id));
                     _result.add(_item);
                  }
                  // The list is complete before the finally block closes the statement. It holds
                  // only Java values already read out of the rows, so it stays usable after the
                  // close.
                  return _result;
                  

               } finally {
                  // Closes the statement after the list is built, and also when a bind, step or
                  // getter throws partway through.
                  _stmt.close();
               }
            }
         // List query with filter in slot 1 only and the array from slot 2. The row mapping below
         // matches kind 1; only the parameter layout differs.
         case 2:
            {
               Object conn = conn_;
               final String _sql = sql;
               SQLiteStatement _stmt = ((SQLiteConnection) conn).prepare(_sql);
               try {
                  // A single filter slot here, unlike kind 1. The sql for this kind must have its
                  // array placeholders starting at 2.
                  if (this.filter == null) _stmt.bindNull(1); else _stmt.bindText(1, this.filter);
                  // With filterArgs {"p", "q"}, "p" lands at 2 and "q" at 3. With a null array,
                  // slot 2 gets one NULL.
                  int _i = 2;
                  if (this.filterArgs == null) _stmt.bindNull(_i); else for (String _s : this.filterArgs) {
                     if (_s == null) _stmt.bindNull(_i); else _stmt.bindText(_i, _s);
                     ++_i;
                  }
            // Fresh per call; an empty result gives an empty list rather than null.
            List<EntryRecord> _result = new ArrayList<EntryRecord>();
                  // The positions from m are computed before stepping and reused for every row of
                  // this statement.
                  final int _columnIdx_id = com.bumptech.glide.c_2.m(_stmt, "id");
                  final int _columnIdx_date = com.bumptech.glide.c_2.m(_stmt, "date");
                  final int _columnIdx_expense = com.bumptech.glide.c_2.m(_stmt, "expense");
                  final int _columnIdx_income = com.bumptech.glide.c_2.m(_stmt, "income");
                  final int _columnIdx_notes = com.bumptech.glide.c_2.m(_stmt, "notes");
                  final int _columnIdx_bill = com.bumptech.glide.c_2.m(_stmt, "bill");
                  final int _columnIdx_category = com.bumptech.glide.c_2.m(_stmt, "category");
                  final int _columnIdx_icon = com.bumptech.glide.c_2.m(_stmt, "icon");
                  final int _columnIdx_subcategory = com.bumptech.glide.c_2.m(_stmt, "subcategory");
                  final int _columnIdx_paymentMethod = com.bumptech.glide.c_2.m(_stmt, "paymentMethod");
                  final int _columnIdx_reminder = com.bumptech.glide.c_2.m(_stmt, "reminder");
                  final int _columnIdx_reminderInterval = com.bumptech.glide.c_2.m(_stmt, "reminderInterval");
                  final int _columnIdx_reminderEntryDate = com.bumptech.glide.c_2.m(_stmt, "reminderEntryDate");
                  final int _columnIdx_accounts = com.bumptech.glide.c_2.m(_stmt, "accounts");
                  final int _columnIdx_isDeleted = com.bumptech.glide.c_2.m(_stmt, "isDeleted");
                  final int _columnIdx_deletedDate = com.bumptech.glide.c_2.m(_stmt, "deletedDate");
                  // Loops until step returns false; each pass produces exactly one EntryRecord.
                  while (_stmt.step()) {
                     final EntryRecord _item;
                     final long _tmpDate;
                     _tmpDate = _stmt.getLong(_columnIdx_date);
                     final double _tmpExpense;
                     // Monetary-looking columns are read as double with no null check, so they
                     // cannot come out as a Java null.
                     _tmpExpense = _stmt.getDouble(_columnIdx_expense);
                     final double _tmpIncome;
                     _tmpIncome = _stmt.getDouble(_columnIdx_income);
                     final String _tmpNotes;
                     // Each nullable text column follows the same isNull-then-getText pattern, so
                     // a Java null in any of these fields means SQL NULL in the row.
                     if (_stmt.isNull(_columnIdx_notes)) {
                        _tmpNotes = null;
                     } else {
                        _tmpNotes = _stmt.getText(_columnIdx_notes);
                     }
                     final String _tmpBill;
                     if (_stmt.isNull(_columnIdx_bill)) {
                        _tmpBill = null;
                     } else {
                        _tmpBill = _stmt.getText(_columnIdx_bill);
                     }
                     final String _tmpCategory;
                     if (_stmt.isNull(_columnIdx_category)) {
                        _tmpCategory = null;
                     } else {
                        _tmpCategory = _stmt.getText(_columnIdx_category);
                     }
                     final String _tmpIcon;
                     if (_stmt.isNull(_columnIdx_icon)) {
                        _tmpIcon = null;
                     } else {
                        _tmpIcon = _stmt.getText(_columnIdx_icon);
                     }
                     final String _tmpSubcategory;
                     if (_stmt.isNull(_columnIdx_subcategory)) {
                        _tmpSubcategory = null;
                     } else {
                        _tmpSubcategory = _stmt.getText(_columnIdx_subcategory);
                     }
                     final String _tmpPaymentMethod;
                     if (_stmt.isNull(_columnIdx_paymentMethod)) {
                        _tmpPaymentMethod = null;
                     } else {
                        _tmpPaymentMethod = _stmt.getText(_columnIdx_paymentMethod);
                     }
                     final long _tmpReminder;
                     _tmpReminder = _stmt.getLong(_columnIdx_reminder);
                     final String _tmpReminderInterval;
                     if (_stmt.isNull(_columnIdx_reminderInterval)) {
                        _tmpReminderInterval = null;
                     } else {
                        _tmpReminderInterval = _stmt.getText(_columnIdx_reminderInterval);
                     }
                     final long _tmpReminderEntryDate;
                     _tmpReminderEntryDate = _stmt.getLong(_columnIdx_reminderEntryDate);
                     final String _tmpAccounts;
                     if (_stmt.isNull(_columnIdx_accounts)) {
                        _tmpAccounts = null;
                     } else {
                        _tmpAccounts = _stmt.getText(_columnIdx_accounts);
                     }
                     final long _tmpIsDeleted;
                     _tmpIsDeleted = _stmt.getLong(_columnIdx_isDeleted);
                     final long _tmpDeletedDate;
                     _tmpDeletedDate = _stmt.getLong(_columnIdx_deletedDate);
                     // The fourth argument is the date read first. Keep this order in step with
                     // the EntryRecord constructor.
                     _item = new EntryRecord(_tmpExpense,_tmpIncome,_tmpNotes,_tmpDate,_tmpBill,_tmpCategory,_tmpIcon,_tmpSubcategory,_tmpPaymentMethod,_tmpReminder,_tmpReminderInterval,_tmpReminderEntryDate,_tmpAccounts,_tmpIsDeleted,_tmpDeletedDate);
                     // The row's id is narrowed to int after construction, so an id outside the
                     // int range comes back truncated.
                     _item.id = (int) (_stmt.getLong(_columnIdx_id));
                     _result.add(_item);
                  }
                  // Returned as List<EntryRecord> inside an Object, after all rows have been
                  // copied out.
                  return _result;
                  

               } finally {
                  // Releases the statement on both the return path and the exception path.
                  _stmt.close();
               }
            }
         // The second scalar kind, with the same binding and reading as kind 0. Only the sql
         // passed in can tell the two apart.
         case 3:
            {
               Object conn = conn_;
               final String _sql = sql;
               SQLiteStatement _stmt = ((SQLiteConnection) conn).prepare(_sql);
               try {
                  // filter takes slot 1 as text or NULL.
                  if (this.filter == null) _stmt.bindNull(1); else _stmt.bindText(1, this.filter);
                  // Array binding starts at 2. Example: filterArgs {"m"} binds "m" at 2 and leaves
                  // _i at 3. An empty array leaves slot 2 unbound by this code.
                  int _i = 2;
                  if (this.filterArgs == null) _stmt.bindNull(_i); else for (String _s : this.filterArgs) {
                     if (_s == null) _stmt.bindNull(_i); else _stmt.bindText(_i, _s);
                     ++_i;
                  }
                  // Returned when no row comes back.
                  double _result = 0.0;
                  // One step is taken at most; a second row, if any, is never read.
                  if (_stmt.step()) { _result = _stmt.getDouble(0); }
                  // Autoboxed to Double, matching kind 0's return type.
                  return _result;
                  

               } finally {
                  // Closes after the scalar is read, or when binding or stepping throws.
                  _stmt.close();
               }
            }
         // List query with one filter slot, array from slot 2. Its binding and row mapping are
         // identical to kind 2.
         case 4:
            {
               Object conn = conn_;
               final String _sql = sql;
               SQLiteStatement _stmt = ((SQLiteConnection) conn).prepare(_sql);
               try {
                  // One slot for filter; the sql must not expect it a second time.
                  if (this.filter == null) _stmt.bindNull(1); else _stmt.bindText(1, this.filter);
                  // Slots after 1 come from filterArgs in array order, each element taking one
                  // slot.
                  int _i = 2;
                  if (this.filterArgs == null) _stmt.bindNull(_i); else for (String _s : this.filterArgs) {
                     if (_s == null) _stmt.bindNull(_i); else _stmt.bindText(_i, _s);
                     ++_i;
                  }
            // Starts empty and gains one entry per row.
            List<EntryRecord> _result = new ArrayList<EntryRecord>();
                  // These positions feed every getter call in the loop below, so they must be in
                  // hand before the first step.
                  final int _columnIdx_id = com.bumptech.glide.c_2.m(_stmt, "id");
                  final int _columnIdx_date = com.bumptech.glide.c_2.m(_stmt, "date");
                  final int _columnIdx_expense = com.bumptech.glide.c_2.m(_stmt, "expense");
                  final int _columnIdx_income = com.bumptech.glide.c_2.m(_stmt, "income");
                  final int _columnIdx_notes = com.bumptech.glide.c_2.m(_stmt, "notes");
                  final int _columnIdx_bill = com.bumptech.glide.c_2.m(_stmt, "bill");
                  final int _columnIdx_category = com.bumptech.glide.c_2.m(_stmt, "category");
                  final int _columnIdx_icon = com.bumptech.glide.c_2.m(_stmt, "icon");
                  final int _columnIdx_subcategory = com.bumptech.glide.c_2.m(_stmt, "subcategory");
                  final int _columnIdx_paymentMethod = com.bumptech.glide.c_2.m(_stmt, "paymentMethod");
                  final int _columnIdx_reminder = com.bumptech.glide.c_2.m(_stmt, "reminder");
                  final int _columnIdx_reminderInterval = com.bumptech.glide.c_2.m(_stmt, "reminderInterval");
                  final int _columnIdx_reminderEntryDate = com.bumptech.glide.c_2.m(_stmt, "reminderEntryDate");
                  final int _columnIdx_accounts = com.bumptech.glide.c_2.m(_stmt, "accounts");
                  final int _columnIdx_isDeleted = com.bumptech.glide.c_2.m(_stmt, "isDeleted");
                  final int _columnIdx_deletedDate = com.bumptech.glide.c_2.m(_stmt, "deletedDate");
                  // Steps through all remaining rows. An exception from step propagates, and the
                  // partly built list is discarded.
                  while (_stmt.step()) {
                     final EntryRecord _item;
                     final long _tmpDate;
                     // Read first, though it becomes the constructor's fourth argument.
                     _tmpDate = _stmt.getLong(_columnIdx_date);
                     final double _tmpExpense;
                     _tmpExpense = _stmt.getDouble(_columnIdx_expense);
                     final double _tmpIncome;
                     _tmpIncome = _stmt.getDouble(_columnIdx_income);
                     final String _tmpNotes;
                     // A NULL notes column becomes a Java null; any other value is read as text.
                     if (_stmt.isNull(_columnIdx_notes)) {
                        _tmpNotes = null;
                     } else {
                        _tmpNotes = _stmt.getText(_columnIdx_notes);
                     }
                     final String _tmpBill;
                     if (_stmt.isNull(_columnIdx_bill)) {
                        _tmpBill = null;
                     } else {
                        _tmpBill = _stmt.getText(_columnIdx_bill);
                     }
                     final String _tmpCategory;
                     if (_stmt.isNull(_columnIdx_category)) {
                        _tmpCategory = null;
                     } else {
                        _tmpCategory = _stmt.getText(_columnIdx_category);
                     }
                     final String _tmpIcon;
                     if (_stmt.isNull(_columnIdx_icon)) {
                        _tmpIcon = null;
                     } else {
                        _tmpIcon = _stmt.getText(_columnIdx_icon);
                     }
                     final String _tmpSubcategory;
                     if (_stmt.isNull(_columnIdx_subcategory)) {
                        _tmpSubcategory = null;
                     } else {
                        _tmpSubcategory = _stmt.getText(_columnIdx_subcategory);
                     }
                     final String _tmpPaymentMethod;
                     if (_stmt.isNull(_columnIdx_paymentMethod)) {
                        _tmpPaymentMethod = null;
                     } else {
                        _tmpPaymentMethod = _stmt.getText(_columnIdx_paymentMethod);
                     }
                     final long _tmpReminder;
                     // Read as long directly, so a NULL here is not turned into a Java null the
                     // way the text columns are.
                     _tmpReminder = _stmt.getLong(_columnIdx_reminder);
                     final String _tmpReminderInterval;
                     if (_stmt.isNull(_columnIdx_reminderInterval)) {
                        _tmpReminderInterval = null;
                     } else {
                        _tmpReminderInterval = _stmt.getText(_columnIdx_reminderInterval);
                     }
                     final long _tmpReminderEntryDate;
                     _tmpReminderEntryDate = _stmt.getLong(_columnIdx_reminderEntryDate);
                     final String _tmpAccounts;
                     if (_stmt.isNull(_columnIdx_accounts)) {
                        _tmpAccounts = null;
                     } else {
                        _tmpAccounts = _stmt.getText(_columnIdx_accounts);
                     }
                     final long _tmpIsDeleted;
                     _tmpIsDeleted = _stmt.getLong(_columnIdx_isDeleted);
                     final long _tmpDeletedDate;
                     _tmpDeletedDate = _stmt.getLong(_columnIdx_deletedDate);
                     // Constructor order again puts expense, income and notes before date.
                     _item = new EntryRecord(_tmpExpense,_tmpIncome,_tmpNotes,_tmpDate,_tmpBill,_tmpCategory,_tmpIcon,_tmpSubcategory,_tmpPaymentMethod,_tmpReminder,_tmpReminderInterval,_tmpReminderEntryDate,_tmpAccounts,_tmpIsDeleted,_tmpDeletedDate);
                     // Assigned after construction because the constructor has no id parameter.
                     // The cast drops the upper 32 bits of the long.
                     _item.id = (int) (_stmt.getLong(_columnIdx_id));
                     _result.add(_item);
                  }
                  // The list holds every row the statement produced, in step order.
                  return _result;
                  

               } finally {
                  // Closed on every exit from the try block.
                  _stmt.close();
               }
            }
         // List query with filter bound twice, in slots 1 and 2, and the array from slot 3, as in
         // kind 1.
         case 5:
            {
               Object conn = conn_;
               final String _sql = sql;
               SQLiteStatement _stmt = ((SQLiteConnection) conn).prepare(_sql);
               try {
                  // First of two identical filter bindings.
                  if (this.filter == null) _stmt.bindNull(1); else _stmt.bindText(1, this.filter);
                  // Second binding of filter. Both slots stay NULL when filter is null.
                  if (this.filter == null) _stmt.bindNull(2); else _stmt.bindText(2, this.filter);
                  // The array begins at slot 3. Example: filterArgs {"a", "b"} fills 3 and 4, and
                  // _i ends at 5.
                  int _i = 3;
                  if (this.filterArgs == null) _stmt.bindNull(_i); else for (String _s : this.filterArgs) {
                     if (_s == null) _stmt.bindNull(_i); else _stmt.bindText(_i, _s);
                     ++_i;
                  }
            // A new list each invoke, so results from earlier calls are never mixed in.
            List<EntryRecord> _result = new ArrayList<EntryRecord>();
                  // Positions for all sixteen names are taken once per statement and shared by
                  // every row.
                  final int _columnIdx_id = com.bumptech.glide.c_2.m(_stmt, "id");
                  final int _columnIdx_date = com.bumptech.glide.c_2.m(_stmt, "date");
                  final int _columnIdx_expense = com.bumptech.glide.c_2.m(_stmt, "expense");
                  final int _columnIdx_income = com.bumptech.glide.c_2.m(_stmt, "income");
                  final int _columnIdx_notes = com.bumptech.glide.c_2.m(_stmt, "notes");
                  final int _columnIdx_bill = com.bumptech.glide.c_2.m(_stmt, "bill");
                  final int _columnIdx_category = com.bumptech.glide.c_2.m(_stmt, "category");
                  final int _columnIdx_icon = com.bumptech.glide.c_2.m(_stmt, "icon");
                  final int _columnIdx_subcategory = com.bumptech.glide.c_2.m(_stmt, "subcategory");
                  final int _columnIdx_paymentMethod = com.bumptech.glide.c_2.m(_stmt, "paymentMethod");
                  final int _columnIdx_reminder = com.bumptech.glide.c_2.m(_stmt, "reminder");
                  final int _columnIdx_reminderInterval = com.bumptech.glide.c_2.m(_stmt, "reminderInterval");
                  final int _columnIdx_reminderEntryDate = com.bumptech.glide.c_2.m(_stmt, "reminderEntryDate");
                  final int _columnIdx_accounts = com.bumptech.glide.c_2.m(_stmt, "accounts");
                  final int _columnIdx_isDeleted = com.bumptech.glide.c_2.m(_stmt, "isDeleted");
                  final int _columnIdx_deletedDate = com.bumptech.glide.c_2.m(_stmt, "deletedDate");
                  // Each row read here becomes one entry appended at the end of the list.
                  while (_stmt.step()) {
                     final EntryRecord _item;
                     final long _tmpDate;
                     _tmpDate = _stmt.getLong(_columnIdx_date);
                     final double _tmpExpense;
                     _tmpExpense = _stmt.getDouble(_columnIdx_expense);
                     final double _tmpIncome;
                     _tmpIncome = _stmt.getDouble(_columnIdx_income);
                     final String _tmpNotes;
                     // A null check comes before the text read, so a SQL NULL reaches EntryRecord
                     // as a Java null.
                     if (_stmt.isNull(_columnIdx_notes)) {
                        _tmpNotes = null;
                     } else {
                        _tmpNotes = _stmt.getText(_columnIdx_notes);
                     }
                     final String _tmpBill;
                     if (_stmt.isNull(_columnIdx_bill)) {
                        _tmpBill = null;
                     } else {
                        _tmpBill = _stmt.getText(_columnIdx_bill);
                     }
                     final String _tmpCategory;
                     if (_stmt.isNull(_columnIdx_category)) {
                        _tmpCategory = null;
                     } else {
                        _tmpCategory = _stmt.getText(_columnIdx_category);
                     }
                     final String _tmpIcon;
                     if (_stmt.isNull(_columnIdx_icon)) {
                        _tmpIcon = null;
                     } else {
                        _tmpIcon = _stmt.getText(_columnIdx_icon);
                     }
                     final String _tmpSubcategory;
                     if (_stmt.isNull(_columnIdx_subcategory)) {
                        _tmpSubcategory = null;
                     } else {
                        _tmpSubcategory = _stmt.getText(_columnIdx_subcategory);
                     }
                     final String _tmpPaymentMethod;
                     if (_stmt.isNull(_columnIdx_paymentMethod)) {
                        _tmpPaymentMethod = null;
                     } else {
                        _tmpPaymentMethod = _stmt.getText(_columnIdx_paymentMethod);
                     }
                     final long _tmpReminder;
                     _tmpReminder = _stmt.getLong(_columnIdx_reminder);
                     final String _tmpReminderInterval;
                     if (_stmt.isNull(_columnIdx_reminderInterval)) {
                        _tmpReminderInterval = null;
                     } else {
                        _tmpReminderInterval = _stmt.getText(_columnIdx_reminderInterval);
                     }
                     final long _tmpReminderEntryDate;
                     _tmpReminderEntryDate = _stmt.getLong(_columnIdx_reminderEntryDate);
                     final String _tmpAccounts;
                     if (_stmt.isNull(_columnIdx_accounts)) {
                        _tmpAccounts = null;
                     } else {
                        _tmpAccounts = _stmt.getText(_columnIdx_accounts);
                     }
                     final long _tmpIsDeleted;
                     _tmpIsDeleted = _stmt.getLong(_columnIdx_isDeleted);
                     final long _tmpDeletedDate;
                     _tmpDeletedDate = _stmt.getLong(_columnIdx_deletedDate);
                     // Same argument order as the other list branches: expense, income, notes,
                     // date, then the rest.
                     _item = new EntryRecord(_tmpExpense,_tmpIncome,_tmpNotes,_tmpDate,_tmpBill,_tmpCategory,_tmpIcon,_tmpSubcategory,_tmpPaymentMethod,_tmpReminder,_tmpReminderInterval,_tmpReminderEntryDate,_tmpAccounts,_tmpIsDeleted,_tmpDeletedDate);
                     // Narrowing cast from long to int for the id field.
                     _item.id = (int) (_stmt.getLong(_columnIdx_id));
                     _result.add(_item);
                  }
                  // Every row has been copied into EntryRecord objects before this return, so the
                  // list does not depend on the statement staying open.
                  return _result;
                  

               } finally {
                  // Runs after the return value is fixed, and on any exception, releasing the
                  // statement.
                  _stmt.close();
               }
            }
        // List query with one filter slot. From here on the connection is cast when it is declared
        // rather than at the prepare call, but a wrong argument type still fails before anything
        // is bound.
        case 6:
            {
               SQLiteConnection conn = (SQLiteConnection) conn_;
               // The sql field is passed straight to prepare. If prepare throws, the try is never
               // entered, so no close is attempted.
               SQLiteStatement _stmt = conn.prepare(this.sql);
               try {
                  // Slot 1 receives filter.
                  if (this.filter == null) _stmt.bindNull(1); else _stmt.bindText(1, this.filter);
                  // The array starts at slot 2, the same as kinds 0, 2, 3 and 4.
                  int _i = 2;
                  if (this.filterArgs == null) _stmt.bindNull(_i); else for (String _s : this.filterArgs) {
                     if (_s == null) _stmt.bindNull(_i); else _stmt.bindText(_i, _s);
                     ++_i;
                  }
                  // The diamond form gives the same ArrayList<EntryRecord> as the explicit type
                  // arguments in earlier branches.
                  List<EntryRecord> _result = new ArrayList<>();
                  // Positions from m, taken before the loop and reused on every row.
                  final int _columnIdx_id = com.bumptech.glide.c_2.m(_stmt, "id");
                  final int _columnIdx_date = com.bumptech.glide.c_2.m(_stmt, "date");
                  final int _columnIdx_expense = com.bumptech.glide.c_2.m(_stmt, "expense");
                  final int _columnIdx_income = com.bumptech.glide.c_2.m(_stmt, "income");
                  final int _columnIdx_notes = com.bumptech.glide.c_2.m(_stmt, "notes");
                  final int _columnIdx_bill = com.bumptech.glide.c_2.m(_stmt, "bill");
                  final int _columnIdx_category = com.bumptech.glide.c_2.m(_stmt, "category");
                  final int _columnIdx_icon = com.bumptech.glide.c_2.m(_stmt, "icon");
                  final int _columnIdx_subcategory = com.bumptech.glide.c_2.m(_stmt, "subcategory");
                  final int _columnIdx_paymentMethod = com.bumptech.glide.c_2.m(_stmt, "paymentMethod");
                  final int _columnIdx_reminder = com.bumptech.glide.c_2.m(_stmt, "reminder");
                  final int _columnIdx_reminderInterval = com.bumptech.glide.c_2.m(_stmt, "reminderInterval");
                  final int _columnIdx_reminderEntryDate = com.bumptech.glide.c_2.m(_stmt, "reminderEntryDate");
                  final int _columnIdx_accounts = com.bumptech.glide.c_2.m(_stmt, "accounts");
                  final int _columnIdx_isDeleted = com.bumptech.glide.c_2.m(_stmt, "isDeleted");
                  final int _columnIdx_deletedDate = com.bumptech.glide.c_2.m(_stmt, "deletedDate");
                  // Ends when step reports no further row.
                  while (_stmt.step()) {
                     final EntryRecord _item;
                     final long _tmpDate;
                     // date is read here but passed as the constructor's fourth argument.
                     _tmpDate = _stmt.getLong(_columnIdx_date);
                     final double _tmpExpense;
                     // Doubles are read with no null check.
                     _tmpExpense = _stmt.getDouble(_columnIdx_expense);
                     final double _tmpIncome;
                     _tmpIncome = _stmt.getDouble(_columnIdx_income);
                     final String _tmpNotes;
                     // Each text field is null-checked before getText, keeping SQL NULL distinct
                     // from text.
                     if (_stmt.isNull(_columnIdx_notes)) {
                        _tmpNotes = null;
                     } else {
                        _tmpNotes = _stmt.getText(_columnIdx_notes);
                     }
                     final String _tmpBill;
                     if (_stmt.isNull(_columnIdx_bill)) {
                        _tmpBill = null;
                     } else {
                        _tmpBill = _stmt.getText(_columnIdx_bill);
                     }
                     final String _tmpCategory;
                     if (_stmt.isNull(_columnIdx_category)) {
                        _tmpCategory = null;
                     } else {
                        _tmpCategory = _stmt.getText(_columnIdx_category);
                     }
                     final String _tmpIcon;
                     if (_stmt.isNull(_columnIdx_icon)) {
                        _tmpIcon = null;
                     } else {
                        _tmpIcon = _stmt.getText(_columnIdx_icon);
                     }
                     final String _tmpSubcategory;
                     if (_stmt.isNull(_columnIdx_subcategory)) {
                        _tmpSubcategory = null;
                     } else {
                        _tmpSubcategory = _stmt.getText(_columnIdx_subcategory);
                     }
                     final String _tmpPaymentMethod;
                     if (_stmt.isNull(_columnIdx_paymentMethod)) {
                        _tmpPaymentMethod = null;
                     } else {
                        _tmpPaymentMethod = _stmt.getText(_columnIdx_paymentMethod);
                     }
                     final long _tmpReminder;
                     // Long columns are read directly, without isNull.
                     _tmpReminder = _stmt.getLong(_columnIdx_reminder);
                     final String _tmpReminderInterval;
                     if (_stmt.isNull(_columnIdx_reminderInterval)) {
                        _tmpReminderInterval = null;
                     } else {
                        _tmpReminderInterval = _stmt.getText(_columnIdx_reminderInterval);
                     }
                     final long _tmpReminderEntryDate;
                     _tmpReminderEntryDate = _stmt.getLong(_columnIdx_reminderEntryDate);
                     final String _tmpAccounts;
                     if (_stmt.isNull(_columnIdx_accounts)) {
                        _tmpAccounts = null;
                     } else {
                        _tmpAccounts = _stmt.getText(_columnIdx_accounts);
                     }
                     final long _tmpIsDeleted;
                     _tmpIsDeleted = _stmt.getLong(_columnIdx_isDeleted);
                     final long _tmpDeletedDate;
                     _tmpDeletedDate = _stmt.getLong(_columnIdx_deletedDate);
                     // Keep this argument order aligned with the EntryRecord constructor. Every
                     // list branch repeats the same order.
                     _item = new EntryRecord(_tmpExpense, _tmpIncome, _tmpNotes, _tmpDate, _tmpBill, _tmpCategory, _tmpIcon, _tmpSubcategory, _tmpPaymentMethod, _tmpReminder, _tmpReminderInterval, _tmpReminderEntryDate, _tmpAccounts, _tmpIsDeleted, _tmpDeletedDate);
                     // id is set after construction and narrowed from long to int.
                     _item.id = (int) (_stmt.getLong(_columnIdx_id));
                     _result.add(_item);
                  }
                  // The filled list, possibly empty, is returned before the finally block closes
                  // the statement.
                  return _result;
               } finally {
                  // Releases the statement however the try block ends.
                  _stmt.close();
               }
            }
        // List query with filter in both slot 1 and slot 2 and the array from slot 3. The layout
        // matches kinds 1 and 5.
        case 7:
            {
               SQLiteConnection conn = (SQLiteConnection) conn_;
               SQLiteStatement _stmt = conn.prepare(this.sql);
               try {
                  // filter fills slot 1.
                  if (this.filter == null) _stmt.bindNull(1); else _stmt.bindText(1, this.filter);
                  // filter fills slot 2 as well. A null filter makes both slots NULL.
                  if (this.filter == null) _stmt.bindNull(2); else _stmt.bindText(2, this.filter);
                  // Array placeholders start at 3. With filterArgs {"k"}, "k" goes to 3; with a
                  // null array, slot 3 gets one NULL.
                  int _i = 3;
                  if (this.filterArgs == null) _stmt.bindNull(_i); else for (String _s : this.filterArgs) {
                     if (_s == null) _stmt.bindNull(_i); else _stmt.bindText(_i, _s);
                     ++_i;
                  }
                  // A new list per call.
                  List<EntryRecord> _result = new ArrayList<>();
                  // All positions are obtained once from m before stepping.
                  final int _columnIdx_id = com.bumptech.glide.c_2.m(_stmt, "id");
                  final int _columnIdx_date = com.bumptech.glide.c_2.m(_stmt, "date");
                  final int _columnIdx_expense = com.bumptech.glide.c_2.m(_stmt, "expense");
                  final int _columnIdx_income = com.bumptech.glide.c_2.m(_stmt, "income");
                  final int _columnIdx_notes = com.bumptech.glide.c_2.m(_stmt, "notes");
                  final int _columnIdx_bill = com.bumptech.glide.c_2.m(_stmt, "bill");
                  final int _columnIdx_category = com.bumptech.glide.c_2.m(_stmt, "category");
                  final int _columnIdx_icon = com.bumptech.glide.c_2.m(_stmt, "icon");
                  final int _columnIdx_subcategory = com.bumptech.glide.c_2.m(_stmt, "subcategory");
                  final int _columnIdx_paymentMethod = com.bumptech.glide.c_2.m(_stmt, "paymentMethod");
                  final int _columnIdx_reminder = com.bumptech.glide.c_2.m(_stmt, "reminder");
                  final int _columnIdx_reminderInterval = com.bumptech.glide.c_2.m(_stmt, "reminderInterval");
                  final int _columnIdx_reminderEntryDate = com.bumptech.glide.c_2.m(_stmt, "reminderEntryDate");
                  final int _columnIdx_accounts = com.bumptech.glide.c_2.m(_stmt, "accounts");
                  final int _columnIdx_isDeleted = com.bumptech.glide.c_2.m(_stmt, "isDeleted");
                  final int _columnIdx_deletedDate = com.bumptech.glide.c_2.m(_stmt, "deletedDate");
                  // One EntryRecord per row, appended in step order.
                  while (_stmt.step()) {
                     final EntryRecord _item;
                     final long _tmpDate;
                     // Read first, passed fourth.
                     _tmpDate = _stmt.getLong(_columnIdx_date);
                     final double _tmpExpense;
                     _tmpExpense = _stmt.getDouble(_columnIdx_expense);
                     final double _tmpIncome;
                     _tmpIncome = _stmt.getDouble(_columnIdx_income);
                     final String _tmpNotes;
                     // A NULL notes value stays a Java null.
                     if (_stmt.isNull(_columnIdx_notes)) {
                        _tmpNotes = null;
                     } else {
                        _tmpNotes = _stmt.getText(_columnIdx_notes);
                     }
                     final String _tmpBill;
                     if (_stmt.isNull(_columnIdx_bill)) {
                        _tmpBill = null;
                     } else {
                        _tmpBill = _stmt.getText(_columnIdx_bill);
                     }
                     final String _tmpCategory;
                     if (_stmt.isNull(_columnIdx_category)) {
                        _tmpCategory = null;
                     } else {
                        _tmpCategory = _stmt.getText(_columnIdx_category);
                     }
                     final String _tmpIcon;
                     if (_stmt.isNull(_columnIdx_icon)) {
                        _tmpIcon = null;
                     } else {
                        _tmpIcon = _stmt.getText(_columnIdx_icon);
                     }
                     final String _tmpSubcategory;
                     if (_stmt.isNull(_columnIdx_subcategory)) {
                        _tmpSubcategory = null;
                     } else {
                        _tmpSubcategory = _stmt.getText(_columnIdx_subcategory);
                     }
                     final String _tmpPaymentMethod;
                     if (_stmt.isNull(_columnIdx_paymentMethod)) {
                        _tmpPaymentMethod = null;
                     } else {
                        _tmpPaymentMethod = _stmt.getText(_columnIdx_paymentMethod);
                     }
                     final long _tmpReminder;
                     // Read as long without a null check.
                     _tmpReminder = _stmt.getLong(_columnIdx_reminder);
                     final String _tmpReminderInterval;
                     if (_stmt.isNull(_columnIdx_reminderInterval)) {
                        _tmpReminderInterval = null;
                     } else {
                        _tmpReminderInterval = _stmt.getText(_columnIdx_reminderInterval);
                     }
                     final long _tmpReminderEntryDate;
                     _tmpReminderEntryDate = _stmt.getLong(_columnIdx_reminderEntryDate);
                     final String _tmpAccounts;
                     if (_stmt.isNull(_columnIdx_accounts)) {
                        _tmpAccounts = null;
                     } else {
                        _tmpAccounts = _stmt.getText(_columnIdx_accounts);
                     }
                     final long _tmpIsDeleted;
                     _tmpIsDeleted = _stmt.getLong(_columnIdx_isDeleted);
                     final long _tmpDeletedDate;
                     _tmpDeletedDate = _stmt.getLong(_columnIdx_deletedDate);
                     // Constructor arguments follow the shared order of the list branches.
                     _item = new EntryRecord(_tmpExpense, _tmpIncome, _tmpNotes, _tmpDate, _tmpBill, _tmpCategory, _tmpIcon, _tmpSubcategory, _tmpPaymentMethod, _tmpReminder, _tmpReminderInterval, _tmpReminderEntryDate, _tmpAccounts, _tmpIsDeleted, _tmpDeletedDate);
                     // The id assignment comes after construction; the int cast truncates ids
                     // beyond the int range.
                     _item.id = (int) (_stmt.getLong(_columnIdx_id));
                     _result.add(_item);
                  }
                  // The list is returned once all rows have been read.
                  return _result;
               } finally {
                  // Closes the statement on return and on exception.
                  _stmt.close();
               }
            }
        // Another list query with filter bound into slots 1 and 2, then the array from slot 3.
        case 8:
            {
               SQLiteConnection conn = (SQLiteConnection) conn_;
               SQLiteStatement _stmt = conn.prepare(this.sql);
               try {
                  // filter goes to slot 1.
                  if (this.filter == null) _stmt.bindNull(1); else _stmt.bindText(1, this.filter);
                  // The same filter goes to slot 2; the two slots always hold identical values.
                  if (this.filter == null) _stmt.bindNull(2); else _stmt.bindText(2, this.filter);
                  // The array continues at 3. Example: filterArgs {"a", null} binds "a" at 3 and
                  // NULL at 4.
                  int _i = 3;
                  if (this.filterArgs == null) _stmt.bindNull(_i); else for (String _s : this.filterArgs) {
                     if (_s == null) _stmt.bindNull(_i); else _stmt.bindText(_i, _s);
                     ++_i;
                  }
                  // Starts empty and holds one entry per returned row.
                  List<EntryRecord> _result = new ArrayList<>();
                  // Positions used by every getter in the loop, resolved once per statement.
                  final int _columnIdx_id = com.bumptech.glide.c_2.m(_stmt, "id");
                  final int _columnIdx_date = com.bumptech.glide.c_2.m(_stmt, "date");
                  final int _columnIdx_expense = com.bumptech.glide.c_2.m(_stmt, "expense");
                  final int _columnIdx_income = com.bumptech.glide.c_2.m(_stmt, "income");
                  final int _columnIdx_notes = com.bumptech.glide.c_2.m(_stmt, "notes");
                  final int _columnIdx_bill = com.bumptech.glide.c_2.m(_stmt, "bill");
                  final int _columnIdx_category = com.bumptech.glide.c_2.m(_stmt, "category");
                  final int _columnIdx_icon = com.bumptech.glide.c_2.m(_stmt, "icon");
                  final int _columnIdx_subcategory = com.bumptech.glide.c_2.m(_stmt, "subcategory");
                  final int _columnIdx_paymentMethod = com.bumptech.glide.c_2.m(_stmt, "paymentMethod");
                  final int _columnIdx_reminder = com.bumptech.glide.c_2.m(_stmt, "reminder");
                  final int _columnIdx_reminderInterval = com.bumptech.glide.c_2.m(_stmt, "reminderInterval");
                  final int _columnIdx_reminderEntryDate = com.bumptech.glide.c_2.m(_stmt, "reminderEntryDate");
                  final int _columnIdx_accounts = com.bumptech.glide.c_2.m(_stmt, "accounts");
                  final int _columnIdx_isDeleted = com.bumptech.glide.c_2.m(_stmt, "isDeleted");
                  final int _columnIdx_deletedDate = com.bumptech.glide.c_2.m(_stmt, "deletedDate");
                  // Steps until no row remains. Any failure propagates after the finally block
                  // closes the statement.
                  while (_stmt.step()) {
                     final EntryRecord _item;
                     final long _tmpDate;
                     // date is read as a long.
                     _tmpDate = _stmt.getLong(_columnIdx_date);
                     final double _tmpExpense;
                     _tmpExpense = _stmt.getDouble(_columnIdx_expense);
                     final double _tmpIncome;
                     _tmpIncome = _stmt.getDouble(_columnIdx_income);
                     final String _tmpNotes;
                     // Text columns are null-checked so a SQL NULL comes through as a Java null.
                     if (_stmt.isNull(_columnIdx_notes)) {
                        _tmpNotes = null;
                     } else {
                        _tmpNotes = _stmt.getText(_columnIdx_notes);
                     }
                     final String _tmpBill;
                     if (_stmt.isNull(_columnIdx_bill)) {
                        _tmpBill = null;
                     } else {
                        _tmpBill = _stmt.getText(_columnIdx_bill);
                     }
                     final String _tmpCategory;
                     if (_stmt.isNull(_columnIdx_category)) {
                        _tmpCategory = null;
                     } else {
                        _tmpCategory = _stmt.getText(_columnIdx_category);
                     }
                     final String _tmpIcon;
                     if (_stmt.isNull(_columnIdx_icon)) {
                        _tmpIcon = null;
                     } else {
                        _tmpIcon = _stmt.getText(_columnIdx_icon);
                     }
                     final String _tmpSubcategory;
                     if (_stmt.isNull(_columnIdx_subcategory)) {
                        _tmpSubcategory = null;
                     } else {
                        _tmpSubcategory = _stmt.getText(_columnIdx_subcategory);
                     }
                     final String _tmpPaymentMethod;
                     if (_stmt.isNull(_columnIdx_paymentMethod)) {
                        _tmpPaymentMethod = null;
                     } else {
                        _tmpPaymentMethod = _stmt.getText(_columnIdx_paymentMethod);
                     }
                     final long _tmpReminder;
                     // The long reminder value is read without isNull.
                     _tmpReminder = _stmt.getLong(_columnIdx_reminder);
                     final String _tmpReminderInterval;
                     if (_stmt.isNull(_columnIdx_reminderInterval)) {
                        _tmpReminderInterval = null;
                     } else {
                        _tmpReminderInterval = _stmt.getText(_columnIdx_reminderInterval);
                     }
                     final long _tmpReminderEntryDate;
                     _tmpReminderEntryDate = _stmt.getLong(_columnIdx_reminderEntryDate);
                     final String _tmpAccounts;
                     if (_stmt.isNull(_columnIdx_accounts)) {
                        _tmpAccounts = null;
                     } else {
                        _tmpAccounts = _stmt.getText(_columnIdx_accounts);
                     }
                     final long _tmpIsDeleted;
                     _tmpIsDeleted = _stmt.getLong(_columnIdx_isDeleted);
                     final long _tmpDeletedDate;
                     _tmpDeletedDate = _stmt.getLong(_columnIdx_deletedDate);
                     // Same argument order as the other list branches.
                     _item = new EntryRecord(_tmpExpense, _tmpIncome, _tmpNotes, _tmpDate, _tmpBill, _tmpCategory, _tmpIcon, _tmpSubcategory, _tmpPaymentMethod, _tmpReminder, _tmpReminderInterval, _tmpReminderEntryDate, _tmpAccounts, _tmpIsDeleted, _tmpDeletedDate);
                     // id is narrowed from long to int after the object is built.
                     _item.id = (int) (_stmt.getLong(_columnIdx_id));
                     _result.add(_item);
                  }
                  // Returns the rows collected so far, which is every row because the loop ran
                  // until step returned false.
                  return _result;
               } finally {
                  // Releases the statement on every exit from the try block.
                  _stmt.close();
               }
            }
        // List query with one filter slot and the array from slot 2.
        case 9:
            {
               SQLiteConnection conn = (SQLiteConnection) conn_;
               SQLiteStatement _stmt = conn.prepare(this.sql);
               try {
                  // filter into slot 1, as text or NULL.
                  if (this.filter == null) _stmt.bindNull(1); else _stmt.bindText(1, this.filter);
                  // Array slots begin at 2. Example: filterArgs {"u", "v", "w"} fills 2, 3 and 4.
                  int _i = 2;
                  if (this.filterArgs == null) _stmt.bindNull(_i); else for (String _s : this.filterArgs) {
                     if (_s == null) _stmt.bindNull(_i); else _stmt.bindText(_i, _s);
                     ++_i;
                  }
                  // Empty when nothing matches; never null.
                  List<EntryRecord> _result = new ArrayList<>();
                  // Each position from m is fixed before the loop and reused across rows.
                  final int _columnIdx_id = com.bumptech.glide.c_2.m(_stmt, "id");
                  final int _columnIdx_date = com.bumptech.glide.c_2.m(_stmt, "date");
                  final int _columnIdx_expense = com.bumptech.glide.c_2.m(_stmt, "expense");
                  final int _columnIdx_income = com.bumptech.glide.c_2.m(_stmt, "income");
                  final int _columnIdx_notes = com.bumptech.glide.c_2.m(_stmt, "notes");
                  final int _columnIdx_bill = com.bumptech.glide.c_2.m(_stmt, "bill");
                  final int _columnIdx_category = com.bumptech.glide.c_2.m(_stmt, "category");
                  final int _columnIdx_icon = com.bumptech.glide.c_2.m(_stmt, "icon");
                  final int _columnIdx_subcategory = com.bumptech.glide.c_2.m(_stmt, "subcategory");
                  final int _columnIdx_paymentMethod = com.bumptech.glide.c_2.m(_stmt, "paymentMethod");
                  final int _columnIdx_reminder = com.bumptech.glide.c_2.m(_stmt, "reminder");
                  final int _columnIdx_reminderInterval = com.bumptech.glide.c_2.m(_stmt, "reminderInterval");
                  final int _columnIdx_reminderEntryDate = com.bumptech.glide.c_2.m(_stmt, "reminderEntryDate");
                  final int _columnIdx_accounts = com.bumptech.glide.c_2.m(_stmt, "accounts");
                  final int _columnIdx_isDeleted = com.bumptech.glide.c_2.m(_stmt, "isDeleted");
                  final int _columnIdx_deletedDate = com.bumptech.glide.c_2.m(_stmt, "deletedDate");
                  // One pass per row.
                  while (_stmt.step()) {
                     final EntryRecord _item;
                     final long _tmpDate;
                     // Passed later as the fourth constructor argument.
                     _tmpDate = _stmt.getLong(_columnIdx_date);
                     final double _tmpExpense;
                     _tmpExpense = _stmt.getDouble(_columnIdx_expense);
                     final double _tmpIncome;
                     _tmpIncome = _stmt.getDouble(_columnIdx_income);
                     final String _tmpNotes;
                     // null in, null out for the text columns.
                     if (_stmt.isNull(_columnIdx_notes)) {
                        _tmpNotes = null;
                     } else {
                        _tmpNotes = _stmt.getText(_columnIdx_notes);
                     }
                     final String _tmpBill;
                     if (_stmt.isNull(_columnIdx_bill)) {
                        _tmpBill = null;
                     } else {
                        _tmpBill = _stmt.getText(_columnIdx_bill);
                     }
                     final String _tmpCategory;
                     if (_stmt.isNull(_columnIdx_category)) {
                        _tmpCategory = null;
                     } else {
                        _tmpCategory = _stmt.getText(_columnIdx_category);
                     }
                     final String _tmpIcon;
                     if (_stmt.isNull(_columnIdx_icon)) {
                        _tmpIcon = null;
                     } else {
                        _tmpIcon = _stmt.getText(_columnIdx_icon);
                     }
                     final String _tmpSubcategory;
                     if (_stmt.isNull(_columnIdx_subcategory)) {
                        _tmpSubcategory = null;
                     } else {
                        _tmpSubcategory = _stmt.getText(_columnIdx_subcategory);
                     }
                     final String _tmpPaymentMethod;
                     if (_stmt.isNull(_columnIdx_paymentMethod)) {
                        _tmpPaymentMethod = null;
                     } else {
                        _tmpPaymentMethod = _stmt.getText(_columnIdx_paymentMethod);
                     }
                     final long _tmpReminder;
                     // Long read with no null check.
                     _tmpReminder = _stmt.getLong(_columnIdx_reminder);
                     final String _tmpReminderInterval;
                     if (_stmt.isNull(_columnIdx_reminderInterval)) {
                        _tmpReminderInterval = null;
                     } else {
                        _tmpReminderInterval = _stmt.getText(_columnIdx_reminderInterval);
                     }
                     final long _tmpReminderEntryDate;
                     _tmpReminderEntryDate = _stmt.getLong(_columnIdx_reminderEntryDate);
                     final String _tmpAccounts;
                     if (_stmt.isNull(_columnIdx_accounts)) {
                        _tmpAccounts = null;
                     } else {
                        _tmpAccounts = _stmt.getText(_columnIdx_accounts);
                     }
                     final long _tmpIsDeleted;
                     _tmpIsDeleted = _stmt.getLong(_columnIdx_isDeleted);
                     final long _tmpDeletedDate;
                     _tmpDeletedDate = _stmt.getLong(_columnIdx_deletedDate);
                     // Keep aligned with the EntryRecord constructor signature.
                     _item = new EntryRecord(_tmpExpense, _tmpIncome, _tmpNotes, _tmpDate, _tmpBill, _tmpCategory, _tmpIcon, _tmpSubcategory, _tmpPaymentMethod, _tmpReminder, _tmpReminderInterval, _tmpReminderEntryDate, _tmpAccounts, _tmpIsDeleted, _tmpDeletedDate);
                     // id is set separately and cast to int.
                     _item.id = (int) (_stmt.getLong(_columnIdx_id));
                     _result.add(_item);
                  }
                  // The complete list, returned after the loop ends.
                  return _result;
               } finally {
                  // Closes the statement after the list is returned or on any exception.
                  _stmt.close();
               }
            }
        // List query with one filter slot and the array from slot 2, matching kind 9.
        case 10:
            {
               SQLiteConnection conn = (SQLiteConnection) conn_;
               SQLiteStatement _stmt = conn.prepare(this.sql);
               try {
                  // Slot 1 holds filter.
                  if (this.filter == null) _stmt.bindNull(1); else _stmt.bindText(1, this.filter);
                  // Array binding from slot 2. A null array binds one NULL there; an empty array
                  // binds none.
                  int _i = 2;
                  if (this.filterArgs == null) _stmt.bindNull(_i); else for (String _s : this.filterArgs) {
                     if (_s == null) _stmt.bindNull(_i); else _stmt.bindText(_i, _s);
                     ++_i;
                  }
                  // A new list per invocation.
                  List<EntryRecord> _result = new ArrayList<>();
                  // Positions obtained once before stepping and shared by all rows.
                  final int _columnIdx_id = com.bumptech.glide.c_2.m(_stmt, "id");
                  final int _columnIdx_date = com.bumptech.glide.c_2.m(_stmt, "date");
                  final int _columnIdx_expense = com.bumptech.glide.c_2.m(_stmt, "expense");
                  final int _columnIdx_income = com.bumptech.glide.c_2.m(_stmt, "income");
                  final int _columnIdx_notes = com.bumptech.glide.c_2.m(_stmt, "notes");
                  final int _columnIdx_bill = com.bumptech.glide.c_2.m(_stmt, "bill");
                  final int _columnIdx_category = com.bumptech.glide.c_2.m(_stmt, "category");
                  final int _columnIdx_icon = com.bumptech.glide.c_2.m(_stmt, "icon");
                  final int _columnIdx_subcategory = com.bumptech.glide.c_2.m(_stmt, "subcategory");
                  final int _columnIdx_paymentMethod = com.bumptech.glide.c_2.m(_stmt, "paymentMethod");
                  final int _columnIdx_reminder = com.bumptech.glide.c_2.m(_stmt, "reminder");
                  final int _columnIdx_reminderInterval = com.bumptech.glide.c_2.m(_stmt, "reminderInterval");
                  final int _columnIdx_reminderEntryDate = com.bumptech.glide.c_2.m(_stmt, "reminderEntryDate");
                  final int _columnIdx_accounts = com.bumptech.glide.c_2.m(_stmt, "accounts");
                  final int _columnIdx_isDeleted = com.bumptech.glide.c_2.m(_stmt, "isDeleted");
                  final int _columnIdx_deletedDate = com.bumptech.glide.c_2.m(_stmt, "deletedDate");
                  // Reads rows until step returns false.
                  while (_stmt.step()) {
                     final EntryRecord _item;
                     final long _tmpDate;
                     // Read before the constructor call, where it becomes the fourth argument.
                     _tmpDate = _stmt.getLong(_columnIdx_date);
                     final double _tmpExpense;
                     _tmpExpense = _stmt.getDouble(_columnIdx_expense);
                     final double _tmpIncome;
                     _tmpIncome = _stmt.getDouble(_columnIdx_income);
                     final String _tmpNotes;
                     // Nullable text handled by isNull before getText.
                     if (_stmt.isNull(_columnIdx_notes)) {
                        _tmpNotes = null;
                     } else {
                        _tmpNotes = _stmt.getText(_columnIdx_notes);
                     }
                     final String _tmpBill;
                     if (_stmt.isNull(_columnIdx_bill)) {
                        _tmpBill = null;
                     } else {
                        _tmpBill = _stmt.getText(_columnIdx_bill);
                     }
                     final String _tmpCategory;
                     if (_stmt.isNull(_columnIdx_category)) {
                        _tmpCategory = null;
                     } else {
                        _tmpCategory = _stmt.getText(_columnIdx_category);
                     }
                     final String _tmpIcon;
                     if (_stmt.isNull(_columnIdx_icon)) {
                        _tmpIcon = null;
                     } else {
                        _tmpIcon = _stmt.getText(_columnIdx_icon);
                     }
                     final String _tmpSubcategory;
                     if (_stmt.isNull(_columnIdx_subcategory)) {
                        _tmpSubcategory = null;
                     } else {
                        _tmpSubcategory = _stmt.getText(_columnIdx_subcategory);
                     }
                     final String _tmpPaymentMethod;
                     if (_stmt.isNull(_columnIdx_paymentMethod)) {
                        _tmpPaymentMethod = null;
                     } else {
                        _tmpPaymentMethod = _stmt.getText(_columnIdx_paymentMethod);
                     }
                     final long _tmpReminder;
                     // Long column read without a null check.
                     _tmpReminder = _stmt.getLong(_columnIdx_reminder);
                     final String _tmpReminderInterval;
                     if (_stmt.isNull(_columnIdx_reminderInterval)) {
                        _tmpReminderInterval = null;
                     } else {
                        _tmpReminderInterval = _stmt.getText(_columnIdx_reminderInterval);
                     }
                     final long _tmpReminderEntryDate;
                     _tmpReminderEntryDate = _stmt.getLong(_columnIdx_reminderEntryDate);
                     final String _tmpAccounts;
                     if (_stmt.isNull(_columnIdx_accounts)) {
                        _tmpAccounts = null;
                     } else {
                        _tmpAccounts = _stmt.getText(_columnIdx_accounts);
                     }
                     final long _tmpIsDeleted;
                     _tmpIsDeleted = _stmt.getLong(_columnIdx_isDeleted);
                     final long _tmpDeletedDate;
                     _tmpDeletedDate = _stmt.getLong(_columnIdx_deletedDate);
                     // The argument order matches the other list branches.
                     _item = new EntryRecord(_tmpExpense, _tmpIncome, _tmpNotes, _tmpDate, _tmpBill, _tmpCategory, _tmpIcon, _tmpSubcategory, _tmpPaymentMethod, _tmpReminder, _tmpReminderInterval, _tmpReminderEntryDate, _tmpAccounts, _tmpIsDeleted, _tmpDeletedDate);
                     // Narrowing cast of the id from long to int.
                     _item.id = (int) (_stmt.getLong(_columnIdx_id));
                     _result.add(_item);
                  }
                  // Returns the list holding every row.
                  return _result;
               } finally {
                  // Statement closed on both the success path and the failure path.
                  _stmt.close();
               }
            }
        // List query with filter in slots 1 and 2 and the array from slot 3, like kinds 1, 5, 7
        // and 8.
        case 11:
            {
               SQLiteConnection conn = (SQLiteConnection) conn_;
               SQLiteStatement _stmt = conn.prepare(this.sql);
               try {
                  // filter into slot 1.
                  if (this.filter == null) _stmt.bindNull(1); else _stmt.bindText(1, this.filter);
                  // filter repeated into slot 2.
                  if (this.filter == null) _stmt.bindNull(2); else _stmt.bindText(2, this.filter);
                  // The array starts at 3 because two filter slots come first. With filterArgs
                  // {"z"}, "z" goes to 3 and _i ends at 4.
                  int _i = 3;
                  if (this.filterArgs == null) _stmt.bindNull(_i); else for (String _s : this.filterArgs) {
                     if (_s == null) _stmt.bindNull(_i); else _stmt.bindText(_i, _s);
                     ++_i;
                  }
                  // New per call; empty when no rows come back.
                  List<EntryRecord> _result = new ArrayList<>();
                  // Positions from m, resolved once for this statement.
                  final int _columnIdx_id = com.bumptech.glide.c_2.m(_stmt, "id");
                  final int _columnIdx_date = com.bumptech.glide.c_2.m(_stmt, "date");
                  final int _columnIdx_expense = com.bumptech.glide.c_2.m(_stmt, "expense");
                  final int _columnIdx_income = com.bumptech.glide.c_2.m(_stmt, "income");
                  final int _columnIdx_notes = com.bumptech.glide.c_2.m(_stmt, "notes");
                  final int _columnIdx_bill = com.bumptech.glide.c_2.m(_stmt, "bill");
                  final int _columnIdx_category = com.bumptech.glide.c_2.m(_stmt, "category");
                  final int _columnIdx_icon = com.bumptech.glide.c_2.m(_stmt, "icon");
                  final int _columnIdx_subcategory = com.bumptech.glide.c_2.m(_stmt, "subcategory");
                  final int _columnIdx_paymentMethod = com.bumptech.glide.c_2.m(_stmt, "paymentMethod");
                  final int _columnIdx_reminder = com.bumptech.glide.c_2.m(_stmt, "reminder");
                  final int _columnIdx_reminderInterval = com.bumptech.glide.c_2.m(_stmt, "reminderInterval");
                  final int _columnIdx_reminderEntryDate = com.bumptech.glide.c_2.m(_stmt, "reminderEntryDate");
                  final int _columnIdx_accounts = com.bumptech.glide.c_2.m(_stmt, "accounts");
                  final int _columnIdx_isDeleted = com.bumptech.glide.c_2.m(_stmt, "isDeleted");
                  final int _columnIdx_deletedDate = com.bumptech.glide.c_2.m(_stmt, "deletedDate");
                  // Steps row by row, appending one entry each time.
                  while (_stmt.step()) {
                     final EntryRecord _item;
                     final long _tmpDate;
                     // Read first, passed fourth.
                     _tmpDate = _stmt.getLong(_columnIdx_date);
                     final double _tmpExpense;
                     _tmpExpense = _stmt.getDouble(_columnIdx_expense);
                     final double _tmpIncome;
                     _tmpIncome = _stmt.getDouble(_columnIdx_income);
                     final String _tmpNotes;
                     // Java null for a SQL NULL notes value.
                     if (_stmt.isNull(_columnIdx_notes)) {
                        _tmpNotes = null;
                     } else {
                        _tmpNotes = _stmt.getText(_columnIdx_notes);
                     }
                     final String _tmpBill;
                     if (_stmt.isNull(_columnIdx_bill)) {
                        _tmpBill = null;
                     } else {
                        _tmpBill = _stmt.getText(_columnIdx_bill);
                     }
                     final String _tmpCategory;
                     if (_stmt.isNull(_columnIdx_category)) {
                        _tmpCategory = null;
                     } else {
                        _tmpCategory = _stmt.getText(_columnIdx_category);
                     }
                     final String _tmpIcon;
                     if (_stmt.isNull(_columnIdx_icon)) {
                        _tmpIcon = null;
                     } else {
                        _tmpIcon = _stmt.getText(_columnIdx_icon);
                     }
                     final String _tmpSubcategory;
                     if (_stmt.isNull(_columnIdx_subcategory)) {
                        _tmpSubcategory = null;
                     } else {
                        _tmpSubcategory = _stmt.getText(_columnIdx_subcategory);
                     }
                     final String _tmpPaymentMethod;
                     if (_stmt.isNull(_columnIdx_paymentMethod)) {
                        _tmpPaymentMethod = null;
                     } else {
                        _tmpPaymentMethod = _stmt.getText(_columnIdx_paymentMethod);
                     }
                     final long _tmpReminder;
                     // Long read directly.
                     _tmpReminder = _stmt.getLong(_columnIdx_reminder);
                     final String _tmpReminderInterval;
                     if (_stmt.isNull(_columnIdx_reminderInterval)) {
                        _tmpReminderInterval = null;
                     } else {
                        _tmpReminderInterval = _stmt.getText(_columnIdx_reminderInterval);
                     }
                     final long _tmpReminderEntryDate;
                     _tmpReminderEntryDate = _stmt.getLong(_columnIdx_reminderEntryDate);
                     final String _tmpAccounts;
                     if (_stmt.isNull(_columnIdx_accounts)) {
                        _tmpAccounts = null;
                     } else {
                        _tmpAccounts = _stmt.getText(_columnIdx_accounts);
                     }
                     final long _tmpIsDeleted;
                     _tmpIsDeleted = _stmt.getLong(_columnIdx_isDeleted);
                     final long _tmpDeletedDate;
                     _tmpDeletedDate = _stmt.getLong(_columnIdx_deletedDate);
                     // Same constructor argument order as every other list branch.
                     _item = new EntryRecord(_tmpExpense, _tmpIncome, _tmpNotes, _tmpDate, _tmpBill, _tmpCategory, _tmpIcon, _tmpSubcategory, _tmpPaymentMethod, _tmpReminder, _tmpReminderInterval, _tmpReminderEntryDate, _tmpAccounts, _tmpIsDeleted, _tmpDeletedDate);
                     // id is set after construction and narrowed to int.
                     _item.id = (int) (_stmt.getLong(_columnIdx_id));
                     _result.add(_item);
                  }
                  // Returns all collected rows.
                  return _result;
               } finally {
                  // Releases the statement on every exit.
                  _stmt.close();
               }
            }
        // Catches every kind without its own label, including negatives and values above 11, and
        // treats it as a list query with one filter slot. A mistyped kind therefore returns a list
        // instead of failing.
        default:
            {
               SQLiteConnection conn = (SQLiteConnection) conn_;
               // A wrong connection type already failed at the cast above, before prepare.
               SQLiteStatement _stmt = conn.prepare(this.sql);
               try {
                  // filter into slot 1 only.
                  if (this.filter == null) _stmt.bindNull(1); else _stmt.bindText(1, this.filter);
                  // Array binding from slot 2. Example: filterArgs {"a", "b"} binds 2 and 3; a
                  // null array binds NULL at 2.
                  int _i = 2;
                  if (this.filterArgs == null) _stmt.bindNull(_i); else for (String _s : this.filterArgs) {
                     if (_s == null) _stmt.bindNull(_i); else _stmt.bindText(_i, _s);
                     ++_i;
                  }
                  // Starts empty; one entry is added per row.
                  List<EntryRecord> _result = new ArrayList<>();
                  // Positions from m, resolved before the loop and reused for every row.
                  final int _columnIdx_id = com.bumptech.glide.c_2.m(_stmt, "id");
                  final int _columnIdx_date = com.bumptech.glide.c_2.m(_stmt, "date");
                  final int _columnIdx_expense = com.bumptech.glide.c_2.m(_stmt, "expense");
                  final int _columnIdx_income = com.bumptech.glide.c_2.m(_stmt, "income");
                  final int _columnIdx_notes = com.bumptech.glide.c_2.m(_stmt, "notes");
                  final int _columnIdx_bill = com.bumptech.glide.c_2.m(_stmt, "bill");
                  final int _columnIdx_category = com.bumptech.glide.c_2.m(_stmt, "category");
                  final int _columnIdx_icon = com.bumptech.glide.c_2.m(_stmt, "icon");
                  final int _columnIdx_subcategory = com.bumptech.glide.c_2.m(_stmt, "subcategory");
                  final int _columnIdx_paymentMethod = com.bumptech.glide.c_2.m(_stmt, "paymentMethod");
                  final int _columnIdx_reminder = com.bumptech.glide.c_2.m(_stmt, "reminder");
                  final int _columnIdx_reminderInterval = com.bumptech.glide.c_2.m(_stmt, "reminderInterval");
                  final int _columnIdx_reminderEntryDate = com.bumptech.glide.c_2.m(_stmt, "reminderEntryDate");
                  final int _columnIdx_accounts = com.bumptech.glide.c_2.m(_stmt, "accounts");
                  final int _columnIdx_isDeleted = com.bumptech.glide.c_2.m(_stmt, "isDeleted");
                  final int _columnIdx_deletedDate = com.bumptech.glide.c_2.m(_stmt, "deletedDate");
                  // Loops until step reports no further row.
                  while (_stmt.step()) {
                     final EntryRecord _item;
                     final long _tmpDate;
                     // date is read here and passed fourth to the constructor.
                     _tmpDate = _stmt.getLong(_columnIdx_date);
                     final double _tmpExpense;
                     _tmpExpense = _stmt.getDouble(_columnIdx_expense);
                     final double _tmpIncome;
                     _tmpIncome = _stmt.getDouble(_columnIdx_income);
                     final String _tmpNotes;
                     // Text columns keep SQL NULL as a Java null.
                     if (_stmt.isNull(_columnIdx_notes)) {
                        _tmpNotes = null;
                     } else {
                        _tmpNotes = _stmt.getText(_columnIdx_notes);
                     }
                     final String _tmpBill;
                     if (_stmt.isNull(_columnIdx_bill)) {
                        _tmpBill = null;
                     } else {
                        _tmpBill = _stmt.getText(_columnIdx_bill);
                     }
                     final String _tmpCategory;
                     if (_stmt.isNull(_columnIdx_category)) {
                        _tmpCategory = null;
                     } else {
                        _tmpCategory = _stmt.getText(_columnIdx_category);
                     }
                     final String _tmpIcon;
                     if (_stmt.isNull(_columnIdx_icon)) {
                        _tmpIcon = null;
                     } else {
                        _tmpIcon = _stmt.getText(_columnIdx_icon);
                     }
                     final String _tmpSubcategory;
                     if (_stmt.isNull(_columnIdx_subcategory)) {
                        _tmpSubcategory = null;
                     } else {
                        _tmpSubcategory = _stmt.getText(_columnIdx_subcategory);
                     }
                     final String _tmpPaymentMethod;
                     if (_stmt.isNull(_columnIdx_paymentMethod)) {
                        _tmpPaymentMethod = null;
                     } else {
                        _tmpPaymentMethod = _stmt.getText(_columnIdx_paymentMethod);
                     }
                     final long _tmpReminder;
                     // Long read without a null check.
                     _tmpReminder = _stmt.getLong(_columnIdx_reminder);
                     final String _tmpReminderInterval;
                     if (_stmt.isNull(_columnIdx_reminderInterval)) {
                        _tmpReminderInterval = null;
                     } else {
                        _tmpReminderInterval = _stmt.getText(_columnIdx_reminderInterval);
                     }
                     final long _tmpReminderEntryDate;
                     _tmpReminderEntryDate = _stmt.getLong(_columnIdx_reminderEntryDate);
                     final String _tmpAccounts;
                     if (_stmt.isNull(_columnIdx_accounts)) {
                        _tmpAccounts = null;
                     } else {
                        _tmpAccounts = _stmt.getText(_columnIdx_accounts);
                     }
                     final long _tmpIsDeleted;
                     _tmpIsDeleted = _stmt.getLong(_columnIdx_isDeleted);
                     final long _tmpDeletedDate;
                     _tmpDeletedDate = _stmt.getLong(_columnIdx_deletedDate);
                     // Argument order matches every other list branch: expense, income, notes,
                     // date, then the rest.
                     _item = new EntryRecord(_tmpExpense, _tmpIncome, _tmpNotes, _tmpDate, _tmpBill, _tmpCategory, _tmpIcon, _tmpSubcategory, _tmpPaymentMethod, _tmpReminder, _tmpReminderInterval, _tmpReminderEntryDate, _tmpAccounts, _tmpIsDeleted, _tmpDeletedDate);
                     // id is assigned after construction with a narrowing cast to int.
                     _item.id = (int) (_stmt.getLong(_columnIdx_id));
                     _result.add(_item);
                  }
                  // Returns the completed list as Object.
                  return _result;
               } finally {
                  // Closes the statement on return or exception, as every branch does.
                  _stmt.close();
               }
            }
        }
   }
}
