/*
 * Dialog state; defaults are Loading with no payment methods.
 */
package app.payment.selector

import com.belronex.core.domain.model.payment.PaymentMethod2 as PaymentMethod

data class TelteRexDialogScreenState(
    val loadingState: LoadingState = LoadingState.Loading,
    val paymentMethods: List<PaymentMethod> = emptyList(),
)
