/*
 * Serves as a shared callback object whose integer mode, fixed at construction, picks the behavior
 * for the screen that registered it. For window insets it pads the view left, right and bottom by
 * the system bar and display cutout insets while keeping top padding at zero; modes 9, 23 and 24
 * clear all padding instead, and modes 13 and 15 raise the bottom padding to clear the keyboard.
 * For task failures it logs the exception under the tag ContentValues with a message that depends
 * on the mode.
 */
package app.ui2;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import incomeexpense.incomeexpense.AccountSummaryActivity;
import incomeexpense.incomeexpense.AccountsActivity;
import incomeexpense.incomeexpense.AllAccountTransactionActivity;
import incomeexpense.incomeexpense.BiometricActivity;
import incomeexpense.incomeexpense.CategoryActivity;
import incomeexpense.incomeexpense.CategoryChart;
import incomeexpense.incomeexpense.EditActivity;
import incomeexpense.incomeexpense.EditNoteBookActivity;
import incomeexpense.incomeexpense.EntryActivity;
import incomeexpense.incomeexpense.MainActivity;
import incomeexpense.incomeexpense.PaymentMethodChart;
import incomeexpense.incomeexpense.PaymentMethodTransactionActivity;

import java.text.DecimalFormat;

/**
 * One instance can be passed as any of the four listener types; the same mode value is consulted
 * by both onApplyWindowInsets and onFailure, so a mode picked for one role also fixes the fallback
 * behavior of the other.
 */
public final class MultiListener implements OnApplyWindowInsetsListener, OnFailureListener, ActivityResultCallback<Boolean>, ConsentInformation.OnConsentInfoUpdateFailureListener {
    // 647 = systemBars() | displayCutout()
    private static final int SYSTEM_BARS_AND_CUTOUT = WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout();

    /**
     * Mode values are not checked; any value missing from a switch lands in that switch's default
     * branch.
     */
    public final int mode;

    /**
     * The mode is stored once in a final field, so one instance behaves the same for its whole
     * lifetime.
     */
    public MultiListener(int mode){
        this.mode = mode;
    }

