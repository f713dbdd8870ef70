/*
 * Completion handler taking an optional throwable: a non-null one clears pendingRequestId, and
 * either way it posts EtaFetchedEvent and refreshes the pickup marker.
 */
package app.booking7

import app.util2.Event

internal class HandleFetchResultFunction(
    private val viewModel: BookingViewModel,
) : (Throwable?) -> Unit {
    override fun invoke(result: Throwable?) {
        if (result != null) {
            viewModel.pendingRequestId = null
        }
        viewModel.etaFetchedEvent.postValue(Event(BookingViewEvent.EtaFetchedEvent))
        viewModel.updatePickupMarker(copyFunc = BookingMapStateLambda(viewModel))
    }
}
