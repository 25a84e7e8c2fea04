/*
 * Click handler for ExportDialogFragment's period controls and its category picker, selected by
 * type. Types 0 and 1 move the host's period: they pass startDate to e_2.l or e_2.h and store the
 * two returned strings as the new startDate and endDate. They then show these as "start -> end" in
 * periodText and refresh the report. Any other type opens a cancelable bottom sheet listing the
 * expense view model's categories in a three-column grid, with a text field wired to SearchWatcher
 * and a view given a DismissDialogListener.
 */
package app.ui2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import app.db.query.DateFormatUtils;
import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class PeriodClickListener2 implements View.OnClickListener
{

    public final ExportDialogFragment host;
    public final int type;

    public PeriodClickListener2(ExportDialogFragment reportFragment2, int i) {

        this.type = i;
        this.host = reportFragment2;

    }
    public final void onClick(final View view) {
        switch (type){
            case 0:{
                final ExportDialogFragment this$0 = this.host;
                // Element 0 becomes the start and element 1 the end; both must be in yyyy-MM-dd
                // HH:mm:ss form for the parse below.
                final String[] range = com.bumptech.glide.e_2.l(this$0.startDate);
                this$0.startDate = range[0];
                this$0.endDate = range[1];
                final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                try {
                    final Date parse = sdf.parse(this$0.startDate);
                    final Date parse2 = sdf.parse(this$0.endDate);
                    // The time part is dropped, so formatDate receives only year, month and day.
                    final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    final String format = dateFormatter.format(parse);
                    final String format2 = dateFormatter.format(parse2);
                    final String a = DateFormatUtils.formatDate(this$0.getActivity(), format);
                    final StringBuilder sb = new StringBuilder();
                    sb.append(a);
                    sb.append(" -> ");
                    sb.append(DateFormatUtils.formatDate(this$0.getActivity(), format2));
                    final String value = sb.toString();
                    // If either string fails to parse, periodText keeps its old text, yet
                    // startDate and endDate are already replaced and the report still refreshes.
                    this$0.binding.periodText.setText((CharSequence)value);
                }
                catch (ParseException ex) {
                    ex.printStackTrace();
                }
                this$0.refreshReport();
                return;
            }
            case 1:{
                final ExportDialogFragment this$1 = this.host;
                // Same steps as type 0, with the range taken from e_2.h.
                final String[] range2 = com.bumptech.glide.e_2.h(this$1.startDate);
                this$1.startDate = range2[0];
                this$1.endDate = range2[1];
                final SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                try {
                    final Date parse3 = sdf2.parse(this$1.startDate);
                    final Date parse4 = sdf2.parse(this$1.endDate);
                    final SimpleDateFormat dateFormatter2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    final String format3 = dateFormatter2.format(parse3);
                    final String format4 = dateFormatter2.format(parse4);
                    final String a2 = DateFormatUtils.formatDate(this$1.getActivity(), format3);
                    final StringBuilder sb2 = new StringBuilder();
                    sb2.append(a2);
                    sb2.append(" -> ");
                    sb2.append(DateFormatUtils.formatDate(this$1.getActivity(), format4));
                    final String value2 = sb2.toString();
                    this$1.binding.periodText.setText((CharSequence)value2);
                }
                catch (ParseException ex2) {
                    ex2.printStackTrace();
                }
                this$1.refreshReport();
                return;
            }

            default:{
                final ExportDialogFragment this$2 = this.host;
                // Inflated with no parent; setContentView below attaches it to the dialog.
                final View inflate = this$2.getLayoutInflater().inflate(2131558650, null);
                final BottomSheetDialog dialog = new BottomSheetDialog(this$2.getActivity(), 2132017164);
                dialog.setContentView(inflate);
                dialog.setTitle((CharSequence)this$2.getResources().getString(2131951790));
                dialog.setCancelable(true);
                final GridView gridView = (GridView)inflate.findViewById(2131362243);
                final TextView textView = (TextView)inflate.findViewById(2131362039);
                ((TextView)inflate.findViewById(2131361928)).setVisibility(8);
                // Looked up after setContentView, which places the content inside the Material
                // design_bottom_sheet frame that carries the behavior.
                final BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) dialog.findViewById(R.id.design_bottom_sheet));
                behavior.addBottomSheetCallback(new BottomSheetStateCallback5(dialog, behavior));
                final List categorys3 = this$2.expenseViewModel.getCategories();
                // The adapter and click handler get a separate copy, so any change to it leaves
                // the view model's list untouched.
                final ArrayList suggestedList = new ArrayList();
                suggestedList.addAll(categorys3);
                final SuggestionAdapter adapter = new SuggestionAdapter(this$2.getActivity(), suggestedList);
                gridView.setAdapter(adapter);
                gridView.setNumColumns(3);
                gridView.setVerticalSpacing(12);
                gridView.setHorizontalSpacing(8);
                // The handler shares this list, adapter and dialog with the grid, so it sees the
                // same contents the grid shows.
                gridView.setOnItemClickListener(new ItemClickHandler(this$2, suggestedList, adapter, dialog, 4));
                textView.setOnClickListener(new DismissDialogListener(dialog, 9));
                ((EditText)inflate.findViewById(2131362748)).addTextChangedListener(new SearchWatcher(adapter, 4));
                // Shown only after the grid and all listeners are set up.
                dialog.show();


            }
        }



    }
}
