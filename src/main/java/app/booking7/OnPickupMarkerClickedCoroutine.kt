/*
 * Launches a view model coroutine that tracks the pickup-selected analytics event, so the click
 * handler returns at once.
 */
package app.booking7

import androidx.lifecycle.viewModelScope
import app.analytics.events.SetPickupSelectedBooking
import kotlinx.coroutines.launch

internal fun BookingViewModel.OnPickupMarkerClickedCoroutine() {
        viewModelScope.launch {
            trackEvent.track(SetPickupSelectedBooking)
        }
    }
