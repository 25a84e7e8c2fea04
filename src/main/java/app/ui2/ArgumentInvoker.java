package app.ui2;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a one-argument call to a write on owner. The argument must be a SQLiteConnection, or the
 * cast throws ClassCastException.
 */
public final class ArgumentInvoker implements Function1<Object, Object> {
    public final int kind;
    public final ActionModeCallbackWrapper owner;
    public final Budget helper;

    public ArgumentInvoker(ActionModeCallbackWrapper owner, Budget helper, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.helper = helper;
    }

    @Override
    public final Object invoke(Object argument) {
        SQLiteConnection connection;
        int kind = this.kind;
        connection = (SQLiteConnection)argument;
        // Kind 0 inserts through owner.context, and any other kind updates through
        // owner.menuMap.
        switch (kind) {
            case 0: {
                return ((EntityInsertBinder) owner.context).insertAndReturnId(connection, helper);
            }
            default: {
                return ((EntityWriteAdapter) owner.menuMap).handle(connection, helper);
            }
        }
    }
}
