/*
 * Reads and clears the data Uri on the current activity's intent. When no activity is available,
 * it returns an error value instead of throwing.
 */
package deeplink

import app.error.AppError
import lifecycle.ActivityContextProvider
import android.net.Uri
import result.Outcome
import result.Result

class DeepLinkSourceImpl(
    private val activityProvider: ActivityContextProvider,
) : DeepLinkSource {
    /**
     * This fails both when there is no current activity and when the intent or its data is null.
     */
    override fun getDeepLinkUri(): Outcome<Uri> {
        return activityProvider.currentActivity?.let { activity ->
            activity.intent?.data?.let { data ->
                Outcome.SuccessOutcome(data)
            }
        } ?: Outcome.ErrorOutcome(AppError(message = "Failed to get intent data."))
    }

    override fun clearDeepLinkData(): Result {
        return activityProvider.currentActivity?.let { activity ->
            activity.intent?.data = null
            // Loading is returned once the data is cleared, and also when the intent itself was
            // null.
            Result.Loading
        } ?: Result.ErrorResult(
            error = AppError(message = "Failed to clear intent data."),
        )
    }
}
