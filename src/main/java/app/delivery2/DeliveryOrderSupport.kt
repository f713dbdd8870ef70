package app.delivery2

import android.content.Context
import app.analytics2.TrackEventUseCaseImpl
import app.cell.model.PrimaryButtonModel
import app.dialogs.ErrorDialogEvent
import androidx.lifecycle.MutableLiveData
import app.util2.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// Members of the delivery form's view model under the names its helpers and screen use.

/** The analytics use case the form's dialogs track with. */
val DeliveryOrderViewModel.analytics: TrackEventUseCaseImpl get() = errorHandler

/** The form's dialogs (the screen shows the primary dialog events). */
val DeliveryOrderViewModel.dialogEvents: MutableLiveData<Event<ErrorDialogEvent>> get() = primaryEvent

/** A request is on its way: the summary is not refreshed until its result is in. */
var DeliveryOrderViewModel.requestInFlight: Boolean
    get() = skipRefreshSummary
    set(value) { skipRefreshSummary = value }

/** A dialog of the form was closed: the form can be sent again. */
fun DeliveryOrderViewModel.onErrorDismissed() {
    skipRefreshSummary = false
    state.update { it.copy(isBookButtonLoading = false) }
}

/** The toolbar's back arrow. */
fun DeliveryOrderViewModel.onClose() = requestDismiss()

/** The form's confirm button: checks the required fields, then sends the delivery. */
fun DeliveryOrderViewModel.onConfirm() = OnConfirmAction(this).invoke()

internal fun DeliveryOrderViewModel.getContext(): Context = getApplication()

internal typealias OrderIdUpdateAction = SetCustomerNameAction
internal typealias OrderIdClickAction = ClearOrderIdAction
typealias OnPaymentClickAction = OnPaymentMethodSelectedRef
typealias OnTermsAndConditionsClickedAction = OnErrorDismissedRef
typealias OnContinueClickedAction = OnErrorDismissedRef2
typealias OnErrorDismissedRef5 = FetchOfferCoroutine.FetchOfferResultCoroutine.OnErrorDismissedRef5
typealias OnErrorDismissedRef6 = FetchOfferCoroutine.FetchOfferResultCoroutine.OnErrorDismissedRef6

/** The form's request (requestDelivery), as PrepareDeliveryRequestCoroutine starts it once the delivery info is saved. */
internal fun TipLoadResult(viewModel: DeliveryOrderViewModel): suspend CoroutineScope.() -> Unit = { viewModel.requestDelivery() }

/** The form loads, as the fragment starts it. */
fun LoadCoroutine(viewModel: DeliveryOrderViewModel, @Suppress("UNUSED_PARAMETER") continuation: Any?) = LoadCoroutine(viewModel)

/** Google Pay's answer, as the fragment hands it on. */
fun RequestGooglePayPaymentCoroutine(viewModel: DeliveryOrderViewModel, intentData: String, @Suppress("UNUSED_PARAMETER") continuation: Any?) =
    RequestGooglePayPaymentCoroutine(viewModel, intentData)

/** The schedule section as the view model builds it. */
fun DeliveryScheduleModel(isShown: Boolean?, formattedTime: String?, primaryButtonModel: PrimaryButtonModel) =
    DeliveryScheduleModel(isVisible = isShown == true, scheduledDate = formattedTime, scheduleButton = primaryButtonModel)

/** The formatted fare's text. */
internal val app.util2.FareDisplay.text: String get() = title.orEmpty()
