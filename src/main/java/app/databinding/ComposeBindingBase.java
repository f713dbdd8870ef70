/*
 * Abstract binding whose only view field is a ComposeView, set once by the constructor; the static
 * inflate builds a binding of this type from whatever layout id the caller passes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeBindingBase extends ViewDataBinding {

    public final ComposeView composeView;

    public ComposeBindingBase(Object obj, View view, ComposeView composeView) {
        super(obj, view, 0);
        this.composeView = composeView;
    }

    /** Inflates the Compose-only layout [layoutId] (e.g. fragment_prebooking_authorization) into its binding, not attached to [root]. */
    public static ComposeBindingBase inflate(LayoutInflater inflater, int layoutId, ViewGroup root) {
        // With attach false, root only supplies layout parameters; the caller adds the returned
        // binding's root view.
        return DataBindingUtil.inflate(inflater, layoutId, root, false);
    }
}
