/*
 * Error dialog with fixed texts that passes its optional onDismiss, null by default, through to
 * the base class.
 */
package app.dialogs

import com.belronex.fleetcars.R

data class ChallengeExpiredError(
    override val onDismiss: (() -> Unit)? = null
) : ErrorDialogEvent(
    titleRes = R.string.error_loginSignUp_challenge_expired_title,
    messageRes = R.string.error_loginSignUp_challenge_expired_message,
    onDismiss = onDismiss
)
