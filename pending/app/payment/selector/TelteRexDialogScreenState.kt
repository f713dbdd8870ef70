package app.payment.selector

import paymentmethod.PaymentMethod

data class TelteRexDialogScreenState(
    val loadingState: LoadingState = LoadingState.Loading,
    val paymentMethods: List<PaymentMethod> = emptyList(),
)
