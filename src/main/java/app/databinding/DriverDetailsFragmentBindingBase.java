/*
 * Abstract binding base that keeps the layout's ComposeView in a public final field for subclasses
 * and callers.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.databinding.ViewDataBinding;

public abstract class DriverDetailsFragmentBindingBase extends ViewDataBinding {

    public final ComposeView composeView;

    public DriverDetailsFragmentBindingBase(Object _bindingComponent, View _root, ComposeView composeView) {
        // Zero observed fields are passed to ViewDataBinding.
        super(_bindingComponent, _root, 0);
        this.composeView = composeView;
    }
}
