/*
 * Handles a tap on the pay offer confirm button. It logs an analytics event, then either shows an
 * inline error or clears it. Only in the clearing case does it go on to start a background job,
 * which stores a new booking request and posts a navigation event. Which branch runs depends on
 * errorMessage being non-null at the moment of the tap, and the view model's bookingJob field is
 * the shared guard against a second launch.
 */
package app.pairing.finalization

import androidx.lifecycle.viewModelScope
import app.analytics.events.PairPayOfferConfirmSelectedEvent
import app.ui.decor.getAppString
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.trackAsync
import fieldmodel.InlineErrorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SendTipAction(
    private val viewModel: PairingFinalizationViewModel,
) : Function0<Unit> {

    override fun invoke() {
        viewModel.trackAsync(
            viewModel.pairingRepository,
            PairPayOfferConfirmSelectedEvent,
        )

        // A non-null errorMessage selects the path that hides the dialog and continues to booking;
        // a null one shows the inline error and stops.
        val shouldClearError = viewModel.errorMessage.value != null

        viewModel.errorDialog.postValue(
            if (shouldClearError) {
                null
            } else {
                InlineErrorViewModel(
                    viewModel.getAppString(R.string.pair_pay_offer_inline_error_message),
                )
            },
        )

        if (!shouldClearError) return
        // Any existing job, finished or not, blocks another launch, since nothing in this class
        // sets bookingJob back to null.
        if (viewModel.bookingJob != null) return

        viewModel.bookingJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
            val pickUpCoordinatesLatLng = viewModel.pairingRepository
                .getPickUpCoordinates()
                ?.let { coordinates ->
                    LatLng(coordinates.latitude, coordinates.longitude)
                }

            // Only the preferences, extras and schedule come from the stored request; addresses,
            // destination and passenger count are cleared, and payment is marked detected.
            val bookingRequest = BookingRequestInfo(
                paymentDetected = true,
                noOfPassengers = null,
                preferences = viewModel.bookingRepository.getBookingRequestInfo().preferences,
                extras = viewModel.bookingRepository.getBookingRequestInfo().extras,
                scheduledDate = viewModel.bookingRepository.getBookingRequestInfo().scheduledDate,
                scheduledTime = viewModel.bookingRepository.getBookingRequestInfo().scheduledTime,
                pickUpAddress = null,
                destinationAddress = null,
                pickUpCoordinates = pickUpCoordinatesLatLng,
                destinationCoordinates = null,
            )

            viewModel.bookingRepository.setBookingRequestInfo(bookingRequest)

            // The flag chooses between direct booking navigation and the make-request screen, and
            // both carry only the pickup coordinates.
            if (viewModel.shouldAutomaticallyPlaceCoSatoBooking) {
                viewModel.bookingGoNavigationAction.postValue(
                    BookingGoNavigationArguments(
                        bookingRequestInfo = bookingRequest,
                        isFromNativeEvents = false,
                    ),
                )
            } else {
                viewModel.requestFragmentEventAction.postValue(
                    MakeRequestFragmentArguments(
                        pickUpAddress = null,
                        destinationAddress = null,
                        pickupCoordinates = pickUpCoordinatesLatLng,
                        destinationCoordinates = null,
                        resetMap = true,
                        stateName = false,
                        selectedMakeRequestItem = null,
                        isFromNativeEvents = false,
                        closedBooking = null,
                    ),
                )
            }
        }
    }
}
