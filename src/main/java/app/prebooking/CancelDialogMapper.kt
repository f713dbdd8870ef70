/*
 * Builds the cancel button model and sets what happens when it is pressed. A press shows the
 * vehicle picker and then posts a confirmation dialog event on secondaryEvent. That dialog's text
 * depends on whether the booking has a cancellation fee. Confirming runs the cancellation on the
 * IO dispatcher and turns loadingState on for the life of that job. Declining only shows the
 * flight info screen. The isLoading argument is copied into the model as it is.
 */
package app.prebooking

import androidx.lifecycle.viewModelScope
import app.dialogs.GenericDialogErrorEvent
import app.dialogs.PreBookingCancellationConfirmationEvent
import app.cell.model.PrimaryButtonModel
import app.ui.decor.getAppString
import app.ui.decor.getFormattedString
import app.util2.Event
import com.belronex.fleetcars.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import result.Result

class CancelDialogMapper(private val viewModel: EditPrebookingViewModel) : (Boolean) -> PrimaryButtonModel {
    override fun invoke(isLoading: Boolean): PrimaryButtonModel {
        return PrimaryButtonModel(
            title = viewModel.getAppString(R.string.preBookConfirmation_screen_button_cancel),
            isLoading = isLoading,
            onClick = {
                with(viewModel) {
                    showVehiclePicker()

                    // amount is null when the booking, its pricing or its cancellationFees is
                    // null; otherwise the fee is formatted as a price using searchQuery.
                    val amount = booking?.pricing?.cancellationFees?.let { amount ->
                        resourceProvider.formatPrice(amount.toDouble(), searchQuery)
                    }

                    secondaryEvent.postValue(
                        Event(
                            PreBookingCancellationConfirmationEvent(
                                title = getAppString(R.string.preBookConfirmation_dialog_title_cancel),
                                message = amount?.let {
                                    // With a fee, the message includes the formatted price; with
                                    // no fee, the generic cancel text is used.
                                    getFormattedString(
                                        R.string.cancel_fees_cancel_popup,
                                        amount
                                    )
                                } ?: getAppString(R.string.preBookConfirmation_dialog_text_cancel),
                                onPositive = {
                                    showDestinationSearch()
                                    booking?.id?.let { bookingId ->
                                        loadingState.postValue(true)
                                        viewModelScope.launch(Dispatchers.IO) {
                                            val cancelBookingResponse = cancelBookingUseCase.cancelBooking(bookingId)
                                            // A Loading response reloads the edited booking, if
                                            // there is one, into saveBookingUseCase and then calls
                                            // onSelectPickup. An ErrorResult posts a generic error
                                            // dialog, and any other response does nothing.
                                            if (cancelBookingResponse is Result.Loading) {
                                                editedBooking?.let { booking ->
                                                    saveBookingUseCase.load(booking)
                                                }
                                                onSelectPickup()
                                            } else if (cancelBookingResponse is Result.ErrorResult) {
                                                primaryEvent.postValue(
                                                    Event(
                                                        GenericDialogErrorEvent()
                                                    )
                                                )
                                            }
                                        }.invokeOnCompletion {
                                            loadingState.postValue(false)
                                        }
                                    } ?: primaryEvent.postValue(Event(GenericDialogErrorEvent()))
                                },
                                onNegative = {
                                    showFlightInfoScreen()
                                }
                            )
                        )
                    )
                }
            }
        )
    }
}
