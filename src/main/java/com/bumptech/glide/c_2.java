/*
 * Two static helpers for row readers. m resolves a column name to its index and throws
 * IllegalArgumentException when the statement has no such column. o turns an icon name into a
 * drawable id by reflection.
 */
package com.bumptech.glide;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import incomeexpense.incomeexpense.R;

/**
 * The shrinker's name for Room's column lookup, which about 1,900 row readers call: m(statement, name) is
 * SQLiteStatementUtil.getColumnIndexOrThrow. o is the app's icon lookup for its rows: entries and
 * categories keep their icon as a drawable name ("ic_transfer", ...).
 */
public final class c_2 {
    public static int m(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }

    /** The drawable id of that name, or 0 when there is none (or the name is null). */
    public static int o(String iconName) {
        try {
            // getInt(null) reads the static field of that name; a missing field or a null name
            // throws, and the catch turns that into 0.
            return R.drawable.class.getField(iconName).getInt(null);
        } catch (Exception e) {
            return 0;
        }
    }
}
