/*
 * Injection entry point that fills a PaymentAuthorizationConfirmationFragment's dependencies.
 */
package app.elnovia;

import com.belronex.passengerapp.presentation.screens.booking.paymentauthorization.PaymentAuthorizationConfirmationFragment;

public interface FragmentInjector {
    void injectFragment(PaymentAuthorizationConfirmationFragment fragment);
}
