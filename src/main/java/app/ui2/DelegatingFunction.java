package app.ui2;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * Kind 0 passes the connection and record to owner.tracker's insert; any other kind writes them
 * through owner.pending.
 */
public final class DelegatingFunction implements Function1<Object, Object> {
    public final int kind;
    public final EntryDataLoader owner;
    public final ExpenseRecord arg;

    public DelegatingFunction(EntryDataLoader owner, ExpenseRecord arg, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // obj must be a SQLiteConnection, or the cast throws ClassCastException.
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (i) {
            case 0:
                return ((EntityInsertBinder) this.owner.tracker).insertAndReturnId(connection, this.arg);
            default:
                return ((EntityWriteAdapter) this.owner.pending).handle(connection, this.arg);
        }
    }
}
