/*
 * Reads the extras Bundle from the current activity's intent and removes one named extra. It
 * returns error values when no activity is available.
 */
package deeplink

import android.os.Bundle
import app.error.AppError
import lifecycle.ActivityContextProvider
import result.Outcome
import result.Result

class NavigationParamsSourceImpl(
    private val activityProvider: ActivityContextProvider,
) : NavigationParamsSource {
    override fun getExtras(): Outcome<Bundle> {
        return activityProvider.currentActivity?.let { activity ->
            activity.intent.extras?.let {
                Outcome.SuccessOutcome(it)
            }
        } ?: Outcome.ErrorOutcome(AppError(message = "Failed to get navigation params."))
    }

    override fun clearNavigationParams(): Result {
        return activityProvider.currentActivity?.let { activity ->
            activity.intent.removeExtra("EXTRA_NAVIGATION_PARAMS")
            Result.Loading
        } ?: Result.ErrorResult(
            error = AppError(message = "Failed to clear intent extra with key=EXTRA_NAVIGATION_PARAMS."),
        )
    }
}
