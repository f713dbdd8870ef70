/*
 * A suspending helper that records the SetPickupSelectedPickup event through the sheet state's
 * tracker, so it must be called from a coroutine.
 */
package app.pickup

import app.analytics.events.SetPickupSelectedPickup
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.MainBottomSheetState

class MarkerClickDelayContinuation(
    private val viewModel: MainBottomSheetState
) {
    suspend fun invoke() = viewModel.tracker.track(
        event = SetPickupSelectedPickup,
    )
}
