/*
 * Asks the view model's ETA source for the minutes to a pickup point; success stores them as
 * pendingRequestId, and an error clears it.
 */
package app.booking7

import app.events.DomainEta
import result.Outcome

internal suspend fun fetchEtaCoroutine(
    viewModel: BookingViewModel,
    pickupLatitude: Double,
    pickupLongitude: Double,
) {
    viewModel.stateWrapper.getState()

    when (val outcome = viewModel.eta.getEtaMinutes(pickupLatitude, pickupLongitude)) {
        is Outcome.SuccessOutcome -> {
            // The minutes are also wrapped in DomainEta and passed to the result mapper.
            viewModel.resultMapper.map(DomainEta(etaMinutes = outcome.data))
                .also { viewModel.pendingRequestId = outcome.data }
        }

        is Outcome.ErrorOutcome -> {
            viewModel.stateWrapper.getState().also {
                viewModel.pendingRequestId = null
            }
        }
    }
}
