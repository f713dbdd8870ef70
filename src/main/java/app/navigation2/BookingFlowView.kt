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

    fun handleEvent(event: Action.CreateFavourite)

    fun saveFavourite(favourite: DomainFavourite)

    fun showNotes(name: String)

    fun goToCustomFields()

    fun hideLoadingState()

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

    fun openSummary(): Unit?

    suspend fun onPreBookingUpdateSucceeded()

    fun goToRideRating(destination: String?)

    fun showEmptyState(): Unit?

    fun setNotes(notes: String)

    fun openNotes(): Unit?

    suspend fun goToPairing()

    fun setPickupAddress(pickup: String)

    fun openPickup(): Unit?

    fun clearForm()

    fun showTitle(title: String)

    fun showValidationError()

    fun openPassengers(): Unit?

    suspend fun awaitSummary()

    suspend fun onBookingConfirmed()

    fun openVehicle(): Unit?

    fun goToPrebookingConfirmationCancellationReasons(): Unit?

    fun goToPaymentAuthorization(title: String?, description: String?)

    fun saveCard(card: DomainCard)

    fun showProgress()

    fun showAddress(address: String)

    fun goToCaltaRix()

    suspend fun goToDelivery()

    fun goToSetPickupAddress()

    suspend fun validateTimeRange(startTime: ZonedDateTime, endTime: ZonedDateTime): Outcome<ZonedDateTime>

    fun showTimeError()

    fun goToEditPrebookingDateSelection()

    fun showOptions()

    fun goToNotes()

    fun showDetails()

    fun goToPaymentSelector()

    fun goToAppSettings()

    suspend fun closeOfferScreen()

    fun goToDateSelection()

    fun openAddressField(type: AddressFieldType, focus: Boolean): Unit?

    fun showBookingSaved()

    fun openHistory()

    suspend fun onBackFromEditPrebooking()

    suspend fun validatePickupTime(zonedDateTime: ZonedDateTime): Outcome<ZonedDateTime>

    suspend fun goToLocationSettings(): Any?

    fun showKeyboard()

    fun handleCalendarEvent(event: DomainEvent): Result
}
