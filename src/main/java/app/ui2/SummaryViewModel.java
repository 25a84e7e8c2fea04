/*
 * Exposes a LiveData of summaries that is recomputed whenever a new value is set on trigger.
 */
package app.ui2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.db.query.EntryQueryTask;
import app.db.query.ReportRepository;

import kotlin.jvm.functions.Function1;

public class SummaryViewModel extends AndroidViewModel {


    public final ReportRepository repository;

    /**
     * Built with switchMap: each trigger value is passed to EntryQueryTask in mode 4, and the
     * LiveData it returns becomes the source, replacing the one from the previous trigger; until
     * trigger gets a value, summaries emits nothing.
     */
    public final LiveData summaries;

    public final MutableLiveData<data.SummaryRecord> trigger = new MutableLiveData<>();

    public SummaryViewModel(Application application) {
        super(application);
        // repository is assigned before summaries, because the EntryQueryTask receives this while
        // construction is still in progress.
        this.repository = new ReportRepository(application);
        this.summaries = Transformations.switchMap(trigger, (Function1) new EntryQueryTask(this, 4));

    }


}
