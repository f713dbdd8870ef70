/*
 * Injection method that the generated component provides for the no-coverage error fragment.
 */
package app.addresssearch;

import com.belronex.passengerapp.presentation.screens.addresssearch.AddressNoCoverageOnOfferErrorFragment;

public interface AddressNoCoverageInjector {
    void injectAddressNoCoverage(AddressNoCoverageOnOfferErrorFragment addressNoCoverageOnOfferErrorFragment);
}
