/*
 * Zero-argument callback that tells the booking view model the flow changed.
 */
package app.booking7

import com.belronex.passengerapp.presentation.base.BaseViewModel

/** Reference to BookingViewModel.notifyMapMoveStarted, called with true. */
internal class MapMoveStartedFunction(private val viewModel: BaseViewModel) : Function0<Unit> {
    /**
     * Throws ClassCastException if the supplied view model is not a BookingViewModel.
     */
    override fun invoke() {
        (viewModel as BookingViewModel).onFlowChanged(true)
    }
}
