/*
 * Wraps DataBindingUtil.inflate so screens and list adapters share one inflating call; a gives the
 * same result under a second name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Inflates a data-bound layout ({@link DataBindingUtil#inflate}), never attached: the screens pass
 * no parent and set the root as their content, the adapters pass the row's parent.
 */
public class BindingInflater {
    protected BindingInflater() {
    }

    public static ViewDataBinding inflate(ViewGroup parent, LayoutInflater inflater, int layoutId) {
        // attachToParent is false, so the parent only supplies layout parameters and the caller
        // adds the root view itself.
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }

    public static ViewDataBinding a(ViewGroup parent, LayoutInflater inflater, int layoutId) {
        return inflate(parent, inflater, layoutId);
    }
}
