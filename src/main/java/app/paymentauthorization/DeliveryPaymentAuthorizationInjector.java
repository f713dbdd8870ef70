/*
 * Interface the generated component is cast to so it can inject dependencies into a
 * DeliveryPaymentAuthorizationFragment.
 */
package app.paymentauthorization;

import com.belronex.passengerapp.presentation.screens.paymentauthorization.DeliveryPaymentAuthorizationFragment;

public interface DeliveryPaymentAuthorizationInjector {
    void injectDeliveryPaymentAuthorizationFragment(DeliveryPaymentAuthorizationFragment fragment);
}
