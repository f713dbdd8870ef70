/*
 * Opens the system dialer with a phone number filled in, using the context from the activity
 * provider. It first checks that some app can handle the dial intent. If none can, it logs the
 * failure, shows a short toast, and returns an error result that carries the same message.
 * Otherwise it starts the dialer and returns Loading, not a success value.
 */
package app.navigation

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.error.AppError
import app.logging.AppLogger
import app.support.logTag
import app.util2.canResolveIntent
import com.belronex.fleetcars.R
import lifecycle.ActivityContextProvider
import app.navigation2.RouteResolver
import result.Result

class PhoneDialer(
    val activityProvider: ActivityContextProvider,
) : RouteResolver {

    override fun resolveRoute(phoneNumber: String): Result {
        val context = activityProvider.context

        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call,
        // so no call permission is needed.
        val intent: Intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))

        return when {
            // Starting an intent that nothing can handle would throw, so the check comes first and
            // turns that case into an error result.
            !context.canResolveIntent(intent) -> {
                val message = "Couldn't resolve the intent action: ${intent.action}"
                AppLogger.error(logTag(), message)
                Toast.makeText(context, R.string.generic_errorToast_callIntent, Toast.LENGTH_SHORT).show()
                Result.ErrorResult(
                    AppError(
                        message = message,
                    ),
                )
            }

            else -> {
                // Starting an activity from a non-activity context needs a new task
                if (context is Application) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                // The result stays Loading because the dialer's outcome is never reported back to
                // this code.
                Result.Loading
            }
        }
    }
}
