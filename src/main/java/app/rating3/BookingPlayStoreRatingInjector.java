/*
 * HiltBookingPlayStoreRatingFragment casts its generated component to this interface to inject the
 * dialog fragment.
 */
package app.rating3;

import com.belronex.passengerapp.presentation.screens.rating.BookingPlayStoreRatingDialogFragment;

public interface BookingPlayStoreRatingInjector {
    void inject(BookingPlayStoreRatingDialogFragment bookingPlayStoreRatingDialogFragment);
}
