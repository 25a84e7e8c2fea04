/*
 * Saves or updates a note-book entry from the edit screen, or, for any mode other than 0, asks for
 * confirmation in a dialog. In mode 0 a trimmed name that is empty does nothing. Otherwise the
 * activity's dateTime string is parsed to epoch milliseconds, and the entry is written before the
 * activity closes.
 */
package app.ui2;

import android.app.AlertDialog;
import android.view.View;

import app.dispatch.DispatchListener;

import incomeexpense.incomeexpense.EditNoteBookActivity;
import incomeexpense.incomeexpense.EntryRoomDatabase;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class NoteEditClickListener implements View.OnClickListener {
   public final int mode;
   public final EditNoteBookActivity activity;

   public NoteEditClickListener(EditNoteBookActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      EditNoteBookActivity activity = this.activity;
      switch(this.mode) {
      case 0:
         String name = activity.binding.noteInput.getText().toString().trim();
         if(!name.isEmpty()) {
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date date;
            try {
               // The text must match the yyyy-MM-dd HH:mm:ss pattern; a parse failure is printed
               // and the time falls back to 0.
               date = format.parse(activity.dateTime);
            } catch (ParseException e) {
               e.printStackTrace();
               date = null;
            }

            long time;
            if(date != null) {
               time = date.getTime();
            } else {
               time = 0L;
            }

            // entryMode 1 edits the loaded entry in place and closes only when updateEntry does
            // not return -1; otherwise the screen stays open.
            if(activity.entryMode == 1) {
               LabeledTime entry = activity.entry;
               entry.time = time;
               entry.name = name;
               if(activity.viewModel.updateEntry(entry) != -1L) {
                  activity.entryMode = 0;
                  activity.finish();
               }
            } else {
               // A new entry is stored with the status "pending" through a task on the database
               // write executor.
               LabeledTime entry = new LabeledTime(name, "pending", time);
               DispatchListener dispatchListener = activity.viewModel.dispatchListener;
               EntryCountCallable task = new EntryCountCallable(dispatchListener, entry, 1);
               Future future = EntryRoomDatabase.databaseWriteExecutor.submit(task);
               try {
                  // Waiting on the future keeps finish() from running before the write task ends;
                  // if the wait fails, the error is printed and the screen still closes.
                  future.get();
               } catch (InterruptedException e) {
                  e.printStackTrace();
               } catch (ExecutionException e) {
                  e.printStackTrace();
               }

               activity.finish();
            }
         }
         break;
      default:
         AlertDialog.Builder builder = new AlertDialog.Builder(activity, 2132017489);
         builder.setMessage(activity.getResources().getString(2131952420));
         builder.setPositiveButton(activity.getResources().getString(2131951628), new DialogActionListener(activity, 4));
         builder.setNegativeButton(activity.getResources().getString(2131951622), new DialogDismissListener2(28));
         builder.create().show();
      }

   }
}
