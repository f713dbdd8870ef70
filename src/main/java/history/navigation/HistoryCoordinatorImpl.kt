/*
 * Implements the history coordinator by looking up the NavController of the history nav host
 * fragment in the current activity and posting each navigate or pop onto that activity's UI thread
 * with runOnUiThread. If there is no current activity, or the fragment with that id is missing or
 * is not a NavHostFragment, a call does nothing and reports nothing. Some methods delegate
 * instead: favourite actions go to the two flow starters, time queries to the date-time picker,
 * and event mapping to the event handler. The suspend methods read the booking repository first,
 * and the result of observeFields decides which screen follows.
 */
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
import androidx.navigation.NavController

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

    /**
     * Each concrete constructor argument is kept under its interface type, so only Loader,
     * EventIntentHandler and DateTimePicker members are used; the assignment compiles only because
     * each argument is a subtype of that interface.
     */
    private val bookingUpdater: Loader = bookingUpdater
    private val eventMapper: EventIntentHandler = eventMapper
    private val timeRangeProvider: DateTimePicker = timeRangeProvider

    /**
     * A null message is still passed, as a null value under the "message" key.
     */
    override fun showErrorMessage(lastErrorMessage: String?) {
        activityHolder.currentActivity?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_error_message, bundleOf("message" to lastErrorMessage))
        }
    }

    override fun showBookingCancelled() {
        activityHolder.currentActivity?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_booking_cancelled)
        }
    }

    /**
     * Keeps the activity in a local so that finish runs on the same instance that was current at
     * call time, even if currentActivity changes before the block runs.
     */
    override fun finishActivity() {
        val activity = activityHolder.currentActivity ?: return
        activity.runOnUiThread { activity.finish() }
    }

    /**
     * Chooses the next step from observeFields: any non-success Outcome shows the update error, a
     * success with status UPCOMING_BOOKING pops one screen, and any other status goes to
     * goToElnoVia, which this call suspends on.
     */
    override suspend fun onPreBookingUpdateSucceeded() {
        val result = bookingRepository.observeFields()
        if (result !is Outcome.SuccessOutcome) {
            activityHolder.currentActivity?.runOnUiThread {
                findNavController()?.navigate(R.id.action_to_update_error)
            }
        } else {
            val booking = result.data
            if (booking.status == BookingStatus2.UPCOMING_BOOKING) {
                activityHolder.currentActivity?.runOnUiThread {
                    findNavController()?.popBackStack()
                }
            } else goToElnoVia(booking)
        }
    }

    /**
     * Only booking.id goes into the bundle under "bookingId", not the booking itself.
     */
    override fun openBookingDetails(
        booking: Booking2,
    ) {
        activityHolder.currentActivity?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_booking_details, bundleOf("bookingId" to booking.id))
        }
    }

    /**
     * Uses the same "bookingId" key as openBookingDetails but a different action.
     */
    override fun goToSelriTecDetails(booking: Booking2) {
        activityHolder.currentActivity?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_prebooking_details, bundleOf("bookingId" to booking.id))
        }
    }

    override fun showPrebookingEdit() {
        activityHolder.currentActivity?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_prebooking_edit)
        }
    }

    override fun goToSetPickupAddress() {
        activityHolder.currentActivity?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_set_pickup_address)
        }
    }

    override fun goToSetDestinationAddress() {
        activityHolder.currentActivity?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_set_destination_address)
        }
    }

    override fun goToSetViaAddress(id: String) {
        activityHolder.currentActivity?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_set_via_address, bundleOf("id" to id))
        }
    }

    override fun goToSetDate() {
        activityHolder.currentActivity?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_set_date)
        }
    }

    override fun goToSetFlightInfo() {
        activityHolder.currentActivity?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_set_flight_info)
        }
    }

    override fun goToSetVehicle(fleetId: String) {
        activityHolder.currentActivity?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_set_vehicle, bundleOf("fleetId" to fleetId))
        }
    }

    /**
     * navigateUp returns whether it moved anywhere, and that result is ignored.
     */
    override fun navigateBack() {
        activityHolder.currentActivity?.runOnUiThread {
            findNavController()?.navigateUp()
        }
    }

    /**
     * load is awaited before the action is sent, so the action never goes out ahead of the load;
     * swapping the two lines changes that order.
     */
    override suspend fun goToElnoVia(booking: Booking2) {
        bookingUpdater.load(booking)
        eventBus.navigate(Action.ElnoVia(bookingId = booking.id))
    }

    /**
     * Looked up again on every call, so it follows activity changes; returns null when there is no
     * activity, no fragment with that id, or when the safe cast to NavHostFragment fails.
     */
    fun findNavController(): NavController? {
        val navHostFragment =
            activityHolder.currentActivity?.supportFragmentManager?.findFragmentById(R.id.activity_history_nav_host) as? NavHostFragment
        return navHostFragment?.navController
    }

    override fun showEmptyState() {
        activityHolder.currentActivity?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_empty_state)
        }
    }

    /**
     * The action argument is unused; the graph is inflated on the caller's thread and set on the
     * UI thread, and setting it replaces the current graph together with its back stack. Without a
     * NavController the method returns before inflating.
     */
    override suspend fun handleNavigation(action: Action?) {
        val navController = findNavController()
        val navInflater = navController?.navInflater ?: return
        val navGraph = navInflater.inflate(R.xml.nav_graph_history)
        activityHolder.currentActivity?.runOnUiThread {
            findNavController()?.graph = navGraph
        }
    }

    override fun showRefreshError() {
        activityHolder.currentActivity?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_refresh_error)
        }
    }

    override fun showLoading() {
        activityHolder.currentActivity?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_loading)
        }
    }

    /**
     * Runs on the caller's thread with no UI posting, passing params unchanged as parameters.
     */
    override fun trackRideEvent(params: Action.CreateFavourite) {
        historyTracker.start(parameters = params)
    }

    /**
     * Delegates to pickTime and returns its Outcome as it comes.
     */
    override suspend fun fetchAvailableTimes(time: ZonedDateTime): Outcome<ZonedDateTime> {
        return timeRangeProvider.pickTime(time)
    }

    /**
     * bundleOf throws IllegalArgumentException at runtime if the favourite's type is not one a
     * Bundle can hold.
     */
    override fun openFavourite(favourite: DomainFavourite) {
        activityHolder.currentActivity?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_favourite, bundleOf("favourite" to favourite))
        }
    }

    /**
     * Delegates to pickDate with both bounds in the same order.
     */
    override suspend fun fetchAvailableTimesBetween(start: ZonedDateTime, end: ZonedDateTime): Outcome<ZonedDateTime> {
        return timeRangeProvider.pickDate(start, end)
    }

    override fun showNoConnection() {
        activityHolder.currentActivity?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_no_connection)
        }
    }

    override fun showRideHistory() {
        activityHolder.currentActivity?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_ride_history)
        }
    }

    override fun showPaymentError() {
        activityHolder.currentActivity?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_payment_error)
        }
    }

    override fun showBookingSummary() {
        activityHolder.currentActivity?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_booking_summary)
        }
    }

    /**
     * Returns Unit as soon as the block is posted, without waiting for the navigation to run.
     */
    override fun showProgress(): Unit? {
        activityHolder.currentActivity?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_progress)
        }
        return Unit
    }

    /**
     * Pops whatever is on top when the block runs, which is the progress screen only if nothing
     * else was navigated to after showProgress.
     */
    override fun hideProgress(): Unit? {
        activityHolder.currentActivity?.runOnUiThread {
            findNavController()?.popBackStack()
        }
        return Unit
    }

    override fun popBackStack() {
        activityHolder.currentActivity?.runOnUiThread {
            findNavController()?.popBackStack()
        }
    }

    /**
     * bookingId may be null and is then stored as a null value under "bookingId".
     */
    override fun goToHistoryConfirmationCustomCancellationReason(bookingId: String?) {
        activityHolder.currentActivity?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_custom_cancellation_reason, bundleOf("bookingId" to bookingId))
        }
    }

    /** Back from the history's custom ("Other") cancellation reason (CancellationReasonsBackRef), as from its reasons list. */
    fun onBackFromCancellationReasons() = navigateBack()

    /** The history edit screen cancelled its prebooking: the history's cancellation reasons for it. */
    suspend fun goToHistoryConfirmationCancellationReasons() {
        // Null when observeFields is not a SuccessOutcome or its data is null; the navigation
        // below still runs with that null id.
        val bookingId = (bookingRepository.observeFields() as? Outcome.SuccessOutcome)?.data?.id
        activityHolder.currentActivity?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_cancellation_reasons, bundleOf("bookingId" to bookingId))
        }
    }

    /**
     * Same action as showPrebookingEdit, but this one also passes booking.id under "bookingId",
     * while showPrebookingEdit passes no arguments.
     */
    override fun openPrebookingEdit(
        booking: Booking2,
    ) {
        activityHolder.currentActivity?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_prebooking_edit, bundleOf("bookingId" to booking.id))
        }
    }

    override fun openRideDetails(id: String) {
        activityHolder.currentActivity?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_ride_details, bundleOf("id" to id))
        }
    }

    /**
     * Like trackRideEvent, forwarded unchanged, but to historyEventTracker.
     */
    override fun trackNavigationEvent(params: Action.EditFavourite) {
        historyEventTracker.start(parameters = params)
    }

    override fun showRetryDialog() {
        activityHolder.currentActivity?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_retry_dialog)
        }
    }

    override fun showCancelConfirmation() {
        activityHolder.currentActivity?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_cancel_confirmation)
        }
    }

    /**
     * The pricing object has to be a type a Bundle accepts, or bundleOf throws.
     */
    override fun showPricing(pricing: DomainBookingPricing) {
        activityHolder.currentActivity?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_pricing, bundleOf("pricing" to pricing))
        }
    }

    override fun showEmptyRides() {
        activityHolder.currentActivity?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_empty_rides)
        }
    }

    /**
     * Synchronous delegate that returns the handler's Result unchanged.
     */
    override fun mapEvent(event: DomainEvent): Result {
        return eventMapper.handle(event = event)
    }

    /**
     * Both repository and use-case calls finish before the pop is posted; the value from
     * fetchCachedFields is ignored.
     */
    override suspend fun onBackFromEditPrebooking() {
        bookingRepository.fetchCachedFields()
        editPrebookingUseCase.clearDomainFleets()
        activityHolder.currentActivity?.runOnUiThread {
            findNavController()?.popBackStack()
        }
    }

    /**
     * Suspend only to satisfy the interface; it posts the pop and returns without suspending.
     */
    override suspend fun onBackFromHistoryConfirmation() {
        popBackStack()
    }

    /**
     * fleetId goes under the "fleetId" key, the same key that goToSetVehicle uses.
     */
    override fun openFleetHistory(fleetId: String) {
        activityHolder.currentActivity?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_fleet_history, bundleOf("fleetId" to fleetId))
        }
    }

    override fun showPrebookingList() {
        activityHolder.currentActivity?.runOnUiThread {
            findNavController()?.navigate(R.id.action_to_prebooking_list)
        }
    }
}
