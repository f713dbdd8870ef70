/*
 * Configures the pre-book variant of the date and time picker on top of DateTimeViewModel. Every
 * constructor dependency except the analytics use case is forwarded positionally to the base
 * class, while the analytics use case is kept only here as eventSender. Title and subtitle are
 * replaced by fixed string resources, and onRetry2 is turned into a single analytics call.
 */
package app.selritec

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.actions.DateSelectedLoRef
import app.actions.DatePickerFunction as DatePickerRef
import app.actions.OnDateDismissedRef as OnDateDismissedRef3
import app.actions.TimePickerJoRef
import app.analytics.PrebookDatetimeViewedEvent
import app.analytics2.TrackEventUseCaseImpl
import app.booking.date.MaxBookingDateUseCase
import app.booking6.PlacedBookingDateSaver
import app.analytics2.TrackAnalyticsEventUseCase
import app.ui.decor.getAppString
import bookingdate.BookingDateSourceImpl
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.trackAsync
import format.OfferDateFormatter
import format.DateTimeFormatter2
import paymentmethods.PaymentMethodUtils
import app.ui.prebook2.DateTimeViewModel

class PreBookDateTimePickerViewModel(
    application: Application,
    dateTimeWithTimeFormatter: OfferDateFormatter,
    paymentMethodUtils: DateTimeFormatter2,
    goToDatePickerRef: DatePickerRef,
    goToTimePickerRef: TimePickerJoRef,
    bookingDateSource: BookingDateSourceImpl,
    maxBookingDateUseCase: MaxBookingDateUseCase,
    placedBookingDateSaver: PlacedBookingDateSaver,
    trackEventUseCase: TrackEventUseCaseImpl,
    dateSelectedRef: DateSelectedLoRef,
    onDateDismissedRef: OnDateDismissedRef3
) : DateTimeViewModel(
    application, dateTimeWithTimeFormatter, paymentMethodUtils,
    goToDatePickerRef, goToTimePickerRef, bookingDateSource,
    maxBookingDateUseCase, placedBookingDateSaver,
    dateSelectedRef, onDateDismissedRef
) {
    
    private val eventSender: TrackAnalyticsEventUseCase = trackEventUseCase
    
    /**
     * Given its value during construction, so the first observer already sees the resource string;
     * nothing in this class posts a later value.
     */
    override val title: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = getAppString(R.string.preBookDateTimePicker_screen_title_preBookTrip)
    }
    override val subtitle: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = getAppString(R.string.preBookDateTimePicker_screen_subtitle_preBookTrip)
    }
    
    /**
     * No super call, so any base behaviour for this hook is replaced by sending
     * PrebookDatetimeViewedEvent.
     */
    override fun onRetry2() {
        trackAsync(eventSender, PrebookDatetimeViewedEvent)
    }
}
