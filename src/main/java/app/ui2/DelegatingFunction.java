package app.ui2;

import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;


/**
 * Kind 0 passes the connection and record to owner.cache's F; any other kind writes them through
 * owner.queue.
 */
public final class DelegatingFunction implements Function1 {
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
                return ((v_2) this.owner.cache).F(connection, this.arg);
            default:
                return ((EntityWriteAdapter) this.owner.queue).write(connection, this.arg);
        }
    }
}
