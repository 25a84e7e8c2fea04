package com.bumptech.glide;

import incomeexpense.incomeexpense.R;

/**
 * Icon lookup for the app's rows: entries and categories keep their icon as a drawable name
 * ("ic_transfer", ...).
 */
public final class c_2 {
    private c_2() {
    }

    /** The drawable id of that name, or 0 when there is none (or the name is null). */
    public static int o(String iconName) {
        try {
            return R.drawable.class.getField(iconName).getInt(null);
        } catch (Exception e) {
            return 0;
        }
    }
}
