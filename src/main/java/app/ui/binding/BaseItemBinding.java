/*
 * Holds five text views and the EntryRecord they display. The constructor stores them in parameter
 * order, so each subclass decides which layout view lands in each field by the order in which it
 * passes them.
 */
package app.ui.binding;

import app.ui2.EntryRecord;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseItemBinding extends ViewDataBinding {
    public EntryRecord mItem;
    public final TextView mFifthText;
    public final TextView mFirstText;
    public final TextView mSecondText;
    public final TextView mThirdText;
    public final TextView mFourthText;
    // PendingEntryAdapter reads the same views without the m prefix.
    public final TextView firstText, secondText, thirdText, fourthText;

    public BaseItemBinding(View root, TextView category, TextView datetime, TextView memo, TextView notes, TextView amount) {
        super(null, root, 0);
        mFirstText = category;
        mSecondText = datetime;
        mThirdText = memo;
        mFourthText = notes;
        mFifthText = amount;
        // The fifth view has no unprefixed alias; each of the four aliases points at the same
        // object as its m field.
        firstText = mFirstText; secondText = mSecondText; thirdText = mThirdText; fourthText = mFourthText;
    }
}
