/*
 * Abstract binding holding one ComposeView field set in the constructor; TipPostTripBinding passes
 * its slot 1 view here.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.databinding.ViewDataBinding;

public abstract class ComposeTipBindingBase extends ViewDataBinding {

    public final ComposeView composeView;

    public ComposeTipBindingBase(Object obj, View view, ComposeView composeView) {
        super(obj, view, 0);
        this.composeView = composeView;
    }
}
