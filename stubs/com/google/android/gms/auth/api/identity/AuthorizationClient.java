// Stand-in for Google Identity Services com.google.android.gms.auth.api.identity.AuthorizationClient:
// access is granted at once (no consent screen, so never a resolution) with the token of the local
// Drive replacement (standin.drive.LocalDrive), which it starts over the app's files/local-drive folder.
package com.google.android.gms.auth.api.identity;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;

import standin.drive.LocalDrive;

public final class AuthorizationClient {
    private final Context context;

    AuthorizationClient(Context context) {
        this.context = context;
    }

    /**
     * The request's scopes are never read; every call gets the same token.
     */
    public Task<AuthorizationResult> authorize(AuthorizationRequest request) {
        try {
            return Tasks.forResult(grant());
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    /**
     * The intent is ignored here; the SDK reads the consent screen's result from it.
     */
    public AuthorizationResult getAuthorizationResultFromIntent(Intent data) throws ApiException {
        try {
            return grant();
        } catch (IOException e) {
            throw new ApiException(com.google.android.gms.common.api.Status.RESULT_INTERNAL_ERROR);
        }
    }

    private AuthorizationResult grant() throws IOException {
        File folder = new File(context.getApplicationContext().getFilesDir(), "local-drive");
        return new AuthorizationResult(LocalDrive.start(folder).token());
    }
}
