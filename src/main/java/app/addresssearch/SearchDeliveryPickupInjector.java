/*
 * Injection method the generated component implements for the delivery pickup address fragment.
 */
package app.addresssearch;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchDeliveryPickupAddressFragment;

public interface SearchDeliveryPickupInjector {
    void injectSearchDeliveryPickup(SearchDeliveryPickupAddressFragment searchDeliveryPickupAddressFragment);
}
