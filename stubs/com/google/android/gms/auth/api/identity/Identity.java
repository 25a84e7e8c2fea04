// Stand-in for Google Identity Services com.google.android.gms.auth.api.identity.Identity: Google's
// authorization service can't be reached here (see AuthorizationClient).
package com.google.android.gms.auth.api.identity;

import android.content.Context;

public final class Identity {
    private Identity() {
    }

    public static AuthorizationClient getAuthorizationClient(Context context) {
        return new AuthorizationClient(context);
    }
}
