/*
 * Loads one prebooking by id for the details screen and records analytics when its actions run. It
 * extends PreBookingViewModel and supplies the two fetch steps: fetchBooking resolves bookingId
 * through the tip-options use case, and fetchPrebookingOptions fetches the fare for the booking
 * that the base class holds. screenState offers a toolbar with a formatted title and a back arrow.
 * The three show overrides only send analytics events.
 */
package app.selritec

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.ui.decor.getAppString
import app.actions.AddToCalendarRef2
import app.actions.HistoryEditPrebookingRef
import app.actions.OnBackFromHistoryConfirmationRef
import app.analytics.events.AddCalendarSelectedEvent as CalendarScreenShownEvent
import app.analytics.events.AddCalendarFailedEvent as EditScreenShownEvent
import app.analytics.events.AddCalendarSucceededEvent as ValidationErrorDialogShownEvent
import app.analytics2.TrackAnalyticsEventUseCase
import app.analytics2.TrackEventUseCaseImpl
import domain.Booking2
import app.cell.model.ToolbarModel
import app.error.AppError
import cellmodel.IconModel
import app.tip.TipOptionsUseCase
import app.tip.TipOptionsUseCaseImpl
import app.prebooking.PreBookingViewModel
import fare.FareFetcher
import fare.FetchFareByBookingUseCaseImpl
import app.flow.DelegatingLoader
import fare2.Fare
import result.Outcome
import app.support.BookingLogHelper
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.trackAsync
import domain.configuration.ConfigurationRepository
import ixderia.FareFormatterImpl
import format.DateTimeFormatter2

class SelriTecDetailsViewModel(
    application: Application,
    dateTimeFormatter: DateTimeFormatter2,
    timeFormatter: DateTimeFormatter2,
    fareFormatter: FareFormatterImpl,
    loader: DelegatingLoader,
    goToEditRef: HistoryEditPrebookingRef,
    goToCalendarRef: AddToCalendarRef2,
    onBackFromHistoryConfirmationRef: OnBackFromHistoryConfirmationRef,
    bookingRepository2: TipOptionsUseCaseImpl,
    fetchFareByBooking: FetchFareByBookingUseCaseImpl,
    trackEventUseCase: TrackEventUseCaseImpl,
    configurationRepository: ConfigurationRepository
) : PreBookingViewModel(
    application, dateTimeFormatter, timeFormatter,
    fareFormatter, loader, configurationRepository,
    goToEditRef, goToCalendarRef, onBackFromHistoryConfirmationRef
) {

    private val bookingRepository2: TipOptionsUseCase = bookingRepository2
    private val fareRepository: FareFetcher = fetchFareByBooking
    private val eventSender: TrackAnalyticsEventUseCase = trackEventUseCase

    /**
     * Must be set before fetchBooking runs; while it is null the fetch returns an ErrorOutcome
     * without calling the use case.
     */
    var bookingId: String? = null
    /**
     * The back arrow's click handler is a RequestDismissReference built around this view model;
     * title and icon are set once at construction.
     */
    val screenState = MutableLiveData<ToolbarModel>().apply {
        this.value = ToolbarModel(
            BookingLogHelper.formatTitle(getAppString(R.string.prebook_screen_title)),
            null,
            IconModel(
                R.drawable.ic_arrow_left, onClick = RequestDismissReference(this@SelriTecDetailsViewModel)
            ),
            null
        )
    }

    override suspend fun fetchBooking(): Outcome<Booking2> {
        return bookingId?.let { bookingRepository2.getTipOptions(it) }
            ?: Outcome.ErrorOutcome(AppError("Missing booking id"))
    }

    /**
     * Depends on the base class's booking having been filled first; when it is still null the
     * result is an ErrorOutcome instead of a fare request.
     */
    override suspend fun fetchPrebookingOptions(): Outcome<Fare> {
        return booking?.let { fareRepository.fetchFare(it) }
            ?: Outcome.ErrorOutcome(AppError("Fetched booking not available to fetch fare."))
    }

    /**
     * EditScreenShownEvent, CalendarScreenShownEvent and ValidationErrorDialogShownEvent are
     * import aliases for AddCalendarFailedEvent, AddCalendarSelectedEvent and
     * AddCalendarSucceededEvent respectively.
     */
    override fun showEditScreen() {
        trackAsync(eventSender, EditScreenShownEvent)
    }

    override fun showCalendarScreen() {
        trackAsync(eventSender, CalendarScreenShownEvent)
    }

    override fun showValidationErrorDialog() {
        trackAsync(eventSender, ValidationErrorDialogShownEvent)
    }
}
