// Stand-in for the legacy Google Sign-In com.google.android.gms.auth.api.signin.GoogleSignIn: nothing
// signs in through it here, so there is never a last signed-in account.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    /**
     * Always null here; the SDK returns the account kept from an earlier sign-in.
     */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return null;
    }
}
