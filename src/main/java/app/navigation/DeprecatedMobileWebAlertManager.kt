/*
 * Shows a non-cancelable alert with one OK button over whichever activity is current, or shows
 * nothing when there is none.
 */
package app.navigation

import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lifecycle.ActivityContextProvider

/**
 * Shows the "update required" alert of a deprecated app version on the current activity.
 */
class DeprecatedMobileWebAlertManager(
    private val activityProvider: ActivityContextProvider,
) {
    suspend fun show(message: String) {
        // Dialogs must be built and shown on the main thread, so callers may suspend from any
        // dispatcher.
        withContext(Dispatchers.Main) {
            activityProvider.currentActivity?.let { activity ->
                AlertDialog.Builder(activity)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
        }
    }
}
