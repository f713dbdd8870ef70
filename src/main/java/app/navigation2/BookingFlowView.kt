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

    fun dismissBookingStatusDialog()

    fun handleEvent(event: Action.CreateFavourite)

    fun saveFavourite(favourite: DomainFavourite)

    fun setPassengerName(name: String)

    fun showLoadingState()

    fun hideLoadingState()

    fun showNetworkError()

    fun hideProgress()

    suspend fun awaitRetry()

    fun showRetry()

    fun clearAddress()

    fun clearSelection()

    fun hideKeyboard()

    fun showDismissed()

    suspend fun awaitCancel()

    suspend fun awaitPayment()

    fun showSummary()

    fun openSummary(): Unit?

    suspend fun awaitBookingConfirm()

    fun setDestinationAddress(destination: String)

    fun openDestination(): Unit?

    fun setNotes(notes: String)

    fun openNotes(): Unit?

    suspend fun awaitNotes()

    fun setPickupAddress(pickup: String)

    fun openPickup(): Unit?

    fun clearForm()

    fun showTitle(title: String)

    fun showValidationError()

    fun openPassengers(): Unit?

    suspend fun awaitSummary()

    suspend fun awaitVehicle()

    fun openVehicle(): Unit?

    fun openDatePicker(): Unit?

    fun showMessage(title: String, description: String)

    fun saveCard(card: DomainCard)

    fun showProgress()

    fun showAddress(address: String)

    fun showAddressPicker()

    suspend fun awaitAddressSelection()

    fun openAddressPicker(): Unit?

    suspend fun validateTimeRange(startTime: ZonedDateTime, endTime: ZonedDateTime): Outcome<ZonedDateTime>

    fun showTimeError()

    fun showDateError()

    fun closeBookingSavedDialog()

    fun showTimePicker()

    fun openCardEntry()

    fun showSuccess()

    fun closeFavouriteSavedDialog()

    suspend fun awaitBookingSaved()

    fun closeScreen()

    fun openAddressField(type: AddressFieldType, focus: Boolean): Unit?

    fun showBookingSaved()

    fun showFavouriteSaved()

    suspend fun awaitClose()

    suspend fun validateDate(zonedDateTime: ZonedDateTime): Outcome<ZonedDateTime>

    suspend fun awaitSubmit(): Any?

    fun showKeyboard()

    fun handleCalendarEvent(event: DomainEvent): Result
}
