/*
 * Turns one int, kind, into the behaviour of several callbacks. The method a forwards a transition
 * event to a listener, and kind picks which event. onApplyWindowInsets pads a view from the system
 * bar and display cutout insets. Both methods read only kind, which is final and set in the
 * constructor, so an instance keeps the same behaviour for its whole life.
 */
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

/**
 * A single class serving several one-method callback interfaces. kind selects the branch inside
 * the switching methods. onFailure ignores kind entirely.
 */
public final class CallbackAdapter implements OnApplyWindowInsetsListener {
    public final int kind;

    public CallbackAdapter(int i) {
        this.kind = i;
    }

    /**
     * Kinds 12 to 15 pick start, end, cancel and pause. Any other kind falls through to resume,
     * including 0 to 11 and negative values. The boolean z is passed only to start and end, since
     * only those two callbacks take it.
     */
    public void a(Transition.TransitionListener listener, Transition transition, boolean z) {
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
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        int i = this.kind;
        // With both type masks combined, each side gets the larger of the bar inset and the cutout
        // inset, so a side with a notch but no bar is still cleared.
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        // Every kind sets the same padding, and it replaces any padding the view already had. Top
        // stays 0, while left, right and bottom take the insets. For example, a left inset of 0, a
        // right cutout of 48 and a bottom bar of 126 give padding 0, 0, 48, 126.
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
        // The insets are returned unchanged, which leaves them unconsumed, so child views still
        // receive them.
        return windowInsets;
    }
}
