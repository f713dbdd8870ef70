/*
 * Holds the shared state and actions behind the date and time screen: formatted date and time text
 * for the rows, the selected time, and the save step that ends the flow. Picker and reset actions
 * run as coroutines in viewModelScope; the time picker validates selectedTime and, on success,
 * stores the result and posts its formatted text. Saving goes through timeSlotChecker, and only a
 * successful save runs the confirm and dismiss callbacks. Subclasses supply title and subtitle.
 */
package app.ui.prebook2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.booking.date.MaxBookingDateUseCase
import app.booking6.BookingDateSaver
import app.dialogs.GenericDialogErrorEvent
import format.OfferDateFormatter
import format.DateTimeFormatter2
import app.util2.Event
import bookingdate.BookingDateSourceImpl
import com.belronex.passengerapp.presentation.base.BaseViewModel
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import paymentmethods.PaymentMethodUtils
import result.Outcome

/**
 * Base view model for the date and time selection screens.
 */
abstract class DateViewModel(
    application: Application,
    val dateSource: OfferDateFormatter,
    val timeFormatter: DateTimeFormatter2,
    val timeValidator: suspend (ZonedDateTime?, ZonedDateTime?) -> Outcome<ZonedDateTime>,
    private val dateValidator: suspend (ZonedDateTime?) -> Outcome<ZonedDateTime>,
    val pickupRepository: BookingDateSourceImpl,
    val preBookRepository: MaxBookingDateUseCase,
    private val timeSlotChecker: BookingDateSaver,
    private val onTimeConfirmed: () -> Unit,
    private val onDismiss: () -> Unit
) : BaseViewModel(application) {

    /**
     * Both start with no value; the screen hides each row until text is posted here.
     */
    val dateText = MutableLiveData<String>()
    val timeText = MutableLiveData<String>()

    val isLoading = MutableLiveData<Boolean>()

    /**
     * Passed to dateValidator when the time picker opens, and replaced only by a successful
     * result.
     */
    var selectedTime: ZonedDateTime? = null

    /**
     * Observed by the screen for the card header; each subclass decides its text.
     */
    abstract val title: MutableLiveData<String>

    abstract val subtitle: MutableLiveData<String>

    fun showTimePicker() {
        viewModelScope.launch(Dispatchers.Main) {
            val validationResult = dateValidator(selectedTime)

            if(validationResult.isSuccess){
                val time = validationResult.getSuccess()
                selectedTime = time
                // A successful result that carries null posts an empty string, which still shows
                // the row.
                timeText.postValue(time?.let { timeFormatter.formatDateTime(it) } ?: "")
            }

            else if (validationResult.isError){
                // An invalid selection leaves the time unchanged.
            }
        }
    }

    fun showDatePicker() {
        viewModelScope.launch(Dispatchers.Main) {
            showDatePickerCoroutine(
                viewModel = this@DateViewModel,
                formatter = dateSource,
                timeFormatter = timeFormatter,
                timeValidator = timeValidator,
                pickupRepository = pickupRepository,
                preBookRepository = preBookRepository
            )
        }
    }

    fun resetTime() {
        // Runs on the IO dispatcher, unlike the picker actions, which run on Main.
        viewModelScope.launch(Dispatchers.IO) {
            resetTimeCoroutine(this@DateViewModel)
        }
    }

    override fun requestDismiss2() {
        onDismiss()
    }

    // The confirmed time is saved on the booking; no time (reset) books the ride for now
    suspend fun saveDate(time: ZonedDateTime?) = checkTime(time)

    /**
     * onTimeConfirmed runs before onDismiss. A failed save skips both and posts a generic error
     * dialog event on primaryEvent instead.
     */
    protected suspend fun checkTime(preBookTime: ZonedDateTime?) {
        timeSlotChecker.saveDate(preBookTime)
            .doOnSuccess {
                onTimeConfirmed()
                onDismiss()
            }
            .doOnError {
                primaryEvent.postValue(Event(GenericDialogErrorEvent()))
            }
    }
}
