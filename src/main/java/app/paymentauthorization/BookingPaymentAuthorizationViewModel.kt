/*
 * Binds the booking flow's confirm, payment, clearing, tracking and navigation dependencies into
 * the shared payment-authorization view model, passing every constructor argument straight to the
 * base in the same order. Its only behaviour of its own is an empty awaitBookingUpdate, so
 * bookings add nothing at that step.
 */
package app.paymentauthorization

import android.app.Application
import app.actions.GoToPaymentAuthorizationConfirmedRef
import app.actions.OnBackFromPaymentAuthorizationAltRef
import app.actions.OnBackFromPaymentAuthorizationRef
import app.actions.PreAuthErrorBackRef
import app.analytics2.TrackEventUseCaseImpl
import app.booking2.ClearBookingUseCase
import app.booking3.CurrentInMemoryBookingUseCaseImpl
import app.booking4.ConfirmBookingUseCase2
import app.booking4.StandardConfirmBookingUseCase
import booking.confirm.ConfirmPaymentUseCaseImpl
import service.forward.ForwardingRequestGateway

/**
 * The four navigation refs are forwarded as received, while the delivery variant wraps each with
 * suspending(). Their positions in the base call must match the base constructor's parameter
 * order.
 */
class BookingPaymentAuthorizationViewModel(
    application: Application,
   confirmBookingUseCase: StandardConfirmBookingUseCase,
   updateBookingUseCase: ConfirmBookingUseCase2,
   confirmPaymentUseCase: ConfirmPaymentUseCaseImpl,
   requestGateway: ForwardingRequestGateway,
   abortBookingUseCase: ClearBookingUseCase,
   currentBookingUseCase: CurrentInMemoryBookingUseCaseImpl,
   goToPaymentAuthorizationConfirmedRef: GoToPaymentAuthorizationConfirmedRef,
   onBackFromPaymentAuthorizationRef: OnBackFromPaymentAuthorizationRef,
   onBackFromPaymentAuthorizationAltRef: OnBackFromPaymentAuthorizationAltRef,
   preAuthErrorBackRef: PreAuthErrorBackRef,
    trackEventUseCase: TrackEventUseCaseImpl
) :
    PaymentAuthorizationViewModel(
        application,
        confirmBookingUseCase,
        updateBookingUseCase,
        confirmPaymentUseCase,
        requestGateway,
        abortBookingUseCase,
        currentBookingUseCase,
        goToPaymentAuthorizationConfirmedRef,
        onBackFromPaymentAuthorizationRef,
        onBackFromPaymentAuthorizationAltRef,
        preAuthErrorBackRef,
        trackEventUseCase
    ) {

    override suspend fun awaitBookingUpdate() {
        // nothing to do
    }
}
