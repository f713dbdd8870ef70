package history.navigation

import app.events.Action
import app.flow.DelegatingLoader
import app.flow.Loader
import app.flow2.FlowNavigator
import app.navigation.DateTimePicker
import app.navigation.DateTimePickerImpl
import app.navigation2.CalendarEventHandler
import app.navigation2.EventIntentHandler
import app.navigation6.ExitFlowStarter
import app.navigation6.SecondaryFlowStarter
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.fleetcars.R
import domain.Booking2
import domain.BookingStatus2
import domainevent.DomainEvent
import lanlarex.LanlaRex
import java.time.ZonedDateTime
import lifecycle.ActivityContextProvider
import repository.ElreVioRepository
import result.Outcome
import result.Result
import x4.NavController

class HistoryCoordinatorImpl(
    private val bookingRepository: ElreVioRepository,
    private val editPrebookingUseCase: LanlaRex,
    bookingUpdater: DelegatingLoader,
    eventMapper: CalendarEventHandler,
    private val historyTracker: SecondaryFlowStarter,
    private val historyEventTracker: ExitFlowStarter,
    private val eventBus: FlowNavigator,
    private val activityHolder: ActivityContextProvider,
    timeRangeProvider: DateTimePickerImpl,
) : HistoryCoordinator {

    private val bookingUpdater: Loader = bookingUpdater
    private val eventMapper: EventIntentHandler = eventMapper
    private val timeRangeProvider: DateTimePicker = timeRangeProvider

    override fun showErrorMessage(lastErrorMessage: String?) {
        activityHolder.get()?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_error_message, bundleOf("message" to lastErrorMessage))
        }
    }

    override fun showBookingCancelled() {
        activityHolder.get()?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_booking_cancelled)
        }
    }

    override fun finishActivity() {
        val activity = activityHolder.get() ?: return
        activity.runOnUiThread { activity.finish() }
    }

    override suspend fun onPreBookingUpdateSucceeded() {
        val result = bookingRepository.observeFields()
        if (result !is Outcome.Success) {
            activityHolder.get()?.runOnUiThread {
                findNavController()?.navigate(R.id.action_to_update_error)
            }
        } else {
            val booking = result.data
            if (booking.status == BookingStatus2.UPCOMING_BOOKING) {
                activityHolder.get()?.runOnUiThread {
                    findNavController()?.popBackStack()
                }
            } else goToElnoVia(booking)
        }
    }

    override fun openBookingDetails(
        booking: Booking2,
    ) {
        activityHolder.get()?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_booking_details, bundleOf("bookingId" to booking.id))
        }
    }

    override fun showPrebookingEdit() {
        activityHolder.get()?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_prebooking_edit)
        }
    }

    override fun navigateBack() {
        activityHolder.get()?.runOnUiThread {
            findNavController()?.navigateUp()
        }
    }

    override suspend fun goToElnoVia(booking: Booking2) {
        bookingUpdater.load(booking)
        eventBus.navigate(Action.ElnoVia(rideId = booking.id))
    }

    fun findNavController(): NavController? {
        val navHostFragment =
            activityHolder.get()?.supportFragmentManager?.findFragmentById(R.id.activity_history_nav_host) as? NavHostFragment
        return navHostFragment?.navController
    }

    override fun showEmptyState() {
        activityHolder.get()?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_empty_state)
        }
    }

    override suspend fun handleNavigation(action: Action) {
        val navController = findNavController()
        val navInflater = navController?.navInflater ?: return
        val navGraph = navInflater.inflate(R.navigation.nav_graph_history)
        activityHolder.get()?.runOnUiThread {
            findNavController()?.graph = navGraph
        }
    }

    override fun showRefreshError() {
        activityHolder.get()?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_refresh_error)
        }
    }

    override fun showLoading() {
        activityHolder.get()?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_loading)
        }
    }

    override fun trackRideEvent(params: Action.CreateFavourite) {
        historyTracker.start(flow = params)
    }

    override suspend fun fetchAvailableTimes(time: ZonedDateTime): Outcome<ZonedDateTime> {
        return timeRangeProvider.pickTime(time)
    }

    override fun openFavourite(favourite: DomainFavourite) {
        activityHolder.get()?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_favourite, bundleOf("favourite" to favourite))
        }
    }

    override suspend fun fetchAvailableTimesBetween(start: ZonedDateTime, end: ZonedDateTime): Outcome<ZonedDateTime> {
        return timeRangeProvider.pickDate(start, end)
    }

    override fun showNoConnection() {
        activityHolder.get()?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_no_connection)
        }
    }

    override fun showRideHistory() {
        activityHolder.get()?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_ride_history)
        }
    }

    override fun showPaymentError() {
        activityHolder.get()?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_payment_error)
        }
    }

    override fun showBookingSummary() {
        activityHolder.get()?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_booking_summary)
        }
    }

    override fun showProgress(): Unit? {
        activityHolder.get()?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_progress)
        }
        return Unit
    }

    override fun hideProgress(): Unit? {
        activityHolder.get()?.runOnUiThread {
            findNavController()?.popBackStack()
        }
        return Unit
    }

    override fun popBackStack() {
        activityHolder.get()?.runOnUiThread {
            findNavController()?.popBackStack()
        }
    }

    override fun openPrebookingEdit(
        booking: Booking2,
    ) {
        activityHolder.get()?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_prebooking_edit, bundleOf("bookingId" to booking.id))
        }
    }

    override fun openRideDetails(id: String) {
        activityHolder.get()?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_ride_details, bundleOf("id" to id))
        }
    }

    override fun trackNavigationEvent(params: Action.EditFavourite) {
        historyEventTracker.start(flow = params)
    }

    override fun showRetryDialog() {
        activityHolder.get()?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_retry_dialog)
        }
    }

    override fun showCancelConfirmation() {
        activityHolder.get()?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_cancel_confirmation)
        }
    }

    override fun showPricing(pricing: DomainBookingPricing) {
        activityHolder.get()?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_pricing, bundleOf("pricing" to pricing))
        }
    }

    override fun showEmptyRides() {
        activityHolder.get()?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_empty_rides)
        }
    }

    override fun mapEvent(event: DomainEvent): Result {
        return eventMapper.handle(event = event)
    }

    override suspend fun onBackFromEditPrebooking() {
        bookingRepository.fetchCachedFields()
        editPrebookingUseCase.refresh()
        activityHolder.get()?.runOnUiThread {
            findNavController()?.popBackStack()
        }
    }

    override fun openFleetHistory(fleetId: String) {
        activityHolder.get()?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_fleet_history, bundleOf("fleetId" to fleetId))
        }
    }

    override fun showPrebookingList() {
        activityHolder.get()?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_prebooking_list)
        }
    }
}
