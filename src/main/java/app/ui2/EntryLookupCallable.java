/*
 * Runs a single-row lookup as a Callable, blocking the calling thread inside
 * DBUtil.performBlocking until the RowByIdLoader finishes. Type 0 runs loader mode 0 on the
 * helper's store and returns the row as an EntryRecord. Any other type runs loader mode 1 on the
 * holder's primary database and returns the result uncast.
 */
package app.ui2;

import androidx.room.util.DBUtil;
import app.dispatch.DispatchListener;
import app.db.query.ReportRepository;
import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import java.util.concurrent.Callable;

/**
 * Loads one row by id. For type 0 the owner must be a ReportRepository; for other types it must be
 * a DispatchListener holding a ComponentHolder.
 */
public final class EntryLookupCallable implements Callable
{
    public final Object owner;
    public final int id;
    public final int type;

    /**
     * Arguments come as id, type, then owner, unlike the field order.
     */
    public  EntryLookupCallable(int entryId, int i, Object ownerRef){
        this.type = i;
        this.owner = ownerRef;
        this.id = entryId;

    }

    public final Object call() {
        switch (this.type) {

            default: {
                final ComponentHolder entryDao = (ComponentHolder)((DispatchListener)this.owner).target;
                // Throws NullPointerException before querying if the target is null.
                entryDao.getClass();
                final RowByIdLoader queryArg = new RowByIdLoader(this.id,1);
                return DBUtil.performBlocking((EntryRoomDatabase_Impl) entryDao.primary, true, false, queryArg);
            }
            case 0: {
                final ReportRepository target = (ReportRepository)this.owner;
                final ViewModelFactoryHelper dao = (ViewModelFactoryHelper) target.target;
                final RowByIdLoader query = new RowByIdLoader(this.id, 0);
                final EntryRecord eachEntry = (EntryRecord) DBUtil.performBlocking((EntryRoomDatabase_Impl)dao.store, true, false, query);
                return eachEntry;
            }

        }
    }
}
