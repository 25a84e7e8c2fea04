/*
 * Base binding for an edit form that takes thirty-one views besides the root and stores each in a
 * final field, then points a second set of final fields at those same views under other names.
 * Many parameter names differ from the field they fill, so the assignments in the constructor, not
 * the names, decide which view a field holds. Aliases add no widgets, and a change made through
 * any alias shows on the field it copies.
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

public abstract class AbstractEditFormBinding extends ViewDataBinding {
    public AbstractEditFormBinding(
            View decorView, 
            TextInputEditText searchInput, 
            TextInputLayout searchLayout, 
            ImageView emblualeImage,
            ImageButton undoButton, 
            TextView cardTitle, 
            TextInputEditText sectionTitle, 
            TextInputLayout header,
            TextView contentText, 
            TextView titleText, 
            FrameLayout innerContainer, 
            TextView sectionDesc, 
            TextView cardMore, 
            RelativeLayout rootLayout, 
            ImageButton navigationButton,
            AutoCompleteTextView contextInput, 
            TextInputLayout categoryLayout, 
            TextInputEditText switchContainer, 
            TextInputLayout sectionLabel, 
            TextView statusText,
            ImageButton discountButton, 
            ImageButton menuAction, 
            TextView messageText, 
            TextView moneyMessage,
            ImageButton closeButton,
            TextView priceView,
            TextView totalView,
            TextInputEditText noteInput,
            TextInputLayout noteLayout,
            TextView labelView,
            ImageButton extraButton,
            Toolbar toolbar) {
        super(null, decorView, 0);
        // searchInput fills nameInput, searchLayout nameLayout, emblualeImage avatarView,
        // undoButton backButton, cardTitle titleView, sectionTitle phoneInput and header
        // phoneLayout.
        this.nameInput = searchInput;
        this.nameLayout = searchLayout;
        this.avatarView = emblualeImage;
        this.backButton = undoButton;
        this.titleView = cardTitle;
        this.phoneInput = sectionTitle;
        this.phoneLayout = header;
        // contentText fills subtitleView, titleText hintView, innerContainer contentFrame,
        // sectionDesc captionView, cardMore footerView and rootLayout headerLayout.
        this.subtitleView = contentText;
        this.hintView = titleText;
        this.contentFrame = innerContainer;
        this.captionView = sectionDesc;
        this.footerView = cardMore;
        this.headerLayout = rootLayout;
        // navigationButton fills moreButton, contextInput countryInput, categoryLayout cityLayout,
        // switchContainer cityInput, sectionLabel zipLayout and statusText zipView.
        this.moreButton = navigationButton;
        this.countryInput = contextInput;
        this.cityLayout = categoryLayout;
        this.cityInput = switchContainer;
        this.zipLayout = sectionLabel;
        this.zipView = statusText;
        // discountButton fills shareButton, menuAction favoriteButton, messageText statusView and
        // moneyMessage infoView; the remaining parameters share their field's name.
        this.shareButton = discountButton;
        this.favoriteButton = menuAction;
        this.statusView = messageText;
        this.infoView = moneyMessage;
        this.closeButton = closeButton;
        this.priceView = priceView;
        this.totalView = totalView;
        this.noteInput = noteInput;
        this.noteLayout = noteLayout;
        this.labelView = labelView;
        this.extraButton = extraButton;
        this.toolbar = toolbar;
        // priceView backs repeatLabel, secondaryDateText, secondaryLayout and categoryClearButton,
        // and hintView backs dateView and dateText.
        this.repeatLabel = this.priceView; this.secondaryDateText = this.priceView; this.secondaryLayout = this.priceView; this.dateView = this.hintView;
        // nameInput backs amountInput and totalAmount, countryInput backs descriptionInput,
        // itemsSummary and inputField, and noteInput backs accountInput and accountView.
        this.categoryClearButton = this.priceView; this.amountInput = this.nameInput; this.descriptionInput = this.countryInput; this.accountInput = this.noteInput;
        // contentFrame backs imagePreviewContainer and imagePreview, and labelView backs timeText.
        this.imagePreviewContainer = this.contentFrame; this.timeText = this.labelView; this.dateText = this.hintView; this.imagePreview = this.contentFrame;
        // Parameters named categoryLayout and titleText shadow these fields, so the this prefix is
        // required: a bare name would assign the parameter, leave the final field unassigned and
        // fail to compile. The field categoryLayout holds phoneLayout, not the categoryLayout
        // parameter, which went to cityLayout.
        this.categoryLayout = this.phoneLayout; this.titleText = this.phoneInput; this.iconLayout = this.phoneLayout; this.descriptionView = this.cityInput;
        this.accountView = this.noteInput; this.itemsSummary = this.countryInput; this.totalAmount = this.nameInput;
        this.inputField = this.countryInput;
    }

    /**
     * Primary fields, each filled from exactly one constructor parameter; the order they are
     * declared in differs from the order of the parameters.
     */
    public final TextView captionView;
    public final TextInputLayout cityLayout;
    public final ImageView avatarView;
    public final TextView footerView;
    public final TextInputLayout nameLayout;
    public final TextView priceView;
    public final RelativeLayout headerLayout;
    public final TextView statusView;
    public final AutoCompleteTextView countryInput;
    public final TextView infoView;
    public final TextView hintView;
    public final TextInputEditText cityInput;
    public final ImageButton favoriteButton;
    public final TextInputEditText noteInput;
    public final TextInputLayout noteLayout;
    public final TextView totalView;
    public final ImageButton moreButton;
    public final TextView zipView;
    public final FrameLayout contentFrame;
    public final TextView titleView;
    public final TextInputEditText phoneInput;
    public final TextInputEditText nameInput;
    public final TextInputLayout zipLayout;
    public final Toolbar toolbar;
    public final ImageButton backButton;
    public final TextView labelView;
    /** The entry form's next-day button (EntryClickListener 11). */
    public final ImageButton extraButton;
    public final TextView subtitleView;
    public final ImageButton closeButton;
    public final ImageButton shareButton;
    public final TextInputLayout phoneLayout;
    // Java callers read these views under their own names.
    public final TextView repeatLabel, secondaryDateText, secondaryLayout, dateView, categoryClearButton, timeText, dateText;
    public final TextInputEditText amountInput, accountInput, titleText, descriptionView, accountView, totalAmount;
    public final AutoCompleteTextView descriptionInput, itemsSummary;
    public final FrameLayout imagePreviewContainer, imagePreview;
    public final TextInputLayout categoryLayout, iconLayout;
    // Java callers read these views under their own names.
    public final AutoCompleteTextView inputField;
    public static final int NO_FLAGS = 0;
}
