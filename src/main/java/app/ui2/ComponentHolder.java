package app.ui2;

import android.security.identity.IdentityCredential;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;

import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

import ui.ThemedContext;

/**
 * Holds up to four objects. Which slots are filled depends on the constructor used, and the rest
 * are null. Readers must know which constructor built the instance. Only quaternary can be
 * reassigned.
 */
public final class ComponentHolder {
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public Object quaternary;

    public ComponentHolder(IdentityCredential quaternary) {
        this.primary = null;
        this.secondary = null;
        this.tertiary = null;
        this.quaternary = quaternary;
    }

    public ComponentHolder(EntryRoomDatabase_Impl database) {
        this.primary = database;
        this.secondary = new InsertionAdapter(4);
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

    // Builds a popup menu anchored to the given view.
    public ComponentHolder(ThemedContext context, View view) {
        // The menu must exist before the callback is set and before tertiary is built, because
        // tertiary is constructed from primary. Both helpers receive this while the constructor is
        // still running.
        this.secondary = view;
        this.primary = new MenuBuilder(context);
        ((MenuBuilder) this.primary).setCallback(new androidx.appcompat.widget.r_2(this, 3));
        this.tertiary = new androidx.appcompat.view.menu.y_2(2130969586, context, view, (MenuBuilder) this.primary, false);
        ((androidx.appcompat.view.menu.y_2) this.tertiary).f = 0;
        ((androidx.appcompat.view.menu.y_2) this.tertiary).j = new androidx.appcompat.widget.X0_2(this);
    }
}
