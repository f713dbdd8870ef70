/*
 * Base view model for a prebooking details screen. It holds the current booking and fare, turns
 * them into a BookingDetailsModel for uiState and exposes two prebuilt primary buttons. Subclasses
 * supply fetchBooking, fetchPrebookingOptions and the screen hooks. submitBooking launches an IO
 * coroutine with FetchPreBookingCoroutine; when that job ends for any reason, it launches another
 * with FetchPreBookingStepCoroutine. updateBookingDetails must run after booking is set. Dismissal
 * goes through the injected onDismiss and dismissAction callbacks.
 */
package app.prebooking

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.booking.model.BookingDetailsModel
import app.cell.model.PrimaryButtonModel
import app.ui.mapper.toBookingSummary
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.BaseViewModel
import app.ui.decor.getAppString
import domain.Booking2
import domain.configuration.ConfigurationRepository
import fare2.Fare
import ixderia.FareFormatter
import format.DateTimeFormatter2
import app.flow.Loader
import domainevent.DomainEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import result.Outcome
import result.Result

abstract class PreBookingViewModel(
    application: Application,
    val bookingRepository: DateTimeFormatter2,
    val pricingRepository: DateTimeFormatter2,
    val addressRepository: FareFormatter,
    val sessionRepository: Loader,
    val configurationRepository: ConfigurationRepository,
    val onDismiss: () -> Unit,
    val bookingMapper: (DomainEvent) -> Result,
    val dismissAction: suspend () -> Any?,
) : BaseViewModel(application) {
    /**
     * Null until assigned; updateBookingDetails returns early while it is null.
     */
    var booking: Booking2? = null
    /**
     * Merged into the booking copy by updateBookingDetails; while null, that copy has its fare set
     * to null.
     */
    var configuration: Fare? = null
    val uiState = MutableLiveData<BookingDetailsModel?>()
    /**
     * Posted once at construction, so observers get the edit button without waiting for any load.
     * Inside also, this is the view model, so the click handler is an EditPrebookingRequest bound
     * to it.
     */
    val editButtonState = MutableLiveData<PrimaryButtonModel>().also {
        it.postValue(
            PrimaryButtonModel(
                title = getAppString(R.string.prebook_edit_cta),
                onClick = EditPrebookingRequest(this)
            )
        )
    }
    /**
     * Same pattern for the add-to-calendar button, whose click handler is AddToCalendarRequest
     * bound to this view model.
     */
    val calendarButtonState = MutableLiveData<PrimaryButtonModel>().also {
        it.postValue(
            PrimaryButtonModel(
                title = getAppString(R.string.add_calendar_button_title),
                onClick = AddToCalendarRequest(this)
            )
        )
    }

    abstract fun showCalendarScreen()

    /**
     * Copies booking with configuration as its fare and fetches the currency code from the
     * configuration repository. toBookingSummary maps these with the two DateTimeFormatter2
     * instances and the FareFormatter. postValue lets this run on any dispatcher.
     */
    internal suspend fun updateBookingDetails() {
        val updatedBooking =
            booking?.copy(fare = configuration) ?: return
        val application = getApplication<Application>()
        val currency =
            configurationRepository.getCurrencyCodeRemote()
        val bookingSummary =
            toBookingSummary(
                application,
                updatedBooking,
                bookingRepository,
                pricingRepository,
                addressRepository,
                currency
            )
        uiState.postValue(bookingSummary)
    }

    /**
     * dismissAction suspends, so it runs in viewModelScope on IO and is cancelled along with the
     * view model.
     */
    override fun requestDismiss() {
        viewModelScope.launch(Dispatchers.IO) {
            dismissAction()
        }
    }

    abstract suspend fun fetchBooking(): Outcome<Booking2>

    abstract suspend fun fetchPrebookingOptions(): Outcome<Fare>

    abstract fun showEditScreen()

    fun submitBooking() {
        this.updateState(2)
        viewModelScope.launch(Dispatchers.IO) {
            FetchPreBookingCoroutine(this@PreBookingViewModel)
        }
            .invokeOnCompletion(
                object : Function1<Throwable?, Unit> {
                    // invokeOnCompletion fires after success, failure or cancellation alike. The
                    // follow-up is launched on viewModelScope's default dispatcher rather than IO.
                    override fun invoke(t: Throwable?) {
                        viewModelScope.launch {
                            FetchPreBookingStepCoroutine(this@PreBookingViewModel)
                        }
                    }
                }
            )
    }

    abstract fun showValidationErrorDialog()

    fun onEditPrebooking() {
        // Editing is delegated entirely to the injected onDismiss callback.
        onDismiss()
    }

}
