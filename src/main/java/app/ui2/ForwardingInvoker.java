/*
 * Adapts a write of one LabelItem into a function over a SQLiteConnection. invoke casts its
 * argument and passes the connection and the stored LabelItem to one of the two DAOs held by the
 * RoomInserter. Kind 0 calls insertAndReturnId on firstDao and returns its result, and any other
 * kind calls handle on secondDao.
 */
package app.ui2;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class ForwardingInvoker implements Function1<Object, Object> {
    public final int kind;
    public final RoomInserter first;
    public final LabelItem second;

    public ForwardingInvoker(RoomInserter roomInserter, LabelItem labelItem, int i) {
        this.kind = i;
        this.first = roomInserter;
        this.second = labelItem;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // The argument must be a SQLiteConnection; anything else makes the cast fail.
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (kind) {
            case 0:
                return ((EntityInsertBinder) this.first.firstDao).insertAndReturnId(connection, this.second);
            default:
                return ((EntityWriteAdapter) this.first.secondDao).handle(connection, this.second);
        }
    }
}
