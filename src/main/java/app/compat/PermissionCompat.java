/*
 * Forwards the self-permission check to ContextCompat and returns PERMISSION_GRANTED or
 * PERMISSION_DENIED; the private constructor keeps the class from being created or extended.
 */
package app.compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * ContextCompat's permission check under the name the attachment menus call it by.
 */
public final class PermissionCompat {
    private PermissionCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
