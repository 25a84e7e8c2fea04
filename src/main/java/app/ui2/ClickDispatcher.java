/*
 * Routes a view click to one of several behaviours, chosen by the kind set when the dispatcher is
 * built. Kinds 0 and 1 open a date picker at today's date on an edit or entry activity and hand
 * this dispatcher to a DatePickerListener. Kind 2 resets a date-range selection on the settings
 * screen. Any other kind looks up a public method by name along the view's context chain through
 * reflection and invokes it with the clicked view. The same fields hold different types per kind,
 * so each constructor fills them to match the branch its kind selects.
 */
package app.ui2;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import incomeexpense.incomeexpense.BaseActivity;
import incomeexpense.incomeexpense.EditActivity;
import incomeexpense.incomeexpense.EntryActivity;
import incomeexpense.incomeexpense.R;
import incomeexpense.incomeexpense.SettingsActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.Calendar;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the onClick branch. It is 3 for the View constructor, 2 for the settings
     * constructor, and supplied by the caller for the BaseActivity one.
     */
    public final int kind;
    /**
     * Holds a TextView for kinds 0 to 2. For the reflective branch it starts null and later holds
     * the Method once it is found.
     */
    public Object extra;
    /**
     * In the reflective branch, this is overwritten with the context where the method was found,
     * and that context becomes the receiver of the invocation.
     */
    public Context context;
    public final Object secondary;
    public final Object target;

    public ClickDispatcher(View view, String methodName) {
        this.kind = 3;
        this.target = view;
        this.secondary = methodName;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj;
        switch (this.kind) {
            case 0:
                Calendar calendar = Calendar.getInstance();
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the dialog opens
                // on today's date.
                int i = calendar.get(1);
                int i2 = calendar.get(2);
                int i3 = calendar.get(5);
                DatePickerListener datePickerListener = new DatePickerListener(this, 9);
                // Kind 0 requires the BaseActivity passed in to be an EditActivity, and kind 1
                // below requires an EntryActivity, or the cast throws.
                EditActivity editActivity = (EditActivity) this.context;
                new DatePickerDialog(editActivity, datePickerListener, i, i2, i3).show();
                return;
            case 1:
                Calendar calendar2 = Calendar.getInstance();
                int i4 = calendar2.get(1);
                int i5 = calendar2.get(2);
                int i6 = calendar2.get(5);
                DatePickerListener datePickerListener2 = new DatePickerListener(this, 14);
                EntryActivity entryActivity = (EntryActivity) this.context;
                new DatePickerDialog(entryActivity, datePickerListener2, i4, i5, i6).show();
                return;
            case 2:
                SettingsActivity settingsActivity = (SettingsActivity) this.context;
                // Clears both date bounds and hides the layout (8 is View.GONE). It then marks
                // extra as selected in blue and secondary as unselected in item_2.
                settingsActivity.selectedDateStart = null;
                settingsActivity.selectedDateEnd = null;
                ((LinearLayout) this.target).setVisibility(8);
                TextView textView2 = (TextView) this.extra;
                textView2.setSelected(true);
                textView2.setTextColor(ContextCompat.getColor(settingsActivity, R.color.blue));
                TextView textView3 = (TextView) this.secondary;
                textView3.setSelected(false);
                textView3.setTextColor(ContextCompat.getColor(settingsActivity, R.color.item_2));
                return;
            default:
                // Resolve the onClick method by name along the view's context chain once, then cache it
                if (this.extra == null) {
                    View view2 = (View) this.target;
                    Context context = view2.getContext();
                    while (true) {
                        obj = this.secondary;
                        if (context != null) {
                            try {
                                // Restricted contexts are skipped. getMethod finds only public
                                // methods that take a single View, inherited ones included.
                                if (!context.isRestricted()) {
                                    Method method = context.getClass().getMethod((String) obj, View.class);
                                    if (method != null) {
                                        this.extra = method;
                                        this.context = context;
                                        break;
                                    }
                                }
                            } catch (NoSuchMethodException unused) {
                            }
                            // A miss moves one step down the wrapper chain. A context that is not
                            // a ContextWrapper ends the search with null.
                            if (context instanceof ContextWrapper) {
                                context = ((ContextWrapper) context).getBaseContext();
                            } else {
                                context = null;
                            }
                        } else {
                            // This is reached only when no context in the chain has the method. An
                            // id of -1 (View.NO_ID) leaves the resource name out of the message.
                            int id = view2.getId();
                            String idSuffix = id == -1 ? ""
                                    : " with id '" + view2.getContext().getResources().getResourceEntryName(id) + "'";
                            String message = new StringBuilder("Could not find method ").append((String) obj)
                                    .append("(View) in a parent or ancestor Context for android:onClick attribute defined on view ")
                                    .append(view2.getClass()).append(idSuffix).toString();
                            throw new IllegalStateException(message);
                        }
                    }
                }
                // Exceptions thrown by the target method arrive wrapped in
                // InvocationTargetException and are rethrown as IllegalStateException.
                try {
                    ((Method) this.extra).invoke(this.context, view);
                    return;
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Could not execute non-public method for android:onClick", e);
                } catch (InvocationTargetException e2) {
                    throw new IllegalStateException("Could not execute method for android:onClick", e2);
                }
        }
    }

    public ClickDispatcher(SettingsActivity settingsActivity, LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.kind = 2;
        this.context = settingsActivity;
        this.target = linearLayout;
        this.extra = textView;
        this.secondary = textView2;
    }

    public ClickDispatcher(BaseActivity baseActivity, DecimalFormat decimalFormat, String str, TextView textView, int i) {
        this.kind = i;
        this.context = baseActivity;
        this.target = decimalFormat;
        this.secondary = str;
        this.extra = textView;
    }
}
