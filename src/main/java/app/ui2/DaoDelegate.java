package app.ui2;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * Hands a connection to one of the holder's two adapters, always with the same value.
 */
public final class DaoDelegate implements Function1<Object, Object> {
    // 0 uses the holder's insertion adapter, any other value its write adapter
    public final int kind;
    public final DaoHolder holder;
    public final ValueHolder value;

    public DaoDelegate(DaoHolder daoHolder, ValueHolder valueHolder, int i) {
        this.kind = i;
        this.holder = daoHolder;
        this.value = valueHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // The argument must be a SQLiteConnection, or the cast throws before any adapter runs.
        SQLiteConnection sqliteConnection = (SQLiteConnection) obj;
        switch (i) {
            case 0:
                return this.holder.insertionAdapter.insertAndReturnId(sqliteConnection, this.value);
            default:
                return this.holder.writeAdapter.handle(sqliteConnection, this.value);
        }
    }
}
