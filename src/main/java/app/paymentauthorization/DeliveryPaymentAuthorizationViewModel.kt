/*
 * Adapts the shared payment-authorization view model to the delivery flow and reports which kind
 * of delivery confirmation succeeded. Its four navigation refs pass through suspending() before
 * they reach the base constructor. The tracking use case is also kept a second time under the
 * analytics interface. When awaitBookingUpdate runs, it reads the base's bookingState and sends
 * either a prebook or a regular confirmation event.
 */
package app.paymentauthorization

import android.app.Application
import app.actions.OnDeliveryConfirmedRef
import app.actions.OnPaymentAuthorizationDismissedAltRef
import app.actions.OnPaymentAuthorizationDismissedRef
import app.actions.OnPaymentAuthorizationErrorRef
import app.analytics.events.DeliveryFormConfirmationSucceeded
import app.analytics.events.DeliveryFormPrebookConfirmationSucceededEvent
import app.analytics2.TrackAnalyticsEventUseCase
import app.analytics2.TrackEventUseCaseImpl
import app.booking2.ClearBookingUseCase
import app.booking3.CurrentInMemoryBookingUseCaseImpl
import app.booking4.ConfirmBookingUseCase2
import app.booking4.StandardConfirmBookingUseCase
import booking.confirm.ConfirmPaymentUseCaseImpl
import com.belronex.passengerapp.presentation.base.trackAnalyticsEvent
import domain.prebookDetails
import service.forward.ForwardingRequestGateway

class DeliveryPaymentAuthorizationViewModel(
    application: Application,
    confirmBookingUseCase: StandardConfirmBookingUseCase,
    updateBookingUseCase: ConfirmBookingUseCase2,
    confirmPaymentUseCase: ConfirmPaymentUseCaseImpl,
    requestGateway: ForwardingRequestGateway,
    abortBookingUseCase: ClearBookingUseCase,
    currentBookingUseCase: CurrentInMemoryBookingUseCaseImpl,
    onDeliveryConfirmedRef: OnDeliveryConfirmedRef,
    onPaymentAuthorizationDismissedRef: OnPaymentAuthorizationDismissedRef,
    onPaymentAuthorizationDismissedAltRef: OnPaymentAuthorizationDismissedAltRef,
    onPaymentAuthorizationErrorRef: OnPaymentAuthorizationErrorRef,
    trackEventUseCase: TrackEventUseCaseImpl,
) : PaymentAuthorizationViewModel(
    application,
    confirmBookingUseCase,
    updateBookingUseCase,
    confirmPaymentUseCase,
    requestGateway,
    abortBookingUseCase,
    currentBookingUseCase,
    onDeliveryConfirmedRef.suspending(),
    onPaymentAuthorizationDismissedRef.suspending(),
    onPaymentAuthorizationDismissedAltRef.suspending(),
    onPaymentAuthorizationErrorRef.suspending(),
    trackEventUseCase
) {

    /**
     * This is the same object as trackEventUseCase, typed as TrackAnalyticsEventUseCase for the
     * trackAnalyticsEvent calls below.
     */
    private val statusRepository: TrackAnalyticsEventUseCase = trackEventUseCase

    override suspend fun awaitBookingUpdate() {
        // A null bookingState skips tracking entirely, so no event is sent.
        bookingState?.let { booking ->
            if (booking.prebookDetails != null) {
                trackAnalyticsEvent(statusRepository, DeliveryFormPrebookConfirmationSucceededEvent)
            } else {
                trackAnalyticsEvent(statusRepository, DeliveryFormConfirmationSucceeded)
            }
        }
    }
}
