/*
 * Handles three kinds of click on a report screen, chosen by mode. Modes 0 and 1 replace the
 * owner's startDate and endDate with the two strings a helper returns, rewrite the range label and
 * call refreshReport. Mode 0 seeds the helper with the current start date and mode 1 with the
 * current end date. Any other mode opens a bottom sheet that shows the view model's categories in
 * a searchable grid of three columns. The listener only writes ReportFragment fields and leaves
 * the loading of data to refreshReport.
 */
package app.ui2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import app.db.query.CurrencyFormatter;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class DateRangeClickListener2 implements View.OnClickListener {
    public final int mode;
    public final ReportFragment owner;

    public DateRangeClickListener2(ReportFragment reportFragment, int i) {
        this.mode = i;
        this.owner = reportFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ReportFragment reportFragment = this.owner;
                // The helper must return at least two strings in "yyyy-MM-dd HH:mm:ss" form. Index
                // 0 becomes the start and index 1 the end, and both fields are assigned before
                // either is parsed.
                String[] range = com.bumptech.glide.e_2.j(reportFragment.startDate);
                reportFragment.startDate = range[0];
                reportFragment.endDate = range[1];
                // Each value is parsed with the full date-time pattern and then formatted again
                // with "yyyy-MM-dd", which drops the time part, so formatDate receives only the
                // date. The label reads: start label, " -> ", end label.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                try {
                    Date dateParse = simpleDateFormat.parse(reportFragment.startDate);
                    Date dateParse2 = simpleDateFormat.parse(reportFragment.endDate);
                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    String strFormat = simpleDateFormat2.format(dateParse);
                    String strFormat2 = simpleDateFormat2.format(dateParse2);
                    String startLabel = CurrencyFormatter.formatDate(reportFragment.getActivity(), strFormat);
                    String endLabel = CurrencyFormatter.formatDate(reportFragment.getActivity(), strFormat2);
                    reportFragment.binding.dateRangeText.setText(startLabel + " -> " + endLabel);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                reportFragment.refreshReport();
                return;
            case 1:
                ReportFragment reportFragment2 = this.owner;
                // Same steps as mode 0, except that the helper is seeded from the end date instead
                // of the start date.
                String[] range2 = com.bumptech.glide.e_2.f(reportFragment2.endDate);
                reportFragment2.startDate = range2[0];
                reportFragment2.endDate = range2[1];
                SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                try {
                    Date dateParse3 = simpleDateFormat3.parse(reportFragment2.startDate);
                    Date dateParse4 = simpleDateFormat3.parse(reportFragment2.endDate);
                    SimpleDateFormat simpleDateFormat4 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    String strFormat3 = simpleDateFormat4.format(dateParse3);
                    String strFormat4 = simpleDateFormat4.format(dateParse4);
                    String startLabel2 = CurrencyFormatter.formatDate(reportFragment2.getActivity(), strFormat3);
                    String endLabel2 = CurrencyFormatter.formatDate(reportFragment2.getActivity(), strFormat4);
                    reportFragment2.binding.dateRangeText.setText(startLabel2 + " -> " + endLabel2);
                } catch (ParseException e2) {
                    e2.printStackTrace();
                }
                reportFragment2.refreshReport();
                return;
            default:
                ReportFragment reportFragment3 = this.owner;
                View viewInflate = reportFragment3.getLayoutInflater().inflate(2131558650, null);
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(reportFragment3.getActivity(), 2132017164);
                bottomSheetDialog.setContentView(viewInflate);
                bottomSheetDialog.setTitle(reportFragment3.getResources().getString(2131951790));
                bottomSheetDialog.setCancelable(true);
                GridView gridView = (GridView) viewInflate.findViewById(2131362243);
                TextView textView = (TextView) viewInflate.findViewById(2131362039);
                ((TextView) viewInflate.findViewById(2131361928)).setVisibility(8);
                // design_bottom_sheet is the frame that the Material dialog wraps its content in.
                // The frame exists only after setContentView has run, so this lookup must stay
                // after that call.
                BottomSheetBehavior bottomSheetBehaviorFrom = BottomSheetBehavior.from((FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet));
                bottomSheetBehaviorFrom.addBottomSheetCallback(new BottomSheetStateCallback4(bottomSheetDialog, bottomSheetBehaviorFrom));
                List categories = reportFragment3.exportViewModel.getCategories();
                // The categories are copied into a new list, and the adapter and the click handler
                // share that copy. It is kept apart from the list object the view model returned.
                ArrayList arrayList = new ArrayList();
                arrayList.addAll(categories);
                SuggestionAdapter suggestionAdapter = new SuggestionAdapter(reportFragment3.getActivity(), arrayList);
                gridView.setAdapter(suggestionAdapter);
                // Three columns, with 12 px between rows and 8 px between columns. GridView reads
                // these spacing values as pixels, not dp.
                gridView.setNumColumns(3);
                gridView.setVerticalSpacing(12);
                gridView.setHorizontalSpacing(8);
                // The item handler receives the same list and adapter that the grid displays, plus
                // the dialog.
                gridView.setOnItemClickListener(new ItemClickHandler(reportFragment3, arrayList, suggestionAdapter, bottomSheetDialog, 2));
                textView.setOnClickListener(new DismissDialogListener(bottomSheetDialog, 7));
                ((EditText) viewInflate.findViewById(2131362748)).addTextChangedListener(new SearchWatcher(suggestionAdapter, 2));
                bottomSheetDialog.show();
                return;
        }
    }
}
