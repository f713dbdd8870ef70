/*
 * Sets up DateViewModel for pre-booking a trip. It forwards every collaborator to the base class,
 * with NotPlacedBookingDateSaver as the save step, and fixes the header text from string
 * resources. Its retry hook records an analytics event and changes no state.
 */
package app.ui.prebook2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.actions.OnDateDismissedRef
import app.actions.OnDateSelectedRef
import app.actions.DatePickerFunction
import app.actions.TimePickerFunction
import app.analytics.events.PrebookDatetimeViewedEvent
import app.analytics2.TrackBookingCreationContextAnalyticsEventUseCaseImpl
import app.booking6.NotPlacedBookingDateSaver
import app.booking.date.MaxBookingDateUseCase
import format.OfferDateFormatter
import app.ui.decor.getAppString
import bookingdate.BookingDateSourceImpl
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.trackAsync
import paymentmethods.PaymentMethodUtils
import format.DateTimeFormatter2

class PreBookDateTimeViewModel(
    application: Application,

    dateSource: OfferDateFormatter,
    timeFormatter: DateTimeFormatter2,
    timeValidator: DatePickerFunction,
    dateValidator: TimePickerFunction,
    pickupRepository: BookingDateSourceImpl,
    preBookRepository: MaxBookingDateUseCase,
    timeSlotChecker: NotPlacedBookingDateSaver,

    private val router: TrackBookingCreationContextAnalyticsEventUseCaseImpl,
    onTimeConfirmed: OnDateSelectedRef,
    onDismiss: OnDateDismissedRef,
) : DateViewModel(
    application,
    dateSource,
    timeFormatter,
    timeValidator,
    dateValidator,
    pickupRepository,
    preBookRepository,
    timeSlotChecker,
    onTimeConfirmed,
    onDismiss
) {

    /**
     * Set once at construction, so the screen's observers get this text at once instead of the
     * empty default.
     */
    override val title: MutableLiveData<String> =
        MutableLiveData<String>().apply { value = getAppString(R.string.preBookDateTimePicker_screen_title_preBookTrip) }

    /**
     * Like title, this never changes after construction in the code here.
     */
    override val subtitle: MutableLiveData<String> =
        MutableLiveData<String>().apply { value = getAppString(R.string.preBookDateTimePicker_screen_subtitle_preBookTrip) }

    /**
     * Sends PrebookDatetimeViewedEvent through router using trackAsync.
     */
    override fun onRetry2() {
        trackAsync(router, PrebookDatetimeViewedEvent)
    }
}
