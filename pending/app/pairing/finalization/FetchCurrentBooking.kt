package app.pairing.finalization

import app.util2.Event
import com.belronex.passengerapp.presentation.base.PropertyState
import domain.DomainVehicle
import app.driver.vehicle.DriverVehicleInfo
import app.dialogs.GenericDialogErrorEvent
import app.ui.decor.getAppString
import app.ui.decor.getFormattedString
import app.ui.decor.makeBoldSpan
import booking2.BookingLookupResult
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import com.belronex.fleetcars.R
import s20.p0_2

suspend fun PairingFinalizationViewModelImpl.fetchCurrentBooking() {
    val result = pairingUseCase.fetchCurrentBooking()
    when (result) {
        is BookingLookupResult.PlacedBooking -> {
            val placedBooking = result.domainBooking
            val placedDriver = placedBooking.driver
            val driverImageUrl = placedDriver?.imageUrl
            val pairedLabel = getAppString(this, R.string.pair_pay_offer_driver_card_paired_input)
            var driverInfo1Str: CharSequence? = null
            val vehicleStr = placedBooking.vehicle?.let {
                val str = DomainVehicle.format(it, getContext())
                driverInfo1Str = str
                str
            }
            placedDriver?.name?.let { name ->
                driverInfo1Str = if (driverInfo1Str != null) {
                    makeBoldSpan(
                        name.length,
                        getFormattedString(
                            this,
                            R.string.pairing_full_driver_info_format,
                            name,
                            vehicleStr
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
            navigationEvent.postValue(
                DriverVehicleInfo(
                    vehicleReference = PropertyState(
                        value = placedBooking.vehicle?.reference,
                        show = placedBooking.vehicle?.reference?.isNotEmpty() == true
                    ),
                    driverReference = PropertyState(
                        value = placedBooking.driver?.id,
                        show = placedBooking.driver?.id?.isNotEmpty() == true
                    ),
                    vehicleLicenseNumber = PropertyState(
                        value = placedBooking.vehicle?.plate,
                        show = placedBooking.vehicle?.plate?.isNotEmpty() == true
                    ),
                    vin = PropertyState(
                        value = placedBooking.vehicle?.licenceRegistration,
                        show = placedBooking.vehicle?.licenceRegistration?.isNotEmpty() == true
                    )
                )
            )
        }

        is BookingLookupResult.NotPlacedBooking -> {
            // no booking? retry
            primaryEvent.postValue(Event(GenericDialogErrorEvent(
                FetchCurrentBookingRetryAction(this), 1)))
        }
        is BookingLookupResult.NoBooking -> {
            // no booking? retry
            primaryEvent.postValue(Event(GenericDialogErrorEvent(
                FetchCurrentBookingRetryAction(this), 1)))
        }
    }
}

class FetchCurrentBookingRetryAction(private val viewModel: PairingFinalizationViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.clearState()
        viewModel.viewModelScope.launch(p0_2.c) {
            viewModel.fetchCurrentBookingInner()
        }
    }
}
