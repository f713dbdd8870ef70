/*
 * Error dialog with fixed service error texts and an optional dismiss callback, null by default.
 */
package app.dialogs

import com.belronex.fleetcars.R

data class PairingServiceErrorEvent(
    override val onDismiss: (() -> Unit)? = null
) : ErrorDialogEvent(
    titleRes = R.string.pair_pay_service_error_title,
    messageRes = R.string.pair_pay_service_error_description
)
