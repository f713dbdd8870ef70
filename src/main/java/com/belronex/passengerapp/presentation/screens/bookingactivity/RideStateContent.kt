/*
 * Composable that shows a MapMarkerCard for the pickup marker of the current booking view state.
 */
package com.belronex.passengerapp.presentation.screens.bookingactivity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.booking7.BookingActivityViewState
import app.booking.mapmarker.MapMarkerCard

class RideStateContent(state: MutableState<BookingActivityViewState>) : @Composable () -> Unit {
    /**
     * Held as read-only State, so this class only reads it. Reading it inside invoke recomposes
     * when the state changes.
     */
    private val state: State<BookingActivityViewState> = state

    @Composable
    override fun invoke() {
        MapMarkerCard(
            model = state.value.pickupMarker,
        )
    }
}
