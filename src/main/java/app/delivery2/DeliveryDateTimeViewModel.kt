/*
 * Specialises the shared date-time picker view model for scheduling a delivery. Every constructor
 * dependency is handed straight on to DateTimeViewModel as a named argument. This class adds only
 * a delivery title and subtitle, read once from string resources, and an analytics event sent from
 * onRetry through the stored tracking use case.
 */
package app.delivery2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.actions.LoadState
import app.actions.SytaTraState
import app.actions.ProfileEditProvider
import app.actions.ProfileSaveProvider
import app.analytics.events.DeliveryFormPrebookDatetimeViewedEvent
import bookingdate.BookingDateSourceImpl
import app.booking6.NotPlacedBookingDateSaver
import format.OfferDateFormatter
import format.DateTimeFormatter2
import app.booking.date.MaxBookingDateUseCase
import app.ui.decor.getAppString
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.trackAsync
import app.analytics2.TrackAnalyticsEventUseCase
import app.analytics2.TrackEventUseCaseImpl
import app.ui.prebook2.DateTimeViewModel

class DeliveryDateTimeViewModel(
    application: Application,
    dateFormatter: OfferDateFormatter,
    paymentMethodUtils: DateTimeFormatter2,
    profileEditProvider: ProfileEditProvider,
    profileSaveProvider: ProfileSaveProvider,
    bookingDateRepository: BookingDateSourceImpl,
    maxBookingDateUseCase: MaxBookingDateUseCase,
    dateTimeRepository: NotPlacedBookingDateSaver,
    eventUseCase: TrackEventUseCaseImpl,
    loadingManager: LoadState,
    sytaTraManager: SytaTraState
) : DateTimeViewModel(
    application = application,
    dateSource = dateFormatter,
    timeFormatter = paymentMethodUtils,
    timeValidator = profileEditProvider,
    dateValidator = profileSaveProvider,
    pickupRepository = bookingDateRepository,
    preBookRepository = maxBookingDateUseCase,
    timeSlotChecker = dateTimeRepository,
    onTimeConfirmed = loadingManager,
    onDismiss = sytaTraManager
) {

    /**
     * Held as the TrackAnalyticsEventUseCase interface type, so onRetry relies only on that
     * contract and not on the concrete implementation passed in.
     */
    private val eventUseCase: TrackAnalyticsEventUseCase = eventUseCase

    /**
     * The value is filled once when the view model is created, and nothing in this class changes
     * it afterwards.
     */
    private val _title = MutableLiveData<String>().apply {
        value = getAppString(R.string.schedule_delivery_bottom_sheet_title)
    }
    private val _subtitle = MutableLiveData<String>().apply {
        value = getAppString(R.string.preBookDateTimePicker_screen_subtitle_preBookTrip)
    }

    /**
     * The overrides expose the same mutable instances, so code holding the parent type can still
     * post new values to them.
     */
    override val title: MutableLiveData<String>
        get() = _title
    override val subtitle: MutableLiveData<String>
        get() = _subtitle

    /**
     * Sends the datetime-viewed analytics event instead of reloading anything; the event object is
     * passed as it is, with no arguments.
     */
    override fun onRetry() {
        trackAsync(eventUseCase, DeliveryFormPrebookDatetimeViewedEvent)
    }
}
