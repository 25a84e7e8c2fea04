/*
 * On any dialog button, asks the Google Identity authorization client for the drive.file and email
 * scopes on behalf of the BackupRestore activity. A success result goes to a CallbackDispatcher
 * built with this listener and 4, and a failure goes to a MultiListener built with 6.
 */
package app.ui2;

import android.content.DialogInterface;

import app.callbacks.CallbackDispatcher;

import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.common.api.Scope;

import incomeexpense.incomeexpense.BackupRestore;

import java.util.ArrayList;

public final class DriveAuthorizeClickListener implements DialogInterface.OnClickListener {
    public final BackupRestore activity;

    public DriveAuthorizeClickListener(BackupRestore backupRestore) {
        this.activity = backupRestore;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ArrayList<Scope> arrayList = new ArrayList<>();
        arrayList.add(new Scope("https://www.googleapis.com/auth/drive.file"));
        arrayList.add(new Scope("email"));
        // The request is built fresh on every click, and the button index i is not read.
        Identity.getAuthorizationClient(this.activity).authorize(AuthorizationRequest.builder().setRequestedScopes(arrayList).build()).addOnSuccessListener(new CallbackDispatcher(this, 4)).addOnFailureListener(new MultiListener(6));
    }
}
