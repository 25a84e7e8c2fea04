// Stand-in for Google Identity Services com.google.android.gms.auth.api.identity.AuthorizationResult:
// a granted authorization holding an access token; it never needs a resolution.
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;

public final class AuthorizationResult {
    private final String accessToken;

    AuthorizationResult(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public boolean hasResolution() {
        return false;
    }

    public PendingIntent getPendingIntent() {
        return null;
    }
}
