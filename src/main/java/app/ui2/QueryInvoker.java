/*
 * Applies one of two operations to an EntrySource on the SQLiteConnection passed to invoke: kind 0
 * returns insertAndReturnId from the object in service.chars, any other kind returns handle from
 * the one in service.glyphMap. Each field must hold the cast type or invoke throws.
 */
package app.ui2;

import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

public final class QueryInvoker implements Function1 {
    public final int kind;
    public final EmojiMetadataLoader service;
    public final EntrySource state;

    public QueryInvoker(EmojiMetadataLoader service, EntrySource state, int kind) {
        this.kind = kind;
        this.service = service;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ((EntityInsertBinder) this.service.chars).insertAndReturnId((SQLiteConnection) obj, this.state);
            default:
                return ((EntityWriteAdapter) this.service.glyphMap).handle((SQLiteConnection) obj, this.state);
        }
    }
}
