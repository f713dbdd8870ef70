/*
 * Subclass of VehicleListViewModel2, built with all fourteen base constructor arguments null, that
 * replaces three base hooks with analytics tracking. resetOffer, showVehicleList and showLoading
 * each hand one vehicle-type event (selected, selector opened, updated) to trackAsync with a null
 * first argument, and none of them calls super.
 */
package app.prebooking

import app.analytics.events.VehicleTypeSelectedEvent
import app.analytics.events.VehicleTypeSelectorOpenedEvent
import app.analytics.events.VehicleTypeUpdatedEvent
import com.belronex.passengerapp.presentation.base.trackAsync
import vehiclelist.VehicleListViewModel2

internal class SytaTraAuthorizationFragment2 protected constructor() : VehicleListViewModel2(
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
) {

    override fun resetOffer() {
        trackAsync(null, VehicleTypeSelectedEvent)
    }

    override fun showVehicleList() {
        trackAsync(null, VehicleTypeSelectorOpenedEvent)
    }

    override fun showLoading() {
        trackAsync(null, VehicleTypeUpdatedEvent)
    }
}
