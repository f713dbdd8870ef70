/*
 * Too-many-attempts dialog with fixed text. The optional onDismiss is overridden and also passed
 * to the base constructor.
 */
package app.dialogs

import com.belronex.fleetcars.R

data class TooManyAttemptsError(
    override val onDismiss: (() -> Unit)? = null
) : ErrorDialogEvent(
    titleRes = R.string.error_loginSignUp_too_many_attempts_title,
    messageRes = R.string.error_loginSignUp_too_many_attempts_message,
    onDismiss = onDismiss
)
