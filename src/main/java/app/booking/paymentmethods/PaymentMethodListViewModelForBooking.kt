/*
 * Booking variant of the payment method list view model. It passes the booking fetch and
 * set-on-booking use cases, the card delete use case and four references, imported under alias
 * names, to the base class unchanged. Its hooks either send booking analytics events or do
 * nothing.
 */
package app.booking.paymentmethods

import android.app.Application
import app.actions.DismissPaymentSelectorRef as LoginActionProvider
import app.actions.GoToCreditCardActionsRef as LoginEventProvider
import app.actions.GoToAddCreditCardRef as LoginSessionProvider
import app.actions.OnPaymentMethodSelectedRef as LoginStateProvider
import app.analytics.events.PaymentMethodSelected
import app.analytics.events.PaymentMethodsViewed
import app.analytics2.TrackBookingCreationContextAnalyticsEventUseCaseImpl
import app.payment.delete.DeleteCreditCardUseCaseImpl
import payment.SetPaymentMethodOnBookingUseCase
import app.payment6.FetchBookingPaymentMethodsUseCase
import com.belronex.passengerapp.presentation.base.trackAsync
import domain.configuration.ConfigurationRepository

class PaymentMethodListViewModelForBooking(
    application: Application,
    private val eventHandler: TrackBookingCreationContextAnalyticsEventUseCaseImpl,
    fetchPaymentMethodsUseCase: FetchBookingPaymentMethodsUseCase,
    setPaymentMethodUseCase: SetPaymentMethodOnBookingUseCase,
    deleteCreditCardUseCase: DeleteCreditCardUseCaseImpl,
    loginStateProvider: LoginStateProvider,
    loginActionProvider: LoginActionProvider,
    loginSessionProvider: LoginSessionProvider,
    loginEventProvider: LoginEventProvider,
    configRepo: ConfigurationRepository,
) : PaymentMethodListViewModel(
    application,
    fetchPaymentMethodsUseCase,
    setPaymentMethodUseCase,
    deleteCreditCardUseCase,
    loginStateProvider,
    loginActionProvider,
    loginSessionProvider,
    loginEventProvider,
    configRepo
) {
    /**
     * Constant true; the profile variant returns false.
     */
    override fun hasBusinessPaymentMethods() = true

    override fun navigateToAddCreditCard() {
    }

    /**
     * Despite its name, this only sends PaymentMethodsViewed and touches no state in this class.
     */
    override fun resetState() {
        trackAsync(eventHandler, PaymentMethodsViewed)
    }

    override fun onCardDeleted() {
    }

    /**
     * Only sends PaymentMethodSelected. SelectPaymentMethodAction calls it on every tap, before
     * the lookup, even when the choice is unchanged.
     */
    override fun showError() {
        trackAsync(eventHandler, PaymentMethodSelected)
    }
}
