/*
 * Interface the generated component is cast to so it can inject dependencies into a
 * BookingPaymentAuthorizationFragment.
 */
package app.paymentauthorization;

import com.belronex.passengerapp.presentation.screens.paymentauthorization.BookingPaymentAuthorizationFragment;

public interface BookingPaymentAuthorizationInjector {
    void injectBookingPaymentAuthorizationFragment(BookingPaymentAuthorizationFragment fragment);
}
