/*
 * Specializes PaymentMethodListViewModel for a screen that always reports business payment methods
 * as available. Resetting state logs the payment-methods-viewed analytics event, and showError
 * logs the payment-methods-selected event, both through trackAsync. The add-card navigation and
 * card-deletion hooks are overridden with empty bodies.
 */
package quarotec

import android.app.Application
import app.actions.GoToAddCreditCardRef2
import app.actions.GoToCreditCardActionsRef2
import app.actions.PaymentSelectedRef
import app.actions.PaymentSelectorDismissedRef
import app.analytics.events.PairPayPaymentMethodsSelectedEvent
import app.analytics.events.PairPayPaymentMethodsViewedEvent
import app.analytics2.TrackAnalyticsEventUseCase
import app.analytics2.TrackEventUseCaseImpl as TrackAnalyticsEventUseCaseImpl
import app.booking.paymentmethods.PaymentMethodListViewModel
import app.payment.delete.DeleteCreditCardUseCaseImpl
import app.payment6.FetchBookingPaymentMethodsUseCase
import com.belronex.passengerapp.presentation.base.trackAsync
import domain.configuration.ConfigurationRepository
import payment.SetPaymentMethodOnBookingUseCase

class QuaroTecViewModel(
  application: Application,
  tipSettings: TrackAnalyticsEventUseCaseImpl,
  fetchBookingPaymentMethodsUseCase: FetchBookingPaymentMethodsUseCase,
  setPaymentMethodOnBookingUseCase: SetPaymentMethodOnBookingUseCase,
  deleteCreditCardUseCase: DeleteCreditCardUseCaseImpl,
  paymentSelected: PaymentSelectedRef,
  paymentSelectorDismissed: PaymentSelectorDismissedRef,
  goToAddCreditCard: GoToAddCreditCardRef2,
  goToCreditCardActions: GoToCreditCardActionsRef2,
  configurationRepository: ConfigurationRepository
) : PaymentMethodListViewModel(
  application,
  fetchBookingPaymentMethodsUseCase,
  setPaymentMethodOnBookingUseCase,
  deleteCreditCardUseCase,
  paymentSelected,
  paymentSelectorDismissed,
  goToAddCreditCard,
  goToCreditCardActions,
  configurationRepository
) {

  /**
   * Holds the constructor parameter under the TrackAnalyticsEventUseCase interface type, which is
   * what trackAsync is passed.
   */
  private val tipSettings: TrackAnalyticsEventUseCase = tipSettings

  /**
   * Returns true whatever the booking or configuration.
   */
  override fun hasBusinessPaymentMethods() = true

  override fun resetState() {
    trackAsync(tipSettings, PairPayPaymentMethodsViewedEvent)
  }

  /**
   * Empty override with no super call, so the base implementation does not run.
   */
  override fun navigateToAddCreditCard() {
  }

  override fun showError() {
    trackAsync(tipSettings, PairPayPaymentMethodsSelectedEvent)
  }

  /**
   * Empty override with no super call; deleting a card triggers nothing extra here.
   */
  override fun onCardDeleted() {
  }

}
