/*
 * Error dialog with fixed payment error texts and an optional dismiss callback, null by default.
 */
package app.dialogs

import com.belronex.fleetcars.R

data class PairingPaymentErrorEvent(
    override val onDismiss: (() -> Unit)? = null
) : ErrorDialogEvent(
    titleRes = R.string.pair_pay_payment_error_title,
    messageRes = R.string.pair_pay_payment_error_description
)
