package app.ui2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.db.query.EntryQueryTask;
import app.db.query.ReportRepository;

public class SummaryViewModel extends AndroidViewModel {


    public final ReportRepository repo;

    public final androidx.lifecycle.C_2 summaries;

    public final androidx.lifecycle.D_2 trigger = new androidx.lifecycle.D_2();

    /**
     * trigger is set by its field initializer before this body runs, so it is non-null when passed
     * on.
     */
    public SummaryViewModel(Application application) {
        super(application);
        // repo is assigned before summaries, because the EntryQueryTask receives this while
        // construction is still in progress.
        this.repo = new ReportRepository(application);
        this.summaries = androidx.lifecycle.P_2.e(trigger, new EntryQueryTask(this, 4));

    }


}
