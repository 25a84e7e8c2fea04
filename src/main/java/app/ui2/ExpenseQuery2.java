/*
 * Runs one SQL query against a SQLite connection and returns either a single number as a Double or
 * a list of EntryRecord rows, depending on kind. invoke switches on kind. Cases 6 to 12 call
 * private helper methods, and every other case runs its query inline. Each path prepares sql,
 * binds textArg first, then firstArgs, then secondArgs, and all binding finishes before the first
 * step(). The fields are final and set once, so one instance can be invoked again and again and
 * binds the same values each time. Every failure, checked or unchecked, leaves through rethrow
 * without being wrapped.
 */
package app.ui2;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;

/**
 * Runs one of the entry queries, chosen by {@code kind}, on the given connection.
 * Sum queries return a {@code Double}, record queries a list of {@link EntryRecord}.
 */
public final class ExpenseQuery2 implements Function1 {
   /**
    * Chooses the branch in invoke. Values 0, 1, 4, 5, 10 and 12 produce an ArrayList of
    * EntryRecord, and 2, 3, 6, 7, 8, 9 and 11 produce a Double. Any value outside 0 to 12,
    * negative ones included, falls to the default branch, which also produces a Double.
    */
   public final int kind;
   /**
    * Prepared anew on each call. Its placeholders must match the layout the chosen kind binds:
    * textArg, then firstArgs, then secondArgs, with no gaps.
    */
   public final String sql;
   /**
    * Bound at position 1 on every path. For kinds 4, 10 and 12 it is bound a second time at
    * position 2. A null value is bound as SQL NULL rather than as text.
    */
   public final String textArg;
   /**
    * Bound one element per placeholder, in array order, starting at position 2, or at 3 for kinds
    * that bind textArg twice. A null array binds a single NULL at that first position, and a null
    * element binds NULL in its own slot.
    */
   public final String[] firstArgs;
   /**
    * Used only to work out where secondArgs begin, never to read firstArgs. For example, with
    * firstArgCount 3 and a single textArg, firstArgs fill positions 2, 3 and 4, and secondArgs
    * start at 5. The caller keeps this equal to the number of slots firstArgs occupies.
    */
   public final int firstArgCount;
   /**
    * Bound after firstArgs, starting at firstArgCount plus 2, or plus 3 for kinds that bind
    * textArg twice. A null array binds one NULL at that starting position.
    */
   public final String[] secondArgs;

   /**
    * Stores the arrays by reference without copying them. A caller that changes an element after
    * construction changes what the next invoke binds.
    */
   public ExpenseQuery2(String sql, String textArg, String[] firstArgs, int firstArgCount, String[] secondArgs, int kind) {
      this.kind = kind;
      this.sql = sql;
      this.textArg = textArg;
      this.firstArgs = firstArgs;
      this.firstArgCount = firstArgCount;
      this.secondArgs = secondArgs;
   }

   /**
    * Reached for kind 6. It binds textArg at 1, firstArgs from 2, and secondArgs from
    * firstArgCount plus 2. It then reads column 0 of the first row as a Double.
    */
   private final Object queryTotal(Object connection) throws Exception {
      try {
         // The cast happens before any statement exists. If it fails, there is nothing to close
         // and the exception goes straight to the outer catch.
         SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
         String textArg = this.textArg;
         Throwable error;
         try {
            // A null textArg needs bindNull, because bindText takes a non-null String.
            if (textArg == null) {
               statement.bindNull(1);
            } else {
               statement.bindText(1, textArg);
            }
         } catch (Throwable t) {
            // Closes the statement before the throwable moves on, so a failure while binding
            // position 1 does not leave the prepared statement open.
            error = t;
            statement.close();
            throw error;
         }
         String[] firstArgs = this.firstArgs;
         try {
            // With no array at all, a single NULL goes to position 2. The secondArgs offset still
            // comes from firstArgCount, so with firstArgCount 1 the secondArgs start at 3.
            if (firstArgs == null) {
               statement.bindNull(2);
            } else {
               int length = firstArgs.length;
               // Starts at 2 because position 1 already holds textArg.
               int index = 2;
               for (int k = 0; k < length; k++) {
                  String arg = firstArgs[k];
                  if (arg == null) {
                     statement.bindNull(index);
                  } else {
                     statement.bindText(index, arg);
                  }
                  index++;
               }
            }
         } catch (Throwable t) {
            // Any bind failure in the firstArgs loop closes the statement and is thrown again
            // unchanged, to be caught by the outer handler.
            error = t;
            statement.close();
            throw error;
         }
         // Worked example: firstArgCount 2 gives index 4, so with textArg at 1 and firstArgs at 2
         // and 3, the first secondArgs element goes to 4.
         int index = this.firstArgCount + 2;
         String[] secondArgs = this.secondArgs;
         Double total;
         try {
            // A null secondArgs array binds one NULL at the computed position instead of binding
            // nothing.
            if (secondArgs == null) {
               statement.bindNull(index);
            } else {
               for (String arg : secondArgs) {
                  if (arg == null) {
                     statement.bindNull(index);
                  } else {
                     statement.bindText(index, arg);
                  }
                  index++;
               }
            }
            // Steps once only. If there is no row the result is 0.0; otherwise only column 0 of
            // the first row is read, and any further rows are ignored.
            total = statement.step() ? statement.getDouble(0) : 0.0;
         } catch (Throwable t) {
            // This catch also covers step() and getDouble. The statement is closed whether binding
            // or reading failed.
            error = t;
            statement.close();
            throw error;
         }
         // The success path closes the statement itself, because the inner catches run only when
         // an error occurs.
         statement.close();
         return total;
      } catch (Throwable thrown) {
         // Every throwable from the casting, binding, stepping or closing above passes through
         // rethrow unchanged and unwrapped.
         throw rethrow(thrown);
      }
   }

