/*
 * Base binding for a profile form that stores thirty-one views from its constructor in final
 * fields and then points a further set of final fields at those same views. The aliases add no
 * widgets, so text or state set through one shows under every name sharing that view. Which view a
 * field holds is fixed by the constructor's assignments, since three parameters feed fields with
 * other names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractProfileFormBinding extends ViewDataBinding {
    public AbstractProfileFormBinding(View _root,
            TextInputLayout emailLayout, TextInputEditText emailInput, TextInputEditText nameInput, 
            TextInputLayout nameLayout, ImageView avatarView, 
            ImageButton backButton, TextView captionView, 
            TextInputEditText phoneInput, TextInputLayout phoneLayout, TextView subtitleView, 
            TextView hintView, 
            FrameLayout contentFrame, TextView labelView, RelativeLayout headerLayout, 
            ImageButton moreButton, AutoCompleteTextView countryInput, TextInputLayout cityLayout, 
            TextInputEditText cityInput, TextInputLayout zipLayout, TextView zipView, 
            ImageButton shareButton, ImageButton favoriteButton, TextView statusView, 
            TextView footerView, ImageButton closeButton, 
            TextView priceView, TextView totalView, 
            TextInputEditText noteInput, TextInputLayout noteLayout, TextView infoView, 
            Toolbar toolbar) {
        
        // No binding component and no observed local fields, so nothing in this binding is watched
        // for changes.
        super(null, _root, 0);
         this.emailLayout = emailLayout;
         this.emailInput = emailInput;
         this.nameInput = nameInput;
         this.nameLayout = nameLayout;
         this.avatarView = avatarView;
         this.backButton = backButton;
         // The captionView parameter fills titleView; further down, the labelView parameter fills
         // captionView and infoView fills labelView, so these three fields hold views passed under
         // other names.
         this.titleView = captionView;
         this.phoneInput = phoneInput;
         this.phoneLayout = phoneLayout;
         this.subtitleView = subtitleView;
         this.hintView = hintView;
         this.contentFrame = contentFrame;
         this.captionView = labelView;
         this.headerLayout = headerLayout;
         this.moreButton = moreButton;
         this.countryInput = countryInput;
         this.cityLayout = cityLayout;
         this.cityInput = cityInput;
         this.zipLayout = zipLayout;
         this.zipView = zipView;
         this.shareButton = shareButton;
         this.favoriteButton = favoriteButton;
         this.statusView = statusView;
         this.footerView = footerView;
         this.closeButton = closeButton;
         this.priceView = priceView;
         this.totalView = totalView;
         this.noteInput = noteInput;
         this.noteLayout = noteLayout;
         this.labelView = infoView;
         this.toolbar = toolbar;
         // These bare names still set fields, since no parameter shares them. emailInput backs
         // categoryText, hintView backs dateView and dateTextView, and statusView backs
         // secondaryDateText, repeatLabel and secondaryDateTextView.
         categoryText = this.emailInput; dateView = this.hintView; secondaryDateText = this.statusView;
         // priceView backs secondaryLayout and secondaryDateLayout; C holds cityInput, and M holds
         // noteInput, as categoryEditText does.
         secondaryLayout = this.priceView; C = this.cityInput; M = this.noteInput;
         // phoneLayout backs iconInputLayout and categoryLayout, nameInput backs amountEditText
         // and totalAmount, and contentFrame backs imageLayout.
         this.repeatLabel = this.statusView; this.iconInputLayout = this.phoneLayout; this.amountEditText = this.nameInput; this.imageLayout = this.contentFrame;
         // countryInput backs five aliases: accountField, accountInput, itemsSummary, memo and
         // noteEditText.
         this.accountField = this.countryInput; this.categoryLayout = this.phoneLayout; this.accountInput = this.countryInput; this.itemsSummary = this.countryInput;
         // timeText takes labelView, which holds the view passed as infoView.
         this.totalAmount = this.nameInput; this.timeText = this.labelView;
         // titleEditText takes phoneInput.
         this.memo = this.countryInput; this.titleEditText = this.phoneInput; this.noteEditText = this.countryInput; this.categoryEditText = this.noteInput;
         this.secondaryDateLayout = this.priceView; this.secondaryDateTextView = this.statusView; this.dateTextView = this.hintView;
    }

    /**
     * Primary fields, each filled from exactly one constructor parameter.
     */
    public final TextInputLayout emailLayout;
    public final TextInputEditText emailInput;
    public final TextInputEditText nameInput;
    public final TextInputLayout nameLayout;
    public final ImageButton backButton;
    public final TextInputEditText phoneInput;
    public final TextInputLayout phoneLayout;
    public final TextView subtitleView;
    public final TextView hintView;
    public final TextView captionView;
    public final RelativeLayout headerLayout;
    public final AutoCompleteTextView countryInput;
    public final TextInputEditText cityInput;
    public final TextInputLayout cityLayout;
    public final ImageView avatarView;
    public final TextView zipView;
    public final TextInputLayout zipLayout;
    public final TextInputEditText noteInput;
    public final Toolbar toolbar;
    public final TextView priceView;
    public final TextView footerView;
    public final FrameLayout contentFrame;
    public final TextInputLayout noteLayout;
    public final TextView labelView;
    public final ImageButton moreButton;
    public final ImageButton shareButton;
    public final ImageButton favoriteButton;
    public final TextView statusView;
    public final ImageButton closeButton;
    public final TextView totalView;
    public final TextView titleView;
    // EditActivity's Java listeners read these views under their own names.
    public final TextInputEditText categoryText, C, M;
    public final TextView dateView, secondaryDateText, secondaryLayout;
    // Java callers read these views under their own names.
    public final TextView repeatLabel, timeText;
    /**
     * Layout, edit-text and frame aliases; each one repeats the view of a primary field.
     */
    public final TextInputLayout iconInputLayout, categoryLayout;
    public final TextInputEditText amountEditText, totalAmount;
    public final FrameLayout imageLayout;
    public final AutoCompleteTextView accountField, accountInput, itemsSummary;
    // Java callers read these views under their own names.
    public final AutoCompleteTextView memo, noteEditText;
    public final TextInputEditText titleEditText, categoryEditText;
    public final TextView secondaryDateLayout, secondaryDateTextView, dateTextView;
    public static final int NO_FLAGS = 0;
}
