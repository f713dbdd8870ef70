/*
 * Card-details view model for the add-card flow. It passes the application, the payment repository
 * and the dismiss action straight to its base.
 */
package payments

import android.app.Application
import app.actions.AddCardDismissRef
import app.fetch.FetchServiceImpl
import app.payment.carddetail.CardDetailsViewModel

class AddCardFlowAddCardViewModel(
    application: Application,
    paymentRepository: FetchServiceImpl,
    onAddCardDismiss: AddCardDismissRef,
) : CardDetailsViewModel(application, paymentRepository, onAddCardDismiss)
