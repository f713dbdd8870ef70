package app.databinding;

import android.view.View;

import i4.g_2;

public abstract class FragmentDriverNotFoundBindingBase extends g_2 {

    public final androidx.compose.ui.platform.ComposeView fragmentDriverNotFoundComposeView;

    public FragmentDriverNotFoundBindingBase(Object _bindingComponent, View _root,
            androidx.compose.ui.platform.ComposeView fragmentDriverNotFoundComposeView) {
        super(0, _root, _bindingComponent);
        this.fragmentDriverNotFoundComposeView = fragmentDriverNotFoundComposeView;
    }
}
