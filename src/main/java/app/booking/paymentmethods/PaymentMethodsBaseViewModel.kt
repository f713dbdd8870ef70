/*
 * Booking-context card actions view model that hands its dependencies to
 * CreditCardActionsViewModel and overrides the two delete tracking hooks to send booking delete
 * events. The same tracker instance goes to the base and is kept here for these events.
 */
package app.booking.paymentmethods

import android.app.Application
import app.analytics.events.BookingPaymentMethodDeleteConfirmSelectedEvent
import app.analytics.events.BookingPaymentMethodDeleteSelectedEvent
import app.analytics2.TrackBookingCreationContextAnalyticsEventUseCaseImpl
import app.navigation7.OnCreditCardActionsDismissedAdapter
import app.payment.delete.DeleteCreditCardUseCaseImpl
import app.payments.cardactions.CreditCardActionsViewModel
import com.belronex.passengerapp.presentation.base.trackAsync

class PaymentMethodsBaseViewModel(
    application: Application,
    onCreditCardActionsDismissedAdapter: OnCreditCardActionsDismissedAdapter,
    deleteCreditCardUseCase: DeleteCreditCardUseCaseImpl,
    private val navigationEvents: TrackBookingCreationContextAnalyticsEventUseCaseImpl
) : CreditCardActionsViewModel(application, onCreditCardActionsDismissedAdapter, deleteCreditCardUseCase, navigationEvents){

    /**
     * Tracks the confirm step of a delete, separate from the initial delete choice below.
     */
    override fun trackDeleteConfirmation() {
        trackAsync(navigationEvents, BookingPaymentMethodDeleteConfirmSelectedEvent)
    }

    override fun trackDeleteCard() {
        trackAsync(navigationEvents, BookingPaymentMethodDeleteSelectedEvent)
    }
}
