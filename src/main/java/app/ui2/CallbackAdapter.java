package app.ui2;

import android.content.Context;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.transition.Transition;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.mbridge.msdk.config.component.log.LogCpt;

/**
 * A single class serving several one-method callback interfaces. kind selects the branch inside
 * the switching methods. onFailure ignores kind entirely.
 */
public final class CallbackAdapter implements OnApplyWindowInsetsListener, LibraryVersionComponent.VersionExtractor, OnFailureListener, Transformer, Continuation, com.mbridge.msdk.tracker.f_2 {
    public final int kind;

    public CallbackAdapter(int i) {
        this.kind = i;
    }

    public void a(Transition.TransitionListener listener, Transition transition, boolean z) {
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
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // Kinds 0 to 8 each name one activity. Any other value lands on TrendsActivity.
        int i = this.kind;
        // Every case applies the same insets. Top padding is always forced to 0, so only the left,
        // right and bottom insets take effect.
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        switch (i) {
            case 0:
                view.setPadding(insets.left, 0, insets.right, insets.bottom);
                break;
            case 1:
                view.setPadding(insets.left, 0, insets.right, insets.bottom);
                break;
            case 2:
                view.setPadding(insets.left, 0, insets.right, insets.bottom);
                break;
            case 3:
                view.setPadding(insets.left, 0, insets.right, insets.bottom);
                break;
            case 4:
                view.setPadding(insets.left, 0, insets.right, insets.bottom);
                break;
            case 5:
                view.setPadding(insets.left, 0, insets.right, insets.bottom);
                break;
            case 6:
                view.setPadding(insets.left, 0, insets.right, insets.bottom);
                break;
            case 7:
                view.setPadding(insets.left, 0, insets.right, insets.bottom);
                break;
            case 8:
                view.setPadding(insets.left, 0, insets.right, insets.bottom);
                break;
            default:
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
