/*
 * Inflates the edit layout under the app theme and checks the binding's fields against lookups by
 * view number on the inflated tree. Robolectric supplies the application, and wrapping it in
 * AppTheme lets the layout's themed attributes resolve.
 */
package app.ui.binding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;

import incomeexpense.incomeexpense.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The edit screen's layout, inflated through DataBindingUtil by the number EditActivity uses, comes
 * back as its binding (the app's mapper picks it by layout and root tag): the views the screen
 * watches by number are the binding's fields, and the binding sits on the root under the
 * data-binding tag.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingLayoutTest {
    @Test
    public void editLayoutBindsTheViewsTheScreenLooksUp() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // With a null parent and attachToRoot false, the root comes back detached, with no parent
        // layout params.
        ProfileFormBindingImpl binding = DataBindingUtil.inflate(LayoutInflater.from(context), 2131558437, null, false);
        // Runs any queued bindings now instead of on the next frame, so the final check can expect
        // none to be left.
        binding.executePendingBindings();
        View root = binding.getRoot();

        // assertSame demands the very binding instance returned above, not an equal one.
        assertSame(binding, root.getTag(2131362107));
        // headerLayout is the root view itself, not a child found inside it.
        assertSame(binding.headerLayout, root);
        assertSame(binding.phoneInput, root.findViewById(2131362050));
        assertSame(binding.cityInput, root.findViewById(2131362662));
        assertSame(binding.hintView, root.findViewById(2131362109));
        assertSame(binding.labelView, root.findViewById(2131362869));
        assertSame(binding.statusView, root.findViewById(2131362713));
        assertSame(binding.emailInput, root.findViewById(2131361896));
        assertSame(binding.noteInput, root.findViewById(2131362815));
        // Only the toolbar is looked up through an R id; the other views go by raw number.
        assertSame(binding.toolbar, root.findViewById(R.id.toolbar));
        assertFalse(binding.hasPendingBindings());
    }
}
