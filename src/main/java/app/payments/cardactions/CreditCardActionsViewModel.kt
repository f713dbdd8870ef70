/*
 * Backs the card actions sheet: it offers a delete action only for a personal account card, asks
 * for confirmation, then deletes the card on the IO dispatcher. selectedCard must be set before
 * cards is read or a confirmation runs; while it is null, the list is empty and confirmation does
 * nothing. Clicking delete posts a confirmation event on secondaryEvent, and that event's callback
 * runs the deletion. An error result posts a generic error dialog on primaryEvent. However the job
 * ends, completion clears the loader, posts a DismissEvent and calls requestDismiss. Both steps
 * send analytics through overridable track methods.
 */
package app.payments.cardactions

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.PaymentMethodDeleteConfirmSelectedEvent
import app.analytics.PaymentMethodDeleteSelectedEvent
import app.analytics2.TrackAnalyticsEventUseCase
import app.cardactions.CardActionsViewModel
import app.cell.model.ListItemActionModel
import app.cell.model.ListItemActionType
import app.dialogs.CardDeletionConfirmationEvent
import app.dialogs.GenericDialogErrorEvent
import app.payment.delete.DeleteCreditCardUseCase
import app.payment.delete.DeleteCreditCardUseCaseImpl
import app.ui.decor.getAppString
import app.util2.Event
import cellmodel.IconModel
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.DeleteCardLoaderInput
import com.belronex.passengerapp.presentation.base.EmptyLoaderInput
import com.belronex.passengerapp.presentation.base.trackAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import paymentmethods.PaymentMethodUtils
import result.Result

open class CreditCardActionsViewModel(
    application: Application,
    dismissAction: () -> Unit,
    deleteCardUseCase: DeleteCreditCardUseCaseImpl,
    private val eventLogger: TrackAnalyticsEventUseCase
) : CardActionsViewModel(application, dismissAction) {

    /**
     * Held as the interface type, although the constructor takes the implementation.
     */
    private val deleteCardUseCase: DeleteCreditCardUseCase = deleteCardUseCase

    var selectedCard: DomainCard? = null

    private val deleteAction = ListItemActionModel(
        text = getAppString(R.string.generic_delete),
        onClick = ::onDeleteCard,
        icon = IconModel(R.drawable.ic_trash),
        type = ListItemActionType.DELETE
    )

    val dismissEvent = MutableLiveData<Event<DismissEvent>>()

    // Only personal account cards can be deleted
    final override val cards: List<ListItemActionModel>
        get() = mutableListOf<ListItemActionModel>().apply {
            // A new list is built on each read, so a change to selectedCard shows up the next time
            // cards is read.
            selectedCard?.let {
                if (PaymentMethodUtils.isPersonalAccount(it)) {
                    add(deleteAction)
                }
            }
        }

    private fun onDeleteCard() {
        trackDeleteCard()
        secondaryEvent.postValue(
            Event(
                CardDeletionConfirmationEvent(::onDeleteConfirmation)
            )
        )
    }

    private fun onDeleteConfirmation() {
        trackDeleteConfirmation()
        selectedCard?.let { card ->
            loaderEvent.postValue(Event(DeleteCardLoaderInput))
            // Runs the delete off the main thread; results are sent with postValue because they
            // arrive on a background thread.
            viewModelScope.launch(Dispatchers.IO) {
                val result = deleteCardUseCase.deleteCreditCard(card)
                // Only an error result shows a dialog; any other result posts nothing, and the
                // sheet still closes on completion.
                when (result) {
                    is Result.Loading         -> Unit
                    is Result.ErrorResult     -> primaryEvent.postValue(
                        Event(
                            GenericDialogErrorEvent()
                        )
                    )
                }
            }.invokeOnCompletion {
                // Runs when the job completes, fails or is cancelled, so the loader is cleared and
                // the sheet dismissed even after an error dialog has been posted.
                loaderEvent.postValue(Event(EmptyLoaderInput))
                dismissEvent.postValue(Event(DismissEvent))
                requestDismiss()
            }
        }
    }

    open fun trackDeleteConfirmation() {
        trackAsync(event = PaymentMethodDeleteConfirmSelectedEvent, trackAnalyticsEventUseCase = eventLogger)
    }

    open fun trackDeleteCard() {
        trackAsync(event = PaymentMethodDeleteSelectedEvent, trackAnalyticsEventUseCase = eventLogger)
    }
}
