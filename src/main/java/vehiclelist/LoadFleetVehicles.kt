package vehiclelist

import app.dialogs.GenericDialogErrorEvent
import app.util2.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Outcome

/**
 * Loads the vehicle types of the fleet [VehicleListViewModel2.initData] handed over (without one, the current fleets'), then
 * selects the booking's current offer, which prices it.
 */
internal suspend fun LoadVehiclesCoroutine(viewModel: VehicleListViewModel2) {
    val fleetId = viewModel.fleetId ?: return viewModel.loadVehicles()
    with(viewModel) {
        val currentOffer = fetchCurrentOffer() ?: return
        when (val fleetResult = pricingRepository.fetchFleet(fleetId)) {
            is Outcome.SuccessOutcome -> withContext(Dispatchers.Main) {
                vehicles.clear()
                vehicles.addAll(fleetResult.data.offers.sortedBy { it.index })
                selectOffer(currentOffer)
                publishOfferItems()
            }
            is Outcome.ErrorOutcome -> {
                primaryEvent.postValue(Event(GenericDialogErrorEvent()))
                onDismiss()
            }
        }
    }
}
