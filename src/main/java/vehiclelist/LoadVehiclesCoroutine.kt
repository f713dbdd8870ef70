/*
 * Fills the view model's vehicle list from the offers of every fetched fleet, sorts it by index,
 * selects the current offer again and publishes the cells; a failed fetch raises a dialog and
 * dismisses.
 */
package vehiclelist

import app.dialogs.GenericDialogErrorEvent
import app.util2.Event
import domain.DomainOffer
import result.Outcome

internal suspend fun VehicleListViewModel2.loadVehicles() {
    // With no current offer, nothing is loaded and no error is shown.
    val currentOffer = fetchCurrentOffer() ?: return

    when (val vehicleResult = vehicleRepository.fetchCurrentFleets()) {
        is Outcome.SuccessOutcome -> {
            vehicles.clear()

            for (fleets in vehicleResult.data.fleets) {
                vehicles.addAll(fleets.offers)
            }

            if (vehicles.size > 1) {
                vehicles.sortWith(compareBy(DomainOffer::index))
            }

            selectOffer(currentOffer)
            publishOfferItems()
        }
        is Outcome.ErrorOutcome -> {
            primaryEvent.postValue(Event(GenericDialogErrorEvent()))
            onDismiss()
        }
    }
}
