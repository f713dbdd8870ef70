package cancellation.ui

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.bookingupdate.BookingUpdater
import app.bookingupdate.BookingUpdaterImpl
import app.cell.model.InputFieldModel
import app.cell.model.PrimaryButtonModel
import cancellation.DomainCancellationReason
import cancellation.DomainCancellationReasonType
import com.belronex.passengerapp.presentation.base.BaseViewModel
import fees.validation.InputValidator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The custom ("Other") cancellation reason's sheet ([CancellationReasonFragment], [CancellationReasonScreens]): the
 * reason typed in [inputField] ([OtherReasonTextChangedHandler] keeps [value] and [validity]), the confirm button
 * ([ConfirmButtonMapper]) enabled while [inputValidator] accepts it; submitted, the reason goes to [sendReason] (each
 * sheet's analytics) and to the booking [bookingId] (POST /v1/bookings/{id}/cancellation-reason), then [onDismiss].
 */
abstract class BaseSubmitViewModel(
    application: Application,
    val inputValidator: InputValidator,
    private val onDismiss: suspend () -> Any?,
    bookingUpdater: BookingUpdaterImpl,
) : BaseViewModel(application) {

    private val bookingUpdater: BookingUpdater = bookingUpdater

    var bookingId: String? = null
    var value: String = ""
    val validity = MutableLiveData(false)
    val inputField: MutableState<InputFieldModel> = mutableStateOf(
        InputFieldModel(onValueChange = OtherReasonTextChangedHandler(this))
    )
    val buttonState: LiveData<PrimaryButtonModel> = validity.map(ConfirmButtonMapper(this))

    open suspend fun sendReason(reason: DomainCancellationReason) = selectReason(reason)

    /** The same step under the name the assigning driver's custom reason gives it. */
    open suspend fun selectReason(reason: DomainCancellationReason) {}

    suspend fun submitOtherReason() {
        val reason = DomainCancellationReason(DomainCancellationReasonType.OTHER, value.trim())
        sendReason(reason)
        bookingId?.let { bookingUpdater.updateBooking(it, reason) }
        onDismiss()
    }

    override fun requestDismiss() {
        viewModelScope.launch(Dispatchers.Default) {
            onDismiss()
        }
    }
}
