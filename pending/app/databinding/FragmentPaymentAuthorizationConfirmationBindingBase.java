package app.databinding;

import android.view.View;

import i4.g_2;

public abstract class FragmentPaymentAuthorizationConfirmationBindingBase extends g_2 {

    public final androidx.compose.ui.platform.ComposeView fragmentPaymentAuthorizationConfirmationComposeView;

    public FragmentPaymentAuthorizationConfirmationBindingBase(Object _bindingComponent,
            View _root,
            androidx.compose.ui.platform.ComposeView fragmentPaymentAuthorizationConfirmationComposeView) {
        super(0, _root, _bindingComponent);
        this.fragmentPaymentAuthorizationConfirmationComposeView = fragmentPaymentAuthorizationConfirmationComposeView;
    }
}
