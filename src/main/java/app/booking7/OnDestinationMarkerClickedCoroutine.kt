/*
 * Tracks the destination-selected analytics event inside a view model coroutine, so the marker
 * click handler returns without waiting for tracking.
 */
package app.booking7

import androidx.lifecycle.viewModelScope
import app.analytics.events.SetDestinationSelectedBooking
import kotlinx.coroutines.launch

/**
 * Called on destination marker clicked.
 */
internal fun BookingViewModel.OnDestinationMarkerClickedCoroutine () {
        viewModelScope.launch {
            trackEvent.track(SetDestinationSelectedBooking)
        }
    }
