/*
 * Revokes the access token carried by an authorization result, on a background thread. run()
 * ignores kind and activity and always calls BackupRestore.revokeAccess with result. An
 * IOException from that call is only printed, so the code that started this runnable is never told
 * that the revoke failed.
 */
package app.tasks;

import com.google.android.gms.auth.api.identity.AuthorizationResult;

import incomeexpense.incomeexpense.BackupRestore;

import java.io.IOException;

/**
 * Work that CallbackDispatcher kind 4 starts on its own thread once the Drive row's confirmation
 * has been authorized: kind 9 revokes the access token of that authorization (disconnect).
 */
public final class RunnableDispatcher implements Runnable {
    public final int kind;
    public final BackupRestore activity;
    public final AuthorizationResult result;

    public RunnableDispatcher(int kind, BackupRestore activity, AuthorizationResult result) {
        this.kind = kind;
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        // revokeAccess makes a blocking network call, which is why this runs off the main thread.
        try {
            BackupRestore.revokeAccess(result);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
