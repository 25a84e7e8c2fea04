/*
 * Holds up to four untyped values, and which slots are filled depends on the constructor used. The
 * database constructor fills all four slots: the database, a binder and two adapters built from
 * small integer selectors. The signature, cipher, mac and identity-credential constructors each
 * set a single slot and leave the rest null.
 */
package app.ui2;

import android.security.identity.IdentityCredential;
import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public final class ComponentHolder {
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    /**
     * Unlike the other three slots, this one is not final, so it can be replaced after
     * construction.
     */
    public Object quaternary;

    public ComponentHolder(IdentityCredential quaternary) {
        this.primary = null;
        this.secondary = null;
        this.tertiary = null;
        this.quaternary = quaternary;
    }

    public ComponentHolder(EntryRoomDatabase_Impl database) {
        this.primary = database;
        this.secondary = new EntityInsertBinder(4);
        this.tertiary = new EntityWriteAdapter(8);
        this.quaternary = new EntityWriteAdapter(9);
    }

    public ComponentHolder(Signature signature) {
        this.primary = signature;
        this.secondary = null;
        this.tertiary = null;
        this.quaternary = null;
    }

    public ComponentHolder(Cipher cipher) {
        this.primary = null;
        this.secondary = cipher;
        this.tertiary = null;
        this.quaternary = null;
    }

    public ComponentHolder(Mac mac) {
        this.primary = null;
        this.secondary = null;
        this.tertiary = mac;
        this.quaternary = null;
    }
}
