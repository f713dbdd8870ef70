/*
 * Backs the call options sheet for a ride. It reads the driver's phone number from the in-memory
 * booking and publishes a call-driver cell model through secondaryButtonState. When a call or
 * support option is used, it runs the injected lambda, records selected, succeeded or failed
 * analytics, and then dismisses through onFinished. initDriver must run before a driver call can
 * use a number, because phoneNumber is set only by its coroutine.
 */
package hilt.elnovia

import app.actions.CallDismissedFunction
import app.actions.CallDriverRef
import app.actions.CallSupportRef
import app.analytics.ride.DriverOnTheWayToPickupContactDriverFailedEvent
import app.analytics.ride.DriverOnTheWayToPickupContactDriverSelectedEvent
import app.analytics.ride.DriverOnTheWayToPickupContactDriverSucceededEvent
import app.analytics.ride.DriverOnTheWayToPickupContactSupportFailedEvent
import app.analytics.ride.DriverOnTheWayToPickupContactSupportSelectedEvent
import app.analytics.ride.DriverOnTheWayToPickupContactSupportSucceededEvent
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import booking2.BookingLookupResult
import cellmodel.CellModel
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.trackAsync
import app.booking3.CurrentBookingUseCase as CurrentInMemoryBookingUseCase
import app.booking3.FetchCurrentInMemoryBookingUseCaseImpl as CurrentInMemoryBookingUseCaseImpl
import kotlinx.coroutines.launch
import result.Result
import app.ui.decor.getAppString
import app.analytics2.TrackAnalyticsEventUseCase as TrackRideTrackingAnalyticsEventUseCase
import app.analytics2.TrackElnoViaAnalyticsEventUseCaseImpl

/**
 * The view model for the ride tracking call options.
 */
class ElnoViaCallViewModel(
    application: Application,
    getDriverUseCase: CurrentInMemoryBookingUseCaseImpl,
    tracker: TrackElnoViaAnalyticsEventUseCaseImpl,
    supportState: CallSupportRef,
    phoneStatusLookup: CallDriverRef,
    onFinished: CallDismissedFunction
) : BaseViewModel(application) {

    /**
     * Constructor arguments are re-exposed under wider interface and function types, so the
     * injected call references are invoked as plain lambdas returning a Result.
     */
    val getDriverUseCase: CurrentInMemoryBookingUseCase = getDriverUseCase
    val tracker: TrackRideTrackingAnalyticsEventUseCase = tracker
    val supportState: () -> Result = supportState
    val phoneStatusLookup: (String) -> Result = phoneStatusLookup
    private val onFinished: () -> Unit = onFinished

    val primaryButtonState = MutableLiveData<CellModel?>()
    val secondaryButtonState = MutableLiveData<CellModel?>()
    /**
     * Written only by initDriver and read later by callDriver, so it stays null until the booking
     * lookup completes.
     */
    private var phoneNumber: String? = null

    /**
     * Reads the driver's phone number from the current booking and offers a
     * call-driver option when a number is available.
     */
    @Suppress("LongMethod")
    fun initDriver() {
        viewModelScope.launch {
            val currentBookingResult = getDriverUseCase.getCurrentBookingFromMemory()
            // Placed and not-placed bookings both yield the driver's number when a driver is
            // assigned, and no booking yields null.
            phoneNumber = when (currentBookingResult) {
                is BookingLookupResult.PlacedBooking -> currentBookingResult.domainBooking.driver?.phoneNumber
                is BookingLookupResult.NotPlacedBooking -> currentBookingResult.domainBooking.driver?.phoneNumber
                is BookingLookupResult.NoBooking -> null
            }
            // A null or empty number posts null, which hides the driver option on the screen. For
            // example, an empty string fails takeIf, so no CellModel is built.
            secondaryButtonState.postValue(
                phoneNumber?.takeIf { !phoneNumber.isNullOrEmpty() }
                ?.run {
                    CellModel(
                        title = getAppString(R.string.call_driver_option_input),
                        onClick = ::callDriver
                    )
                }
            )
        }
    }

    private fun callDriver() {
        trackAsync(tracker, DriverOnTheWayToPickupContactDriverSelectedEvent)
        // A Loading result from the call lambda is tracked as succeeded and an ErrorResult as
        // failed, while other results add no outcome event. The elvis branch runs only when
        // phoneNumber is null, and it tracks a failure without attempting a call.
        phoneNumber?.let {
            val result = phoneStatusLookup(it)
            if (result is Result.Loading) {
                trackAsync(tracker, DriverOnTheWayToPickupContactDriverSucceededEvent)
            } else if (result is Result.ErrorResult) {
                trackAsync(tracker, DriverOnTheWayToPickupContactDriverFailedEvent)
            }
        }?: trackAsync(tracker, DriverOnTheWayToPickupContactDriverFailedEvent)

        // The sheet is dismissed whatever the outcome.
        requestDismiss()
    }

    fun callSupport() {
        trackAsync(tracker, DriverOnTheWayToPickupContactSupportSelectedEvent)
        // Uses the same outcome mapping as callDriver, but the support lambda takes no number, so
        // there is no missing-number case.
        val result = supportState()
        if (result is Result.Loading) {
            trackAsync(tracker, DriverOnTheWayToPickupContactSupportSucceededEvent)
        } else if (result is Result.ErrorResult) {
            trackAsync(tracker, DriverOnTheWayToPickupContactSupportFailedEvent)
        }
        requestDismiss()
    }

    /**
     * Dismisses the call options through the provided callback.
     */
    override fun requestDismiss() {
        onFinished()
    }
}
