package deliverycards

import android.app.Application
import app.analytics.events.DeliveryFormPaymentMethodDeleteConfirmSelectedEvent
import app.analytics.events.DeliveryFormPaymentMethodDeleteSelectedEvent
import app.analytics2.TrackEventUseCaseImpl
import app.navigation7.OnCreditCardActionsDismissedReferenceDelivery
import app.payment.delete.DeleteCreditCardUseCaseImpl
import app.payments.cardactions.CreditCardActionsViewModel
import com.belronex.passengerapp.presentation.base.trackAsync

/** The delivery form's card menu (in no file; the shape of the offer's, PaymentMethodsBaseViewModel): the delete is tracked
 * as the delivery form's, and the sheet closes through the delivery coordinator. */
class DeliveryCreditCardActionsViewModel(
    application: Application,
    onCreditCardActionsDismissed: OnCreditCardActionsDismissedReferenceDelivery,
    deleteCreditCardUseCase: DeleteCreditCardUseCaseImpl,
    private val trackEvent: TrackEventUseCaseImpl
) : CreditCardActionsViewModel(application, onCreditCardActionsDismissed, deleteCreditCardUseCase, trackEvent) {

    override fun trackDeleteConfirmation() {
        trackAsync(trackEvent, DeliveryFormPaymentMethodDeleteConfirmSelectedEvent)
    }

    override fun trackDeleteCard() {
        trackAsync(trackEvent, DeliveryFormPaymentMethodDeleteSelectedEvent)
    }
}
