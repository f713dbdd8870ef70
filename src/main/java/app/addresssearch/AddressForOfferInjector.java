/*
 * Injection entry point that the generated component implements for the offer address fragment.
 */
package app.addresssearch;

import com.belronex.passengerapp.presentation.screens.addresssearch.AddressForOfferFragment;

public interface AddressForOfferInjector {
    void injectAddressForOffer(AddressForOfferFragment addressForOfferFragment);
}
