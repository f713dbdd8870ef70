/*
 * Base for the driver-not-found binding that keeps the screen's single Compose host in a final
 * field and registers no observed fields with ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentDriverNotFoundBindingBase extends ViewDataBinding {

    public final androidx.compose.ui.platform.ComposeView fragmentDriverNotFoundComposeView;

    public FragmentDriverNotFoundBindingBase(Object _bindingComponent, View _root,
            androidx.compose.ui.platform.ComposeView fragmentDriverNotFoundComposeView) {
        super(_bindingComponent, _root, 0);
        this.fragmentDriverNotFoundComposeView = fragmentDriverNotFoundComposeView;
    }
}
