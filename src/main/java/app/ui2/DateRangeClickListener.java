/*
 * Handles clicks on the export screen, with mode choosing one of three actions. Modes 0 and 1
 * replace the fragment's start and end date strings with a pair returned by a helper for the
 * current start, redraw the range label and refresh the summary. The two modes differ only in
 * which helper they call. Any other mode opens a bottom sheet that lists the records from the
 * fragment's record view model in a three-column grid with a search box. Its item clicks, search
 * text and close view are handled by separate listener objects that share one list and one
 * adapter.
 */
package app.ui2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import core.DateFormatUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class DateRangeClickListener implements View.OnClickListener {
    public final ExportReportFragment owner;
    /**
     * 0 and 1 step the date range; every other value opens the picker sheet.
     */
    public final int mode;

    public DateRangeClickListener(ExportReportFragment exportFragment, int mode) {
        this.mode = mode;
        this.owner = exportFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ExportReportFragment exportFragment = this.owner;
                // The helper's array is read at index 0 for the new start and index 1 for the new
                // end. Both fields are assigned before parsing, so they keep the new values even
                // if the label cannot be built.
                String[] dateNextWeek1 = com.bumptech.glide.e_2.k(exportFragment.startDate);
                exportFragment.startDate = dateNextWeek1[0];
                exportFragment.endDate = dateNextWeek1[1];
                // The stored strings carry a time part in the yyyy-MM-dd HH:mm:ss form. They are
                // parsed with that full pattern and reformatted to yyyy-MM-dd, and DateFormatUtils
                // then turns each into display text, joined as start -> end.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                try {
                    Date startDay = simpleDateFormat.parse(exportFragment.startDate);
                    Date endDay = simpleDateFormat.parse(exportFragment.endDate);
                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    String startText = simpleDateFormat2.format(startDay);
                    String endText = simpleDateFormat2.format(endDay);
                    String rangeText = DateFormatUtils.formatDate(exportFragment.getActivity(), startText) + " -> " + DateFormatUtils.formatDate(exportFragment.getActivity(), endText);
                    TextView textView = exportFragment.binding.textDateRange;
                    textView.setText(rangeText);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The summary is refreshed even when the label could not be built, so it follows
                // the new start and end.
                exportFragment.updateSummary();
                break;
            case 1:
                ExportReportFragment exportFragment2 = this.owner;
                // Same sequence as mode 0, but the new range comes from the other helper.
                String[] dateNextWeek = com.bumptech.glide.e_2.g(exportFragment2.startDate);
                exportFragment2.startDate = dateNextWeek[0];
                exportFragment2.endDate = dateNextWeek[1];
                SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                try {
                    Date startDay = simpleDateFormat3.parse(exportFragment2.startDate);
                    Date endDay = simpleDateFormat3.parse(exportFragment2.endDate);
                    SimpleDateFormat simpleDateFormat4 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    String startText = simpleDateFormat4.format(startDay);
                    String endText = simpleDateFormat4.format(endDay);
                    String rangeText = DateFormatUtils.formatDate(exportFragment2.getActivity(), startText) + " -> " + DateFormatUtils.formatDate(exportFragment2.getActivity(), endText);
                    TextView textView2 = exportFragment2.binding.textDateRange;
                    textView2.setText(rangeText);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                exportFragment2.updateSummary();
                break;
            default:
                ExportReportFragment exportFragment3 = this.owner;
                View viewInflate = exportFragment3.getLayoutInflater().inflate(2131558650, null);
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(exportFragment3.getActivity(), 2132017164);
                bottomSheetDialog.setContentView(viewInflate);
                bottomSheetDialog.setTitle(exportFragment3.getResources().getString(2131951790));
                bottomSheetDialog.setCancelable(true);
                GridView gridView = (GridView) viewInflate.findViewById(2131362243);
                // The next lookup hides a third view with View.GONE (8), so it takes no space in
                // the sheet.
                TextView textView4 = (TextView) viewInflate.findViewById(2131362039);
                ((TextView) viewInflate.findViewById(2131361928)).setVisibility(8);
                // The behavior is taken from the dialog's own design_bottom_sheet container, so
                // the callback registered below sees that sheet's state changes.
                BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet));
                bottomSheetBehavior.addBottomSheetCallback(new BottomSheetStateCallback3(bottomSheetDialog, bottomSheetBehavior));
                // The view model's records are copied into a new list. That same list and adapter
                // are handed to the item click handler, so the grid and the handler work on the
                // same entries.
                List labels = exportFragment3.recordViewModel.getAll();
                ArrayList arrayList = new ArrayList();
                arrayList.addAll(labels);
                SuggestionAdapter suggestionAdapter = new SuggestionAdapter(exportFragment3.getActivity(), arrayList);
                gridView.setAdapter(suggestionAdapter);
                // The grid shows three columns, with 12 pixels of vertical and 8 of horizontal
                // spacing.
                gridView.setNumColumns(3);
                gridView.setVerticalSpacing(12);
                gridView.setHorizontalSpacing(8);
                gridView.setOnItemClickListener(new ItemClickHandler(exportFragment3, arrayList, suggestionAdapter, bottomSheetDialog, 3));
                // The text view gets a DismissDialogListener for this dialog, and the search field
                // gets a SearchWatcher over the same adapter the grid uses.
                textView4.setOnClickListener(new DismissDialogListener(bottomSheetDialog, 8));
                ((EditText) viewInflate.findViewById(2131362748)).addTextChangedListener(new SearchWatcher(suggestionAdapter, 3));
                bottomSheetDialog.show();
                break;
        }
    }
}
