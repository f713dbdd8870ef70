/*
 * The base fragment casts its component to this contract to inject an OfferVehicleListFragment's
 * members.
 */
package vehiclelist;

import com.belronex.passengerapp.presentation.screens.booking.vehiclelist.OfferVehicleListFragment;

public interface VehicleListInjector {
    void injectOfferVehicleListFragment(OfferVehicleListFragment offerVehicleListFragment);
}
