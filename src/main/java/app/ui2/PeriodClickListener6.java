package app.ui2;

import android.content.Intent;
import android.view.View;

import compat.ColorCompat;
import com.bumptech.glide.e_2;
import incomeexpense.incomeexpense.EditNoteBookActivity;

/**
 * One listener type serves every period control of PdfExportFragment. Kind 0 to 4 pick Daily,
 * Weekly, Monthly, Yearly or All. Kind 5 steps back, kind 6 steps forward, and any other kind
 * opens EditNoteBookActivity.
 */
public final class PeriodClickListener6 implements View.OnClickListener {
    // selects which button this listener serves
    public final int kind;
    public final PdfExportFragment fragment;

    public PeriodClickListener6(PdfExportFragment pdfExportFragment, int i) {
        this.kind = i;
        this.fragment = pdfExportFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PdfExportFragment pdfExportFragment = this.fragment;
                // The period string must match the labels that cases 5 and 6 switch on exactly, or
                // stepping silently does nothing.
                pdfExportFragment.period = "Daily";
                pdfExportFragment.period = "Daily";
                // Exactly one of n, x, p, y and l is marked selected. The selected one gets tint
                // 2131100736 and the others get 2131099689.
                pdfExportFragment.binding.todayButton.setSelected(true);
                pdfExportFragment.binding.weekButton.setSelected(false);
                pdfExportFragment.binding.monthButton.setSelected(false);
                pdfExportFragment.binding.yearButton.setSelected(false);
                pdfExportFragment.binding.customRangeButton.setSelected(false);
                FileNameUtils.setButtonTint(pdfExportFragment, 2131100736, pdfExportFragment.binding.todayButton);
                FileNameUtils.setButtonTint(pdfExportFragment, 2131099689, pdfExportFragment.binding.weekButton);
                FileNameUtils.setButtonTint(pdfExportFragment, 2131099689, pdfExportFragment.binding.monthButton);
                FileNameUtils.setButtonTint(pdfExportFragment, 2131099689, pdfExportFragment.binding.yearButton);
                // Here l gets only a text colour, not a tint. Case 4 is the one place l is tinted.
                pdfExportFragment.binding.customRangeButton.setTextColor(ColorCompat.getColor(pdfExportFragment.getContext(), 2131099689));
                // Element 0 is the range start and element 1 is the end. Both fields are stored
                // before applyDateRange, which receives only the label.
                String[] strArrTodayRange = e_2.a();
                pdfExportFragment.startDate = strArrTodayRange[0];
                pdfExportFragment.endDate = strArrTodayRange[1];
                pdfExportFragment.applyDateRange(pdfExportFragment.getResources().getString(2131952431));
                return;
            case 1:
                PdfExportFragment pdfExportFragment2 = this.fragment;
                pdfExportFragment2.period = "Weekly";
                pdfExportFragment2.period = "Weekly";
                pdfExportFragment2.binding.todayButton.setSelected(false);
                pdfExportFragment2.binding.weekButton.setSelected(true);
                pdfExportFragment2.binding.monthButton.setSelected(false);
                pdfExportFragment2.binding.yearButton.setSelected(false);
                pdfExportFragment2.binding.customRangeButton.setSelected(false);
                FileNameUtils.setButtonTint(pdfExportFragment2, 2131099689, pdfExportFragment2.binding.todayButton);
                FileNameUtils.setButtonTint(pdfExportFragment2, 2131100736, pdfExportFragment2.binding.weekButton);
                FileNameUtils.setButtonTint(pdfExportFragment2, 2131099689, pdfExportFragment2.binding.monthButton);
                FileNameUtils.setButtonTint(pdfExportFragment2, 2131099689, pdfExportFragment2.binding.yearButton);
                pdfExportFragment2.binding.customRangeButton.setTextColor(ColorCompat.getColor(pdfExportFragment2.getContext(), 2131099689));
                // The weekly range depends on the context, unlike the daily range.
                String[] strArrFirstDayOfWeekRange = e_2.c(pdfExportFragment2.getContext());
                pdfExportFragment2.startDate = strArrFirstDayOfWeekRange[0];
                pdfExportFragment2.endDate = strArrFirstDayOfWeekRange[1];
                pdfExportFragment2.applyDateRange(pdfExportFragment2.getResources().getString(2131952465));
                return;
            case 2:
                PdfExportFragment pdfExportFragment3 = this.fragment;
                pdfExportFragment3.period = "Monthly";
                // Monthly hands button state and range setup entirely to resetToMonthly.
                pdfExportFragment3.resetToMonthly();
                return;
            case 3:
                PdfExportFragment pdfExportFragment4 = this.fragment;
                pdfExportFragment4.period = "Yearly";
                pdfExportFragment4.period = "Yearly";
                pdfExportFragment4.binding.todayButton.setSelected(false);
                pdfExportFragment4.binding.weekButton.setSelected(false);
                pdfExportFragment4.binding.monthButton.setSelected(false);
                pdfExportFragment4.binding.yearButton.setSelected(true);
                pdfExportFragment4.binding.customRangeButton.setSelected(false);
                FileNameUtils.setButtonTint(pdfExportFragment4, 2131099689, pdfExportFragment4.binding.todayButton);
                FileNameUtils.setButtonTint(pdfExportFragment4, 2131099689, pdfExportFragment4.binding.weekButton);
                FileNameUtils.setButtonTint(pdfExportFragment4, 2131099689, pdfExportFragment4.binding.monthButton);
                FileNameUtils.setButtonTint(pdfExportFragment4, 2131100736, pdfExportFragment4.binding.yearButton);
                pdfExportFragment4.binding.customRangeButton.setTextColor(ColorCompat.getColor(pdfExportFragment4.getContext(), 2131099689));
                String[] strArrFinancialYearRange = e_2.d(pdfExportFragment4.getContext());
                pdfExportFragment4.startDate = strArrFinancialYearRange[0];
                pdfExportFragment4.endDate = strArrFinancialYearRange[1];
                // Yearly passes a single space as its label. Year stepping in cases 5 and 6 passes
                // string 2131952468 instead.
                pdfExportFragment4.applyDateRange(" ");
                return;
            case 4:
                PdfExportFragment pdfExportFragment5 = this.fragment;
                pdfExportFragment5.period = "All";
                pdfExportFragment5.binding.todayButton.setSelected(false);
                pdfExportFragment5.binding.weekButton.setSelected(false);
                pdfExportFragment5.binding.monthButton.setSelected(false);
                pdfExportFragment5.binding.yearButton.setSelected(false);
                pdfExportFragment5.binding.customRangeButton.setSelected(true);
                FileNameUtils.setButtonTint(pdfExportFragment5, 2131099689, pdfExportFragment5.binding.todayButton);
                FileNameUtils.setButtonTint(pdfExportFragment5, 2131099689, pdfExportFragment5.binding.weekButton);
                FileNameUtils.setButtonTint(pdfExportFragment5, 2131099689, pdfExportFragment5.binding.monthButton);
                FileNameUtils.setButtonTint(pdfExportFragment5, 2131099689, pdfExportFragment5.binding.yearButton);
                FileNameUtils.setButtonTint(pdfExportFragment5, 2131100736, pdfExportFragment5.binding.customRangeButton);
                // All clears the date range, the search query and both filter values. It then
                // calls loadSummary rather than applyDateRange.
                pdfExportFragment5.startDate = null;
                pdfExportFragment5.endDate = null;
                pdfExportFragment5.searchQuery = null;
                pdfExportFragment5.filterMode = 0;
                pdfExportFragment5.filterFlag = 0;
                // 8 is View.GONE.
                pdfExportFragment5.binding.clearFilterButton.setVisibility(8);
                pdfExportFragment5.binding.editRangeButton.setVisibility(8);
                pdfExportFragment5.binding.dateRangeText.setText(pdfExportFragment5.getResources().getString(2131951726));
                pdfExportFragment5.loadSummary();
                return;
            case 5:
                PdfExportFragment pdfExportFragment6 = this.fragment;
                // A switch on a null String throws NullPointerException, so period must be set
                // before stepping. "All" and any other value fall to default and do nothing.
                String str = pdfExportFragment6.period;
                switch (str) {
                    case "Weekly":
                        // Stepping back always starts from startDate. Stepping forward starts from
                        // startDate for Weekly and Yearly, but from endDate for Monthly and Daily.
                        String[] strArrPreviousWeekRange = e_2.k(pdfExportFragment6.startDate);
                        pdfExportFragment6.startDate = strArrPreviousWeekRange[0];
                        pdfExportFragment6.endDate = strArrPreviousWeekRange[1];
                        pdfExportFragment6.applyDateRange(pdfExportFragment6.getResources().getString(2131952465));
                        return;
                    case "Yearly":
                        String[] strArrPreviousYearRange = e_2.l(pdfExportFragment6.startDate);
                        pdfExportFragment6.startDate = strArrPreviousYearRange[0];
                        pdfExportFragment6.endDate = strArrPreviousYearRange[1];
                        pdfExportFragment6.applyDateRange(pdfExportFragment6.getResources().getString(2131952468));
                        return;
                    case "Monthly":
                        String[] strArrPreviousMonthRange = e_2.j(pdfExportFragment6.startDate);
                        pdfExportFragment6.startDate = strArrPreviousMonthRange[0];
                        pdfExportFragment6.endDate = strArrPreviousMonthRange[1];
                        pdfExportFragment6.applyDateRange(pdfExportFragment6.getResources().getString(2131952156));
                        return;
                    case "Daily":
                        String[] strArrYesterdayRange = e_2.i(pdfExportFragment6.startDate);
                        pdfExportFragment6.startDate = strArrYesterdayRange[0];
                        pdfExportFragment6.endDate = strArrYesterdayRange[1];
                        pdfExportFragment6.applyDateRange(pdfExportFragment6.getResources().getString(2131951838));
                        return;
                    default:
                        return;
                }
            case 6:
                PdfExportFragment pdfExportFragment7 = this.fragment;
                String str2 = pdfExportFragment7.period;
                switch (str2) {
                    case "Weekly":
                        String[] strArrNextWeekRange = e_2.g(pdfExportFragment7.startDate);
                        pdfExportFragment7.startDate = strArrNextWeekRange[0];
                        pdfExportFragment7.endDate = strArrNextWeekRange[1];
                        pdfExportFragment7.applyDateRange(pdfExportFragment7.getResources().getString(2131952465));
                        return;
                    case "Yearly":
                        String[] strArrNextYearRange = e_2.h(pdfExportFragment7.startDate);
                        pdfExportFragment7.startDate = strArrNextYearRange[0];
                        pdfExportFragment7.endDate = strArrNextYearRange[1];
                        pdfExportFragment7.applyDateRange(pdfExportFragment7.getResources().getString(2131952468));
                        return;
                    case "Monthly":
                        // Monthly and Daily step forward from endDate, unlike Weekly and Yearly.
                        String[] strArrNextMonthRange = e_2.f(pdfExportFragment7.endDate);
                        pdfExportFragment7.startDate = strArrNextMonthRange[0];
                        pdfExportFragment7.endDate = strArrNextMonthRange[1];
                        pdfExportFragment7.applyDateRange(pdfExportFragment7.getResources().getString(2131952156));
                        return;
                    case "Daily":
                        String[] strArrTomorrowRange = e_2.e(pdfExportFragment7.endDate);
                        pdfExportFragment7.startDate = strArrTomorrowRange[0];
                        pdfExportFragment7.endDate = strArrTomorrowRange[1];
                        pdfExportFragment7.applyDateRange(pdfExportFragment7.getResources().getString(2131951838));
                        return;
                    default:
                        return;
                }
            default:
                // Any kind above 6 opens the notebook editor instead of changing the range.
                PdfExportFragment pdfExportFragment8 = this.fragment;
                pdfExportFragment8.startActivity(new Intent(pdfExportFragment8.getContext(), (Class<?>) EditNoteBookActivity.class));
                return;
        }
    }
}
