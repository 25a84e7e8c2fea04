/*
 * Gives the main screen's views fixed names and keeps the presenter that the card's buttons talk
 * to. The constructor stores each view and then adds aliases, several of which point at one
 * object: cardView alone answers to three names. setPresenter is the mutation path that also
 * requests a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import app.ui2.AccountResultHandler;
import com.google.android.material.navigation.NavigationView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the main screen (activity_main): the drawer with its two navigation views, the toolbar,
 * the account name, the Drive card with its logout, prompt and video buttons, the subscribe message
 * and the ad container. mPresenter handles the card's buttons.
 */
public abstract class BaseDrawerBinding extends ViewDataBinding {
    public final TextView accountNameText;
    public final FrameLayout adContainer;
    public final DrawerLayout drawer;
    public final Button logoutButton;
    public final Button dialogButton;
    public final ImageButton actionButton;
    public final CardView cardView;
    public final RelativeLayout rootLayout;
    public final NavigationView navigationView;
    public final NavigationView navigationViewBottom;
    public final LinearLayout videoButton;
    public final Toolbar toolbar;
    public final TextView subscribeMessage;

    /**
     * Null until set; assigning the field directly skips the rebind that setPresenter requests.
     */
    public AccountResultHandler mPresenter;
    // Java callers read these views under their own names.
    public final CardView backupReminderView, driveBanner;
    public final TextView title;
    public final ImageButton appBar;
    // Java callers read these views under their own names.
    public final TextView accountText;
    public final RelativeLayout contentLayout, mainLayout;

    public void setPresenter(AccountResultHandler presenter) {
        // The field is written before invalidateAll, so the rebind it requests reads the new
        // presenter rather than the old one.
        mPresenter = presenter;
        invalidateAll();
    }

    /**
     * Parameter order must match the caller's; the two NavigationViews and the two Buttons share
     * types, so swapping either pair still compiles.
     */
    public BaseDrawerBinding(View root, TextView accountNameText, FrameLayout adContainer, DrawerLayout drawer, Button logoutButton, Button dialogButton, ImageButton actionButton, CardView cardView, RelativeLayout rootLayout, NavigationView navigationView, NavigationView navigationViewBottom, LinearLayout videoButton, Toolbar toolbar, TextView subscribeMessage) {
        super(null, root, 0);
        this.accountNameText = accountNameText;
        this.adContainer = adContainer;
        this.drawer = drawer;
        this.logoutButton = logoutButton;
        this.dialogButton = dialogButton;
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.rootLayout = rootLayout;
        this.navigationView = navigationView;
        this.navigationViewBottom = navigationViewBottom;
        this.videoButton = videoButton;
        this.toolbar = toolbar;
        this.subscribeMessage = subscribeMessage;
        // backupReminderView and driveBanner both name cardView, so hiding one hides the other;
        // title and accountText both name accountNameText, and appBar is actionButton.
        this.backupReminderView = this.cardView; this.driveBanner = this.cardView; this.title = this.accountNameText; this.appBar = this.actionButton;
        // contentLayout and mainLayout are both rootLayout.
        this.accountText = this.accountNameText; this.contentLayout = this.rootLayout; this.mainLayout = this.rootLayout;
    }
}
