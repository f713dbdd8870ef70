/*
 * Injects ManagePaymentMethodsFlowActivity when its context becomes available. On the first
 * callback it takes the activity base's component, casts it to ManagePaymentMethodsInjector and
 * injects the activity; the injected flag stops any repeat.
 */
package app.payments.cardactions;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belronex.passengerapp.presentation.screens.payments.presentation.ManagePaymentMethodsFlowActivity;

public final class ManagePaymentMethodsContextListener implements OnContextAvailableListener {
    /**
     * Held as the base type so the injected flag and generatedComponent are reachable.
     */
    public final ManagePaymentMethodsActivityBase activity;

    public ManagePaymentMethodsContextListener(ManagePaymentMethodsFlowActivity managePaymentMethodsFlowActivity) {
        this.activity = managePaymentMethodsFlowActivity;
    }

    // Injects the activity once, as soon as its context is available.
    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        ManagePaymentMethodsActivityBase managePaymentMethodsActivityBase = this.activity;
        // Because the flag is set before the call, a second callback on the same activity does not
        // inject again.
        if (!managePaymentMethodsActivityBase.injected) {
            managePaymentMethodsActivityBase.injected = true;
            ((ManagePaymentMethodsInjector) managePaymentMethodsActivityBase.generatedComponent()).injectManagePaymentMethodsFlowActivity((ManagePaymentMethodsFlowActivity) managePaymentMethodsActivityBase);
        }
    }
}
