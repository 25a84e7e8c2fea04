/*
 * A notebook view model that offers a live entry list driven by query, along with blocking count
 * and update calls. The constructor wraps the database's summaryDao in one DispatchListener. Each
 * count method builds a Callable over that listener and passes it to count, which submits it to
 * the shared executor and waits for the result. Range counts first turn their date texts into
 * epoch milliseconds through millis.
 */
package app.ui2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.db.query.EntryQueryTask;
import app.dispatch.DispatchListener;

import data.ReportRecord;

import incomeexpense.incomeexpense.EntryRoomDatabase;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import kotlin.jvm.functions.Function1;

/**
 * The notebook view model: repository (also read as dispatchListener) holds the notebook DAO, and
 * entryList follows query (EntryQueryTask mode 6). Counts run on the database executor and block.
 */
public class NoteBookViewModel extends AndroidViewModel {
    public final DispatchListener repository;

    public final DispatchListener dispatchListener;

    public final MutableLiveData<ReportRecord> query = new MutableLiveData<>();

    public final LiveData entryList;

    public NoteBookViewModel(Application application) {
        super(application);
        // DispatchListener 21 holds summaryDao as its target. The same object is stored under both
        // field names, so the two fields never differ.
        DispatchListener holder = new DispatchListener(21);
        holder.target = EntryRoomDatabase.getInstance(application).summaryDao();
        this.repository = holder;
        this.dispatchListener = holder;
        // switchMap runs EntryQueryTask mode 6 again each time query gets a value and swaps
        // entryList's source; entryList emits nothing until query has been set once.
        this.entryList = Transformations.switchMap(query, (Function1) new EntryQueryTask(this, 6));
    }

    private static long millis(String text) {
        Date date = null;
        try {
            // A new formatter on each call keeps SimpleDateFormat instances unshared. Text without
            // the time part fails to parse.
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A failed parse gives 0L, the epoch start, instead of throwing, so the count methods
        // always get a number.
        return date != null ? date.getTime() : 0L;
    }

    private static int count(Callable task) {
        try {
            // get blocks the calling thread until the executor has run the task, so the caller
            // waits for the whole query.
            Object value = EntryRoomDatabase.executor.submit(task).get();
            // A null result counts as 0; a result that is not an Integer makes the cast throw.
            return value != null ? (Integer) value : 0;
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        // -1 is returned only when the wait is interrupted or the task throws, so callers can tell
        // a failure from a count of 0.
        return -1;
    }

    /** Writes the note back by id; returns the rows changed, or -1 when the write fails. */
    public final int updateEntry(LabeledTime note) {
        // EntryCountCallable kind 2 performs the write; its result travels back through count like
        // the other counts.
        return count(new EntryCountCallable(repository, note, 2));
    }

    /** Pending notes between the dates. */
    public final int firstTotalBetween(String start, String end) {
        // Both range counts use CountQueryCallable2 and differ only in its last argument: 0 for
        // pending notes, 1 for completed ones.
        return count(new CountQueryCallable2(repository, millis(start), millis(end), 0));
    }

    /** Completed notes between the dates. */
    public final int secondTotalBetween(String start, String end) {
        return count(new CountQueryCallable2(repository, millis(start), millis(end), 1));
    }

    /** All pending notes. */
    public final int firstTotal() {
        // RowCountTask uses the same 0/1 split as the range counts, but with no date bounds.
        return count(new RowCountTask(repository, 0));
    }

    /** All completed notes. */
    public final int secondTotal() {
        return count(new RowCountTask(repository, 1));
    }
}
