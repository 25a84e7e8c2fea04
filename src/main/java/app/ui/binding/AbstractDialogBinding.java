/*
 * Base binding for a dialog layout that keeps its toolbar, title, message, text input, two
 * buttons, body frame and root layout in final fields. Several further fields are extra names for
 * the same views, so a change made through an alias shows on the widget it shares.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractDialogBinding extends ViewDataBinding {
    public AbstractDialogBinding(View root,
                                    FrameLayout infoContainer, TextView mailHint,
                                    Button idNote,
                                    RelativeLayout check_dialog, TextInputEditText textContainer,
                                    Button intentText, TextView emailString, Toolbar toolbar) {
        super(null, root, 0);
        // Parameter names do not match the fields they fill: idNote becomes confirmButton,
        // textContainer inputView, infoContainer bodyLayout, intentText cancelButton, emailString
        // titleView and mailHint messageView.
        this.confirmButton = idNote;
        this.inputView = textContainer;
        this.bodyLayout = infoContainer;
        this.cancelButton = intentText;
        this.titleView = emailString;
        this.messageView = mailHint;

        this.check_dialog = check_dialog;
        this.toolbar = toolbar;
        // Each alias holds the same object as its source: adContainer and containerLayout share
        // bodyLayout, dateView shares titleView, noteInput shares inputView and timeText shares
        // messageView.
        this.adContainer = this.bodyLayout; this.dateView = this.titleView; this.noteInput = this.inputView; this.timeText = this.messageView;
        this.containerLayout = this.bodyLayout;
    }

    public final TextView titleView;
    public final TextInputEditText inputView;
    public final Button cancelButton;
    public final Button confirmButton;
    public final TextView messageView;
    public final RelativeLayout check_dialog;
    public final FrameLayout bodyLayout;
    public final Toolbar toolbar;
    // Java callers read these views under their own names.
    public final FrameLayout adContainer;
    public final TextView dateView, timeText;
    public final TextInputEditText noteInput;
    // Java callers read these views under their own names.
    public final FrameLayout containerLayout;

    public static final int NO_FLAGS = 0;
}
