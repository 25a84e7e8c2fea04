package app.ui2;

import D3.l_2;
import V2.v_2;
import app.sqlite.SqliteConnection;

/**
 * Hands a connection to one of the holder's two adapters, always with the same value.
 */
public final class DaoDelegate implements l_2 {
    // 0 uses the holder's insertion adapter, any other value its write adapter
    public final int kind;
    public final DaoHolder holder;
    public final ValueHolder value;

    public DaoDelegate(DaoHolder daoHolder, ValueHolder valueHolder, int i) {
        this.kind = i;
        this.holder = daoHolder;
        this.value = valueHolder;
    }

    @Override // D3.l_2
    public final Object invoke(Object obj) {
        int i = this.kind;
        // The argument must be a SqliteConnection, or the cast throws before any adapter runs.
        SqliteConnection sqliteConnection = (SqliteConnection) obj;
        switch (i) {
            case 0:
                return ((v_2) this.holder.insertionAdapter).F(sqliteConnection, this.value);
            default:
                return ((EntityWriteAdapter) this.holder.writeAdapter).write(sqliteConnection, this.value);
        }
    }
}
