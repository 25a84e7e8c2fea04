package app.ui2;

import app.function.UnaryFunction;
import app.sqlite.SqliteConnection;

/**
 * Binds one entry record to a persistence step. kind 0 calls write through defaultExtras, any
 * other kind calls insert through factory. invoke's argument must be a SqliteConnection.
 */
public final class FunctionAdapter implements UnaryFunction {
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
                return ((EntityWriteAdapter) this.source.defaultExtras).write((SqliteConnection) obj, this.target);
            default:
                return ((EntityInsertionAdapter) this.source.factory).insert((SqliteConnection) obj, this.target);
        }
    }
}
