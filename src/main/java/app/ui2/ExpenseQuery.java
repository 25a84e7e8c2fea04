/*
 * Runs one SQL statement on a SQLiteConnection and turns its rows into Java values, with the shape
 * of the result chosen by an integer query type fixed at construction. invoke is the only public
 * entry: it switches on queryType and hands the connection to a private reader. Each reader
 * prepares sql, binds bindArgs from position 1 and extraArgs from argOffset + 1, steps through the
 * rows and closes the statement before returning or rethrowing. Results are lists of EntryRecord,
 * NamedAmount, Coordinate, Double or String, or a single Double. All fields are final and nothing
 * writes to them after construction, so each invoke prepares a fresh statement from the same
 * inputs.
 */
package app.ui2;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;

/**
 * Implements the raw Function1, so invoke takes the connection as Object and returns Object.
 * Callers must cast the result to the type their queryType produces, for example an ArrayList of
 * EntryRecord for 0 or a Double for 3.
 */
public final class ExpenseQuery implements Function1 {
   /**
    * Picks the reader in invoke. Type 4 is handled inline, every other value from 0 to 28 maps to
    * a private method, and any value outside that range falls through to queryStringList.
    */
   public final int queryType;
   /**
    * Prepared again on every invoke; its placeholders must take the positions that bindArgs and
    * extraArgs fill.
    */
   public final String sql;
   /**
    * Bound in array order starting at position 1. A null element binds SQL NULL at its own
    * position, and a null array binds NULL to position 1 only.
    */
   public final String[] bindArgs;
   /**
    * Count of positions that come before the first extra argument: extraArgs start at argOffset +
    * 1, so with argOffset 2 they fill positions 3, 4 and onward.
    */
   public final int argOffset;
   /**
    * Second group of arguments, bound from argOffset + 1 upward. A null array binds NULL to that
    * one position and nothing else.
    */
   public final String[] extraArgs;

   /**
    * Takes queryType last although it is stored first. The two arrays are kept by reference, so
    * changing their elements after construction changes what the next invoke binds.
    */
   public ExpenseQuery(String sql, String[] bindArgs, int argOffset, String[] extraArgs, int queryType) {
      this.queryType = queryType;
      this.sql = sql;
      this.bindArgs = bindArgs;
      this.argOffset = argOffset;
      this.extraArgs = extraArgs;
   }

   /**
    * Builds an ArrayList of EntryRecord, one per row, in the order step() yields them; zero rows
    * give an empty list, never null. invoke routes query types 0, 1, 2, 5 and 8 here.
    */
   private final Object queryEntries(Object connection) throws Exception {
      // Anything that is not a SQLiteConnection fails this cast with ClassCastException, and
      // invoke passes that exception on unchanged.
      SQLiteStatement statement = ((SQLiteConnection)connection).prepare(this.sql);
      String[] bindArgs = this.bindArgs;
      // This first try covers only the binding of bindArgs. If a bind throws, the statement is
      // closed here, because the second try below has not been entered yet and nothing else would
      // close it.
      try {
         // A null array still binds position 1, to NULL, so a statement with a single placeholder
         // and no arguments runs with that placeholder NULL.
         if (bindArgs == null) {
            statement.bindNull(1);
         } else {
            // SQLite bind positions are 1-based, so the counter starts at 1: bindArgs {"a", null}
            // binds "a" to position 1 and NULL to position 2.
            int index = 1;
            for (String arg : bindArgs) {
               if (arg == null) {
                  statement.bindNull(index);
               } else {
                  statement.bindText(index, arg);
               }
               index++;
            }
         }
      } catch (Throwable t) {
         // Closing before rethrowing releases the prepared statement, and the original throwable
         // is rethrown unchanged.
         statement.close();
         throw t;
      }

      // extraIndex moves up by one per extra argument, so argOffset 1 with extras {"x", "y"} binds
      // "x" at 2 and "y" at 3. If argOffset is below bindArgs.length, these binds land on
      // positions already filled above and replace those values.
      int extraIndex = this.argOffset + 1;
      String[] extraArgs = this.extraArgs;
      ArrayList<EntryRecord> list;
      // The second try spans extra binding, the index lookups and the whole row loop, so a failure
      // at any of those points closes the statement once and then rethrows.
      try {
         // With no extra arguments only position argOffset + 1 is bound, to NULL, and positions
         // after it are left as they were.
         if (extraArgs == null) {
            statement.bindNull(extraIndex);
         } else {
            for (String arg : extraArgs) {
               if (arg == null) {
                  statement.bindNull(extraIndex);
               } else {
                  statement.bindText(extraIndex, arg);
               }
               extraIndex++;
            }
         }

         // The sixteen indices fetched here are obtained once, before the first step(), and reused
         // on every row as the column positions passed to the matching getters below.
         int idIndex = com.bumptech.glide.c_2.m(statement, "id");
         int dateIndex = com.bumptech.glide.c_2.m(statement, "date");
         int expenseIndex = com.bumptech.glide.c_2.m(statement, "expense");
         int incomeIndex = com.bumptech.glide.c_2.m(statement, "income");
         int notesIndex = com.bumptech.glide.c_2.m(statement, "notes");
         int billIndex = com.bumptech.glide.c_2.m(statement, "bill");
         int categoryIndex = com.bumptech.glide.c_2.m(statement, "category");
         int iconIndex = com.bumptech.glide.c_2.m(statement, "icon");
         int subcategoryIndex = com.bumptech.glide.c_2.m(statement, "subcategory");
         int paymentMethodIndex = com.bumptech.glide.c_2.m(statement, "paymentMethod");
         int reminderIndex = com.bumptech.glide.c_2.m(statement, "reminder");
         int reminderIntervalIndex = com.bumptech.glide.c_2.m(statement, "reminderInterval");
         int reminderEntryDateIndex = com.bumptech.glide.c_2.m(statement, "reminderEntryDate");
         int accountsIndex = com.bumptech.glide.c_2.m(statement, "accounts");
         int isDeletedIndex = com.bumptech.glide.c_2.m(statement, "isDeleted");
         int deletedDateIndex = com.bumptech.glide.c_2.m(statement, "deletedDate");
         // The list is created only after the lookups succeed, so a failure there never leaves a
         // partly built list behind.
         list = new ArrayList<>();

         // step() advances to the next row and returns false once the rows are exhausted, which
         // ends the loop; with zero rows the body never runs.
         while (statement.step()) {
            // Numeric columns are read without a NULL check. SQLite reports NULL as 0 through
            // getLong and getDouble, so a NULL date, amount, reminder or flag arrives as 0.
            long date = statement.getLong(dateIndex);
            double expense = statement.getDouble(expenseIndex);
            double income = statement.getDouble(incomeIndex);
            // Text columns check isNull first so that a SQL NULL is stored as Java null in the
            // record rather than as text.
            String notes = statement.isNull(notesIndex) ? null : statement.getText(notesIndex);
            String bill = statement.isNull(billIndex) ? null : statement.getText(billIndex);
            String category = statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex);
            String icon = statement.isNull(iconIndex) ? null : statement.getText(iconIndex);
            String subcategory = statement.isNull(subcategoryIndex) ? null : statement.getText(subcategoryIndex);
            String paymentMethod = statement.isNull(paymentMethodIndex) ? null : statement.getText(paymentMethodIndex);
            long reminder = statement.getLong(reminderIndex);
            String reminderInterval = statement.isNull(reminderIntervalIndex) ? null : statement.getText(reminderIntervalIndex);
            long reminderEntryDate = statement.getLong(reminderEntryDateIndex);
            String accounts = statement.isNull(accountsIndex) ? null : statement.getText(accountsIndex);
            // Read as a plain long, so the deleted flag is whatever number the column holds, 0
            // included when it is NULL.
            long isDeleted = statement.getLong(isDeletedIndex);
            long deletedDate = statement.getLong(deletedDateIndex);
            // Arguments follow the EntryRecord constructor's order, which differs from the read
            // order: expense and income come before notes and date.
            EntryRecord record = new EntryRecord(expense, income, notes, date, bill, category, icon, subcategory, paymentMethod, reminder, reminderInterval, reminderEntryDate, accounts, isDeleted, deletedDate);
            // id is not a constructor argument and is set after construction. The cast keeps only
            // the low 32 bits of the long, so an id of 4294967297 becomes 1.
            record.id = (int)statement.getLong(idIndex);
            list.add(record);
         }
      } catch (Throwable t) {
         statement.close();
         throw t;
      }

