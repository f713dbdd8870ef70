/*
 * Binds the prebooking confirmation screen to PreBookingViewModel. The screen's LiveData are views
 * over the base class's states. The booking comes from the current-booking repository, and its
 * fare comes from the fare fetcher. Edit, add-to-calendar and dismiss reach the base as lambdas
 * and a method reference over the coordinator. The screen calls onViewReady to run the base's
 * submitBooking, onResumed to log the viewed event, and onAction to dismiss.
 */
package prebooking

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.analytics.events.PrebookConfirmationViewedEvent
import app.analytics2.TrackAnalyticsEventUseCase
import app.booking.model.BookingDetailsModel
import app.cell.model.PrimaryButtonModel
import app.error.AppError
import app.flow.Loader
import app.navigation.PlaceBookingCoordinatorImpl
import app.prebooking.PreBookingViewModel
import app.ui.decor.getAppString
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.trackAsync
import domain.Booking2
import domain.configuration.ConfigurationRepository
import fare.FareFetcher
import fare2.Fare
import format.DateTimeFormatter2
import ixderia.FareFormatter
import repository.CurrentBookingRepository
import result.Outcome

/**
 * The "ride scheduled" confirmation the booking flow opens once a ride for later is booked: the placed prebooking (the current
 * booking) with its fare, Edit and Add to calendar (the booking coordinator's); closing it goes back to the pickup sheet.
 */
class PrebookingConfirmationViewModel(
    application: Application,
    dateFormatter: DateTimeFormatter2,
    timeFormatter: DateTimeFormatter2,
    fareFormatter: FareFormatter,
    loader: Loader,
    configurationRepository: ConfigurationRepository,
    private val currentBookingRepository: CurrentBookingRepository,
    private val fareFetcher: FareFetcher,
    private val eventSender: TrackAnalyticsEventUseCase,
    coordinator: PlaceBookingCoordinatorImpl,
) : PreBookingViewModel(
    application, dateFormatter, timeFormatter, fareFormatter, loader, configurationRepository,
    { coordinator.goToEditPrebooking() }, coordinator::addToCalendar, { coordinator.goBackToPickup() }
) {

    // These getters re-expose the base class's loading and idle states under the names the screen
    // binds to, reading through on each access.
    val isLoading: LiveData<Boolean> get() = loadingState
    val isFinal: LiveData<Boolean> get() = idleState
    // Resolved once, when the view model is built, from the prebook confirmation title string;
    // held in a MutableLiveData.
    val text = MutableLiveData(getAppString(R.string.prebook_confirmation_title))
    // Maps a null uiState to an empty BookingDetailsModel, so observers get a model rather than
    // null while no booking details exist.
    val details: LiveData<BookingDetailsModel> = uiState.map { it ?: BookingDetailsModel() }
    // The primary button shows the base's edit button state, and the secondary (cancel) button
    // shows its calendar button state.
    val actionModel: LiveData<PrimaryButtonModel> get() = editButtonState
    val cancelModel: LiveData<PrimaryButtonModel> get() = calendarButtonState

    fun onViewReady() = submitBooking()

    // Each call sends PrebookConfirmationViewedEvent without blocking, so every resume of the
    // screen logs it again.
    fun onResumed() = trackAsync(eventSender, PrebookConfirmationViewedEvent)

    // the close button and a tap outside the summary
    fun onAction() = requestDismiss()

    // The base gets its booking from the fields the current booking repository observes.
    override suspend fun fetchBooking(): Outcome<Booking2> = currentBookingRepository.observeFields()

    // Needs the base's booking to be loaded first: while it is null, no fare is fetched and an
    // error outcome is returned instead.
    override suspend fun fetchPrebookingOptions(): Outcome<Fare> =
        booking?.let { fareFetcher.fetchFare(it) } ?: Outcome.ErrorOutcome(AppError("No prebooking to fetch the fare for"))

    override fun showEditScreen() {}

    override fun showCalendarScreen() {}

    override fun showValidationErrorDialog() {}
}
