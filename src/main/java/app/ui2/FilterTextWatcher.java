/*
 * Filters a Filterable adapter as the user types: onTextChanged passes the field's full current
 * text to the adapter's Filter after each edit. The before and after callbacks leave the text
 * alone, and no value of mode changes what happens.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Filterable;

public final class FilterTextWatcher implements TextWatcher {
    public final int mode;
    public final Filterable adapter;

    private final void skipEditable(Editable editable) {
    }

    public FilterTextWatcher(Filterable adapter, int i) {
        this.mode = i;
        this.adapter = adapter;
    }

    private final void skipSequence(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void skipEditableLast(Editable editable) {
    }

    private final void skipSequenceLast(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void skipEditableExtra(Editable editable) {
    }

    private final void skipSequenceExtra(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void skipEditableAlt(Editable editable) {
    }

    private final void skipSequenceAlt(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int i = this.mode;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = this.mode;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Every mode filters the adapter by the typed text.
        switch (this.mode) {
            case 0:
                // Filter.filter runs asynchronously and cancels earlier requests that have not yet
                // executed, so fast typing ends with only the latest text filtered; charSequence
                // is the whole field, not just the changed span.
                adapter.getFilter().filter(charSequence.toString());
                return;
            case 1:
                adapter.getFilter().filter(charSequence.toString());
                return;
            case 2:
                adapter.getFilter().filter(charSequence.toString());
                return;
            default:
                adapter.getFilter().filter(charSequence.toString());
                return;
        }
    }
}
