package app.booking7

import app.events.DomainEta
import result.Outcome

internal suspend fun fetchEtaCoroutine(
    viewModel: BookingViewModel,
    pickupLatitude: Double,
    pickupLongitude: Double,
) {
    viewModel.etaStateProvider.getState()

    when (val outcome = viewModel.etaUseCase.getEtaMinutes(pickupLatitude, pickupLongitude)) {
        is Outcome.SuccessOutcome -> {
            viewModel.resultMapper.map(DomainEta(minutes = outcome.data))
                .also { viewModel.pendingRequestId = outcome.data }
        }

        is Outcome.ErrorOutcome -> {
            viewModel.etaStateProvider.getState().also {
                viewModel.pendingRequestId = null
            }
        }
    }
}
