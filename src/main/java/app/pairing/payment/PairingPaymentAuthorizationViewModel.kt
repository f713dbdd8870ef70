/*
 * Adapts the shared payment authorization view model to the pairing flow. Every constructor
 * dependency goes straight to the base class. This subclass changes three things. It supplies its
 * own error-dialog events, each tied to a dismissal handler. It keeps the tracker under its
 * analytics interface. Its booking-update step only records a pairing confirmation event, and only
 * when a booking is held.
 */
package app.pairing.payment

import android.app.Application
import app.actions.BookingConfirmedRef
import app.actions.PaymentAuthorizationDismissedAltFunction
import app.actions.PaymentAuthorizationDismissedFunction
import app.actions.PaymentAuthorizationDismissedLegacyFunction
import app.analytics.events.PairPayOfferConfirmSucceededEvent
import app.analytics2.TrackAnalyticsEventUseCase
import app.analytics2.TrackEventUseCaseImpl
import app.booking2.ClearBookingUseCase
import app.booking3.CurrentInMemoryBookingUseCaseImpl
import app.booking4.ConfirmBookingUseCase2
import app.booking4.StandardConfirmBookingUseCase
import app.dialogs.ErrorDialogEvent
import app.dialogs.PairingPaymentErrorEvent
import app.paymentauthorization.PaymentAuthorizationViewModel
import booking.confirm.ConfirmPaymentUseCaseImpl
import com.belronex.passengerapp.presentation.base.trackAnalyticsEvent
import service.forward.ForwardingRequestGateway

class PairingPaymentAuthorizationViewModel(
    application: Application,
    confirmBookingUseCase: StandardConfirmBookingUseCase,
    preAuthorizeBookingUseCase: ConfirmBookingUseCase2,
    confirmPaymentUseCase: ConfirmPaymentUseCaseImpl,
    forwardingRequestGateway: ForwardingRequestGateway,
    clearBookingUseCase: ClearBookingUseCase,
    currentBookingStateUseCase: CurrentInMemoryBookingUseCaseImpl,
    bookingUpdatedRef: BookingConfirmedRef,
    bookingDisposition: PaymentAuthorizationDismissedFunction,
    authDisposition: PaymentAuthorizationDismissedAltFunction,
    legacyDisposition: PaymentAuthorizationDismissedLegacyFunction,
    authorizationTracker: TrackEventUseCaseImpl,
) : PaymentAuthorizationViewModel(
    application,
    confirmBookingUseCase,
    preAuthorizeBookingUseCase,
    confirmPaymentUseCase,
    forwardingRequestGateway,
    clearBookingUseCase,
    currentBookingStateUseCase,
    bookingUpdatedRef,
    bookingDisposition,
    authDisposition,
    legacyDisposition,
    authorizationTracker
) {
    /**
     * The same object the base class receives, held again through the TrackAnalyticsEventUseCase
     * type so trackAnalyticsEvent can be called on it here.
     */
    private val authorizationHandler: TrackAnalyticsEventUseCase = authorizationTracker
    /**
     * Dismissing the generic error dialog invokes onErrorDismissed through this bound reference.
     */
    private val errorDismissedCallback = PairingPaymentErrorEvent(::onErrorDismissed)
    /**
     * A separate event for pre-authorization errors, so dismissing that dialog runs
     * onPreAuthErrorDismissed instead.
     */
    private val preAuthErrorDismissedCallback = PairingPaymentErrorEvent(::onPreAuthErrorDismissed)
    /**
     * Both overrides expose the pairing-specific events through the base class's ErrorDialogEvent
     * contracts.
     */
    override val genericDialogErrorEvent: ErrorDialogEvent = errorDismissedCallback
    override val preAuthDialogErrorEvent: ErrorDialogEvent = preAuthErrorDismissedCallback

    /**
     * Does not call the base implementation. The only work done here is analytics.
     */
    override suspend fun awaitBookingUpdate() {
        // With no booking state, nothing is tracked and the method returns at once.
        bookingState?.let {
            authorizationHandler.trackAnalyticsEvent(PairPayOfferConfirmSucceededEvent)
        }
    }
}
