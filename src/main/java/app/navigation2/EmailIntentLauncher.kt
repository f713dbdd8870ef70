/*
 * Builds an email intent from a DomainEmail and starts it when the device can resolve it. On
 * success the result is Result.Loading. When no app can resolve it, a warning is logged and an
 * ErrorResult carries the same message.
 */
package app.navigation2

import android.app.Application
import android.content.Intent
import android.net.Uri
import app.error.AppError
import app.logging.AppLogger
import app.support.tag
import app.util2.canResolveIntent
import email.DomainEmail
import lifecycle.ActivityContextProvider
import result.Result

class EmailIntentLauncher(
    private val contextProvider: ActivityContextProvider,
) : EmailIntentHandler {

    override fun handle(email: DomainEmail): Result {
        val context = contextProvider.context
        // ACTION_SENDTO with a bare mailto: URI restricts matches to email apps. Recipients travel
        // as a String array in EXTRA_EMAIL, which is null when the list is null.
        val action = Intent(Intent.ACTION_SENDTO).setData(Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, email.to?.toTypedArray())
            .putExtra(Intent.EXTRA_SUBJECT, email.subject)
            .putExtra(Intent.EXTRA_TEXT, email.body)

        return if (context.canResolveIntent(action)) {
            // An Application context cannot start an activity without FLAG_ACTIVITY_NEW_TASK.
            if (context is Application) {
                action.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            context.startActivity(action)
            Result.Loading
        } else {
            return "Couldn't resolve the intent action: ${action.action}"
                .also { message ->
                    AppLogger.warn(tag = tag(), message = message)
                }
                .let { message ->
                    Result.ErrorResult(error = AppError(message))
                }
        }
    }
}
