/*
 * Runs one of two export steps for an ExportReportFragment, chosen by mode. Mode 0 builds a report
 * title from today's date or from the fragment's chosen range, stores the resulting file uri in
 * excelUri, and then posts a SwitchRunnable to the UI thread. Any other mode dismisses the
 * progress dialog, then either shares the attachments together with pdfUri and opens the PDF, or
 * shows a toast if no PDF exists.
 */
package app.ui2;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import format.FormatUtils;
import incomeexpense.incomeexpense.R;
import text.BuilderUtils;
import util.DateFormatUtils;
import app.db.query.SwitchRunnable;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

public final class ExportTask implements Runnable {
  /**
   * The attachments list is the caller's own list and is not copied; the non-zero branch adds
   * pdfUri to it.
   */
  public ExportTask(ExportReportFragment fragment, ArrayList attachments, int mode) {
    this.mode = mode;
    this.fragment = fragment;
    this.attachments = attachments;
  }
  
  public final ExportReportFragment fragment;
  
  public final ArrayList attachments;
  
  /**
   * Zero runs the report-building branch; every other value runs the dismiss-and-share branch.
   */
  public final int mode;
  
  @Override
  public final void run() {
    switch (mode) {
      case 0: {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        // Calendar.MONTH is zero-based, so the month is appended as month + 1.
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DecimalFormat decimalFormat = new DecimalFormat("00");
        StringBuilder builder = FormatUtils.newBuilderWithRounding(decimalFormat, RoundingMode.DOWN);
        FormatUtils.appendFormattedWithSuffix(year, decimalFormat, builder, "-");
        FormatUtils.appendFormattedWithSuffix(month + 1, decimalFormat, builder, "-");
        String today = FormatUtils.formatDoubleToString(day, decimalFormat, builder);
        String formattedToday = DateFormatUtils.formatForContext(fragment.getActivity(), today);
        String title = formattedToday;
        // A chosen range replaces today's date in the report title
        if (fragment.startDate != null && fragment.endDate != null) {
          String start = DateFormatUtils.formatForContext(fragment.getActivity(), fragment.startDate);
          String end = DateFormatUtils.formatForContext(fragment.getActivity(), fragment.endDate);
          // For example, bounds on 1 and 31 March produce the two formatted dates joined by the
          // localized "to" string, with a space on each side.
          title = BuilderUtils.withSuffix(start, " ").append(fragment.getResources().getString(R.string.to)).append(" ").append(end)
                  .toString();
        }
        FragmentActivity activity = fragment.getActivity();
        double totalIncome = fragment.totalIncome;
        double totalExpense = fragment.totalExpense;
        String accountName = fragment.accountName;
        Uri exportUri = fragment.exportUri;
        // The returned uri is kept on the fragment, so the SwitchRunnable posted next can read it.
        fragment.excelUri = android.support.v4.media.session.a_2.g(activity, title, attachments, totalIncome, totalExpense, accountName, exportUri);
        fragment.getActivity().runOnUiThread(new SwitchRunnable(fragment, 10));
        break;
      }
      default: {
        // The null check lets this branch run even if no progress dialog was ever shown.
        if (fragment.progressDialog != null)
        fragment.progressDialog.dismiss();
        if (fragment.pdfUri != null) {
          AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity(), 2132017489);
          builder.setTitle(fragment.getResources().getString(2131951840));
          builder.setMessage(fragment.getResources().getString(2131951842));
          builder.setPositiveButton(fragment.getResources().getString(2131952266), new ActionDialogListener(27));
          builder.create().show();
          Uri uri = fragment.pdfUri;
          ArrayList uris = attachments;
          // pdfUri is added to the shared attachments list, so the share sheet offers the PDF
          // together with the other files.
          uris.add(uri);
          Intent shareIntent = new Intent();
          shareIntent.setAction("android.intent.action.SEND_MULTIPLE");
          shareIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
          shareIntent.addFlags(1);
          shareIntent.setType("*/*");
          shareIntent.putExtra("android.intent.extra.MIME_TYPES", new String[]{
                    "*/*",
                  "application/pdf"
          });
          // If no app can handle the share intent, the exception is ignored so the code still goes
          // on to try opening the PDF.
          try {
              fragment.startActivity(Intent.createChooser(shareIntent,
              fragment.getResources().getText(2131952385)));
          } catch (ActivityNotFoundException ignored) {}
          Intent startIntent = new Intent("android.intent.action.VIEW");
          startIntent.addFlags(1);
          startIntent.setDataAndType(fragment.pdfUri, "application/pdf");
          try {
              fragment.startActivity(startIntent);
          } catch (ActivityNotFoundException ignored) {}
        } else {
          // Without a PDF uri there is nothing to share or open, so only the error toast appears.
          fragment.showToast(fragment.getResources().getString(R.string.cannot_create_pdf));
        }
      }
    }
  }
}
