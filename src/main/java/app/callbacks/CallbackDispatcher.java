/*
 * Routes many unrelated asynchronous callbacks through one object whose final kind and target
 * fields, fixed at construction, pick the branch and the receiver. onActivityResult takes the
 * result of a permission request, a map of permission name to granted flag, and runs the target's
 * export only when the needed permissions came back granted; two kinds instead take a single
 * Boolean and show a receipt. commitContent turns content offered by an input method into a
 * ContentInfoCompat payload for the target view. execute runs one store operation inside a
 * SynchronizationGuard critical section, and onSuccess starts background work for a finished
 * authorization. The target must have the class that the chosen kind's branch casts to, or that
 * cast throws ClassCastException.
 */
package app.callbacks;

import app.tasks.RunnableDispatcher;

import app.ui2.ExportReportFragment;
import app.ui2.DriveAuthorizeClickListener;
import app.ui2.TodayFragment;
import app.ui2.ReportFragment;
import app.ui2.DailySummaryFragment;
import app.ui2.ExportDialogFragment;
import app.ui2.ReportFragment3;
import app.ui2.ReportFragment4;
import app.ui2.PdfExportFragment;

import android.content.ClipData;
import android.content.ClipDescription;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import app.interop.CallbackAdapter;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.auth.api.identity.AuthorizationResult;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import incomeexpense.incomeexpense.AccountSummaryActivity;
import incomeexpense.incomeexpense.BackupRestore;
import incomeexpense.incomeexpense.CategoryActivity;
import incomeexpense.incomeexpense.PaymentMethodTransactionActivity;
import incomeexpense.incomeexpense.R;
import incomeexpense.incomeexpense.TransactionActivity;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;

/**
 * Shared callback object; {@code kind} selects which behaviour runs for {@code target}.
 */
public final class CallbackDispatcher<T> implements ActivityResultCallback<T>, OnSuccessListener, SynchronizationGuard.CriticalSection {
    /**
     * Kind values in use are 5–14 (onResult), 16–18 (execute), 24 (handle) and 26–28 (then).
     * Every switch ends in a default, so a kind that belongs to another method lands in that
     * method's default and casts target to the default's type.
     */
    public final int kind;
    /**
     * Receiver of the callback, kept as Object and cast in each branch, so its real type is
     * checked only when a callback arrives.
     */
    public final Object target;

