/*
 * Checks whether a coordinate lies inside the service area. If it does, it clears the pending
 * request and launches a background ETA fetch, with completion handlers that reset state on
 * failure and process the result. Otherwise it posts a coverage-missing event and updates the
 * pickup marker.
 */
package app.booking7

import androidx.lifecycle.viewModelScope
import app.dialogs.LocationEvent
import result.Outcome
import app.util2.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * @param isUpdate when true, the LocationMarker is not removed
 */
internal suspend fun BookingViewModel.fetchCoverage(
    latitude: Double,
    longitude: Double,
    isUpdate: Boolean,
) {
    // An error from the area check counts as outside the area instead of propagating.
    val isValid = when (val outcome = locationRange.isWithinArea(latitude, longitude)) {
        is Outcome.SuccessOutcome -> outcome.data
        is Outcome.ErrorOutcome -> false
    }
    if (isValid) {
        if (!isUpdate) {
            // Remove LocationMarker
            locationEvent.postValue(Event(LocationEvent.LocationDismissEvent))
        }

        // Reset state
        pendingRequestId = null
        updatePickupMarker(copyFunc = IdentityStateFunction)

        // Fetch the ETA in the background
        pendingJob = viewModelScope.launch(Dispatchers.Default) {
            fetchEtaCoroutine(this@fetchCoverage, latitude, longitude)
        }
        // A non-null cause means the job was cancelled or failed, and normal completion leaves
        // pendingJob set.
        pendingJob?.invokeOnCompletion {
            // Reset the state if the job did not complete normally
            if (it != null) {
                locationEvent.postValue(Event(LocationEvent.LocationDismissEvent))
                pendingJob = null
            }
        }
        pendingJob?.invokeOnCompletion(HandleFetchResultFunction(this@fetchCoverage))
    } else {
        locationEvent.postValue(Event(LocationEvent.LocationCoverageMissingEvent))
        updatePickupMarker(copyFunc = BookingMapStateLambda(this@fetchCoverage))
    }
}
