/*
 * Gives the manage-payment-methods screens their own add-card view model type;
 * CardDetailsViewModel does all the work, given the same three dependencies unchanged.
 */
package payments

import android.app.Application
import app.actions.OnAddCardDismissRef
import app.fetch.FetchServiceImpl
import app.payment.carddetail.CardDetailsViewModel

class ManagePaymentMethodsAddCardViewModel(
    application: Application,
    paymentRepository: FetchServiceImpl,
    onAddCardDismiss: OnAddCardDismissRef,
) : CardDetailsViewModel(application, paymentRepository, onAddCardDismiss)
