/*
 * Holds the recycle bin screen's four views in final fields for a subclass to bind. The
 * constructor stores them and passes the root to ViewDataBinding with no binding component and no
 * observed fields; no view has a second name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the recycle bin (activity_recycler_bin): deleted entries in a list, the toolbar and the
 * ad container.
 */
public abstract class DaoHolder extends ViewDataBinding {
    public final FrameLayout adContainer;
    public final RelativeLayout mainLayout;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public DaoHolder(View root, FrameLayout adContainer, RelativeLayout mainLayout, RecyclerView recyclerView, Toolbar toolbar) {
        super(null, root, 0);
        this.adContainer = adContainer;
        this.mainLayout = mainLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
