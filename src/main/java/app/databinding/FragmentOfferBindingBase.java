/*
 * Base for the offer binding that keeps the fragment's Compose host in a final field and tracks no
 * observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentOfferBindingBase extends ViewDataBinding {

    public final androidx.compose.ui.platform.ComposeView fragmentOfferComposeView;

    public FragmentOfferBindingBase(Object _bindingComponent, View _root,
            androidx.compose.ui.platform.ComposeView fragmentOfferComposeView) {
        super(_bindingComponent, _root, 0);
        this.fragmentOfferComposeView = fragmentOfferComposeView;
    }
}
