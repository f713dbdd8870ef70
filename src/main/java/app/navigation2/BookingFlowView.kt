/*
 * Sets out everything the booking flow screen must offer: finishing, dialogs, keyboard and
 * progress state, and routes to addresses, dates, payment, favourites, coupons and prebooking
 * edits. Because it extends NavigationEventHandler, implementers also receive Action events
 * through handleNavigation. The suspend members let callers wait inside a coroutine until the
 * screen step returns.
 */
package app.navigation2

import app.events.Action
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.core.presentation.AddressFieldType
import domainevent.DomainEvent
import java.time.ZonedDateTime
import result.Outcome
import result.Result

interface BookingFlowView : NavigationEventHandler {

    fun finish()

    fun showPermissionExplanation()

    fun goToCreateFavourite(event: Action.CreateFavourite)

    fun goToFavouriteActions(favourite: DomainFavourite)

    fun goToEditPrebookingVehicleSelection(name: String)

    fun goToCustomFields()

    fun goToCoupons()

    fun showNetworkError()

    fun showDatePicker()

    suspend fun onOfferScreenDismissed()

    fun goToSetDestinationAddress()

    fun goBack()

    fun showDatePickerAnimated()

    fun hideKeyboard()

    fun showDismissed()

    suspend fun onFavSelectedFromPickup()

    suspend fun awaitPayment()

    fun dismissOverlay()

    /**
     * Several members return Unit?, so a call may yield null and callers can chain on that with ?:
     * or let.
     */
    fun openSummary(): Unit?

    suspend fun onPreBookingUpdateSucceeded()

    fun goToRideRating(destination: String?)

    fun showEmptyState(): Unit?

    fun goToPartnerDelivery(notes: String)

    fun goToEditPrebooking(): Unit?

    suspend fun goToPairing()

    fun setPickupAddress(pickup: String)

    fun openPickup(): Unit?

    fun clearForm()

    fun goToOfferList(title: String)

    fun showValidationError()

    fun openPassengers(): Unit?

    suspend fun awaitSummary()

    suspend fun onBookingConfirmed()

    fun openVehicle(): Unit?

    fun goToPrebookingConfirmationCancellationReasons(): Unit?

    fun goToPaymentAuthorization(title: String?, description: String?)

    fun goToCreditCardActions(card: DomainCard)

    fun showProgress()

    fun showAddress(address: String)

    fun goToCaltaRix()

    suspend fun goToDelivery()

    fun goToSetPickupAddress()

    /**
     * The optional start and end times are passed to the picker, and the chosen value comes back
     * as the Outcome's ZonedDateTime.
     */
    suspend fun goToDatePicker(startTime: ZonedDateTime?, endTime: ZonedDateTime?): Outcome<ZonedDateTime>

    fun showTimeError()

    fun goToEditPrebookingDateSelection()

    fun goToPaymentAuthorizationConfirmed()

    /**
     * The Any? return gives callers no typed value, so they must check or cast whatever comes
     * back.
     */
    suspend fun onBackFromPaymentAuthorizationPressed(): Any?

    fun goToNotes()

    fun showDetails()

    fun goToPaymentSelector()

    fun goToAppSettings()

    suspend fun closeOfferScreen()

    fun goToDateSelection()

    /**
     * The field type says which address field to open, and focus says whether it should take input
     * focus.
     */
    fun goToAddressFromOffer(type: AddressFieldType, focus: Boolean): Unit?

    fun showBookingSaved()

    fun openHistory()

    suspend fun onBackFromEditPrebooking()

    /**
     * Same Outcome shape as goToDatePicker, but only a single optional starting time is passed in.
     */
    suspend fun goToTimePicker(zonedDateTime: ZonedDateTime?): Outcome<ZonedDateTime>

    suspend fun goToLocationSettings(): Any?

    fun goToEditPrebookingFlightInfoSelection()

    /**
     * Has the same shape as EventIntentHandler.handle, a DomainEvent in and a Result out.
     */
    fun addToCalendar(event: DomainEvent): Result
}
