/*
 * Injection entry used by HiltBookingRatingFragment once its component exists.
 */
package app.rating3;

import com.belronex.passengerapp.presentation.screens.rating.BookingRatingFragment;

public interface BookingRatingInjector {
    void inject(BookingRatingFragment bookingRatingFragment);
}
