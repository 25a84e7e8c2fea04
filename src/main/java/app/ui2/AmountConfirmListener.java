/*
 * Parses the amount typed into a dialog field, saves it as a budget entry and refreshes the owning
 * screen. The mode field picks the owner type: 0 casts it to ReportFragment, 1 to
 * ExportReportFragment, and any other value to ExportDialogFragment, so the owner given to the
 * constructor must match the mode or the cast throws. Every branch cleans and parses the text the
 * same way. It then either updates existingEntry in place or inserts a new Budget stamped with the
 * owner's startDate. A parse failure shows an error toast and empties the field.
 */
package app.ui2;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.currency.CurrencyFormatter;
import app.format.TextFormatHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Handles amount dialog confirmation for both report and export views.
 */
public final class AmountConfirmListener implements DialogInterface.OnClickListener {
   /**
    * Chooses the onClick branch, and with it the Fragment subclass that owner must be; values
    * other than 0 and 1 take the default branch.
    */
   public final int mode;
   public final Fragment owner;
   public final EditText amountInput;
   /**
    * When non-null, onClick overwrites only its budgetAmount and updates it; when null, a new
    * Budget is built and inserted instead.
    */
   public final Budget existingEntry;
   /**
    * category and extra go only into a newly created Budget; an existing entry keeps its own
    * values.
    */
   public final String category;
   public final String extra;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch (this.mode) {
      case 0: {
         ReportFragment fragment = (ReportFragment) this.owner;
         TextView amountField = this.amountInput;
         String inputText = amountField.getEditableText().toString().trim();

         // Parses with the device locale, except when the default language is Arabic or Persian,
         // where TextFormatHelper supplies an en/US format instead.
         NumberFormat formatter = NumberFormat.getInstance(Locale.getDefault());
         if (TextFormatHelper.isDefaultLanguage("ar") || TextFormatHelper.isDefaultLanguage("fa")) {
            formatter = TextFormatHelper.getNumberFormat("en", "US");
         }

         // The cast of the parse result to BigDecimal depends on this setting.
         if (formatter instanceof DecimalFormat) {
            ((DecimalFormat) formatter).setParseBigDecimal(true);
         }

         // Empty or whitespace-only input does nothing: no save, no refresh and no toast.
         if (!TextUtils.isEmpty(inputText)) {
            try {
               // Removes every character other than ASCII digits, '.' and ',', so currency
               // symbols, spaces and minus signs disappear; for example "$ -1,234.567" becomes
               // "1,234.567".
               String cleanText = inputText.replaceAll("[^\\d.,]", "");
               // NumberFormat.parse reads from the start and stops at the first character it
               // cannot use; it throws ParseException only when nothing at the start parses, such
               // as when cleaning left an empty string.
               BigDecimal parsed = (BigDecimal) formatter.parse(cleanText);
               // This screen always rounds to two places, half-up: 1234.567 becomes 1234.57 and
               // 0.005 becomes 0.01 before the conversion to double.
               parsed = parsed.setScale(2, RoundingMode.HALF_UP);
               double amount = parsed.doubleValue();
               Budget entry = this.existingEntry;
               if (entry != null) {
                  entry.budgetAmount = amount;
                  fragment.reportViewModel.updateEntry(entry);
               } else {
                  // startDate is read in yyyy-MM-dd HH:mm:ss form; if it does not parse, the error
                  // is logged, the timestamp stays 0 and the entry is still inserted.
                  DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                  Date date;
                  try {
                     date = format.parse(fragment.startDate);
                  } catch (ParseException e) {
                     e.printStackTrace();
                     date = null;
                  }

                  long timestamp = 0L;
                  if (date != null) {
                     timestamp = date.getTime();
                  }
                  // Mode 0 stores the fragment's accountKey as the account value, where the other
                  // modes use accountName or selectedAccount.
                  Budget newEntry = new Budget(timestamp, amount, this.category, this.extra, fragment.accountKey, fragment.period);
                  fragment.reportViewModel.insertEntry(newEntry);
               }

               // Runs after either the update or the insert call, but not after a parse error.
               fragment.refreshReport();
            } catch (ParseException e) {
               // The toast text comes from a string resource; the field is then emptied.
               String error = fragment.getResources().getString(2131952016);
               fragment.showToast(error);
               amountField.setText("");
            }
         }
         return;
      }
      // Same flow as mode 0 on an ExportReportFragment, except that the scale comes from the
      // currency setting and the refresh calls updateSummary.
      case 1: {
         ExportReportFragment fragment = (ExportReportFragment) this.owner;
         TextView amountField = this.amountInput;
         String inputText = amountField.getEditableText().toString().trim();

         NumberFormat numberFormat = NumberFormat.getInstance(Locale.getDefault());
         if (TextFormatHelper.isDefaultLanguage("ar") || TextFormatHelper.isDefaultLanguage("fa")) {
            numberFormat = TextFormatHelper.getNumberFormat("en", "US");
         }

         if (numberFormat instanceof DecimalFormat) {
            ((DecimalFormat) numberFormat).setParseBigDecimal(true);
         }

         if (!TextUtils.isEmpty(inputText)) {
            try {
               String regex = "[^\\d.,]";
               String cleanAmount = inputText.replaceAll(regex, "");
               BigDecimal parsed = (BigDecimal) numberFormat.parse(cleanAmount);
               // Decimal places come from CurrencyFormatter for the fragment's context; for
               // example, a scale of 0 turns 12.5 into 13 under HALF_UP.
               int scale = CurrencyFormatter.getDecimalPlaces(fragment.getContext());
               RoundingMode roundingMode = RoundingMode.HALF_UP;
               parsed = parsed.setScale(scale, roundingMode);
               double amount = parsed.doubleValue();
               Budget entry = this.existingEntry;
               if (entry != null) {
                  entry.budgetAmount = amount;
                  fragment.reportViewModel.updateEntry(entry);
               } else {
                  DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                  Date date;
                  try {
                     date = format.parse(fragment.startDate);
                  } catch (ParseException e) {
                     e.printStackTrace();
                     date = null;
                  }

                  long timestamp = 0L;
                  if (date != null) {
                     timestamp = date.getTime();
                  }
                  Budget newEntry = new Budget(timestamp, amount, this.category, this.extra, fragment.accountName, fragment.period);
                  fragment.reportViewModel.insertEntry(newEntry);
               }

               fragment.updateSummary();
            } catch (ParseException e) {
               String error = fragment.getResources().getString(2131952016);
               fragment.showToast(error);
               amountField.setText("");
            }
         }
         return;
      }
      // Any other mode: same as mode 1 but on an ExportDialogFragment, saving through
      // accountViewModel, keying new entries by selectedAccount and calling refreshReport
      // afterward.
      default: {
         ExportDialogFragment fragment = (ExportDialogFragment) this.owner;
         TextView amountField = this.amountInput;
         String inputText = amountField.getEditableText().toString().trim();

         NumberFormat nf = NumberFormat.getInstance(Locale.getDefault());
         if (TextFormatHelper.isDefaultLanguage("ar") || TextFormatHelper.isDefaultLanguage("fa")) {
            nf = TextFormatHelper.getNumberFormat("en", "US");
         }

         if (nf instanceof DecimalFormat) {
            ((DecimalFormat) nf).setParseBigDecimal(true);
         }

         if (!TextUtils.isEmpty(inputText)) {
            try {
               String regex = "[^\\d.,]";
               String cleanAmount = inputText.replaceAll(regex, "");
               BigDecimal parsed = (BigDecimal) nf.parse(cleanAmount);
               int scale = CurrencyFormatter.getDecimalPlaces(fragment.getContext());
               RoundingMode roundingMode = RoundingMode.HALF_UP;
               parsed = parsed.setScale(scale, roundingMode);
               double amount = parsed.doubleValue();
               Budget entry = this.existingEntry;
               if (entry != null) {
                  entry.budgetAmount = amount;
                  fragment.accountViewModel.updateEntry(entry);
               } else {
                  DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                  Date date;
                  try {
                     date = format.parse(fragment.startDate);
                  } catch (ParseException e) {
                     e.printStackTrace();
                     date = null;
                  }

                  long timestamp = 0L;
                  if (date != null) {
                     timestamp = date.getTime();
                  }
                  Budget newEntry = new Budget(timestamp, amount, this.category, this.extra, fragment.selectedAccount, fragment.period);
                  fragment.accountViewModel.insertEntry(newEntry);
               }

               fragment.refreshReport();
            } catch (ParseException e) {
               String error = fragment.getResources().getString(2131952016);
               fragment.showToast(error);
               amountField.setText("");
            }
         }
         return;
      }
      }
   }

   public AmountConfirmListener(Fragment owner, EditText amountInput, Budget existingEntry, String category, String extra, int mode) {
      this.mode = mode;
      this.owner = owner;
      this.amountInput = amountInput;
      this.existingEntry = existingEntry;
      this.category = category;
      this.extra = extra;
   }
}
