/*
 * ManagePaymentMethodsContextListener casts the activity's component to this interface to inject
 * the activity.
 */
package app.payments.cardactions;

import com.belronex.passengerapp.presentation.screens.payments.presentation.ManagePaymentMethodsFlowActivity;

public interface ManagePaymentMethodsInjector {
    void injectManagePaymentMethodsFlowActivity(ManagePaymentMethodsFlowActivity managePaymentMethodsFlowActivity);
}
