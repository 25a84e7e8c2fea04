/*
 * Hands the whole field text to the SuggestionAdapter's ListFilter on every edit.
 * android.widget.Filter runs the filtering off the main thread, so results arrive later, and a
 * newer request replaces one still pending.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Feeds typed text into the adapter's filter. The kind changes nothing, since every branch behaves
 * the same.
 */
public final class SearchWatcher implements TextWatcher {
    /**
     * Kinds 0 to 3 and any other value behave the same in all three callbacks.
     */
    public final int kind;
    public final SuggestionAdapter adapter;

    /**
     * The watcher keeps no state apart from the kind and the adapter whose filter receives the
     * text.
     */
    public SearchWatcher(SuggestionAdapter suggestionAdapter, int i) {
        this.kind = i;
        this.adapter = suggestionAdapter;
    }

    /**
     * Nothing happens before or after a change. Filtering happens only in onTextChanged.
     */
    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // Every branch is empty, so the edited text is left exactly as typed.
        switch (this.kind) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                break;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i3, int i4) {
        // Empty for every kind; nothing is recorded before the change.
        switch (this.kind) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                break;
        }
    }

    /**
     * Runs on every edit with the whole current text, not just the changed span, so each keystroke
     * starts a fresh filter pass with the full string.
     */
    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i4, int i5) {
        switch (this.kind) {
            case 0:
                // toString copies the text as it is now, so later edits do not change the string
                // the filter works on; an empty field sends an empty string.
                this.adapter.filter.filter(charSequence.toString());
                return;
            case 1:
                this.adapter.filter.filter(charSequence.toString());
                return;
            case 2:
                this.adapter.filter.filter(charSequence.toString());
                return;
            case 3:
                this.adapter.filter.filter(charSequence.toString());
                return;
            default:
                this.adapter.filter.filter(charSequence.toString());
                return;
        }
    }
}
