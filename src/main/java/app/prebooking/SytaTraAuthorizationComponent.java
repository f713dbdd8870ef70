/*
 * Injection call that the authorization fragment base casts its component to on first attach.
 */
package app.prebooking;

import com.belronex.passengerapp.presentation.screens.booking.prebooking.SytaTraAuthorizationFragment;

public interface SytaTraAuthorizationComponent {
	void injectPaymentAuthorizationFragment(SytaTraAuthorizationFragment fragment);
}
