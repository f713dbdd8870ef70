/*
 * Injection entry point; InjectedFragment casts its Hilt component to this type to inject an
 * OfferFragment.
 */
package app.booking.offer;

import com.belronex.passengerapp.presentation.screens.booking.offerscreen.OfferFragment;

public interface OfferFragmentInjector {
    void injectOfferFragment(OfferFragment offerFragment);
}
