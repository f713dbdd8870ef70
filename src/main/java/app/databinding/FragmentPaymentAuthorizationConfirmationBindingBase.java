/*
 * Keeps the payment-authorization-confirmation screen's Compose host in a final field, as set by
 * the subclass from slot 1, and registers no observed fields with ViewDataBinding. The getter
 * returns that same view under the shorter name composeView.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentPaymentAuthorizationConfirmationBindingBase extends ViewDataBinding {

    /**
     * This field is set only in the constructor and is returned unchanged by getComposeView.
     */
    public final androidx.compose.ui.platform.ComposeView fragmentPaymentAuthorizationConfirmationComposeView;

    public FragmentPaymentAuthorizationConfirmationBindingBase(Object _bindingComponent,
            View _root,
            androidx.compose.ui.platform.ComposeView fragmentPaymentAuthorizationConfirmationComposeView) {
        super(_bindingComponent, _root, 0);
        this.fragmentPaymentAuthorizationConfirmationComposeView = fragmentPaymentAuthorizationConfirmationComposeView;
    }

    // The screen's Compose view, as the fragment reads it (binding.composeView)
    public androidx.compose.ui.platform.ComposeView getComposeView() {
        return fragmentPaymentAuthorizationConfirmationComposeView;
    }
}
