/*
 * Error dialog with fixed too-many-attempts texts and an optional dismiss callback, null by
 * default.
 */
package app.dialogs

import com.belronex.fleetcars.R

data class PairingTooManyAttemptsErrorEvent(
    override val onDismiss: (() -> Unit)? = null
) : ErrorDialogEvent(
    titleRes = R.string.pair_pay_code_too_many_attempts_error_title,
    messageRes = R.string.pair_pay_code_too_many_attempts_error_description
)
