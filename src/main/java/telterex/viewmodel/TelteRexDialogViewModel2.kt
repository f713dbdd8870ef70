/*
 * Specializes PaymentMethodListViewModel for this dialog: every constructor dependency except the
 * analytics one goes straight to the base class, and behavior changes only through overridden
 * hooks. Resetting state records a payment-methods-viewed analytics event, business payment
 * methods are always reported present, and add-card navigation, card deletion and error display do
 * nothing here.
 */
package telterex.viewmodel

import android.app.Application
import app.actions.GoToAddCreditCardAltRef
import app.actions.GoToCreditCardActionsAltRef
import app.actions.OnPaymentDismissedRef
import app.actions.OnPaymentSelectedRef
import app.analytics.events.DeliveryFormPaymentMethodsViewedEvent
import app.analytics2.TrackAnalyticsEventUseCase
import app.analytics2.TrackEventUseCaseImpl
import app.booking.paymentmethods.PaymentMethodListViewModel
import app.payment.delete.DeleteCreditCardUseCaseImpl
import app.payment6.FetchBookingPaymentMethodsUseCase
import com.belronex.passengerapp.presentation.base.trackAsync
import domain.configuration.ConfigurationRepository
import payment.SetPaymentMethodOnBookingUseCase

class TelteRexDialogViewModel2(
    application: Application,
    trackEvent: TrackEventUseCaseImpl,
    fetchBookingPaymentMethods: FetchBookingPaymentMethodsUseCase,
    setPaymentMethodOnBooking: SetPaymentMethodOnBookingUseCase,
    deleteCreditCardUseCase: DeleteCreditCardUseCaseImpl,
    onPaymentSelected: OnPaymentSelectedRef,
    onPaymentDismissed: OnPaymentDismissedRef,
    goToAddCreditCard: GoToAddCreditCardAltRef,
    goToCreditCardActions: GoToCreditCardActionsAltRef,
    configurationRepository: ConfigurationRepository,
) : PaymentMethodListViewModel(
    application,
    fetchBookingPaymentMethods,
    setPaymentMethodOnBooking,
    deleteCreditCardUseCase,
    onPaymentSelected,
    onPaymentDismissed,
    goToAddCreditCard,
    goToCreditCardActions,
    configurationRepository,
) {

    /**
     * Stored only for resetState's tracking; the base class never receives it.
     */
    val trackEvent: TrackAnalyticsEventUseCase = trackEvent

    /**
     * Does not call super, so any base reset logic is replaced by a single async analytics event.
     */
    override fun resetState() {
        trackAsync(trackEvent, DeliveryFormPaymentMethodsViewedEvent)
    }

    /**
     * Always true here, whatever methods were fetched.
     */
    override fun hasBusinessPaymentMethods(): Boolean = true

    override fun navigateToAddCreditCard() {
    }

    override fun onCardDeleted() {
    }

    override fun showError() {
    }
}
