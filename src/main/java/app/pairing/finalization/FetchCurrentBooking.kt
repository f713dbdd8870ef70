/*
 * Looks up the current booking and either fills the driver card and vehicle details or asks the
 * user to retry. For a NotPlacedBooking result, it builds the driver summary text, posts it to
 * screenState as a PairingDriverDetailsViewModel, and posts vehicle and driver properties as a
 * navigation event. Both other results post a retry error dialog. That dialog's action clears
 * state and then runs fetchCurrentBookingInner on the IO dispatcher.
 */
package app.pairing.finalization

import app.util2.Event
import com.belronex.passengerapp.presentation.base.PropertyState
import app.compat.VehicleFormatter
import app.driver.vehicle.DriverVehicleInfoViewModel as DriverVehicleInfo
import app.dialogs.GenericDialogErrorEvent
import app.ui.decor.getAppString
import app.ui.decor.getFormattedString
import app.ui.decor.makeBoldSpan
import booking2.BookingLookupResult
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import com.belronex.fleetcars.R
import kotlinx.coroutines.Dispatchers

suspend fun PairingFinalizationViewModel.fetchCurrentBooking() {
    val result = currentBookingUseCase.fetchCurrentBooking()
    when (result) {
        is BookingLookupResult.NotPlacedBooking -> {
            val placedBooking = result.domainBooking
            val placedDriver = placedBooking.driver
            val driverImageUrl = placedDriver?.pictureUrl
            val pairedLabel = getAppString(R.string.pair_pay_offer_driver_card_paired_input)
            // Built in steps: it starts as the formatted vehicle, then the driver name may replace
            // it. With no vehicle and no name it stays null.
            var driverInfo1Str: CharSequence? = null
            val vehicleStr = placedBooking.vehicle?.let {
                val str = VehicleFormatter.formatVehicle(it, getApplication())
                driverInfo1Str = str
                str
            }
            // With vehicle "V" and name "Ann", makeBoldSpan gets length 3 and the
            // pairing_full_driver_info_format text built from "Ann" and "V". With a name but no
            // vehicle, it gets length 3 and "Ann" alone.
            placedDriver?.name?.let { name ->
                driverInfo1Str = if (driverInfo1Str != null) {
                    makeBoldSpan(
                        name.length,
                        getFormattedString(
                            R.string.pairing_full_driver_info_format,
                            name,
                            vehicleStr.orEmpty()
                        )
                    )
                } else {
                    makeBoldSpan(name.length, name)
                }
            }
            screenState.postValue(
                PairingDriverDetailsViewModel(
                    imageUrl = driverImageUrl,
                    line1 = pairedLabel,
                    line2 = driverInfo1Str
                )
            )
            // Each canShowProperty is true only for a non-null, non-empty value. For example, a
            // plate of "" or null is not shown.
            navigationEvent.postValue(
                DriverVehicleInfo(
                    reference = PropertyState(
                        property = placedBooking.vehicle?.reference,
                        canShowProperty = placedBooking.vehicle?.reference?.isNotEmpty() == true
                    ),
                    driverId = PropertyState(
                        property = placedBooking.driver?.id,
                        canShowProperty = placedBooking.driver?.id?.isNotEmpty() == true
                    ),
                    plate = PropertyState(
                        property = placedBooking.vehicle?.plate,
                        canShowProperty = placedBooking.vehicle?.plate?.isNotEmpty() == true
                    ),
                    registrationPlate = PropertyState(
                        property = placedBooking.vehicle?.licenceRegistration,
                        canShowProperty = placedBooking.vehicle?.licenceRegistration?.isNotEmpty() == true
                    )
                )
            )
        }

        is BookingLookupResult.PlacedBooking -> {
            // no booking? retry
            primaryEvent.postValue(Event(GenericDialogErrorEvent(
                FetchCurrentBookingRetryAction(this))))
        }
        is BookingLookupResult.NoBooking -> {
            // no booking? retry
            primaryEvent.postValue(Event(GenericDialogErrorEvent(
                FetchCurrentBookingRetryAction(this))))
        }
    }
}

/**
 * Retry callback: it clears the view model state first, so the new attempt starts from a blank
 * state, then launches fetchCurrentBookingInner in viewModelScope on Dispatchers.IO.
 */
class FetchCurrentBookingRetryAction(private val viewModel: PairingFinalizationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.clearState()
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.fetchCurrentBookingInner()
        }
    }
}
