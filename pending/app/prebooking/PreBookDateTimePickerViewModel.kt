/*
 * Date-and-time picker screen for pre-booking a trip, built on DateTimeViewModel. Every
 * constructor argument except trackEventUseCase is passed straight to the base class. This class
 * keeps only the tracker for itself and overrides the title, the subtitle and the onRetry2 hook.
 */
package app.prebooking

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.actions.CouponActionProvider
import app.actions.CouponEventProvider
import app.actions.CouponListProvider
import app.actions.CouponStateProvider
import app.analytics.events.PrebookDatetimeViewedEvent
import app.analytics2.TrackEventUseCaseImpl
import app.booking.date.MaxBookingDateUseCase
import app.booking6.PlacedBookingDateSaver
import bookingdate.BookingDateSourceImpl
import app.ui.decor.getAppString
import app.ui.prebook2.DateTimeViewModel
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.trackAsync
import format.OfferDateFormatter
import paymentmethods.PaymentMethodUtils

class PreBookDateTimePickerViewModel(
    application: Application,
    maxBookingDateUseCase: MaxBookingDateUseCase, bookingDateSource: BookingDateSourceImpl, couponListProvider: CouponListProvider, couponStateProvider: CouponStateProvider, placedBookingDateSaver: PlacedBookingDateSaver, offerDateFormatter: OfferDateFormatter, paymentMethodUtils: PaymentMethodUtils, private val trackEventUseCase: TrackEventUseCaseImpl, couponActionProvider: CouponActionProvider, couponEventProvider: CouponEventProvider) : DateTimeViewModel(application, maxBookingDateUseCase, bookingDateSource, couponListProvider, couponStateProvider, placedBookingDateSaver, offerDateFormatter, paymentMethodUtils, couponActionProvider, couponEventProvider) {
    /**
     * The title and subtitle are filled from string resources when the view model is created, so
     * both already hold the pre-book trip wording before any observer attaches.
     */
    override val title = MutableLiveData<String>().apply { value = getAppString(R.string.preBookDateTimePicker_screen_title_preBookTrip) }
    override val subtitle = MutableLiveData<String>().apply { value = getAppString(R.string.preBookDateTimePicker_screen_subtitle_preBookTrip) }
    /**
     * This override only sends PrebookDatetimeViewedEvent through trackAsync; it does not change
     * any screen state.
     */
    override fun onRetry2() {
        trackAsync(trackEventUseCase, PrebookDatetimeViewedEvent)
    }

}
