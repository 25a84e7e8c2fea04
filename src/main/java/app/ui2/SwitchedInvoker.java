/*
 * Adapts a database write to a Function1 over an SQLiteConnection. The kind fixed at construction
 * picks which component of the holder handles the connection together with the stored LabeledTime,
 * and that component's return value becomes the function's result.
 */
package app.ui2;

import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;


public final class SwitchedInvoker implements Function1 {
    public final int kind;
    public final ComponentHolder first;

    public SwitchedInvoker(ComponentHolder componentHolder, LabeledTime labeledTime, int kind) {
        this.kind = kind;
        this.first = componentHolder;
        this.second = labeledTime;
    }

    public final LabeledTime second;

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        SQLiteConnection sqliteConnection = (SQLiteConnection) obj;
        // 0 uses tertiary, 1 inserts through secondary and returns its id result, and any other
        // value uses quaternary.
        switch (kind) {
            case 0:
                return ((EntityWriteAdapter) this.first.tertiary).handle(sqliteConnection, this.second);
            case 1:
                return ((EntityInsertBinder) this.first.secondary).insertAndReturnId(sqliteConnection, this.second);
            default:
                return ((EntityWriteAdapter) this.first.quaternary).handle(sqliteConnection, this.second);
        }
    }
}
