package com.bumptech.glide;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

/**
 * The shrinker's name for Room's column lookup, which about 1,900 row readers call: m(statement, name) is
 * SQLiteStatementUtil.getColumnIndexOrThrow.
 */
public final class c_2 {
    public static int m(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }
}