    /**
     * Neither argument is checked here; a mismatched pair fails at the first callback, not at
     * construction.
     */
    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(T obj) {
        // Each permission branch follows the same two steps: a scan that every value in the map is
        // true, then a lookup of the storage entry. Any kind not listed, including 3 and the kinds
        // used by the other methods, reaches the ExportDialogFragment default.
        switch (this.kind) {
            case 3: {
                // Keys are permission names and values are the user's grant decisions, as
                // delivered for a multiple-permission request.
                Map<String, Boolean> permissions = (Map) obj;
                int defaultCode = AccountSummaryActivity.DEFAULT_CODE;
                AccountSummaryActivity accountSummaryActivity = (AccountSummaryActivity) this.target;
                // Every requested permission must have been granted
                boolean allGranted = true;
                // The loop does not stop at the first denial, so it visits every entry; one false
                // value is enough to skip the export and return silently.
                for (Map.Entry<String, Boolean> entry : permissions.entrySet()) {
                    if (!entry.getValue()) {
                        allGranted = false;
                    }
                }
                if (allGranted) {
                    // A missing entry counts as denied. With an empty map the scan leaves
                    // allGranted true, get returns null, bool becomes FALSE and the toast is shown
                    // instead of the export.
                    Boolean bool = permissions.get("android.permission.WRITE_EXTERNAL_STORAGE");
                    if (bool == null) {
                        bool = Boolean.FALSE;
                    }
                    if (bool.booleanValue()) {
                        accountSummaryActivity.prepareExportFile();
                        return;
                    }
                    // The duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(accountSummaryActivity, accountSummaryActivity.getResources().getString(R.string.storage_permission_required_for_export), 1).show();
                    return;
                }
                return;
            }
            // Same flow as above, with createExportFile as the action.
            case 5: {
                Map<String, Boolean> permissions2 = (Map) obj;
                int flag = CategoryActivity.flag;
                CategoryActivity categoryActivity = (CategoryActivity) this.target;
                boolean allGranted = true;
                for (Map.Entry<String, Boolean> entry : permissions2.entrySet()) {
                    if (!entry.getValue()) {
                        allGranted = false;
                    }
                }
                if (allGranted) {
                    Boolean bool2 = permissions2.get("android.permission.WRITE_EXTERNAL_STORAGE");
                    if (bool2 == null) {
                        bool2 = Boolean.FALSE;
                    }
                    if (bool2.booleanValue()) {
                        categoryActivity.createExportFile();
                        return;
                    } else {
                        // The duration 0 is Toast.LENGTH_SHORT, shorter than the equivalent
                        // messages in the other activity branches.
                        Toast.makeText(categoryActivity, categoryActivity.getResources().getString(R.string.storage_permission_required_for_export), 0).show();
                        return;
                    }
                }
                return;
            }
            // Cases 6, 7 and 8 differ only in the fragment class; a denied storage entry is
            // reported through the fragment's showMessage, not a toast.
            case 6: {
                Map<String, Boolean> permissions3 = (Map) obj;
                ReportFragment3 reportFragment3 = (ReportFragment3) this.target;
                boolean allGranted = true;
                for (Map.Entry<String, Boolean> entry : permissions3.entrySet()) {
                    if (!entry.getValue()) {
                        allGranted = false;
                    }
                }
                if (allGranted) {
                    Boolean bool3 = permissions3.get("android.permission.WRITE_EXTERNAL_STORAGE");
                    if (bool3 == null) {
                        bool3 = Boolean.FALSE;
                    }
                    if (bool3.booleanValue()) {
                        reportFragment3.exportReport();
                        return;
                    }
                    reportFragment3.showMessage(reportFragment3.getResources().getString(R.string.storage_permission_required));
                    return;
                }
                return;
            }
            case 7: {
                Map<String, Boolean> permissions4 = (Map) obj;
                ReportFragment4 reportFragment4 = (ReportFragment4) this.target;
                boolean allGranted = true;
                for (Map.Entry<String, Boolean> entry : permissions4.entrySet()) {
                    if (!entry.getValue()) {
                        allGranted = false;
                    }
                }
                if (allGranted) {
                    Boolean bool4 = permissions4.get("android.permission.WRITE_EXTERNAL_STORAGE");
                    if (bool4 == null) {
                        bool4 = Boolean.FALSE;
                    }
                    if (bool4.booleanValue()) {
                        reportFragment4.exportReport();
                        return;
                    }
                    reportFragment4.showMessage(reportFragment4.getResources().getString(R.string.storage_permission_required));
                    return;
                }
                return;
            }
            case 8: {
                Map<String, Boolean> permissions5 = (Map) obj;
                ReportFragment reportFragment = (ReportFragment) this.target;
                boolean allGranted = true;
                for (Map.Entry<String, Boolean> entry : permissions5.entrySet()) {
                    if (!entry.getValue()) {
                        allGranted = false;
                    }
                }
                if (allGranted) {
                    Boolean bool5 = permissions5.get("android.permission.WRITE_EXTERNAL_STORAGE");
                    if (bool5 == null) {
                        bool5 = Boolean.FALSE;
                    }
                    if (bool5.booleanValue()) {
                        reportFragment.exportReport();
                        return;
                    }
                    reportFragment.showMessage(reportFragment.getResources().getString(R.string.storage_permission_required));
                    return;
                }
                return;
            }
            case 9: {
                Map<String, Boolean> permissions6 = (Map) obj;
                // The toast needs a Context taken from the fragment; getContext may be null once
                // the fragment is detached.
                PdfExportFragment pdfExportFragment = (PdfExportFragment) this.target;
                boolean allGranted = true;
                for (Map.Entry<String, Boolean> entry : permissions6.entrySet()) {
                    if (!entry.getValue()) {
                        allGranted = false;
                    }
                }
                if (allGranted) {
                    Boolean bool6 = permissions6.get("android.permission.WRITE_EXTERNAL_STORAGE");
                    if (bool6 == null) {
                        bool6 = Boolean.FALSE;
                    }
                    if (bool6.booleanValue()) {
                        pdfExportFragment.createExportFile();
                        return;
                    }
                    Toast.makeText(pdfExportFragment.getContext(), pdfExportFragment.getResources().getString(R.string.storage_permission_required_for_export), 1).show();
                    return;
                }
                return;
            }
            // This branch never looks up the storage entry: if every value in the map is true, it
            // exports at once in the chosen format.
            case 10: {
                Map<String, Boolean> permissions7 = (Map) obj;
                int noFlags = PaymentMethodTransactionActivity.NO_FLAGS;
                PaymentMethodTransactionActivity paymentMethodTransactionActivity = (PaymentMethodTransactionActivity) this.target;
                boolean allGranted = true;
                for (Map.Entry<String, Boolean> entry : permissions7.entrySet()) {
                    if (!entry.getValue()) {
                        allGranted = false;
                    }
                }
                if (allGranted) {
                    // Only the exact lowercase string "pdf" selects the PDF path; any other value,
                    // such as "xlsx" or "PDF", exports Excel. exportFormat must be non-null, since
                    // equals is called on it.
                    if (paymentMethodTransactionActivity.exportFormat.equals("pdf")) {
                        paymentMethodTransactionActivity.exportPdf();
                        return;
                    } else {
                        paymentMethodTransactionActivity.exportExcel();
                        return;
                    }
                }
                return;
            }
            case 11: {
                // Here the result is a single Boolean rather than a map; false does nothing.
                TodayFragment todayFragment = (TodayFragment) this.target;
                if (((Boolean) obj).booleanValue()) {
                    // The receipt index is read from the fragment at callback time, so it must
                    // still refer to the row that was chosen before the request was launched.
                    todayFragment.showReceipt(todayFragment.selectedIndex);
                    return;
                }
                return;
            }
            case 12: {
                DailySummaryFragment dailySummaryFragment = (DailySummaryFragment) this.target;
                if (((Boolean) obj).booleanValue()) {
                    dailySummaryFragment.showReceipt(dailySummaryFragment.selectedIndex);
                    return;
                }
                return;
            }
            // Same format choice as case 10, applied to TransactionActivity.
            case 13: {
                Map<String, Boolean> permissions8 = (Map) obj;
                int defaultState = TransactionActivity.DEFAULT_STATE;
                TransactionActivity transactionActivity = (TransactionActivity) this.target;
                boolean allGranted = true;
                for (Map.Entry<String, Boolean> entry : permissions8.entrySet()) {
                    if (!entry.getValue()) {
                        allGranted = false;
                    }
                }
                if (allGranted) {
                    if (transactionActivity.exportFormat.equals("pdf")) {
                        transactionActivity.exportPdf();
                        return;
                    } else {
                        transactionActivity.exportExcel();
                        return;
                    }
                }
                return;
            }
            case 14: {
                Map<String, Boolean> permissions9 = (Map) obj;
                // A denied storage entry is reported through showToast here, not showMessage.
                ExportReportFragment exportReportFragment = (ExportReportFragment) this.target;
                boolean allGranted = true;
                for (Map.Entry<String, Boolean> entry : permissions9.entrySet()) {
                    if (!entry.getValue()) {
                        allGranted = false;
                    }
                }
                if (allGranted) {
                    Boolean bool7 = permissions9.get("android.permission.WRITE_EXTERNAL_STORAGE");
                    if (bool7 == null) {
                        bool7 = Boolean.FALSE;
                    }
                    if (bool7.booleanValue()) {
                        exportReportFragment.exportReport();
                        return;
                    }
                    exportReportFragment.showToast(exportReportFragment.getResources().getString(R.string.storage_permission_required));
                    return;
                }
                return;
            }
            // Reached by every kind that no case above matches, so the target must then be an
            // ExportDialogFragment.
            default: {
                Map<String, Boolean> permissions10 = (Map) obj;
                ExportDialogFragment reportFragment2 = (ExportDialogFragment) this.target;
                boolean allGranted = true;
                for (Map.Entry<String, Boolean> entry : permissions10.entrySet()) {
                    if (!entry.getValue()) {
                        allGranted = false;
                    }
                }
                if (allGranted) {
                    Boolean bool8 = permissions10.get("android.permission.WRITE_EXTERNAL_STORAGE");
                    if (bool8 == null) {
                        bool8 = Boolean.FALSE;
                    }
                    if (bool8.booleanValue()) {
                        reportFragment2.exportReport();
                        return;
                    }
                    reportFragment2.showMessage(reportFragment2.getResources().getString(R.string.storage_permission_required));
                    return;
                }
                return;
            }
        }
    }

