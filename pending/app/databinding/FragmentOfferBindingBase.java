package app.databinding;

import android.view.View;

import i4.g_2;

public abstract class FragmentOfferBindingBase extends g_2 {

    public final androidx.compose.ui.platform.ComposeView fragmentOfferComposeView;

    public FragmentOfferBindingBase(Object _bindingComponent, View _root,
            androidx.compose.ui.platform.ComposeView fragmentOfferComposeView) {
        super(0, _root, _bindingComponent);
        this.fragmentOfferComposeView = fragmentOfferComposeView;
    }
}
