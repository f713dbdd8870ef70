/*
 * Refreshes a TripDetailsViewModel's booking and flight info from the currently stored booking
 * when invoked as a zero-argument callback.
 */
package app.actions

import androidx.lifecycle.viewModelScope
import app.selritec.TripDetailsViewModel
import booking2.BookingLookupResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import zz.i_2 as FunctionReference

/** Reference for: TripDetailsViewModel::onFlightInfoUpdated */
class FlightInfoUpdatedRef2(
    boundReceiver: TripDetailsViewModel
) : FunctionReference(
    0,
    boundReceiver,
    TripDetailsViewModel::class.java,
    "onFlightInfoUpdated",
    "onFlightInfoUpdated()V"
),
    Function0<Unit> {
    /**
     * Returns at once; the work runs in viewModelScope, so it is cancelled when the view model is
     * cleared.
     */
    override fun invoke() {
        val viewModel = this.w as TripDetailsViewModel
        // Runs on Dispatchers.IO. Any lookup result other than PlacedBooking, including null,
        // stops the safe-call chain and leaves booking and flight info unchanged.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            (viewModel.addressUseCase.fetchCurrentBooking() as? BookingLookupResult.PlacedBooking)
                // the edit screen's booking, which its Save sends, holds the flight just saved
                ?.also { viewModel.booking = it.domainBooking }
                ?.let { viewModel.updateFlightInfo(it.domainBooking) }
        }
    }
}
