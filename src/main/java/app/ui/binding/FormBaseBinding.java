/*
 * Holds the views of a form layout for a subclass to supply, plus a second set of names for some
 * of them. The constructor stores each argument in order, then points each alias at a field
 * already stored, so the alias and the field are one object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.ViewDataBinding;
import app.interop.CallbackAdapter;

public abstract class FormBaseBinding extends ViewDataBinding {
   public final EditText input;
   public final TextView label;
   public final TextView hint;
   public final LinearLayout container;
   public final AutoCompleteTextView suggestions;
   public final Spinner firstSpinner;
   public final Spinner secondSpinner;
   public final TextView errorText;
   public final TextView summaryText;
   public final Toolbar toolbar;
   public final Button submitButton;
   /**
    * Not final and not set by the constructor, so it stays null until a caller assigns it.
    */
   public CallbackAdapter viewModel;
   // Java callers read these views under their own names.
   public final EditText amountInput;
   public final AutoCompleteTextView memoInput;
   public final TextView fromAccountText, toAccountText, dateText, timeText;
   public static final int DEFAULT_FLAG = 0;

   public FormBaseBinding(View $binding, EditText input, TextView label, TextView hint, LinearLayout container, AutoCompleteTextView suggestions, Spinner firstSpinner, Spinner secondSpinner, TextView errorText, TextView summaryText, Toolbar toolbar, Button submitButton) {
      super(null, $binding, 0);
      this.input = input;
      this.label = label;
      this.hint = hint;
      this.container = container;
      this.suggestions = suggestions;
      this.firstSpinner = firstSpinner;
      this.secondSpinner = secondSpinner;
      this.errorText = errorText;
      this.summaryText = summaryText;
      this.toolbar = toolbar;
      this.submitButton = submitButton;
      // The aliases read fields assigned above, so these lines must stay after them. For example,
      // amountInput is input and toAccountText is summaryText.
      this.amountInput = this.input; this.memoInput = this.suggestions; this.fromAccountText = this.hint; this.toAccountText = this.summaryText;
      this.dateText = this.label; this.timeText = this.errorText;
   }
}
