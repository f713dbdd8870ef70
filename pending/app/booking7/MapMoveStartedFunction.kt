package app.booking7

import com.belronex.passengerapp.presentation.base.BaseViewModel
import kotlin.jvm.internal.AdaptedFunctionReference

/** Reference to BookingViewModel.notifyMapMoveStarted, called with true. */
internal class MapMoveStartedFunction(viewModel: BaseViewModel) : Function0<Unit>, AdaptedFunctionReference(0, viewModel, BookingViewModel::class.java, "notifyMapMoveStarted", "notifyMapMoveStarted(Z)V", 0) {
    override fun invoke() {
        (receiver as BookingViewModel).notifyMapMoveStarted(true)
    }
}
