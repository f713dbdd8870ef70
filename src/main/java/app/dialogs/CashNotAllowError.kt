/*
 * Error dialog whose message is built once, at construction, by formatting appName into a resource
 * string.
 */
package app.dialogs

import android.app.Application
import com.belronex.fleetcars.R

data class CashNotAllowError(
    val context: Application,
    val appName: String
) : ErrorDialogEvent(
    titleRes = R.string.error_loginSignUp_challenge_expired_title,
    messageString = String.format(context.getString(R.string.card_only_error_message), appName)
)
