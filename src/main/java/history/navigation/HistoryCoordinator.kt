/*
 * Declares the navigation contract for the history screens: methods that show a screen, open one
 * for a booking, id or favourite, move back through the stack, and hand favourite actions, time
 * queries and domain events to other handlers. It extends NavigationEventHandler, so any
 * implementer must also provide its handleNavigation. The suspend members may read data before
 * they navigate, so callers run them from a coroutine, while the rest return at once.
 */
package history.navigation

import app.events.Action
import app.navigation2.NavigationEventHandler
import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.core.domain.model.favourites.DomainFavourite
import domain.Booking2
import domainevent.DomainEvent
import java.time.ZonedDateTime
import result.Outcome
import result.Result

interface HistoryCoordinator : NavigationEventHandler {
    fun showRideHistory()
    fun showEmptyRides()
    fun showRetryDialog()
    fun showBookingSummary()
    fun openRideDetails(id: String)
    fun showRefreshError()
    fun openFleetHistory(fleetId: String)
    fun showBookingCancelled()
    fun openBookingDetails(booking: Booking2)

    fun goToSelriTecDetails(booking: Booking2)
    fun showCancelConfirmation()
    fun showPaymentError()
    fun showNoConnection()
    fun showPricing(pricing: DomainBookingPricing)

    fun showLoading()
    fun showPrebookingList()
    fun showPrebookingEdit()
    fun showEmptyState()
    fun openPrebookingEdit(booking: Booking2)
    fun goToSetPickupAddress()
    fun goToSetDestinationAddress()
    fun goToSetViaAddress(id: String)
    fun goToSetDate()
    fun goToSetFlightInfo()
    fun goToSetVehicle(fleetId: String)
    fun showErrorMessage(lastErrorMessage: String?)

    // Feature flow events
    fun trackRideEvent(params: Action.CreateFavourite)
    fun trackNavigationEvent(params: Action.EditFavourite)
    /**
     * Returns the Result for a DomainEvent without navigating anywhere itself.
     */
    fun mapEvent(event: DomainEvent): Result

    // Helpers
    fun popBackStack()
    fun goToHistoryConfirmationCustomCancellationReason(bookingId: String?)
    fun openFavourite(favourite: DomainFavourite)
    fun finishActivity()

    /**
     * Returns an Outcome, so callers must handle the case where no time comes back.
     */
    suspend fun fetchAvailableTimes(time: ZonedDateTime): Outcome<ZonedDateTime>
    /**
     * Takes two bounds, start and end, instead of a single time, and returns the picked value as
     * an Outcome.
     */
    suspend fun fetchAvailableTimesBetween(start: ZonedDateTime, end: ZonedDateTime): Outcome<ZonedDateTime>
    suspend fun goToElnoVia(booking: Booking2)
    suspend fun onPreBookingUpdateSucceeded()
    suspend fun onBackFromEditPrebooking()
    suspend fun onBackFromHistoryConfirmation()

    fun navigateBack()
    /**
     * Nullable Unit return; the implementation below always returns Unit, never null.
     */
    fun showProgress(): Unit?
    fun hideProgress(): Unit?
}
