/*
 * The component contract that injects the members of an OfferCaltaRixFragment.
 */
package app.caltarix;

import com.belronex.passengerapp.presentation.screens.booking.caltarix.OfferCaltaRixFragment;

public interface CaltaRixInjector {
    void injectOfferCaltaRixFragment(OfferCaltaRixFragment fragment);
}