   /**
    * Reached for kind 7, with the same binding layout and result as kind 6. Trace: textArg "x",
    * firstArgs {"a", null}, firstArgCount 2 and secondArgs {"b"} give 1 = "x", 2 = "a", 3 = NULL
    * and 4 = "b".
    */
   private final Object queryBalance(Object connection) throws Exception {
      try {
         // A new statement is prepared on every call. Nothing is cached between invocations.
         SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
         String textArg = this.textArg;
         Throwable error;
         try {
            if (textArg == null) {
               statement.bindNull(1);
            } else {
               statement.bindText(1, textArg);
            }
         } catch (Throwable t) {
            error = t;
            statement.close();
            throw error;
         }
         String[] firstArgs = this.firstArgs;
         try {
            // A null firstArgs binds exactly one NULL at position 2, whatever firstArgCount says.
            if (firstArgs == null) {
               statement.bindNull(2);
            } else {
               int length = firstArgs.length;
               int index = 2;
               for (int k = 0; k < length; k++) {
                  String arg = firstArgs[k];
                  if (arg == null) {
                     statement.bindNull(index);
                  } else {
                     statement.bindText(index, arg);
                  }
                  index++;
               }
            }
         } catch (Throwable t) {
            error = t;
            statement.close();
            throw error;
         }
         // The offset is taken from firstArgCount, not from the number of firstArgs actually
         // bound.
         int index = this.firstArgCount + 2;
         String[] secondArgs = this.secondArgs;
         Double total;
         try {
            if (secondArgs == null) {
               statement.bindNull(index);
            } else {
               for (String arg : secondArgs) {
                  if (arg == null) {
                     statement.bindNull(index);
                  } else {
                     statement.bindText(index, arg);
                  }
                  index++;
               }
            }
            // Only the first row is read. An empty result gives 0.0 instead of null, so callers
            // can unbox the result safely.
            total = statement.step() ? statement.getDouble(0) : 0.0;
         } catch (Throwable t) {
            error = t;
            statement.close();
            throw error;
         }
         statement.close();
         return total;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Reached for kind 8. It follows the same steps as kinds 6 and 7, and column 0 is read through
    * getDouble, so the value comes back as a Double even when the column holds an integer.
    */
   private final Object queryCount(Object connection) throws Exception {
      try {
         // The connection argument has the type Object because of the Function1 signature, so the
         // cast to SQLiteConnection is checked only at run time.
         SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
         String textArg = this.textArg;
         Throwable error;
         try {
            if (textArg == null) {
               statement.bindNull(1);
            } else {
               statement.bindText(1, textArg);
            }
         } catch (Throwable t) {
            error = t;
            statement.close();
            throw error;
         }
         String[] firstArgs = this.firstArgs;
         try {
            if (firstArgs == null) {
               statement.bindNull(2);
            } else {
               int length = firstArgs.length;
               int index = 2;
               for (int k = 0; k < length; k++) {
                  String arg = firstArgs[k];
                  if (arg == null) {
                     statement.bindNull(index);
                  } else {
                     statement.bindText(index, arg);
                  }
                  index++;
               }
            }
         } catch (Throwable t) {
            error = t;
            statement.close();
            throw error;
         }
         // Example: firstArgCount 0 gives position 2, which means secondArgs begin right after
         // textArg.
         int index = this.firstArgCount + 2;
         String[] secondArgs = this.secondArgs;
         Double total;
         try {
            if (secondArgs == null) {
               statement.bindNull(index);
            } else {
               for (String arg : secondArgs) {
                  if (arg == null) {
                     statement.bindNull(index);
                  } else {
                     statement.bindText(index, arg);
                  }
                  index++;
               }
            }
            // A first row whose column 0 is NULL is read through getDouble like any other value.
            // Only a missing row is explicitly turned into 0.0.
            total = statement.step() ? statement.getDouble(0) : 0.0;
         } catch (Throwable t) {
            error = t;
            statement.close();
            throw error;
         }
         statement.close();
         return total;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Reached for kind 9, with the same binding layout and single-value result as kinds 6 to 8.
    */
   private final Object queryAverage(Object connection) throws Exception {
      try {
         SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
         String textArg = this.textArg;
         Throwable error;
         try {
            if (textArg == null) {
               statement.bindNull(1);
            } else {
               statement.bindText(1, textArg);
            }
         } catch (Throwable t) {
            error = t;
            statement.close();
            throw error;
         }
         String[] firstArgs = this.firstArgs;
         try {
            // The null-array case binds one placeholder only. The SQL then needs exactly one slot
            // there if firstArgs may be null.
            if (firstArgs == null) {
               statement.bindNull(2);
            } else {
               int length = firstArgs.length;
               int index = 2;
               for (int k = 0; k < length; k++) {
                  String arg = firstArgs[k];
                  if (arg == null) {
                     statement.bindNull(index);
                  } else {
                     statement.bindText(index, arg);
                  }
                  index++;
               }
            }
         } catch (Throwable t) {
            error = t;
            statement.close();
            throw error;
         }
         // With a firstArgs of length 3 and firstArgCount 3, positions 2 to 4 are taken, so the
         // secondArgs here begin at 5.
         int index = this.firstArgCount + 2;
         String[] secondArgs = this.secondArgs;
         Double total;
         try {
            if (secondArgs == null) {
               statement.bindNull(index);
            } else {
               for (String arg : secondArgs) {
                  if (arg == null) {
                     statement.bindNull(index);
                  } else {
                     statement.bindText(index, arg);
                  }
                  index++;
               }
            }
            // One step, column 0, 0.0 for an empty result. The statement is not stepped again, so
            // any later rows are never evaluated.
            total = statement.step() ? statement.getDouble(0) : 0.0;
         } catch (Throwable t) {
            error = t;
            statement.close();
            throw error;
         }
         statement.close();
         return total;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Reached for kind 10. It binds textArg at both 1 and 2, firstArgs from 3, and secondArgs from
    * firstArgCount plus 3, then maps every returned row to an EntryRecord.
    */
   private final Object queryRecords(Object connection) throws Exception {
      try {
         SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
         String textArg = this.textArg;
         Throwable error;
         try {
            if (textArg == null) {
               statement.bindNull(1);
            } else {
               statement.bindText(1, textArg);
            }
            // The same textArg value is bound a second time at position 2, so the SQL must have
            // two leading placeholders that both take it.
            if (textArg == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, textArg);
            }
         } catch (Throwable t) {
            error = t;
            statement.close();
            throw error;
         }
         String[] firstArgs = this.firstArgs;
         int position;
         try {
            // Starts the cursor at 0. The secondArgs loop below reuses this cursor, and the
            // firstArgs loop never touches it.
            position = 0;
            if (firstArgs == null) {
               statement.bindNull(3);
            } else {
               int length = firstArgs.length;
               // Starts at 3 because positions 1 and 2 both hold textArg.
               int index = 3;
               for (int k = 0; k < length; k++) {
                  String arg = firstArgs[k];
                  if (arg == null) {
                     statement.bindNull(index);
                  } else {
                     statement.bindText(index, arg);
                  }
                  index++;
               }
            }
         } catch (Throwable t) {
            error = t;
            statement.close();
            throw error;
         }
         // Example: firstArgCount 2 gives 5, with textArg at 1 and 2, firstArgs at 3 and 4, and
         // secondArgs from 5.
         int index = this.firstArgCount + 3;
         String[] secondArgs = this.secondArgs;
         ArrayList list;
         try {
            if (secondArgs == null) {
               statement.bindNull(index);
            } else {
               int length = secondArgs.length;
               // Walks secondArgs through the shared cursor, binding each element at the next
               // position.
               for (; position < length; position++) {
                  String arg = secondArgs[position];
                  if (arg == null) {
                     statement.bindNull(index);
                  } else {
                     statement.bindText(index, arg);
                  }
                  index++;
               }
            }
            // The sixteen values taken here from c_2.m with each column name are computed once,
            // after binding and before the first step. Each is then passed as the column index to
            // the getters for every row.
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
            // The list starts empty. A query with no rows returns an empty list, not null.
            list = new ArrayList<>();
            // Each true result from step() yields one record, so the list keeps the row order the
            // SQL produces.
            while (statement.step()) {
               // Numeric columns such as date, expense and income are read without an isNull
               // check. Only the text columns are tested for NULL.
               long date = statement.getLong(dateIndex);
               double expense = statement.getDouble(expenseIndex);
               double income = statement.getDouble(incomeIndex);
               // Each text column is tested with isNull before getText, so a NULL in the database
               // stays a Java null instead of turning into text.
               boolean notesNull = statement.isNull(notesIndex);
               String accounts = null;
               String notes = notesNull ? null : statement.getText(notesIndex);
               String bill = statement.isNull(billIndex) ? null : statement.getText(billIndex);
               String category = statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex);
               String icon = statement.isNull(iconIndex) ? null : statement.getText(iconIndex);
               String subcategory = statement.isNull(subcategoryIndex) ? null : statement.getText(subcategoryIndex);
               String paymentMethod = statement.isNull(paymentMethodIndex) ? null : statement.getText(paymentMethodIndex);
               long reminder = statement.getLong(reminderIndex);
               String reminderInterval = statement.isNull(reminderIntervalIndex) ? null : statement.getText(reminderIntervalIndex);
               long reminderEntryDate = statement.getLong(reminderEntryDateIndex);
               // Starts as null and is filled only when the accounts column holds a value.
               if (!statement.isNull(accountsIndex)) {
                  accounts = statement.getText(accountsIndex);
               }
               long isDeleted = statement.getLong(isDeletedIndex);
               long deletedDate = statement.getLong(deletedDateIndex);
               // The constructor takes expense and income before notes and date, which is not the
               // order the columns were read in. Any change must keep the arguments in this
               // sequence.
               EntryRecord record = new EntryRecord(expense, income, notes, date, bill, category, icon, subcategory, paymentMethod, reminder, reminderInterval, reminderEntryDate, accounts, isDeleted, deletedDate);
               // The id is not a constructor argument. It is read as a long, narrowed to int, and
               // assigned after the object is built.
               record.id = (int) statement.getLong(idIndex);
               list.add(record);
            }
         } catch (Throwable t) {
            // This catch covers binding secondArgs, the column lookups and every row read. The
            // statement is closed before the error goes on.
            error = t;
            statement.close();
            throw error;
         }
         statement.close();
         // Returns the raw ArrayList, which holds EntryRecord instances and has the type Object to
         // match the Function1 contract.
         return list;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Reached for kind 11. The binding layout and the single Double result are the same as for
    * kinds 6 to 9.
    */
   private final Object queryAmount(Object connection) throws Exception {
      try {
         SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
         String textArg = this.textArg;
         Throwable error;
         try {
            if (textArg == null) {
               statement.bindNull(1);
            } else {
               statement.bindText(1, textArg);
            }
         } catch (Throwable t) {
            error = t;
            statement.close();
            throw error;
         }
         String[] firstArgs = this.firstArgs;
         try {
            if (firstArgs == null) {
               statement.bindNull(2);
            } else {
               int length = firstArgs.length;
               int index = 2;
               for (int k = 0; k < length; k++) {
                  String arg = firstArgs[k];
                  if (arg == null) {
                     statement.bindNull(index);
                  } else {
                     statement.bindText(index, arg);
                  }
                  index++;
               }
            }
         } catch (Throwable t) {
            error = t;
            statement.close();
            throw error;
         }
         // Example: firstArgCount 4 gives 6, so secondArgs fill from position 6 onward.
         int index = this.firstArgCount + 2;
         String[] secondArgs = this.secondArgs;
         Double total;
         try {
            if (secondArgs == null) {
               statement.bindNull(index);
            } else {
               for (String arg : secondArgs) {
                  if (arg == null) {
                     statement.bindNull(index);
                  } else {
                     statement.bindText(index, arg);
                  }
                  index++;
               }
            }
            // An empty result gives 0.0. Otherwise column 0 of the first row becomes the returned
            // Double.
            total = statement.step() ? statement.getDouble(0) : 0.0;
         } catch (Throwable t) {
            error = t;
            statement.close();
            throw error;
         }
         statement.close();
         return total;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Reached for kind 12, with the same double textArg binding, the same firstArgCount plus 3
    * offset and the same row mapping as kind 10.
    */
   private final Object queryRecordList(Object connection) throws Exception {
      try {
         SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
         String textArg = this.textArg;
         Throwable error;
         try {
            if (textArg == null) {
               statement.bindNull(1);
            } else {
               statement.bindText(1, textArg);
            }
            // The second binding of textArg at position 2 is what pushes firstArgs to start at 3
            // in this method.
            if (textArg == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, textArg);
            }
         } catch (Throwable t) {
            error = t;
            statement.close();
            throw error;
         }
         String[] firstArgs = this.firstArgs;
         int position;
         try {
            position = 0;
            if (firstArgs == null) {
               statement.bindNull(3);
            } else {
               int length = firstArgs.length;
               int index = 3;
               for (int k = 0; k < length; k++) {
                  String arg = firstArgs[k];
                  if (arg == null) {
                     statement.bindNull(index);
                  } else {
                     statement.bindText(index, arg);
                  }
                  index++;
               }
            }
         } catch (Throwable t) {
            error = t;
            statement.close();
            throw error;
         }
         // The offset is 3 here rather than 2, to account for the extra textArg slot.
         int index = this.firstArgCount + 3;
         String[] secondArgs = this.secondArgs;
         ArrayList list;
         try {
            if (secondArgs == null) {
               statement.bindNull(index);
            } else {
               int length = secondArgs.length;
               for (; position < length; position++) {
                  String arg = secondArgs[position];
                  if (arg == null) {
                     statement.bindNull(index);
                  } else {
                     statement.bindText(index, arg);
                  }
                  index++;
               }
            }
            // These column lookups run once per invocation, not once per row.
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
            // Loops until step() reports no more rows, adding one EntryRecord for each row.
            while (statement.step()) {
               long date = statement.getLong(dateIndex);
               double expense = statement.getDouble(expenseIndex);
               double income = statement.getDouble(incomeIndex);
               boolean notesNull = statement.isNull(notesIndex);
               String accounts = null;
               String notes = notesNull ? null : statement.getText(notesIndex);
               String bill = statement.isNull(billIndex) ? null : statement.getText(billIndex);
               String category = statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex);
               String icon = statement.isNull(iconIndex) ? null : statement.getText(iconIndex);
               String subcategory = statement.isNull(subcategoryIndex) ? null : statement.getText(subcategoryIndex);
               String paymentMethod = statement.isNull(paymentMethodIndex) ? null : statement.getText(paymentMethodIndex);
               long reminder = statement.getLong(reminderIndex);
               String reminderInterval = statement.isNull(reminderIntervalIndex) ? null : statement.getText(reminderIntervalIndex);
               long reminderEntryDate = statement.getLong(reminderEntryDateIndex);
               // The accounts column gets the same NULL-to-null handling as the other text
               // columns, written as a separate assignment.
               if (!statement.isNull(accountsIndex)) {
                  accounts = statement.getText(accountsIndex);
               }
               long isDeleted = statement.getLong(isDeletedIndex);
               long deletedDate = statement.getLong(deletedDateIndex);
               // The arguments follow the constructor's order: expense, income, notes, date, then
               // the rest as read.
               EntryRecord record = new EntryRecord(expense, income, notes, date, bill, category, icon, subcategory, paymentMethod, reminder, reminderInterval, reminderEntryDate, accounts, isDeleted, deletedDate);
               // The id is assigned after construction, narrowed from the long the getter returns.
               record.id = (int) statement.getLong(idIndex);
               list.add(record);
            }
         } catch (Throwable t) {
            // A failure during mapping discards the partly filled list. Nothing is returned, and
            // the statement is closed.
            error = t;
            statement.close();
            throw error;
         }
         statement.close();
         return list;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Runs the query selected by kind on connection. A connection of any type other than
    * SQLiteConnection fails the cast, and that ClassCastException passes out through rethrow. The
    * statement is closed before the method returns or throws.
    */
   @Override
   public final Object invoke(Object connection) {
      // The outer try wraps every branch, including the helper calls, so all failures leave
      // through rethrow.
      try {
         // Kinds 0 to 5 and the default branch are handled inline. Kinds 6 to 12 call the private
         // helpers, and every branch returns or throws.
         switch (kind) {
            // Kind 0 binds textArg at 1 only, firstArgs from 2, and secondArgs from firstArgCount
            // plus 2, then returns every row as an EntryRecord.
            case 0: {
               SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
               String textArg = this.textArg;
               Throwable error;
               try {
                  if (textArg == null) {
                     statement.bindNull(1);
                  } else {
                     statement.bindText(1, textArg);
                  }
               } catch (Throwable t) {
                  error = t;
                  statement.close();
                  throw error;
               }
               String[] firstArgs = this.firstArgs;
               int position;
               try {
                  // The cursor for secondArgs is set here. Its only job is to index secondArgs in
                  // the later loop.
                  position = 0;
                  if (firstArgs == null) {
                     statement.bindNull(2);
                  } else {
                     int length = firstArgs.length;
                     // Position 1 holds textArg, so firstArgs begin at 2 in this single-text
                     // layout.
                     int index = 2;
                     for (int k = 0; k < length; k++) {
                        String arg = firstArgs[k];
                        if (arg == null) {
                           statement.bindNull(index);
                        } else {
                           statement.bindText(index, arg);
                        }
                        index++;
                     }
                  }
               } catch (Throwable t) {
                  error = t;
                  statement.close();
                  throw error;
               }
               // Example: firstArgCount 3 gives 5, with secondArgs starting right after three
               // firstArgs at 2, 3 and 4.
               int index = this.firstArgCount + 2;
               String[] secondArgs = this.secondArgs;
               ArrayList list;
               try {
                  if (secondArgs == null) {
                     statement.bindNull(index);
                  } else {
                     int length = secondArgs.length;
                     for (; position < length; position++) {
                        String arg = secondArgs[position];
                        if (arg == null) {
                           statement.bindNull(index);
                        } else {
                           statement.bindText(index, arg);
                        }
                        index++;
                     }
                  }
                  // Each of these values is computed once and reused as the column index for every
                  // row in the loop below.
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
                  // Zero rows leave the list empty, and that empty list is what gets returned.
                  while (statement.step()) {
                     long date = statement.getLong(dateIndex);
                     double expense = statement.getDouble(expenseIndex);
                     double income = statement.getDouble(incomeIndex);
                     boolean notesNull = statement.isNull(notesIndex);
                     String accounts = null;
                     // A NULL notes column gives a null String. A non-NULL one is read as text.
                     String notes = notesNull ? null : statement.getText(notesIndex);
                     String bill = statement.isNull(billIndex) ? null : statement.getText(billIndex);
                     String category = statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex);
                     String icon = statement.isNull(iconIndex) ? null : statement.getText(iconIndex);
                     String subcategory = statement.isNull(subcategoryIndex) ? null : statement.getText(subcategoryIndex);
                     String paymentMethod = statement.isNull(paymentMethodIndex) ? null : statement.getText(paymentMethodIndex);
                     long reminder = statement.getLong(reminderIndex);
                     String reminderInterval = statement.isNull(reminderIntervalIndex) ? null : statement.getText(reminderIntervalIndex);
                     long reminderEntryDate = statement.getLong(reminderEntryDateIndex);
                     if (!statement.isNull(accountsIndex)) {
                        accounts = statement.getText(accountsIndex);
                     }
                     long isDeleted = statement.getLong(isDeletedIndex);
                     long deletedDate = statement.getLong(deletedDateIndex);
                     // The argument order must match the EntryRecord constructor, which takes
                     // expense and income ahead of notes and date.
                     EntryRecord record = new EntryRecord(expense, income, notes, date, bill, category, icon, subcategory, paymentMethod, reminder, reminderInterval, reminderEntryDate, accounts, isDeleted, deletedDate);
                     // Narrows the stored id to int after the record is built.
                     record.id = (int) statement.getLong(idIndex);
                     list.add(record);
                  }
               } catch (Throwable t) {
                  // Closes the statement on any failure during binding or row reading, then
                  // rethrows to the outer catch.
                  error = t;
                  statement.close();
                  throw error;
               }
               statement.close();
               return list;
            }
            // Kind 1 uses the same single-textArg layout and row mapping as kind 0.
            case 1: {
               SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
               String textArg = this.textArg;
               Throwable error;
               try {
                  if (textArg == null) {
                     statement.bindNull(1);
                  } else {
                     statement.bindText(1, textArg);
                  }
               } catch (Throwable t) {
                  error = t;
                  statement.close();
                  throw error;
               }
               String[] firstArgs = this.firstArgs;
               int position;
               try {
                  position = 0;
                  if (firstArgs == null) {
                     statement.bindNull(2);
                  } else {
                     int length = firstArgs.length;
                     int index = 2;
                     for (int k = 0; k < length; k++) {
                        String arg = firstArgs[k];
                        if (arg == null) {
                           statement.bindNull(index);
                        } else {
                           statement.bindText(index, arg);
                        }
                        index++;
                     }
                  }
               } catch (Throwable t) {
                  error = t;
                  statement.close();
                  throw error;
               }
               // Same arithmetic as kind 0. Example: firstArgCount 1 gives 3 as the first
               // secondArgs position.
               int index = this.firstArgCount + 2;
               String[] secondArgs = this.secondArgs;
               ArrayList list;
               try {
                  if (secondArgs == null) {
                     statement.bindNull(index);
                  } else {
                     int length = secondArgs.length;
                     for (; position < length; position++) {
                        String arg = secondArgs[position];
                        if (arg == null) {
                           statement.bindNull(index);
                        } else {
                           statement.bindText(index, arg);
                        }
                        index++;
                     }
                  }
                  // The column values are computed once here, before stepping begins.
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
                  // Each row produces one new EntryRecord. No records are merged or skipped.
                  while (statement.step()) {
                     long date = statement.getLong(dateIndex);
                     double expense = statement.getDouble(expenseIndex);
                     double income = statement.getDouble(incomeIndex);
                     boolean notesNull = statement.isNull(notesIndex);
                     String accounts = null;
                     String notes = notesNull ? null : statement.getText(notesIndex);
                     String bill = statement.isNull(billIndex) ? null : statement.getText(billIndex);
                     String category = statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex);
                     String icon = statement.isNull(iconIndex) ? null : statement.getText(iconIndex);
                     String subcategory = statement.isNull(subcategoryIndex) ? null : statement.getText(subcategoryIndex);
                     String paymentMethod = statement.isNull(paymentMethodIndex) ? null : statement.getText(paymentMethodIndex);
                     long reminder = statement.getLong(reminderIndex);
                     String reminderInterval = statement.isNull(reminderIntervalIndex) ? null : statement.getText(reminderIntervalIndex);
                     long reminderEntryDate = statement.getLong(reminderEntryDateIndex);
                     if (!statement.isNull(accountsIndex)) {
                        accounts = statement.getText(accountsIndex);
                     }
                     long isDeleted = statement.getLong(isDeletedIndex);
                     long deletedDate = statement.getLong(deletedDateIndex);
                     EntryRecord record = new EntryRecord(expense, income, notes, date, bill, category, icon, subcategory, paymentMethod, reminder, reminderInterval, reminderEntryDate, accounts, isDeleted, deletedDate);
                     // The id is set after construction and narrowed to int.
                     record.id = (int) statement.getLong(idIndex);
                     list.add(record);
                  }
               } catch (Throwable t) {
                  error = t;
                  statement.close();
                  throw error;
               }
               statement.close();
               return list;
            }
            // Kind 2 returns a Double from column 0 of the first row. The layout is textArg at 1,
            // firstArgs from 2, and secondArgs from firstArgCount plus 2.
            case 2: {
               SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
               String textArg = this.textArg;
               Throwable error;
               try {
                  if (textArg == null) {
                     statement.bindNull(1);
                  } else {
                     statement.bindText(1, textArg);
                  }
               } catch (Throwable t) {
                  error = t;
                  statement.close();
                  throw error;
               }
               String[] firstArgs = this.firstArgs;
               try {
                  if (firstArgs == null) {
                     statement.bindNull(2);
                  } else {
                     int length = firstArgs.length;
                     int index = 2;
                     for (int k = 0; k < length; k++) {
                        String arg = firstArgs[k];
                        if (arg == null) {
                           statement.bindNull(index);
                        } else {
                           statement.bindText(index, arg);
                        }
                        index++;
                     }
                  }
               } catch (Throwable t) {
                  error = t;
                  statement.close();
                  throw error;
               }
               // Example: firstArgCount 2 gives 4 as the first secondArgs position.
               int index = this.firstArgCount + 2;
               String[] secondArgs = this.secondArgs;
               Double total;
               try {
                  if (secondArgs == null) {
                     statement.bindNull(index);
                  } else {
                     for (String arg : secondArgs) {
                        if (arg == null) {
                           statement.bindNull(index);
                        } else {
                           statement.bindText(index, arg);
                        }
                        index++;
                     }
                  }
                  // No row gives 0.0, so the returned Double is never null on the success path.
                  total = statement.step() ? statement.getDouble(0) : 0.0;
               } catch (Throwable t) {
                  error = t;
                  statement.close();
                  throw error;
               }
               statement.close();
               return total;
            }
            // Kind 3 has the same single-value behaviour and binding layout as kind 2.
            case 3: {
               SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
               String textArg = this.textArg;
               Throwable error;
               try {
                  if (textArg == null) {
                     statement.bindNull(1);
                  } else {
                     statement.bindText(1, textArg);
                  }
               } catch (Throwable t) {
                  error = t;
                  statement.close();
                  throw error;
               }
               String[] firstArgs = this.firstArgs;
               try {
                  // A null firstArgs binds NULL at 2 only. secondArgs still start at firstArgCount
                  // plus 2.
                  if (firstArgs == null) {
                     statement.bindNull(2);
                  } else {
                     int length = firstArgs.length;
                     int index = 2;
                     for (int k = 0; k < length; k++) {
                        String arg = firstArgs[k];
                        if (arg == null) {
                           statement.bindNull(index);
                        } else {
                           statement.bindText(index, arg);
                        }
                        index++;
                     }
                  }
               } catch (Throwable t) {
                  error = t;
                  statement.close();
                  throw error;
               }
               int index = this.firstArgCount + 2;
               String[] secondArgs = this.secondArgs;
               Double total;
               try {
                  if (secondArgs == null) {
                     statement.bindNull(index);
                  } else {
                     for (String arg : secondArgs) {
                        if (arg == null) {
                           statement.bindNull(index);
                        } else {
                           statement.bindText(index, arg);
                        }
                        index++;
                     }
                  }
                  // Reads just one value. Any rows after the first are never stepped to.
                  total = statement.step() ? statement.getDouble(0) : 0.0;
               } catch (Throwable t) {
                  error = t;
                  statement.close();
                  throw error;
               }
               statement.close();
               return total;
            }
            // Kind 4 binds textArg twice, at 1 and 2, then firstArgs from 3 and secondArgs from
            // firstArgCount plus 3, and returns all rows as records.
            case 4: {
               SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
               String textArg = this.textArg;
               Throwable error;
               try {
                  if (textArg == null) {
                     statement.bindNull(1);
                  } else {
                     statement.bindText(1, textArg);
                  }
                  // The second binding of the same textArg is why firstArgs in this branch start
                  // at position 3.
                  if (textArg == null) {
                     statement.bindNull(2);
                  } else {
                     statement.bindText(2, textArg);
                  }
               } catch (Throwable t) {
                  error = t;
                  statement.close();
                  throw error;
               }
               String[] firstArgs = this.firstArgs;
               int position;
               try {
                  position = 0;
                  if (firstArgs == null) {
                     statement.bindNull(3);
                  } else {
                     int length = firstArgs.length;
                     int index = 3;
                     for (int k = 0; k < length; k++) {
                        String arg = firstArgs[k];
                        if (arg == null) {
                           statement.bindNull(index);
                        } else {
                           statement.bindText(index, arg);
                        }
                        index++;
                     }
                  }
               } catch (Throwable t) {
                  error = t;
                  statement.close();
                  throw error;
               }
               // Example: firstArgCount 2 gives 5, with firstArgs at 3 and 4 and secondArgs from
               // 5.
               int index = this.firstArgCount + 3;
               String[] secondArgs = this.secondArgs;
               ArrayList list;
               try {
                  if (secondArgs == null) {
                     statement.bindNull(index);
                  } else {
                     int length = secondArgs.length;
                     for (; position < length; position++) {
                        String arg = secondArgs[position];
                        if (arg == null) {
                           statement.bindNull(index);
                        } else {
                           statement.bindText(index, arg);
                        }
                        index++;
                     }
                  }
                  // The columns are looked up by name, so each getter's index follows the names
                  // and not their order in the SQL.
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
                     boolean notesNull = statement.isNull(notesIndex);
                     String accounts = null;
                     String notes = notesNull ? null : statement.getText(notesIndex);
                     String bill = statement.isNull(billIndex) ? null : statement.getText(billIndex);
                     String category = statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex);
                     String icon = statement.isNull(iconIndex) ? null : statement.getText(iconIndex);
                     String subcategory = statement.isNull(subcategoryIndex) ? null : statement.getText(subcategoryIndex);
                     String paymentMethod = statement.isNull(paymentMethodIndex) ? null : statement.getText(paymentMethodIndex);
                     long reminder = statement.getLong(reminderIndex);
                     String reminderInterval = statement.isNull(reminderIntervalIndex) ? null : statement.getText(reminderIntervalIndex);
                     long reminderEntryDate = statement.getLong(reminderEntryDateIndex);
                     if (!statement.isNull(accountsIndex)) {
                        accounts = statement.getText(accountsIndex);
                     }
                     long isDeleted = statement.getLong(isDeletedIndex);
                     long deletedDate = statement.getLong(deletedDateIndex);
                     // Builds one record per row in the constructor's argument order, with the id
                     // added afterwards.
                     EntryRecord record = new EntryRecord(expense, income, notes, date, bill, category, icon, subcategory, paymentMethod, reminder, reminderInterval, reminderEntryDate, accounts, isDeleted, deletedDate);
                     record.id = (int) statement.getLong(idIndex);
                     list.add(record);
                  }
               } catch (Throwable t) {
                  error = t;
                  statement.close();
                  throw error;
               }
               statement.close();
               return list;
            }
            // Kind 5 uses the single-textArg layout of kinds 0 and 1 and the same row mapping.
            case 5: {
               SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
               String textArg = this.textArg;
               Throwable error;
               try {
                  if (textArg == null) {
                     statement.bindNull(1);
                  } else {
                     statement.bindText(1, textArg);
                  }
               } catch (Throwable t) {
                  error = t;
                  statement.close();
                  throw error;
               }
               String[] firstArgs = this.firstArgs;
               int position;
               try {
                  position = 0;
                  if (firstArgs == null) {
                     statement.bindNull(2);
                  } else {
                     int length = firstArgs.length;
                     int index = 2;
                     for (int k = 0; k < length; k++) {
                        String arg = firstArgs[k];
                        if (arg == null) {
                           statement.bindNull(index);
                        } else {
                           statement.bindText(index, arg);
                        }
                        index++;
                     }
                  }
               } catch (Throwable t) {
                  error = t;
                  statement.close();
                  throw error;
               }
               // Example: firstArgCount 0 puts the first secondArgs element at position 2.
               int index = this.firstArgCount + 2;
               String[] secondArgs = this.secondArgs;
               ArrayList list;
               try {
                  if (secondArgs == null) {
                     statement.bindNull(index);
                  } else {
                     int length = secondArgs.length;
                     for (; position < length; position++) {
                        String arg = secondArgs[position];
                        if (arg == null) {
                           statement.bindNull(index);
                        } else {
                           statement.bindText(index, arg);
                        }
                        index++;
                     }
                  }
                  // Computed once for this statement and used as column indexes for every row.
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
                     boolean notesNull = statement.isNull(notesIndex);
                     String accounts = null;
                     String notes = notesNull ? null : statement.getText(notesIndex);
                     String bill = statement.isNull(billIndex) ? null : statement.getText(billIndex);
                     String category = statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex);
                     String icon = statement.isNull(iconIndex) ? null : statement.getText(iconIndex);
                     String subcategory = statement.isNull(subcategoryIndex) ? null : statement.getText(subcategoryIndex);
                     String paymentMethod = statement.isNull(paymentMethodIndex) ? null : statement.getText(paymentMethodIndex);
                     long reminder = statement.getLong(reminderIndex);
                     String reminderInterval = statement.isNull(reminderIntervalIndex) ? null : statement.getText(reminderIntervalIndex);
                     long reminderEntryDate = statement.getLong(reminderEntryDateIndex);
                     if (!statement.isNull(accountsIndex)) {
                        accounts = statement.getText(accountsIndex);
                     }
                     long isDeleted = statement.getLong(isDeletedIndex);
                     long deletedDate = statement.getLong(deletedDateIndex);
                     EntryRecord record = new EntryRecord(expense, income, notes, date, bill, category, icon, subcategory, paymentMethod, reminder, reminderInterval, reminderEntryDate, accounts, isDeleted, deletedDate);
                     // Narrows the long id to int and assigns it after the record is constructed.
                     record.id = (int) statement.getLong(idIndex);
                     list.add(record);
                  }
               } catch (Throwable t) {
                  error = t;
                  statement.close();
                  throw error;
               }
               statement.close();
               return list;
            }
            // Kinds 6 to 12 delegate to the helpers. Their failures have already passed through
            // rethrow once and go through the outer catch again unchanged.
            case 6:
               return queryTotal(connection);
            case 7:
               return queryBalance(connection);
            case 8:
               return queryCount(connection);
            case 9:
               return queryAverage(connection);
            case 10:
               return queryRecords(connection);
            case 11:
               return queryAmount(connection);
            case 12:
               return queryRecordList(connection);
            // Any kind without its own case, including negative values and values above 12, runs
            // this single-value query.
            default: {
               SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
               String textArg = this.textArg;
               Throwable error;
               try {
                  if (textArg == null) {
                     statement.bindNull(1);
                  } else {
                     statement.bindText(1, textArg);
                  }
               } catch (Throwable t) {
                  error = t;
                  statement.close();
                  throw error;
               }
               String[] firstArgs = this.firstArgs;
               try {
                  if (firstArgs == null) {
                     statement.bindNull(2);
                  } else {
                     int length = firstArgs.length;
                     int index = 2;
                     for (int k = 0; k < length; k++) {
                        String arg = firstArgs[k];
                        if (arg == null) {
                           statement.bindNull(index);
                        } else {
                           statement.bindText(index, arg);
                        }
                        index++;
                     }
                  }
               } catch (Throwable t) {
                  error = t;
                  statement.close();
                  throw error;
               }
               // Example: firstArgCount 3 gives 5, so secondArgs fill from position 5.
               int index = this.firstArgCount + 2;
               String[] secondArgs = this.secondArgs;
               Double total;
               try {
                  if (secondArgs == null) {
                     statement.bindNull(index);
                  } else {
                     for (String arg : secondArgs) {
                        if (arg == null) {
                           statement.bindNull(index);
                        } else {
                           statement.bindText(index, arg);
                        }
                        index++;
                     }
                  }
                  // An empty result gives 0.0. Otherwise column 0 of the first row is returned as
                  // a Double.
                  total = statement.step() ? statement.getDouble(0) : 0.0;
               } catch (Throwable t) {
                  error = t;
                  statement.close();
                  throw error;
               }
               statement.close();
               return total;
            }
         }
      } catch (Throwable thrown) {
         // Passes on the original throwable from any branch, whether a ClassCastException, a bind
         // or step error, or a failure inside a helper.
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable unchecked.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The type T is erased at run time, so this cast does no checking and throws the same
      // throwable, checked or not, even though invoke declares no exceptions. The method never
      // returns normally; the return type only lets callers write throw in front of the call.
      throw (T) thrown;
   }
}
