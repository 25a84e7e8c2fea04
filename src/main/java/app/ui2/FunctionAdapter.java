package app.ui2;

import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;


/**
 * Binds one entry record to a persistence step. kind 0 calls write through defaultExtras, any
 * other kind calls insert through factory. invoke's argument must be a SQLiteConnection.
 */
public final class FunctionAdapter implements Function1 {
    public final int kind;
    public final ViewModelFactoryHelper source;
    public final EntryRecord target;

    public FunctionAdapter(ViewModelFactoryHelper viewModelFactoryHelper, EntryRecord entryRecord, int i10) {
        this.kind = i10;
        this.source = viewModelFactoryHelper;
        this.target = entryRecord;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ((EntityWriteAdapter) this.source.secondary).handle((SQLiteConnection) obj, this.target);
            default:
                return ((EntityInsertBinder) this.source.primary).insertAndReturnId((SQLiteConnection) obj, this.target);
        }
    }
}