    /**
     * Consumes an input method's content-commit request. callbackAdapter.target must be an
     * InputContentInfoCompat and this.target the View that receives the content. Returns false
     * only if the permission request fails, otherwise the view's answer.
     */
    public boolean commitContent(CallbackAdapter callbackAdapter, int flags, Bundle bundle) {
        // Read permission is requested only on API 25 or later and only when the lowest bit of
        // flags is set; on older APIs or without that bit the content is passed on with the
        // caller's bundle unchanged.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                ((InputContentInfoCompat) callbackAdapter.target).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // When the permission cannot be obtained, the content is dropped and false tells
                // the input method it was not accepted.
                return false;
            }
            // The unwrapped platform object is placed in the extras under the androidx key so the
            // receiver can reach it.
            Parcelable parcelable = (Parcelable) ((InputContentInfoCompat) callbackAdapter.target).unwrap();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // A copy is filled, not the caller's bundle, so the bundle that was passed in does
                // not get the extra entry.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ClipDescription description = ((InputContentInfoCompat) callbackAdapter.target).getDescription();
        InputContentInfoCompat contentInfo = (InputContentInfoCompat) callbackAdapter.target;
        // The clip carries one item built from the content URI, with the description supplied by
        // the input method.
        ClipData.Item item = new ClipData.Item(contentInfo.getContentUri());
        ClipData data = new ClipData(description, item);
        // Source 2 is ContentInfoCompat.SOURCE_INPUT_METHOD, marking the payload as coming from a
        // keyboard.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(data, 2);
        builder.setLinkUri(contentInfo.getLinkUri());
        builder.setExtras(bundle);
        ContentInfoCompat payload = builder.build();
        // Returns true only when the view consumed the whole payload.
        return ViewCompat.performReceiveContent((View) this.target, payload) == null;
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        // Runs under the guard passed to runCriticalSection, whose return value is what this
        // method returns.
        switch (this.kind) {
            case 16:
                return ((EventStore) this.target).cleanUp();
            case 17:
                return ((ClientHealthMetricsStore) this.target).loadClientMetrics();
            default:
                // Kinds other than 16 and 17 fail fast with the kind in the message instead of
                // casting the target.
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }

    /**
     * Handles the success of an authorization request whose listener holds the BackupRestore
     * activity.
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        AuthorizationResult result = (AuthorizationResult) obj;
        DriveAuthorizeClickListener listener = (DriveAuthorizeClickListener) this.target;
        // A result with a resolution means the user still has to act, so nothing is started yet.
        if (result.hasResolution()) {
            return;
        }
        BackupRestore activity = listener.activity;
        // The work runs on a new plain thread, off the calling thread, and gets both the activity
        // and the authorization result.
        new Thread(new RunnableDispatcher(9, activity, result)).start();
    }
}
