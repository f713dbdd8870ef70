package app.tormetor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.lang.ref.WeakReference
import app.analytics2.TrackAnalyticsEventUseCase
import app.booking.model.TipOptionsItemModel
import app.payment.compose.BaseElnoViaViewModel
import app.payment4.PaymentRepository
import app.payment5.UpdatePaymentMethodUseCase
import app.tips.presentation.TipOptionsHolder
import app.tormetec.LiveTormeTecUseCase
import app.util2.Event
import booking.BookingResult
import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.core.domain.model.payment.GooglePayMethod
import com.belronex.core.domain.model.payment.PaymentMethod2
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.DefaultLoaderInput
import com.belronex.passengerapp.presentation.base.EmptyLoaderInput
import domain.Booking2
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import paymentmethods.PaymentMethodUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.booking7.BookingViewModel
import kotlinx.coroutines.isActive

// Members the driver-details screen and its actions call under names no other file gives them.

/** Each booking the screen's polling fetched. */
val BaseElnoViaViewModel.bookingFetched: LiveData<Booking2> get() = bookingLiveData

val BaseViewModel.dialogEvents get() = primaryEvent

fun BaseViewModel.showLoader() = loaderEvent.postValue(Event(DefaultLoaderInput))

fun BaseViewModel.hideLoader() = loaderEvent.postValue(Event(EmptyLoaderInput))

val DriverDetailsViewModel.analyticsTracker: TrackAnalyticsEventUseCase get() = analyticsUseCase

val DriverDetailsViewModel.callDriver: () -> Unit get() = onCallButtonClick

/** Shares the trip: its tracking link and the name it goes with. */
val DriverDetailsViewModel.updateDriverName: (String, String) -> Unit get() = onPaymentDetailsChanged

fun DriverDetailsViewModel.requestCancellation() = showCancelDialog()

/** Sends the passenger's position for [bookingId] every [LOCATION_INTERVAL_MILLIS] while [enabled] and the caller runs. */
suspend fun LiveTormeTecUseCase.shareLocation(enabled: Boolean, bookingId: String?) {
    while (enabled && currentCoroutineContext().isActive) {
        sendLocation(bookingId)
        delay(LOCATION_INTERVAL_MILLIS)
    }
}

const val LOCATION_INTERVAL_MILLIS = 10_000L

val UpdatePaymentMethodUseCase.googlePayRepository: PaymentRepository get() = session

suspend fun PaymentRepository.requestPayment(amount: Double?) = createPaymentDataRequest(amount)

suspend fun UpdatePaymentMethodUseCase.updatePaymentMethod(booking: Booking2, paymentMethod: PaymentMethod2): BookingResult =
    updatePaymentMethodInMemoryBooking(booking, paymentMethod)

suspend fun UpdatePaymentMethodUseCase.handleGooglePayResult(
    token: String,
    onFailure: () -> Unit,
    onSuccess: (GooglePayMethod) -> Unit,
) = createGooglePayPaymentMethod(token, onFailure, onSuccess)

val Booking2.price: DomainBookingPricing? get() = pricing

val DomainBookingPricing.amount: Double? get() = totalPrice ?: price

val Booking2.dropoffEta get() = dropOffEta

val Booking2.shareLink: String? get() = publicPassengerElnoViaUrl

// The tip options of the ride in progress (TipOptionsHolder is one object for the app): the ride's tip options view model
// (dortezo/DorteZoViewModel, which the driver-details screen builds) loads them from the current booking whenever the
// holder asks it to, and hands them back to the holder, whose selected option is the tip cell's value
private val tipOptionItems = MutableLiveData<List<TipOptionsItemModel>>(emptyList())
private val dorteZo = MutableLiveData<Event<Unit>>()
private val tipOptionsReload = MutableLiveData<Event<Unit>>()

val TipOptionsHolder.tipOptionItemsLiveData: LiveData<List<TipOptionsItemModel>> get() = tipOptionItems

private var tipOptionsSource: WeakReference<Any>? = null

/** The tip options of the screen now on show come from [source] (its tip options view model), none loaded yet. */
fun TipOptionsHolder.attachTipOptions(source: Any) {
    tipOptionsSource = WeakReference(source)
    tipOptionItems.postValue(emptyList())
}

/** The ride's tip options as [source] built them (the booking's tip selected); a screen no longer on show is ignored. */
fun TipOptionsHolder.showTipOptions(source: Any, items: List<TipOptionsItemModel>?) {
    if (tipOptionsSource?.get() === source) tipOptionItems.postValue(items.orEmpty())
}

/** Each time the tip options are to be loaded again from the current booking. */
val TipOptionsHolder.reloadEvent: LiveData<Event<Unit>> get() = tipOptionsReload

/** A tip chosen on the screen, to be confirmed on the booking. */
val TipOptionsHolder.dorteZoEvent: LiveData<Event<Unit>> get() = dorteZo

/** Drops a choice not confirmed yet (the booking's tip changed meanwhile): the options load again, the new tip selected. */
fun TipOptionsHolder.resetDorteZo() {
    dorteZo.postValue(Event(Unit).also { it.getContentIfNotHandled() })
    tipOptionsReload.postValue(Event(Unit))
}

/** The options for the tip set on [booking] (none when the ride has no tip): loaded again from the current booking. */
@Suppress("UNUSED_PARAMETER")
fun TipOptionsHolder.loadTipOptions(booking: Booking2?) = tipOptionsReload.postValue(Event(Unit))

val DriverDetailsViewModel.tipOptionsLiveData: LiveData<Event<Unit>> get() = dorteZoEvent

/** Confirms the tip chosen: the tip sheet opens on it. */
suspend fun DriverDetailsViewModel.confirmTip() = withContext(Dispatchers.Main) { onTipButtonClick() }

suspend fun DriverDetailsViewModel.loadGooglePayData(paymentMethodData: String) = onGooglePayResult(paymentMethodData)

/** The booking screen takes in the ride's changes (the driver-details screen's name for onRetry). */
fun BookingViewModel.loadMessages() = onRetry()

val PaymentMethod2.id: String? get() = PaymentMethodUtils.getPaymentMethodId(this)