      // Reached only when binding and every step finished without throwing; the list has been
      // fully filled, so it no longer needs the statement once it is closed.
      statement.close();
      return list;
   }

   /**
    * Turns each row into a NamedAmount from two positional columns: column 0 read as a double
    * amount and column 1 as nullable text. invoke routes query type 6 here, and the two-stage bind
    * and close pattern matches queryEntries.
    */
   private final Object queryCategoryTotals(Object connection) throws Exception {
      SQLiteStatement statement = ((SQLiteConnection)connection).prepare(this.sql);
      String[] bindArgs = this.bindArgs;
      try {
         if (bindArgs == null) {
            statement.bindNull(1);
         } else {
            int index = 1;
            for (String arg : bindArgs) {
               if (arg == null) {
                  statement.bindNull(index);
               } else {
                  statement.bindText(index, arg);
               }
               index++;
            }
         }
      } catch (Throwable t) {
         statement.close();
         throw t;
      }

      // As in queryEntries, extras start one past argOffset; argOffset 0 with one extra binds it
      // at position 1, overwriting whatever bindArgs put there.
      int extraIndex = this.argOffset + 1;
      String[] extraArgs = this.extraArgs;
      ArrayList<NamedAmount> list;
      try {
         if (extraArgs == null) {
            statement.bindNull(extraIndex);
         } else {
            for (String arg : extraArgs) {
               if (arg == null) {
                  statement.bindNull(extraIndex);
               } else {
                  statement.bindText(extraIndex, arg);
               }
               extraIndex++;
            }
         }

         // No column lookup by name here: the reader relies on the SELECT list putting the amount
         // first and the name second.
         list = new ArrayList<>();

         while (statement.step()) {
            // Column 0 is read without a NULL check, so a NULL amount becomes 0.0 rather than
            // being skipped.
            double amount = statement.getDouble(0);
            String name = statement.isNull(1) ? null : statement.getText(1);
            // NamedAmount takes the name first, so the column order is reversed in the call: a row
            // (12.5, "Food") becomes NamedAmount("Food", 12.5).
            list.add(new NamedAmount(name, amount));
         }
      } catch (Throwable t) {
         statement.close();
         throw t;
      }

      // The statement is closed only after all rows are copied into the list.
      statement.close();
      return list;
   }

   /**
    * Returns column 0 of the first row as a Double; invoke uses it for query types 3 and 7. Only
    * one step() is made, so any rows after the first are ignored.
    */
   private final Object queryScalarSum(Object connection) throws Exception {
      SQLiteStatement statement = ((SQLiteConnection)connection).prepare(this.sql);
      String[] bindArgs = this.bindArgs;
      try {
         if (bindArgs == null) {
            statement.bindNull(1);
         } else {
            int index = 1;
            for (String arg : bindArgs) {
               if (arg == null) {
                  statement.bindNull(index);
               } else {
                  statement.bindText(index, arg);
               }
               index++;
            }
         }
      } catch (Throwable t) {
         statement.close();
         throw t;
      }

      int extraIndex = this.argOffset + 1;
      String[] extraArgs = this.extraArgs;
      Double result;
      try {
         if (extraArgs == null) {
            statement.bindNull(extraIndex);
         } else {
            for (String arg : extraArgs) {
               if (arg == null) {
                  statement.bindNull(extraIndex);
               } else {
                  statement.bindText(extraIndex, arg);
               }
               extraIndex++;
            }
         }

         // With no row the result is 0.0, and a first row whose column 0 is NULL also reads as
         // 0.0, so the caller cannot tell those two cases apart from the value alone. A first row
         // holding 42 returns 42.0.
         result = statement.step() ? statement.getDouble(0) : 0.0;
      } catch (Throwable t) {
         statement.close();
         throw t;
      }

      statement.close();
      // Boxed as Double so that invoke can hand it back through its Object return type.
      return result;
   }

   /**
    * Collects column 0 of every row into an ArrayList of Double; invoke routes query type 9 here.
    */
   private final Object queryDoubleList(Object connection) throws Exception {
      SQLiteStatement statement = ((SQLiteConnection)connection).prepare(this.sql);
      String[] bindArgs = this.bindArgs;
      try {
         if (bindArgs == null) {
            statement.bindNull(1);
         } else {
            int index = 1;
            for (String arg : bindArgs) {
               if (arg == null) {
                  statement.bindNull(index);
               } else {
                  statement.bindText(index, arg);
               }
               index++;
            }
         }
      } catch (Throwable t) {
         statement.close();
         throw t;
      }

      // Same extra-argument rule as elsewhere: with bindArgs {"2024"} and argOffset 1, the first
      // extra argument binds at position 2.
      int extraIndex = this.argOffset + 1;
      String[] extraArgs = this.extraArgs;
      ArrayList<Double> list;
      try {
         if (extraArgs == null) {
            statement.bindNull(extraIndex);
         } else {
            for (String arg : extraArgs) {
               if (arg == null) {
                  statement.bindNull(extraIndex);
               } else {
                  statement.bindText(extraIndex, arg);
               }
               extraIndex++;
            }
         }

         list = new ArrayList<>();

         while (statement.step()) {
            // Unlike the single-value readers, NULL is kept here as a null element, so rows 3.0,
            // NULL and 1.5 give [3.0, null, 1.5].
            list.add(statement.isNull(0) ? null : Double.valueOf(statement.getDouble(0)));
         }
      } catch (Throwable t) {
         statement.close();
         throw t;
      }

      statement.close();
      // An empty result gives an empty list, so a caller summing it gets 0 without a special case.
      return list;
   }

   /**
    * Reads one double from column 0 of the first row, exactly as queryScalarSum does; invoke
    * routes query type 10 here.
    */
   private final Object queryScalarAmount(Object connection) throws Exception {
      SQLiteStatement statement = ((SQLiteConnection)connection).prepare(this.sql);
      String[] bindArgs = this.bindArgs;
      try {
         if (bindArgs == null) {
            statement.bindNull(1);
         } else {
            int index = 1;
            for (String arg : bindArgs) {
               if (arg == null) {
                  statement.bindNull(index);
               } else {
                  statement.bindText(index, arg);
               }
               index++;
            }
         }
      } catch (Throwable t) {
         statement.close();
         throw t;
      }

      // With a null extraArgs array only argOffset + 1 is bound, so argOffset 3 and no extras bind
      // NULL at position 4.
      int extraIndex = this.argOffset + 1;
      String[] extraArgs = this.extraArgs;
      Double result;
      try {
         if (extraArgs == null) {
            statement.bindNull(extraIndex);
         } else {
            for (String arg : extraArgs) {
               if (arg == null) {
                  statement.bindNull(extraIndex);
               } else {
                  statement.bindText(extraIndex, arg);
               }
               extraIndex++;
            }
         }

         // A statement with no result row gives 0.0. An aggregate such as SUM over no matching
         // rows returns one row holding NULL, and that reads as 0.0 as well.
         result = statement.step() ? statement.getDouble(0) : 0.0;
      } catch (Throwable t) {
         statement.close();
         throw t;
      }

      statement.close();
      return result;
   }

   /**
    * Another single-value reader identical in steps to queryScalarSum; invoke routes query type 11
    * here.
    */
   private final Object queryScalarValue(Object connection) throws Exception {
      SQLiteStatement statement = ((SQLiteConnection)connection).prepare(this.sql);
      String[] bindArgs = this.bindArgs;
      try {
         if (bindArgs == null) {
            statement.bindNull(1);
         } else {
            int index = 1;
            for (String arg : bindArgs) {
               if (arg == null) {
                  statement.bindNull(index);
               } else {
                  statement.bindText(index, arg);
               }
               index++;
            }
         }
      } catch (Throwable t) {
         statement.close();
         throw t;
      }

      // The second binding stage runs even when bindArgs was null, so a null first array plus
      // argOffset 1 binds positions 1 and 2 in turn.
      int extraIndex = this.argOffset + 1;
      String[] extraArgs = this.extraArgs;
      Double result;
      try {
         if (extraArgs == null) {
            statement.bindNull(extraIndex);
         } else {
            for (String arg : extraArgs) {
               if (arg == null) {
                  statement.bindNull(extraIndex);
               } else {
                  statement.bindText(extraIndex, arg);
               }
               extraIndex++;
            }
         }

         // Only the first row's first column counts: rows 5.0 and 9.0 return 5.0.
         result = statement.step() ? statement.getDouble(0) : 0.0;
      } catch (Throwable t) {
         statement.close();
         throw t;
      }

      statement.close();
      return result;
   }

   /**
    * Builds EntryRecord rows by the same column lookups and reads as queryEntries; invoke routes
    * query type 12 here.
    */
   private final Object queryEntriesList(Object connection) throws Exception {
      SQLiteStatement statement = ((SQLiteConnection)connection).prepare(this.sql);
      String[] bindArgs = this.bindArgs;
      try {
         if (bindArgs == null) {
            statement.bindNull(1);
         } else {
            int index = 1;
            for (String arg : bindArgs) {
               if (arg == null) {
                  statement.bindNull(index);
               } else {
                  statement.bindText(index, arg);
               }
               index++;
            }
         }
      } catch (Throwable t) {
         statement.close();
         throw t;
      }

      // Extras are bound after the first try has finished, so an error here is handled by the
      // second catch, which closes the statement just once.
      int extraIndex = this.argOffset + 1;
      String[] extraArgs = this.extraArgs;
      ArrayList<EntryRecord> list;
      try {
         if (extraArgs == null) {
            statement.bindNull(extraIndex);
         } else {
            for (String arg : extraArgs) {
               if (arg == null) {
                  statement.bindNull(extraIndex);
               } else {
                  statement.bindText(extraIndex, arg);
               }
               extraIndex++;
            }
         }

         // The indices are resolved before stepping; the getters in the loop read by these
         // positions, not by name.
         int idIndex = com.bumptech.glide.c_2.m(statement, "id");
         int dateIndex = com.bumptech.glide.c_2.m(statement, "date");
         int expenseIndex = com.bumptech.glide.c_2.m(statement, "expense");
         int incomeIndex = com.bumptech.glide.c_2.m(statement, "income");
         int notesIndex = com.bumptech.glide.c_2.m(statement, "notes");
         int billIndex = com.bumptech.glide.c_2.m(statement, "bill");
         int categoryIndex = com.bumptech.glide.c_2.m(statement, "category");
         int iconIndex = com.bumptech.glide.c_2.m(statement, "icon");
         int subcategoryIndex = com.bumptech.glide.c_2.m(statement, "subcategory");
         int paymentMethodIndex = com.bumptech.glide.c_2.m(statement, "paymentMethod");
         int reminderIndex = com.bumptech.glide.c_2.m(statement, "reminder");
         int reminderIntervalIndex = com.bumptech.glide.c_2.m(statement, "reminderInterval");
         int reminderEntryDateIndex = com.bumptech.glide.c_2.m(statement, "reminderEntryDate");
         int accountsIndex = com.bumptech.glide.c_2.m(statement, "accounts");
         int isDeletedIndex = com.bumptech.glide.c_2.m(statement, "isDeleted");
         int deletedDateIndex = com.bumptech.glide.c_2.m(statement, "deletedDate");
         list = new ArrayList<>();

         // Each pass adds one record, so a five-row result returns a list of size 5 in step order.
         while (statement.step()) {
            long date = statement.getLong(dateIndex);
            double expense = statement.getDouble(expenseIndex);
            double income = statement.getDouble(incomeIndex);
            String notes = statement.isNull(notesIndex) ? null : statement.getText(notesIndex);
            String bill = statement.isNull(billIndex) ? null : statement.getText(billIndex);
            String category = statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex);
            String icon = statement.isNull(iconIndex) ? null : statement.getText(iconIndex);
            String subcategory = statement.isNull(subcategoryIndex) ? null : statement.getText(subcategoryIndex);
            String paymentMethod = statement.isNull(paymentMethodIndex) ? null : statement.getText(paymentMethodIndex);
            long reminder = statement.getLong(reminderIndex);
            String reminderInterval = statement.isNull(reminderIntervalIndex) ? null : statement.getText(reminderIntervalIndex);
            // A NULL reminder entry date reads as 0 through getLong, the same as a stored 0.
            long reminderEntryDate = statement.getLong(reminderEntryDateIndex);
            String accounts = statement.isNull(accountsIndex) ? null : statement.getText(accountsIndex);
            long isDeleted = statement.getLong(isDeletedIndex);
            long deletedDate = statement.getLong(deletedDateIndex);
            EntryRecord record = new EntryRecord(expense, income, notes, date, bill, category, icon, subcategory, paymentMethod, reminder, reminderInterval, reminderEntryDate, accounts, isDeleted, deletedDate);
            // The id is narrowed to int after construction; values above Integer.MAX_VALUE wrap,
            // for example 2147483648 becomes -2147483648.
            record.id = (int)statement.getLong(idIndex);
            list.add(record);
         }
      } catch (Throwable t) {
         statement.close();
         throw t;
      }

      statement.close();
      return list;
   }

   /**
    * Single-value reader matching queryScalarSum step for step; invoke routes query type 13 here.
    */
   private final Object queryScalarTotal(Object connection) throws Exception {
      SQLiteStatement statement = ((SQLiteConnection)connection).prepare(this.sql);
      String[] bindArgs = this.bindArgs;
      try {
         if (bindArgs == null) {
            statement.bindNull(1);
         } else {
            int index = 1;
            for (String arg : bindArgs) {
               if (arg == null) {
                  statement.bindNull(index);
               } else {
                  statement.bindText(index, arg);
               }
               index++;
            }
         }
      } catch (Throwable t) {
         statement.close();
         throw t;
      }

      // Positions for the extras begin at argOffset + 1 whatever the length of bindArgs.
      int extraIndex = this.argOffset + 1;
      String[] extraArgs = this.extraArgs;
      Double result;
      try {
         if (extraArgs == null) {
            statement.bindNull(extraIndex);
         } else {
            for (String arg : extraArgs) {
               if (arg == null) {
                  statement.bindNull(extraIndex);
               } else {
                  statement.bindText(extraIndex, arg);
               }
               extraIndex++;
            }
         }

         // A first row whose column 0 holds the text "abc" is converted by SQLite's numeric
         // conversion rather than rejected, so the Double may not be what the caller expects.
         result = statement.step() ? statement.getDouble(0) : 0.0;
      } catch (Throwable t) {
         statement.close();
         throw t;
      }

      statement.close();
      return result;
   }

   /**
    * EntryRecord list reader with the same column set and per-row reads as queryEntries; invoke
    * routes query type 14 here.
    */
   private final Object queryEntryRows(Object connection) throws Exception {
      SQLiteStatement statement = ((SQLiteConnection)connection).prepare(this.sql);
      String[] bindArgs = this.bindArgs;
      try {
         if (bindArgs == null) {
            statement.bindNull(1);
         } else {
            int index = 1;
            for (String arg : bindArgs) {
               if (arg == null) {
                  statement.bindNull(index);
               } else {
                  statement.bindText(index, arg);
               }
               index++;
            }
         }
      } catch (Throwable t) {
         statement.close();
         throw t;
      }

      int extraIndex = this.argOffset + 1;
      String[] extraArgs = this.extraArgs;
      ArrayList<EntryRecord> list;
      try {
         if (extraArgs == null) {
            statement.bindNull(extraIndex);
         } else {
            for (String arg : extraArgs) {
               if (arg == null) {
                  statement.bindNull(extraIndex);
               } else {
                  statement.bindText(extraIndex, arg);
               }
               extraIndex++;
            }
         }

         // Each of these indices pairs with one getter in the loop; changing a name here without
         // changing its reader below would read the wrong column.
         int idIndex = com.bumptech.glide.c_2.m(statement, "id");
         int dateIndex = com.bumptech.glide.c_2.m(statement, "date");
         int expenseIndex = com.bumptech.glide.c_2.m(statement, "expense");
         int incomeIndex = com.bumptech.glide.c_2.m(statement, "income");
         int notesIndex = com.bumptech.glide.c_2.m(statement, "notes");
         int billIndex = com.bumptech.glide.c_2.m(statement, "bill");
         int categoryIndex = com.bumptech.glide.c_2.m(statement, "category");
         int iconIndex = com.bumptech.glide.c_2.m(statement, "icon");
         int subcategoryIndex = com.bumptech.glide.c_2.m(statement, "subcategory");
         int paymentMethodIndex = com.bumptech.glide.c_2.m(statement, "paymentMethod");
         int reminderIndex = com.bumptech.glide.c_2.m(statement, "reminder");
         int reminderIntervalIndex = com.bumptech.glide.c_2.m(statement, "reminderInterval");
         int reminderEntryDateIndex = com.bumptech.glide.c_2.m(statement, "reminderEntryDate");
         int accountsIndex = com.bumptech.glide.c_2.m(statement, "accounts");
         int isDeletedIndex = com.bumptech.glide.c_2.m(statement, "isDeleted");
         int deletedDateIndex = com.bumptech.glide.c_2.m(statement, "deletedDate");
         list = new ArrayList<>();

         // The loop ends when step() returns false; an exception from step() goes to the catch
         // below, which closes the statement.
         while (statement.step()) {
            long date = statement.getLong(dateIndex);
            double expense = statement.getDouble(expenseIndex);
            double income = statement.getDouble(incomeIndex);
            String notes = statement.isNull(notesIndex) ? null : statement.getText(notesIndex);
            String bill = statement.isNull(billIndex) ? null : statement.getText(billIndex);
            String category = statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex);
            String icon = statement.isNull(iconIndex) ? null : statement.getText(iconIndex);
            String subcategory = statement.isNull(subcategoryIndex) ? null : statement.getText(subcategoryIndex);
            String paymentMethod = statement.isNull(paymentMethodIndex) ? null : statement.getText(paymentMethodIndex);
            long reminder = statement.getLong(reminderIndex);
            String reminderInterval = statement.isNull(reminderIntervalIndex) ? null : statement.getText(reminderIntervalIndex);
            long reminderEntryDate = statement.getLong(reminderEntryDateIndex);
            String accounts = statement.isNull(accountsIndex) ? null : statement.getText(accountsIndex);
            long isDeleted = statement.getLong(isDeletedIndex);
            long deletedDate = statement.getLong(deletedDateIndex);
            // Reminder and deleted values are passed as raw longs; no conversion to boolean or
            // date happens in this reader.
            EntryRecord record = new EntryRecord(expense, income, notes, date, bill, category, icon, subcategory, paymentMethod, reminder, reminderInterval, reminderEntryDate, accounts, isDeleted, deletedDate);
            record.id = (int)statement.getLong(idIndex);
            list.add(record);
         }
      } catch (Throwable t) {
         statement.close();
         throw t;
      }

      statement.close();
      return list;
   }

   /**
    * Single-value reader matching queryScalarSum; invoke routes query type 15 here.
    */
   private final Object queryAmount(Object connection) throws Exception {
      SQLiteStatement statement = ((SQLiteConnection)connection).prepare(this.sql);
      String[] bindArgs = this.bindArgs;
      try {
         if (bindArgs == null) {
            statement.bindNull(1);
         } else {
            int index = 1;
            for (String arg : bindArgs) {
               if (arg == null) {
                  statement.bindNull(index);
               } else {
                  statement.bindText(index, arg);
               }
               index++;
            }
         }
      } catch (Throwable t) {
         statement.close();
         throw t;
      }

      // As elsewhere, argOffset 0 makes the extras start at position 1, the same position bindArgs
      // started at.
      int extraIndex = this.argOffset + 1;
      String[] extraArgs = this.extraArgs;
      Double result;
      try {
         if (extraArgs == null) {
            statement.bindNull(extraIndex);
         } else {
            for (String arg : extraArgs) {
               if (arg == null) {
                  statement.bindNull(extraIndex);
               } else {
                  statement.bindText(extraIndex, arg);
               }
               extraIndex++;
            }
         }

         // If the statement yields no row, 0.0 is boxed and returned instead of null.
         result = statement.step() ? statement.getDouble(0) : 0.0;
      } catch (Throwable t) {
         statement.close();
         throw t;
      }

      statement.close();
      return result;
   }

   /**
    * EntryRecord list reader identical in steps to queryEntries; invoke routes query type 16 here.
    */
   private final Object queryRecords(Object connection) throws Exception {
      SQLiteStatement statement = ((SQLiteConnection)connection).prepare(this.sql);
      String[] bindArgs = this.bindArgs;
      try {
         if (bindArgs == null) {
            statement.bindNull(1);
         } else {
            int index = 1;
            for (String arg : bindArgs) {
               if (arg == null) {
                  statement.bindNull(index);
               } else {
                  statement.bindText(index, arg);
               }
               index++;
            }
         }
      } catch (Throwable t) {
         statement.close();
         throw t;
      }

      int extraIndex = this.argOffset + 1;
      String[] extraArgs = this.extraArgs;
      ArrayList<EntryRecord> list;
      try {
         if (extraArgs == null) {
            statement.bindNull(extraIndex);
         } else {
            for (String arg : extraArgs) {
               if (arg == null) {
                  statement.bindNull(extraIndex);
               } else {
                  statement.bindText(extraIndex, arg);
               }
               extraIndex++;
            }
         }

         // Lookups happen after binding because they run on the prepared statement and need no row
         // yet.
         int idIndex = com.bumptech.glide.c_2.m(statement, "id");
         int dateIndex = com.bumptech.glide.c_2.m(statement, "date");
         int expenseIndex = com.bumptech.glide.c_2.m(statement, "expense");
         int incomeIndex = com.bumptech.glide.c_2.m(statement, "income");
         int notesIndex = com.bumptech.glide.c_2.m(statement, "notes");
         int billIndex = com.bumptech.glide.c_2.m(statement, "bill");
         int categoryIndex = com.bumptech.glide.c_2.m(statement, "category");
         int iconIndex = com.bumptech.glide.c_2.m(statement, "icon");
         int subcategoryIndex = com.bumptech.glide.c_2.m(statement, "subcategory");
         int paymentMethodIndex = com.bumptech.glide.c_2.m(statement, "paymentMethod");
         int reminderIndex = com.bumptech.glide.c_2.m(statement, "reminder");
         int reminderIntervalIndex = com.bumptech.glide.c_2.m(statement, "reminderInterval");
         int reminderEntryDateIndex = com.bumptech.glide.c_2.m(statement, "reminderEntryDate");
         int accountsIndex = com.bumptech.glide.c_2.m(statement, "accounts");
         int isDeletedIndex = com.bumptech.glide.c_2.m(statement, "isDeleted");
         int deletedDateIndex = com.bumptech.glide.c_2.m(statement, "deletedDate");
         list = new ArrayList<>();

         // Rows are appended in the order the statement returns them; no sorting or filtering is
         // done here.
         while (statement.step()) {
            long date = statement.getLong(dateIndex);
            double expense = statement.getDouble(expenseIndex);
            double income = statement.getDouble(incomeIndex);
            String notes = statement.isNull(notesIndex) ? null : statement.getText(notesIndex);
            String bill = statement.isNull(billIndex) ? null : statement.getText(billIndex);
            String category = statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex);
            String icon = statement.isNull(iconIndex) ? null : statement.getText(iconIndex);
            String subcategory = statement.isNull(subcategoryIndex) ? null : statement.getText(subcategoryIndex);
            String paymentMethod = statement.isNull(paymentMethodIndex) ? null : statement.getText(paymentMethodIndex);
            long reminder = statement.getLong(reminderIndex);
            String reminderInterval = statement.isNull(reminderIntervalIndex) ? null : statement.getText(reminderIntervalIndex);
            long reminderEntryDate = statement.getLong(reminderEntryDateIndex);
            String accounts = statement.isNull(accountsIndex) ? null : statement.getText(accountsIndex);
            long isDeleted = statement.getLong(isDeletedIndex);
            long deletedDate = statement.getLong(deletedDateIndex);
            EntryRecord record = new EntryRecord(expense, income, notes, date, bill, category, icon, subcategory, paymentMethod, reminder, reminderInterval, reminderEntryDate, accounts, isDeleted, deletedDate);
            // id is filled after construction, so the record seen by the constructor has whatever
            // default id EntryRecord gives it.
            record.id = (int)statement.getLong(idIndex);
            list.add(record);
         }
      } catch (Throwable t) {
         statement.close();
         throw t;
      }

      statement.close();
      return list;
   }

   /**
    * Returns column 0 of the first row as a Double, so an integer result such as 7 comes back as
    * 7.0; invoke routes query type 17 here.
    */
   private final Object queryCount(Object connection) throws Exception {
      SQLiteStatement statement = ((SQLiteConnection)connection).prepare(this.sql);
      String[] bindArgs = this.bindArgs;
      try {
         if (bindArgs == null) {
            statement.bindNull(1);
         } else {
            int index = 1;
            for (String arg : bindArgs) {
               if (arg == null) {
                  statement.bindNull(index);
               } else {
                  statement.bindText(index, arg);
               }
               index++;
            }
         }
      } catch (Throwable t) {
         statement.close();
         throw t;
      }

      // Extras fill consecutive positions from argOffset + 1, one per element, null elements
      // included.
      int extraIndex = this.argOffset + 1;
      String[] extraArgs = this.extraArgs;
      Double result;
      try {
         if (extraArgs == null) {
            statement.bindNull(extraIndex);
         } else {
            for (String arg : extraArgs) {
               if (arg == null) {
                  statement.bindNull(extraIndex);
               } else {
                  statement.bindText(extraIndex, arg);
               }
               extraIndex++;
            }
         }

         // With no row the value is 0.0, which matches a count of zero but also hides the no-row
         // case.
         result = statement.step() ? statement.getDouble(0) : 0.0;
      } catch (Throwable t) {
         statement.close();
         throw t;
      }

      statement.close();
      return result;
   }

   /**
    * EntryRecord list reader with the same steps as queryEntries; invoke routes query type 18
    * here.
    */
   private final Object queryRecordRows(Object connection) throws Exception {
      SQLiteStatement statement = ((SQLiteConnection)connection).prepare(this.sql);
      String[] bindArgs = this.bindArgs;
      try {
         if (bindArgs == null) {
            statement.bindNull(1);
         } else {
            int index = 1;
            for (String arg : bindArgs) {
               if (arg == null) {
                  statement.bindNull(index);
               } else {
                  statement.bindText(index, arg);
               }
               index++;
            }
         }
      } catch (Throwable t) {
         statement.close();
         throw t;
      }

      int extraIndex = this.argOffset + 1;
      String[] extraArgs = this.extraArgs;
      ArrayList<EntryRecord> list;
      try {
         if (extraArgs == null) {
            statement.bindNull(extraIndex);
         } else {
            for (String arg : extraArgs) {
               if (arg == null) {
                  statement.bindNull(extraIndex);
               } else {
                  statement.bindText(extraIndex, arg);
               }
               extraIndex++;
            }
         }

         // Sixteen names are looked up for every call, not cached across invokes, since each
         // invoke prepares its own statement.
         int idIndex = com.bumptech.glide.c_2.m(statement, "id");
         int dateIndex = com.bumptech.glide.c_2.m(statement, "date");
         int expenseIndex = com.bumptech.glide.c_2.m(statement, "expense");
         int incomeIndex = com.bumptech.glide.c_2.m(statement, "income");
         int notesIndex = com.bumptech.glide.c_2.m(statement, "notes");
         int billIndex = com.bumptech.glide.c_2.m(statement, "bill");
         int categoryIndex = com.bumptech.glide.c_2.m(statement, "category");
         int iconIndex = com.bumptech.glide.c_2.m(statement, "icon");
         int subcategoryIndex = com.bumptech.glide.c_2.m(statement, "subcategory");
         int paymentMethodIndex = com.bumptech.glide.c_2.m(statement, "paymentMethod");
         int reminderIndex = com.bumptech.glide.c_2.m(statement, "reminder");
         int reminderIntervalIndex = com.bumptech.glide.c_2.m(statement, "reminderInterval");
         int reminderEntryDateIndex = com.bumptech.glide.c_2.m(statement, "reminderEntryDate");
         int accountsIndex = com.bumptech.glide.c_2.m(statement, "accounts");
         int isDeletedIndex = com.bumptech.glide.c_2.m(statement, "isDeleted");
         int deletedDateIndex = com.bumptech.glide.c_2.m(statement, "deletedDate");
         list = new ArrayList<>();

         while (statement.step()) {
            long date = statement.getLong(dateIndex);
            double expense = statement.getDouble(expenseIndex);
            double income = statement.getDouble(incomeIndex);
            String notes = statement.isNull(notesIndex) ? null : statement.getText(notesIndex);
            String bill = statement.isNull(billIndex) ? null : statement.getText(billIndex);
            String category = statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex);
            String icon = statement.isNull(iconIndex) ? null : statement.getText(iconIndex);
            String subcategory = statement.isNull(subcategoryIndex) ? null : statement.getText(subcategoryIndex);
            String paymentMethod = statement.isNull(paymentMethodIndex) ? null : statement.getText(paymentMethodIndex);
            long reminder = statement.getLong(reminderIndex);
            String reminderInterval = statement.isNull(reminderIntervalIndex) ? null : statement.getText(reminderIntervalIndex);
            long reminderEntryDate = statement.getLong(reminderEntryDateIndex);
            String accounts = statement.isNull(accountsIndex) ? null : statement.getText(accountsIndex);
            long isDeleted = statement.getLong(isDeletedIndex);
            long deletedDate = statement.getLong(deletedDateIndex);
            EntryRecord record = new EntryRecord(expense, income, notes, date, bill, category, icon, subcategory, paymentMethod, reminder, reminderInterval, reminderEntryDate, accounts, isDeleted, deletedDate);
            // The (int) cast applies to every row; ids that fit in 32 bits, such as 42, pass
            // through unchanged.
            record.id = (int)statement.getLong(idIndex);
            list.add(record);
         }
      } catch (Throwable t) {
         statement.close();
         throw t;
      }

      statement.close();
      return list;
   }

   /**
    * Collects column 0 of every row as nullable text. invoke routes query type 19 here and also
    * uses it as the default for any queryType outside 0 to 28.
    */
   private final Object queryStringList(Object connection) throws Exception {
      SQLiteStatement statement = ((SQLiteConnection)connection).prepare(this.sql);
      String[] bindArgs = this.bindArgs;
      try {
         if (bindArgs == null) {
            statement.bindNull(1);
         } else {
            int index = 1;
            for (String arg : bindArgs) {
               if (arg == null) {
                  statement.bindNull(index);
               } else {
                  statement.bindText(index, arg);
               }
               index++;
            }
         }
      } catch (Throwable t) {
         statement.close();
         throw t;
      }

      // A null extraArgs still binds NULL at argOffset + 1 before the rows are read.
      int extraIndex = this.argOffset + 1;
      String[] extraArgs = this.extraArgs;
      ArrayList<String> list;
      try {
         if (extraArgs == null) {
            statement.bindNull(extraIndex);
         } else {
            for (String arg : extraArgs) {
               if (arg == null) {
                  statement.bindNull(extraIndex);
               } else {
                  statement.bindText(extraIndex, arg);
               }
               extraIndex++;
            }
         }

         list = new ArrayList<>();

         while (statement.step()) {
            // A NULL cell adds a null element, so rows "a", NULL and "b" give ["a", null, "b"].
            list.add(statement.isNull(0) ? null : statement.getText(0));
         }
      } catch (Throwable t) {
         statement.close();
         throw t;
      }

      statement.close();
      return list;
   }

   /**
    * Reads rows into NamedAmount exactly as queryCategoryTotals does; invoke routes query type 20
    * here.
    */
   private final Object queryPairRows(Object connection) throws Exception {
      SQLiteStatement statement = ((SQLiteConnection)connection).prepare(this.sql);
      String[] bindArgs = this.bindArgs;
      try {
         if (bindArgs == null) {
            statement.bindNull(1);
         } else {
            int index = 1;
            for (String arg : bindArgs) {
               if (arg == null) {
                  statement.bindNull(index);
               } else {
                  statement.bindText(index, arg);
               }
               index++;
            }
         }
      } catch (Throwable t) {
         statement.close();
         throw t;
      }

      int extraIndex = this.argOffset + 1;
      String[] extraArgs = this.extraArgs;
      ArrayList<NamedAmount> list;
      try {
         if (extraArgs == null) {
            statement.bindNull(extraIndex);
         } else {
            for (String arg : extraArgs) {
               if (arg == null) {
                  statement.bindNull(extraIndex);
               } else {
                  statement.bindText(extraIndex, arg);
               }
               extraIndex++;
            }
         }

         list = new ArrayList<>();

         while (statement.step()) {
            // Column 0 is taken as the amount and column 1 as the name, read in that order for
            // every row.
            double amount = statement.getDouble(0);
            String name = statement.isNull(1) ? null : statement.getText(1);
            // The name comes first in the constructor, so (3.0, null) becomes NamedAmount(null,
            // 3.0).
            list.add(new NamedAmount(name, amount));
         }
      } catch (Throwable t) {
         statement.close();
         throw t;
      }

      statement.close();
      return list;
   }

   /**
    * EntryRecord list reader with the same steps as queryEntries; invoke routes query type 21
    * here.
    */
   private final Object queryRecordSet(Object connection) throws Exception {
      SQLiteStatement statement = ((SQLiteConnection)connection).prepare(this.sql);
      String[] bindArgs = this.bindArgs;
      try {
         if (bindArgs == null) {
            statement.bindNull(1);
         } else {
            int index = 1;
            for (String arg : bindArgs) {
               if (arg == null) {
                  statement.bindNull(index);
               } else {
                  statement.bindText(index, arg);
               }
               index++;
            }
         }
      } catch (Throwable t) {
         statement.close();
         throw t;
      }

      int extraIndex = this.argOffset + 1;
      String[] extraArgs = this.extraArgs;
      ArrayList<EntryRecord> list;
      try {
         if (extraArgs == null) {
            statement.bindNull(extraIndex);
         } else {
            for (String arg : extraArgs) {
               if (arg == null) {
                  statement.bindNull(extraIndex);
               } else {
                  statement.bindText(extraIndex, arg);
               }
               extraIndex++;
            }
         }

         int idIndex = com.bumptech.glide.c_2.m(statement, "id");
         int dateIndex = com.bumptech.glide.c_2.m(statement, "date");
         int expenseIndex = com.bumptech.glide.c_2.m(statement, "expense");
         int incomeIndex = com.bumptech.glide.c_2.m(statement, "income");
         int notesIndex = com.bumptech.glide.c_2.m(statement, "notes");
         int billIndex = com.bumptech.glide.c_2.m(statement, "bill");
         int categoryIndex = com.bumptech.glide.c_2.m(statement, "category");
         int iconIndex = com.bumptech.glide.c_2.m(statement, "icon");
         int subcategoryIndex = com.bumptech.glide.c_2.m(statement, "subcategory");
         int paymentMethodIndex = com.bumptech.glide.c_2.m(statement, "paymentMethod");
         int reminderIndex = com.bumptech.glide.c_2.m(statement, "reminder");
         int reminderIntervalIndex = com.bumptech.glide.c_2.m(statement, "reminderInterval");
         int reminderEntryDateIndex = com.bumptech.glide.c_2.m(statement, "reminderEntryDate");
         int accountsIndex = com.bumptech.glide.c_2.m(statement, "accounts");
         int isDeletedIndex = com.bumptech.glide.c_2.m(statement, "isDeleted");
         int deletedDateIndex = com.bumptech.glide.c_2.m(statement, "deletedDate");
         list = new ArrayList<>();

         // Every row builds a new EntryRecord; the list holds separate objects, not one reused
         // instance.
         while (statement.step()) {
            long date = statement.getLong(dateIndex);
            double expense = statement.getDouble(expenseIndex);
            double income = statement.getDouble(incomeIndex);
            String notes = statement.isNull(notesIndex) ? null : statement.getText(notesIndex);
            String bill = statement.isNull(billIndex) ? null : statement.getText(billIndex);
            String category = statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex);
            String icon = statement.isNull(iconIndex) ? null : statement.getText(iconIndex);
            String subcategory = statement.isNull(subcategoryIndex) ? null : statement.getText(subcategoryIndex);
            String paymentMethod = statement.isNull(paymentMethodIndex) ? null : statement.getText(paymentMethodIndex);
            long reminder = statement.getLong(reminderIndex);
            String reminderInterval = statement.isNull(reminderIntervalIndex) ? null : statement.getText(reminderIntervalIndex);
            long reminderEntryDate = statement.getLong(reminderEntryDateIndex);
            String accounts = statement.isNull(accountsIndex) ? null : statement.getText(accountsIndex);
            long isDeleted = statement.getLong(isDeletedIndex);
            long deletedDate = statement.getLong(deletedDateIndex);
            EntryRecord record = new EntryRecord(expense, income, notes, date, bill, category, icon, subcategory, paymentMethod, reminder, reminderInterval, reminderEntryDate, accounts, isDeleted, deletedDate);
            // Narrowing to int happens here as in the other EntryRecord readers, so they all wrap
            // large ids the same way.
            record.id = (int)statement.getLong(idIndex);
            list.add(record);
         }
      } catch (Throwable t) {
         statement.close();
         throw t;
      }

      statement.close();
      return list;
   }

   /**
    * Single-value reader matching queryScalarSum; invoke routes query type 22 here.
    */
   private final Object queryTotal(Object connection) throws Exception {
      SQLiteStatement statement = ((SQLiteConnection)connection).prepare(this.sql);
      String[] bindArgs = this.bindArgs;
      try {
         if (bindArgs == null) {
            statement.bindNull(1);
         } else {
            int index = 1;
            for (String arg : bindArgs) {
               if (arg == null) {
                  statement.bindNull(index);
               } else {
                  statement.bindText(index, arg);
               }
               index++;
            }
         }
      } catch (Throwable t) {
         statement.close();
         throw t;
      }

      int extraIndex = this.argOffset + 1;
      String[] extraArgs = this.extraArgs;
      Double result;
      try {
         if (extraArgs == null) {
            statement.bindNull(extraIndex);
         } else {
            for (String arg : extraArgs) {
               if (arg == null) {
                  statement.bindNull(extraIndex);
               } else {
                  statement.bindText(extraIndex, arg);
               }
               extraIndex++;
            }
         }

         // A first row with -12.75 returns -12.75, and negative values are passed through without
         // any sign handling.
         result = statement.step() ? statement.getDouble(0) : 0.0;
      } catch (Throwable t) {
         statement.close();
         throw t;
      }

      statement.close();
      return result;
   }

   /**
    * EntryRecord list reader with the same steps as queryEntries; invoke routes query type 23
    * here.
    */
   private final Object queryEntrySet(Object connection) throws Exception {
      SQLiteStatement statement = ((SQLiteConnection)connection).prepare(this.sql);
      String[] bindArgs = this.bindArgs;
      try {
         if (bindArgs == null) {
            statement.bindNull(1);
         } else {
            int index = 1;
            for (String arg : bindArgs) {
               if (arg == null) {
                  statement.bindNull(index);
               } else {
                  statement.bindText(index, arg);
               }
               index++;
            }
         }
      } catch (Throwable t) {
         statement.close();
         throw t;
      }

      int extraIndex = this.argOffset + 1;
      String[] extraArgs = this.extraArgs;
      ArrayList<EntryRecord> list;
      try {
         if (extraArgs == null) {
            statement.bindNull(extraIndex);
         } else {
            for (String arg : extraArgs) {
               if (arg == null) {
                  statement.bindNull(extraIndex);
               } else {
                  statement.bindText(extraIndex, arg);
               }
               extraIndex++;
            }
         }

         // If the lookups throw, the list is never created and the catch closes the statement
         // before rethrowing.
         int idIndex = com.bumptech.glide.c_2.m(statement, "id");
         int dateIndex = com.bumptech.glide.c_2.m(statement, "date");
         int expenseIndex = com.bumptech.glide.c_2.m(statement, "expense");
         int incomeIndex = com.bumptech.glide.c_2.m(statement, "income");
         int notesIndex = com.bumptech.glide.c_2.m(statement, "notes");
         int billIndex = com.bumptech.glide.c_2.m(statement, "bill");
         int categoryIndex = com.bumptech.glide.c_2.m(statement, "category");
         int iconIndex = com.bumptech.glide.c_2.m(statement, "icon");
         int subcategoryIndex = com.bumptech.glide.c_2.m(statement, "subcategory");
         int paymentMethodIndex = com.bumptech.glide.c_2.m(statement, "paymentMethod");
         int reminderIndex = com.bumptech.glide.c_2.m(statement, "reminder");
         int reminderIntervalIndex = com.bumptech.glide.c_2.m(statement, "reminderInterval");
         int reminderEntryDateIndex = com.bumptech.glide.c_2.m(statement, "reminderEntryDate");
         int accountsIndex = com.bumptech.glide.c_2.m(statement, "accounts");
         int isDeletedIndex = com.bumptech.glide.c_2.m(statement, "isDeleted");
         int deletedDateIndex = com.bumptech.glide.c_2.m(statement, "deletedDate");
         list = new ArrayList<>();

         while (statement.step()) {
            long date = statement.getLong(dateIndex);
            double expense = statement.getDouble(expenseIndex);
            double income = statement.getDouble(incomeIndex);
            String notes = statement.isNull(notesIndex) ? null : statement.getText(notesIndex);
            String bill = statement.isNull(billIndex) ? null : statement.getText(billIndex);
            String category = statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex);
            String icon = statement.isNull(iconIndex) ? null : statement.getText(iconIndex);
            String subcategory = statement.isNull(subcategoryIndex) ? null : statement.getText(subcategoryIndex);
            String paymentMethod = statement.isNull(paymentMethodIndex) ? null : statement.getText(paymentMethodIndex);
            long reminder = statement.getLong(reminderIndex);
            String reminderInterval = statement.isNull(reminderIntervalIndex) ? null : statement.getText(reminderIntervalIndex);
            long reminderEntryDate = statement.getLong(reminderEntryDateIndex);
            String accounts = statement.isNull(accountsIndex) ? null : statement.getText(accountsIndex);
            long isDeleted = statement.getLong(isDeletedIndex);
            long deletedDate = statement.getLong(deletedDateIndex);
            // The nullable text fields go in as Java null when their columns were NULL, while
            // numeric fields go in as 0.
            EntryRecord record = new EntryRecord(expense, income, notes, date, bill, category, icon, subcategory, paymentMethod, reminder, reminderInterval, reminderEntryDate, accounts, isDeleted, deletedDate);
            record.id = (int)statement.getLong(idIndex);
            list.add(record);
         }
      } catch (Throwable t) {
         statement.close();
         throw t;
      }

      statement.close();
      return list;
   }

   /**
    * Collects column 0 of each row into a list of nullable Double, the same way queryDoubleList
    * does; invoke routes query type 24 here.
    */
   private final Object queryDoubleValues(Object connection) throws Exception {
      SQLiteStatement statement = ((SQLiteConnection)connection).prepare(this.sql);
      String[] bindArgs = this.bindArgs;
      try {
         if (bindArgs == null) {
            statement.bindNull(1);
         } else {
            int index = 1;
            for (String arg : bindArgs) {
               if (arg == null) {
                  statement.bindNull(index);
               } else {
                  statement.bindText(index, arg);
               }
               index++;
            }
         }
      } catch (Throwable t) {
         statement.close();
         throw t;
      }

      int extraIndex = this.argOffset + 1;
      String[] extraArgs = this.extraArgs;
      ArrayList<Double> list;
      try {
         if (extraArgs == null) {
            statement.bindNull(extraIndex);
         } else {
            for (String arg : extraArgs) {
               if (arg == null) {
                  statement.bindNull(extraIndex);
               } else {
                  statement.bindText(extraIndex, arg);
               }
               extraIndex++;
            }
         }

         list = new ArrayList<>();

         while (statement.step()) {
            // isNull is checked before getDouble so that NULL becomes a null element instead of
            // 0.0.
            list.add(statement.isNull(0) ? null : Double.valueOf(statement.getDouble(0)));
         }
      } catch (Throwable t) {
         statement.close();
         throw t;
      }

      statement.close();
      return list;
   }

   /**
    * Single-value reader matching queryScalarSum; invoke routes query type 25 here.
    */
   private final Object queryBalance(Object connection) throws Exception {
      SQLiteStatement statement = ((SQLiteConnection)connection).prepare(this.sql);
      String[] bindArgs = this.bindArgs;
      try {
         if (bindArgs == null) {
            statement.bindNull(1);
         } else {
            int index = 1;
            for (String arg : bindArgs) {
               if (arg == null) {
                  statement.bindNull(index);
               } else {
                  statement.bindText(index, arg);
               }
               index++;
            }
         }
      } catch (Throwable t) {
         statement.close();
         throw t;
      }

      int extraIndex = this.argOffset + 1;
      String[] extraArgs = this.extraArgs;
      Double result;
      try {
         if (extraArgs == null) {
            statement.bindNull(extraIndex);
         } else {
            for (String arg : extraArgs) {
               if (arg == null) {
                  statement.bindNull(extraIndex);
               } else {
                  statement.bindText(extraIndex, arg);
               }
               extraIndex++;
            }
         }

         // The double is read as stored, so income minus expense values such as 100.0 - 40.5 come
         // back as 59.5 with no rounding here.
         result = statement.step() ? statement.getDouble(0) : 0.0;
      } catch (Throwable t) {
         statement.close();
         throw t;
      }

      statement.close();
      return result;
   }

   /**
    * Single-value reader matching queryScalarSum; invoke routes query type 26 here.
    */
   private final Object queryAverage(Object connection) throws Exception {
      SQLiteStatement statement = ((SQLiteConnection)connection).prepare(this.sql);
      String[] bindArgs = this.bindArgs;
      try {
         if (bindArgs == null) {
            statement.bindNull(1);
         } else {
            int index = 1;
            for (String arg : bindArgs) {
               if (arg == null) {
                  statement.bindNull(index);
               } else {
                  statement.bindText(index, arg);
               }
               index++;
            }
         }
      } catch (Throwable t) {
         statement.close();
         throw t;
      }

      int extraIndex = this.argOffset + 1;
      String[] extraArgs = this.extraArgs;
      Double result;
      try {
         if (extraArgs == null) {
            statement.bindNull(extraIndex);
         } else {
            for (String arg : extraArgs) {
               if (arg == null) {
                  statement.bindNull(extraIndex);
               } else {
                  statement.bindText(extraIndex, arg);
               }
               extraIndex++;
            }
         }

         // An AVG over no rows yields NULL in SQL, which reads as 0.0, the same value returned
         // when step() finds no row.
         result = statement.step() ? statement.getDouble(0) : 0.0;
      } catch (Throwable t) {
         statement.close();
         throw t;
      }

      statement.close();
      return result;
   }

   /**
    * EntryRecord list reader with the same steps as queryEntries; invoke routes query type 27
    * here.
    */
   private final Object queryEntryItems(Object connection) throws Exception {
      SQLiteStatement statement = ((SQLiteConnection)connection).prepare(this.sql);
      String[] bindArgs = this.bindArgs;
      try {
         if (bindArgs == null) {
            statement.bindNull(1);
         } else {
            int index = 1;
            for (String arg : bindArgs) {
               if (arg == null) {
                  statement.bindNull(index);
               } else {
                  statement.bindText(index, arg);
               }
               index++;
            }
         }
      } catch (Throwable t) {
         statement.close();
         throw t;
      }

      int extraIndex = this.argOffset + 1;
      String[] extraArgs = this.extraArgs;
      ArrayList<EntryRecord> list;
      try {
         if (extraArgs == null) {
            statement.bindNull(extraIndex);
         } else {
            for (String arg : extraArgs) {
               if (arg == null) {
                  statement.bindNull(extraIndex);
               } else {
                  statement.bindText(extraIndex, arg);
               }
               extraIndex++;
            }
         }

         int idIndex = com.bumptech.glide.c_2.m(statement, "id");
         int dateIndex = com.bumptech.glide.c_2.m(statement, "date");
         int expenseIndex = com.bumptech.glide.c_2.m(statement, "expense");
         int incomeIndex = com.bumptech.glide.c_2.m(statement, "income");
         int notesIndex = com.bumptech.glide.c_2.m(statement, "notes");
         int billIndex = com.bumptech.glide.c_2.m(statement, "bill");
         int categoryIndex = com.bumptech.glide.c_2.m(statement, "category");
         int iconIndex = com.bumptech.glide.c_2.m(statement, "icon");
         int subcategoryIndex = com.bumptech.glide.c_2.m(statement, "subcategory");
         int paymentMethodIndex = com.bumptech.glide.c_2.m(statement, "paymentMethod");
         int reminderIndex = com.bumptech.glide.c_2.m(statement, "reminder");
         int reminderIntervalIndex = com.bumptech.glide.c_2.m(statement, "reminderInterval");
         int reminderEntryDateIndex = com.bumptech.glide.c_2.m(statement, "reminderEntryDate");
         int accountsIndex = com.bumptech.glide.c_2.m(statement, "accounts");
         int isDeletedIndex = com.bumptech.glide.c_2.m(statement, "isDeleted");
         int deletedDateIndex = com.bumptech.glide.c_2.m(statement, "deletedDate");
         list = new ArrayList<>();

         // Each iteration reads all sixteen columns of the current row before step() moves on,
         // since the getters read only the current row.
         while (statement.step()) {
            long date = statement.getLong(dateIndex);
            double expense = statement.getDouble(expenseIndex);
            double income = statement.getDouble(incomeIndex);
            String notes = statement.isNull(notesIndex) ? null : statement.getText(notesIndex);
            String bill = statement.isNull(billIndex) ? null : statement.getText(billIndex);
            String category = statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex);
            String icon = statement.isNull(iconIndex) ? null : statement.getText(iconIndex);
            String subcategory = statement.isNull(subcategoryIndex) ? null : statement.getText(subcategoryIndex);
            String paymentMethod = statement.isNull(paymentMethodIndex) ? null : statement.getText(paymentMethodIndex);
            long reminder = statement.getLong(reminderIndex);
            String reminderInterval = statement.isNull(reminderIntervalIndex) ? null : statement.getText(reminderIntervalIndex);
            long reminderEntryDate = statement.getLong(reminderEntryDateIndex);
            String accounts = statement.isNull(accountsIndex) ? null : statement.getText(accountsIndex);
            long isDeleted = statement.getLong(isDeletedIndex);
            long deletedDate = statement.getLong(deletedDateIndex);
            EntryRecord record = new EntryRecord(expense, income, notes, date, bill, category, icon, subcategory, paymentMethod, reminder, reminderInterval, reminderEntryDate, accounts, isDeleted, deletedDate);
            record.id = (int)statement.getLong(idIndex);
            list.add(record);
         }
      } catch (Throwable t) {
         statement.close();
         throw t;
      }

      statement.close();
      return list;
   }

   /**
    * EntryRecord list reader with the same steps as queryEntries; invoke routes query type 28
    * here.
    */
   private final Object queryEntryCollection(Object connection) throws Exception {
      SQLiteStatement statement = ((SQLiteConnection)connection).prepare(this.sql);
      String[] bindArgs = this.bindArgs;
      try {
         if (bindArgs == null) {
            statement.bindNull(1);
         } else {
            int index = 1;
            for (String arg : bindArgs) {
               if (arg == null) {
                  statement.bindNull(index);
               } else {
                  statement.bindText(index, arg);
               }
               index++;
            }
         }
      } catch (Throwable t) {
         statement.close();
         throw t;
      }

      int extraIndex = this.argOffset + 1;
      String[] extraArgs = this.extraArgs;
      ArrayList<EntryRecord> list;
      try {
         if (extraArgs == null) {
            statement.bindNull(extraIndex);
         } else {
            for (String arg : extraArgs) {
               if (arg == null) {
                  statement.bindNull(extraIndex);
               } else {
                  statement.bindText(extraIndex, arg);
               }
               extraIndex++;
            }
         }

         int idIndex = com.bumptech.glide.c_2.m(statement, "id");
         int dateIndex = com.bumptech.glide.c_2.m(statement, "date");
         int expenseIndex = com.bumptech.glide.c_2.m(statement, "expense");
         int incomeIndex = com.bumptech.glide.c_2.m(statement, "income");
         int notesIndex = com.bumptech.glide.c_2.m(statement, "notes");
         int billIndex = com.bumptech.glide.c_2.m(statement, "bill");
         int categoryIndex = com.bumptech.glide.c_2.m(statement, "category");
         int iconIndex = com.bumptech.glide.c_2.m(statement, "icon");
         int subcategoryIndex = com.bumptech.glide.c_2.m(statement, "subcategory");
         int paymentMethodIndex = com.bumptech.glide.c_2.m(statement, "paymentMethod");
         int reminderIndex = com.bumptech.glide.c_2.m(statement, "reminder");
         int reminderIntervalIndex = com.bumptech.glide.c_2.m(statement, "reminderInterval");
         int reminderEntryDateIndex = com.bumptech.glide.c_2.m(statement, "reminderEntryDate");
         int accountsIndex = com.bumptech.glide.c_2.m(statement, "accounts");
         int isDeletedIndex = com.bumptech.glide.c_2.m(statement, "isDeleted");
         int deletedDateIndex = com.bumptech.glide.c_2.m(statement, "deletedDate");
         list = new ArrayList<>();

         // A three-row result yields three EntryRecord objects in step order, each with its id set
         // from its own row.
         while (statement.step()) {
            long date = statement.getLong(dateIndex);
            double expense = statement.getDouble(expenseIndex);
            double income = statement.getDouble(incomeIndex);
            String notes = statement.isNull(notesIndex) ? null : statement.getText(notesIndex);
            String bill = statement.isNull(billIndex) ? null : statement.getText(billIndex);
            String category = statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex);
            String icon = statement.isNull(iconIndex) ? null : statement.getText(iconIndex);
            String subcategory = statement.isNull(subcategoryIndex) ? null : statement.getText(subcategoryIndex);
            String paymentMethod = statement.isNull(paymentMethodIndex) ? null : statement.getText(paymentMethodIndex);
            long reminder = statement.getLong(reminderIndex);
            String reminderInterval = statement.isNull(reminderIntervalIndex) ? null : statement.getText(reminderIntervalIndex);
            long reminderEntryDate = statement.getLong(reminderEntryDateIndex);
            String accounts = statement.isNull(accountsIndex) ? null : statement.getText(accountsIndex);
            long isDeleted = statement.getLong(isDeletedIndex);
            long deletedDate = statement.getLong(deletedDateIndex);
            EntryRecord record = new EntryRecord(expense, income, notes, date, bill, category, icon, subcategory, paymentMethod, reminder, reminderInterval, reminderEntryDate, accounts, isDeleted, deletedDate);
            record.id = (int)statement.getLong(idIndex);
            list.add(record);
         }
      } catch (Throwable t) {
         statement.close();
         throw t;
      }

      // Closed only after the loop, so the returned list is complete when the method returns.
      statement.close();
      return list;
   }

   /**
    * Runs the reader chosen by queryType on the given connection and returns its result as Object.
    * Function1.invoke declares no checked exceptions, so every throwable from a reader is caught
    * below and passed to rethrow, which throws the same object unwrapped.
    */
   @Override
   public final Object invoke(Object connection) {
      try {
         // Several types share a reader: 0, 1, 2, 5 and 8 all go to queryEntries, 3 and 7 both go
         // to queryScalarSum, and 19 as well as any value outside 0 to 28, such as -1 or 29, go to
         // queryStringList.
         switch (this.queryType) {
         case 0:
            return this.queryEntries(connection);
         case 1:
            return this.queryEntries(connection);
         case 2:
            return this.queryEntries(connection);
         case 3:
            return this.queryScalarSum(connection);
         // Each row becomes a Coordinate built from three columns by position: two doubles, then a
         // long.
         case 4: {
            // Case 4 repeats the same prepare, bind and close pattern inline rather than through a
            // separate method, with Coordinate rows as its result.
            SQLiteStatement statement = ((SQLiteConnection)connection).prepare(this.sql);
            String[] bindArgs = this.bindArgs;
            try {
               if (bindArgs == null) {
                  // As in every reader, a null bindArgs binds NULL to position 1 only.
                  statement.bindNull(1);
               } else {
                  int index = 1;
                  for (String arg : bindArgs) {
                     if (arg == null) {
                        statement.bindNull(index);
                     } else {
                        statement.bindText(index, arg);
                     }
                     index++;
                  }
               }
            } catch (Throwable t) {
               // Closes the statement if binding bindArgs fails, since the later try has not
               // started yet.
               statement.close();
               throw t;
            }

            // Extras start one past argOffset, so argOffset 2 places the first extra at position
            // 3.
            int extraIndex = this.argOffset + 1;
            String[] extraArgs = this.extraArgs;
            ArrayList<Coordinate> list;
            try {
               if (extraArgs == null) {
                  statement.bindNull(extraIndex);
               } else {
                  for (String arg : extraArgs) {
                     if (arg == null) {
                        statement.bindNull(extraIndex);
                     } else {
                        statement.bindText(extraIndex, arg);
                     }
                     extraIndex++;
                  }
               }

               // The list is built fresh on each call, so two invokes never share a list.
               list = new ArrayList<>();

               while (statement.step()) {
                  // A row (1.5, 2.5, 7) produces Coordinate(2.5, 1.5, 7).
                  double firstColumn = statement.getDouble(0);
                  double secondColumn = statement.getDouble(1);
                  // The third column is read as a long without a NULL check, so a NULL there
                  // becomes 0.
                  long thirdColumn = statement.getLong(2);
                  // Coordinate receives column 1 first and column 0 second. Swapping these two
                  // arguments would swap the two amounts.
                  list.add(new Coordinate(secondColumn, firstColumn, thirdColumn));
               }
            } catch (Throwable t) {
               // Any failure while binding extras or stepping closes the statement once and
               // rethrows the original error.
               statement.close();
               throw t;
            }

            statement.close();
            // Returning from inside the switch ends invoke directly; the ArrayList of Coordinate
            // is the Object result for type 4.
            return list;
         }
         case 5:
            return this.queryEntries(connection);
         case 6:
            return this.queryCategoryTotals(connection);
         case 7:
            return this.queryScalarSum(connection);
         case 8:
            return this.queryEntries(connection);
         case 9:
            return this.queryDoubleList(connection);
         case 10:
            return this.queryScalarAmount(connection);
         case 11:
            return this.queryScalarValue(connection);
         case 12:
            return this.queryEntriesList(connection);
         case 13:
            return this.queryScalarTotal(connection);
         case 14:
            return this.queryEntryRows(connection);
         case 15:
            return this.queryAmount(connection);
         case 16:
            return this.queryRecords(connection);
         case 17:
            return this.queryCount(connection);
         case 18:
            return this.queryRecordRows(connection);
         case 19:
            return this.queryStringList(connection);
         case 20:
            return this.queryPairRows(connection);
         case 21:
            return this.queryRecordSet(connection);
         case 22:
            return this.queryTotal(connection);
         case 23:
            return this.queryEntrySet(connection);
         case 24:
            return this.queryDoubleValues(connection);
         case 25:
            return this.queryBalance(connection);
         case 26:
            return this.queryAverage(connection);
         case 27:
            return this.queryEntryItems(connection);
         case 28:
            return this.queryEntryCollection(connection);
         default:
            // Any queryType without its own case, negative values included, gets a list of strings
            // from column 0.
            return this.queryStringList(connection);
         }
      } catch (Throwable t) {
         // rethrow never returns normally; writing throw before it lets the compiler treat this
         // path as ending, and t leaves unchanged, whether it is an Error, a RuntimeException or a
         // checked exception.
         throw rethrow(t);
      }
   }

   // Rethrows any throwable without wrapping it or declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so no cast check happens and the original throwable
      // propagates exactly as it was caught.
      throw (T) thrown;
   }
}
