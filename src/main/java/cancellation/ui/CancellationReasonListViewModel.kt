/*
 * Drives a selectable list of cancellation reasons and the submit button under it. load fetches
 * the reasons on a background coroutine, and once that ends, whether it succeeded or not, the
 * cached items are turned into selectable buttons and posted. Picking a reason stores it and
 * rebuilds the list, which in turn re-derives the submit button. Submitting OTHER passes the
 * cancellation id to onReasonSubmitted. Any other reason is tracked, applied to the booking and
 * then dismissed through onDismiss.
 */
package cancellation.ui

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.bookingupdate.BookingUpdater
import app.bookingupdate.BookingUpdaterImpl
import app.cell.model.PrimaryButtonModel
import cellmodel.SelectableButtonModel
import cancellation.DomainCancellationReason
import cancellation.DomainCancellationReasonType
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.BaseViewModel
import app.ui.decor.getAppString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import reasons.CancellationReasonRepository
import reasons.CancellationReasonRepositoryImpl
import result.Outcome

abstract class CancellationReasonListViewModel(
    application: Application,
    cancellationRepository: CancellationReasonRepositoryImpl,
    submitUseCase: BookingUpdaterImpl,
    val onReasonSubmitted: (String?) -> Unit,
    val onDismiss: suspend () -> Any?
) : BaseViewModel(application) {

    val cancellationRepository: CancellationReasonRepository = cancellationRepository
    val submitUseCase: BookingUpdater = submitUseCase

    /**
     * When this is null, a non-OTHER submit skips the booking update, and OTHER passes null to
     * onReasonSubmitted.
     */
    var cancellationId: String? = null
    /** The cancelled booking, under the name the driver-details and waiting-confirmation sheets give it. */
    var bookingId: String?
        get() = cancellationId
        set(value) { cancellationId = value }
    val mutableItems = MutableLiveData<List<SelectableButtonModel<DomainCancellationReasonType>>>()
    
    /**
     * Re-derived on every list post: the button is enabled only while some item is selected, so it
     * stays disabled until the first pick.
     */
    val liveItems: LiveData<PrimaryButtonModel> = mutableItems.map { reasons ->
        PrimaryButtonModel(
            title = getAppString(R.string.generic_menu_submit),
            onClick = ::onCancellationReasonSubmitted,
            isEnabled = reasons.any { it.isSelected }
        )
    }

    /**
     * Stays null until a fetch succeeds. A failed fetch keeps whatever was cached before.
     */
    private var items: List<DomainCancellationReason>? = null
    private var selectedReason: DomainCancellationReasonType? = null

    /**
     * By default this forwards to trackCancellationSubmission, which does nothing unless a
     * subclass overrides it.
     */
    open suspend fun sendReason(reason: DomainCancellationReason) = trackCancellationSubmission(reason)

    /** The same step under the name the driver-details reasons list gives it. */
    open suspend fun trackCancellationSubmission(reason: DomainCancellationReason) {}

    // Refreshes the list once fetching is over, whether it succeeded or not.
    fun load() {
        viewModelScope.launch(Dispatchers.Default) {
            fetchItems()
        }.invokeOnCompletion(LoadFailedHandler(this))
    }

    private suspend fun fetchItems() {
        // An ErrorOutcome is dropped silently; the completion handler still rebuilds the list from
        // the old cache.
        when (val result = cancellationRepository.fetchCancellationReasons()) {
            is Outcome.SuccessOutcome -> items = result.data
            is Outcome.ErrorOutcome -> Unit
        }
    }

    internal fun updateItems() {
        // With no cached items this yields an empty list, so the screen shows no options rather
        // than failing.
        val newItems = items?.map { item ->
            SelectableButtonModel(
                selection = item.cancellationReasonType,
                onClick = ::onCancellationReasonSelected,
                text = when (item.cancellationReasonType) {
                    DomainCancellationReasonType.BOOKING_UPDATE -> getAppString(R.string.cancellation_option_booking_update_text)
                    DomainCancellationReasonType.ALTERNATIVE_OPPORTUNITY -> getAppString(R.string.cancellation_option_alternative_option_text)
                    DomainCancellationReasonType.WAIT_TIME -> getAppString(R.string.cancellation_option_wait_time_text)
                    DomainCancellationReasonType.OTHER -> getAppString(R.string.cancellation_option_other_text)
                },
                isSelected = item.cancellationReasonType == selectedReason
            )
        }.orEmpty()
        // postValue is used because this runs from coroutine completion and selection callbacks,
        // which are not tied to the main thread.
        mutableItems.postValue(newItems)
    }

    /**
     * Each selection replaces the previous one, so only one item can be selected at a time.
     */
    private fun onCancellationReasonSelected(reason: DomainCancellationReasonType) {
        selectedReason = reason
        updateItems()
    }

    private fun onCancellationReasonSubmitted() {
        // If nothing is selected, submitting only dismisses.
        selectedReason?.let { reason ->
            when (reason) {
                DomainCancellationReasonType.OTHER -> {
                    // OTHER neither tracks nor updates the booking here; the callback takes over
                    // with the id.
                    onReasonSubmitted(cancellationId)
                }
                else -> {
                    // Tracking runs before the booking update, and invokeOnCompletion dismisses
                    // even if the coroutine failed or was cancelled.
                    viewModelScope.launch(Dispatchers.Default) {
                        sendReason(DomainCancellationReason(reason, null))
                        cancellationId?.let {
                            submitUseCase.updateBooking(it, DomainCancellationReason(reason, null))
                        }
                    }.invokeOnCompletion {
                        requestDismiss()
                    }
                }
            }
        } ?: requestDismiss()
    }

    /**
     * onDismiss is suspending, so it runs in a coroutine; its return value is ignored.
     */
    override fun requestDismiss() {
        viewModelScope.launch(Dispatchers.Default) {
            onDismiss()
        }
    }
}
