/*
 * Profile variant of the payment method list view model. It fetches methods without cash and sets
 * the default method instead of one on a booking. Its hooks send profile analytics events through
 * the generic tracker.
 */
package app.booking.paymentmethods

import android.app.Application
import app.actions.CreditCardActionsRef
import app.actions.GoToAddCardRef
import app.actions.PaymentMethodsDismissRef
import app.analytics.AddCreditCardEvent
import app.analytics.PaymentMethodDeletedEvent
import app.analytics.PaymentMethodSelectedEvent
import app.analytics.PaymentMethodsViewedEvent
import app.analytics2.TrackEventUseCaseImpl
import payment.SetDefaultPaymentMethodUseCase
import app.payment.delete.DeleteCreditCardUseCaseImpl
import app.payment6.FetchPaymentMethodsWithoutCashUseCase
import com.belronex.passengerapp.presentation.base.trackAsync
import domain.configuration.ConfigurationRepository

/**
 * Arguments go to the base in a different order than they are declared here, with dismissAdapter
 * passed before goToAddCardAdapter. The slot the booking variant fills with its on-selected
 * reference gets an empty lambda.
 */
class PaymentMethodListViewModelForProfile(
    application: Application,
    private val eventHandler: TrackEventUseCaseImpl,
    fetchPaymentMethodsUseCase: FetchPaymentMethodsWithoutCashUseCase,
    setPaymentMethodUseCase: SetDefaultPaymentMethodUseCase,
    deleteCreditCardUseCase: DeleteCreditCardUseCaseImpl,
    goToAddCardAdapter: GoToAddCardRef,
    dismissAdapter: PaymentMethodsDismissRef,
    creditCardActionsDismissedAdapter: CreditCardActionsRef,
    configRepo: ConfigurationRepository
) : PaymentMethodListViewModel(
    application,
    fetchPaymentMethodsUseCase,
    setPaymentMethodUseCase,
    deleteCreditCardUseCase,
    {},
    dismissAdapter,
    goToAddCardAdapter,
    creditCardActionsDismissedAdapter,
    configRepo
) {

    override fun hasBusinessPaymentMethods() = false
    // Only tracks AddCreditCardEvent; this override does no navigation itself.
    override fun navigateToAddCreditCard() {
        trackAsync(eventHandler, AddCreditCardEvent)
    }

    override fun resetState() {
        trackAsync(eventHandler, PaymentMethodsViewedEvent)
    }

    override fun onCardDeleted() {
        trackAsync(eventHandler, PaymentMethodDeletedEvent)
    }

    // Despite its name, this only tracks PaymentMethodSelectedEvent, which
    // SelectPaymentMethodAction triggers on every tap.
    override fun showError() {
        trackAsync(eventHandler, PaymentMethodSelectedEvent)
    }

}