    @Override
    public void onActivityResult(Boolean o) {
        String TAG =  MainActivity.accountName;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {

        // Every branch hands back the received insets unchanged, so they are not consumed and
        // remain available to descendant views.
        switch (mode){

            // Worked example: bars give left 0, top 63, right 0, bottom 126 in portrait, so the
            // padding becomes 0, 0, 0, 126; top stays 0 whatever the status bar height.
            case 0:{

                int defaultCode = AccountSummaryActivity.DEFAULT_CODE;
                Insets insets1 = insets.getInsets(SYSTEM_BARS_AND_CUTOUT);
                // Apply the insets paddings to the view.
                view.setPadding(insets1.left, 0, insets1.right, insets1.bottom);

                return insets;
            }
            case 1:{

                int initialValue = AccountsActivity.INITIAL_VALUE;
                Insets insets1 = insets.getInsets(SYSTEM_BARS_AND_CUTOUT);
                // Apply the insets paddings to the view.
                view.setPadding(insets1.left, 0, insets1.right, insets1.bottom);

                return insets;
            }
            case 2:{

                int unusedFlag = AllAccountTransactionActivity.UNUSED_FLAG;
                Insets insets1 = insets.getInsets(SYSTEM_BARS_AND_CUTOUT);
                // Apply the insets paddings to the view.
                view.setPadding(insets1.left, 0, insets1.right, insets1.bottom);

                return insets;
            }
            // Modes 3, 8, 14, 25 and 28 apply the standard side and bottom padding without reading
            // any other class.
            case 3:
            {

                Insets insets1 = insets.getInsets(SYSTEM_BARS_AND_CUTOUT);
                // Apply the insets paddings to the view.
                view.setPadding(insets1.left, 0, insets1.right, insets1.bottom);

                return insets;
            }
            case 7:{
                int defaultFlags = BiometricActivity.DEFAULT_FLAGS;
                Insets insets1 = insets.getInsets(SYSTEM_BARS_AND_CUTOUT);
                // Apply the insets paddings to the view.
                view.setPadding(insets1.left, 0, insets1.right, insets1.bottom);

                return insets;
            }
            case 8: {
                Insets insets1 = insets.getInsets(SYSTEM_BARS_AND_CUTOUT);
                // Apply the insets paddings to the view.
                view.setPadding(insets1.left, 0, insets1.right, insets1.bottom);

                return insets;
            }
            // Zeroing all sides lets the view's content run under the system bars and cutout; in
            // this mode the padding does not depend on the inset values at all.
            case 9:{

                insets.getInsets(SYSTEM_BARS_AND_CUTOUT);

                // Apply padding to the view
                view.setPadding(0, 0, 0, 0);

                return insets;
            }
            case 10: {

                int flag = CategoryActivity.flag;
                Insets insets1 = insets.getInsets(SYSTEM_BARS_AND_CUTOUT);
                // Apply the insets paddings to the view.
                view.setPadding(insets1.left, 0, insets1.right, insets1.bottom);

                return insets;
            }
            case 11:
            {

                int defaultTabIndex = CategoryChart.DEFAULT_TAB_INDEX;
                Insets insets1 = insets.getInsets(SYSTEM_BARS_AND_CUTOUT);
                // Apply the insets paddings to the view.
                view.setPadding(insets1.left, 0, insets1.right, insets1.bottom);

                return insets;
            }
            case 12:{

                DecimalFormat twoDigitFormat = EditActivity.twoDigitFormat;
                Insets insets1 = insets.getInsets(SYSTEM_BARS_AND_CUTOUT);
                // Apply the insets paddings to the view.
                view.setPadding(insets1.left, 0, insets1.right, insets1.bottom);

                return insets;
            }
            case 13:{

                int noEntryId = EditNoteBookActivity.NO_ENTRY_ID;
                // The bottom padding takes the larger of the keyboard and bar insets: with the
                // keyboard open, ime bottom 840 beats bar bottom 126 and the padding is 840; when
                // it closes the ime bottom drops to 0 and 126 is used, so neither covers the
                // content.
                WindowInsetsCompat insetsCompat = insets;
                Insets systemBars = insetsCompat.getInsets(SYSTEM_BARS_AND_CUTOUT);

                int height = Math.max(insetsCompat.getInsets(WindowInsetsCompat.Type.ime()).bottom, systemBars.bottom);

                // Apply the insets paddings to the view.
                view.setPadding(systemBars.left, 0, systemBars.right, height);

                return insets;
            }
            case 14:{

                Insets insets1 = insets.getInsets(SYSTEM_BARS_AND_CUTOUT);
                // Apply the insets paddings to the view.
                view.setPadding(insets1.left, 0, insets1.right, insets1.bottom);

                return insets;
            }
            case 15:{

                // Same keyboard-aware bottom padding as mode 13, so content near the bottom stays
                // above the keyboard when it opens.
                DecimalFormat TWODIGITFORMAT = EntryActivity.TWO_DIGIT_FORMAT;
                WindowInsetsCompat insetsCompat = insets;
                Insets systemBars = insetsCompat.getInsets(SYSTEM_BARS_AND_CUTOUT);

                int height = Math.max(insetsCompat.getInsets(WindowInsetsCompat.Type.ime()).bottom, systemBars.bottom);
                // Apply the insets paddings to the view.
                view.setPadding(systemBars.left, 0, systemBars.right, height);

                return insets;
            }
            case 21:
            {
                String TAG =  MainActivity.accountName;
                Insets insets1 = insets.getInsets(SYSTEM_BARS_AND_CUTOUT);
                // Apply the insets paddings to the view.
                view.setPadding(insets1.left, 0, insets1.right, insets1.bottom);

                return insets;
            }
            // Modes 23 and 24 repeat mode 9, clearing every padding.
            case 23:
            {
                insets.getInsets(SYSTEM_BARS_AND_CUTOUT);

                // Apply padding to the view
                view.setPadding(0, 0, 0, 0);

                return insets;
            }
            case 24:
            {
                insets.getInsets(SYSTEM_BARS_AND_CUTOUT);

                // Apply padding to the view
                view.setPadding(0, 0, 0, 0);

                return insets;
            }
            case 25:
            {
                Insets insets1 = insets.getInsets(SYSTEM_BARS_AND_CUTOUT);
                // Apply the insets paddings to the view.
                view.setPadding(insets1.left, 0, insets1.right, insets1.bottom);

                return insets;
            }
            case 26:
            {
                int noValue = PaymentMethodChart.NO_VALUE;
                Insets insets1 = insets.getInsets(SYSTEM_BARS_AND_CUTOUT);
                // Apply the insets paddings to the view.
                view.setPadding(insets1.left, 0, insets1.right, insets1.bottom);

                return insets;
            }
            case 27:
            {
                int noFlags = PaymentMethodTransactionActivity.NO_FLAGS;
                Insets insets1 = insets.getInsets(SYSTEM_BARS_AND_CUTOUT);
                // Apply the insets paddings to the view.
                view.setPadding(insets1.left, 0, insets1.right, insets1.bottom);

                return insets;
            }
            case 28:
            {
                Insets insets1 = insets.getInsets(SYSTEM_BARS_AND_CUTOUT);
                // Apply the insets paddings to the view.
                view.setPadding(insets1.left, 0, insets1.right, insets1.bottom);

                return insets;
            }
            // Reached by any mode without its own case, including the failure modes 4, 5, 6, 16
            // and 20 if such an instance is also registered for insets.
            default:{

                Insets insets1 = insets.getInsets(SYSTEM_BARS_AND_CUTOUT);
                // Apply the insets paddings to the view.
                view.setPadding(insets1.left, 0, insets1.right, insets1.bottom);

                return insets;
            }

        }
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        String TAG =  MainActivity.accountName;
    }

    @Override
    public void onFailure(@NonNull Exception e) {

        // Messages differ only by mode: 4, 6 and every unlisted mode log Failed to authorize,
        // while 5, 16 and 20 log an empty message, leaving the exception's stack trace as the only
        // detail.
        switch (mode){
            case 4:
                // Each branch logs at error level with the throwable attached, so the stack trace
                // reaches logcat.
                Log.e("ContentValues", "Failed to authorize", e);
                break;
            case 5:
                Log.e("ContentValues", "", e);
                break;
            case 6:
                Log.e("ContentValues", "Failed to authorize", e);
                break;
            case 16:
                String TAG1 =  MainActivity.accountName;
                Log.e("ContentValues", "", e);
                break;
            case 20:
                String TAG2 =  MainActivity.accountName;
                Log.e("ContentValues", "", e);
                break;
            // Inset modes such as 0 or 13 end up here if their instance is also used as a failure
            // listener.
            default:
                String TAG3 =  MainActivity.accountName;
                Log.e("ContentValues", "Failed to authorize", e);
                break;
        }

    }

}
