package app.presentation.payment

import android.app.Application
import app.analytics.events.PairPayPaymentMethodDeleteConfirmSelectedEvent
import app.analytics2.TrackEventUseCaseImpl
import app.navigation7.OnCreditCardActionsDismissedReferenceDispatch
import app.payment.delete.DeleteCreditCardUseCaseImpl
import app.payments.cardactions.CreditCardActionsViewModel
import com.belronex.passengerapp.presentation.base.trackAsync

/** The pay screen's card menu (in no file; the shape of the delivery's, DeliveryCreditCardActionsViewModel): the delete is
 * tracked as pair-pay's, and the sheet closes through the pairing coordinator. */
class PaymentViewModel(
    application: Application,
    onCreditCardActionsDismissed: OnCreditCardActionsDismissedReferenceDispatch,
    deleteCreditCardUseCase: DeleteCreditCardUseCaseImpl,
    private val trackEvent: TrackEventUseCaseImpl
) : CreditCardActionsViewModel(application, onCreditCardActionsDismissed, deleteCreditCardUseCase, trackEvent) {

    override fun trackDeleteConfirmation() {
        trackAsync(trackEvent, PairPayPaymentMethodDeleteConfirmSelectedEvent)
    }
}
