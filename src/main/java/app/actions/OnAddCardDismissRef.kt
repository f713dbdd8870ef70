/*
 * No-argument callback that casts the ManagePaymentMethodsNavigator to PaymentMethodsNavigator and
 * calls finishFlow.
 */
package app.actions

import nav.action.ManagePaymentMethodsNavigator
import nav.action.PaymentMethodsNavigator

public class OnAddCardDismissRef(
  private val receiver: ManagePaymentMethodsNavigator,
) : () -> Unit {
  public override fun invoke(): Unit = (receiver as PaymentMethodsNavigator).finishFlow()
}
