package app.ui2;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.mbridge.msdk.config.component.log.LogCpt;

import graphics.InsetValues;

import incomeexpense.incomeexpense.RecyclerBinActivity;
import incomeexpense.incomeexpense.ReminderActivity;
import incomeexpense.incomeexpense.RewardedVideoActivity;
import incomeexpense.incomeexpense.SettingsActivity;
import incomeexpense.incomeexpense.SignInActivity;
import incomeexpense.incomeexpense.SubcategoryActivity;
import incomeexpense.incomeexpense.SummaryActivity;
import incomeexpense.incomeexpense.TransactionActivity;
import incomeexpense.incomeexpense.TransferActivity;
import incomeexpense.incomeexpense.TrendsActivity;

/**
 * A single class serving several one-method callback interfaces. kind selects the branch inside
 * the switching methods. apply(CornerSize), countLength and onFailure ignore kind entirely.
 */
public final class CallbackAdapter implements androidx.core.view.v_2, androidx.transition.y_2, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter, LibraryVersionComponent.VersionExtractor, OnFailureListener, Transformer, Continuation, com.mbridge.msdk.tracker.f_2 {
    public final int kind;

    public CallbackAdapter(int i) {
        this.kind = i;
    }

    @Override
    public void a(androidx.transition.x_2 listener, androidx.transition.z_2 transition, boolean z) {
        // Kinds 12 to 15 map to start, end, cancel and pause. Every other kind resumes, not only
        // one extra value.
        switch (this.kind) {
            case 12:
                listener.onTransitionStart(transition, z);
                break;
            case 13:
                listener.onTransitionEnd(transition, z);
                break;
            case 14:
                listener.onTransitionCancel(transition);
                break;
            case 15:
                listener.onTransitionPause(transition);
                break;
            default:
                listener.onTransitionResume(transition);
                break;
        }
    }

    @Override
    public boolean a(com.mbridge.msdk.tracker.e_2 event) {
        // Kind 28 uses the metrics check. Every other kind falls through to LogCpt.g.
        switch (this.kind) {
            case 28:
                return com.mbridge.msdk.config.component.common.metrics.a_2.b(event);
            default:
                return LogCpt.g(event);
        }
    }

    @Override
    public final CornerSize apply(CornerSize cornerSize) {
        return MaskableFrameLayout.a(cornerSize);
    }

    @Override
    public Object apply(Object obj) {
        // Kind 24 expects a CrashlyticsReport. Any other kind casts to
        // MessagingClientEventExtension, so pairing the wrong kind with an input throws
        // ClassCastException.
        switch (this.kind) {
            case 24:
                return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
            default:
                return ((MessagingClientEventExtension) obj).toByteArray();
        }
    }

    @Override
    public int countLength(Editable editable) {
        return TextInputLayout.c(editable);
    }

    @Override
    public String extract(Object obj) {
        int i = this.kind;
        Context context = (Context) obj;
        // Kinds 19, 20 and 21 pick three extractors. Any other kind, including unrelated ones,
        // uses FirebaseCommonRegistrar.a.
        switch (i) {
            case 19:
                return FirebaseCommonRegistrar.c(context);
            case 20:
                return FirebaseCommonRegistrar.b(context);
            case 21:
                return FirebaseCommonRegistrar.d(context);
            default:
                return FirebaseCommonRegistrar.a(context);
        }
    }

    @Override
    public final androidx.core.view.E0_2 onApplyWindowInsets(View view, androidx.core.view.E0_2 windowInsets) {
        // Kinds 0 to 8 each name one activity. Any other value lands on TrendsActivity.
        int i = this.kind;
        // Every case applies the same insets. Top padding is always forced to 0, so only the left,
        // right and bottom insets take effect.
        InsetValues insets = windowInsets.a.f(647);
        // Each case reads the owning activity's static field so that class is initialised
        switch (i) {
            case 0:
                int i2 = RecyclerBinActivity.clinit;
                view.setPadding(insets.left, 0, insets.right, insets.bottom);
                break;
            case 1:
                int i3 = ReminderActivity.clinit;
                view.setPadding(insets.left, 0, insets.right, insets.bottom);
                break;
            case 2:
                int i4 = RewardedVideoActivity.clinit;
                view.setPadding(insets.left, 0, insets.right, insets.bottom);
                break;
            case 3:
                int i5 = SettingsActivity.clinit;
                view.setPadding(insets.left, 0, insets.right, insets.bottom);
                break;
            case 4:
                int i6 = SignInActivity.clinit;
                view.setPadding(insets.left, 0, insets.right, insets.bottom);
                break;
            case 5:
                int i7 = SubcategoryActivity.clinit;
                view.setPadding(insets.left, 0, insets.right, insets.bottom);
                break;
            case 6:
                int i8 = SummaryActivity.clinit;
                view.setPadding(insets.left, 0, insets.right, insets.bottom);
                break;
            case 7:
                int i9 = TransactionActivity.clinit;
                view.setPadding(insets.left, 0, insets.right, insets.bottom);
                break;
            case 8:
                int i10 = TransferActivity.clinit;
                view.setPadding(insets.left, 0, insets.right, insets.bottom);
                break;
            default:
                int i11 = TrendsActivity.clinit;
                view.setPadding(insets.left, 0, insets.right, insets.bottom);
                break;
        }
        // Returning the received insets as they are passes them on unchanged to whatever handles
        // them next.
        return windowInsets;
    }

    @Override
    public void onFailure(Exception exc) {
        FirebaseCrashlytics.a(exc);
    }

    @Override
    public Object then(Task task) {
        // Kind 25 uses FcmBroadcastProcessor.d. Every other kind uses c.
        switch (this.kind) {
            case 25:
                return FcmBroadcastProcessor.d(task);
            default:
                return FcmBroadcastProcessor.c(task);
        }
    }
}
