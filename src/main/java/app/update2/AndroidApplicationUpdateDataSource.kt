/*
 * Checks for and starts in-app updates through the update manager, fetching update info once and
 * caching it in cachedUpdateInfo. The fetch suspends until UpdateInfoCompleteListener stores the
 * result (or null on failure) in that field and resumes the coroutine. checkForUpdate reports
 * whether an update is available. requestUpdate also needs a current activity, starts the update
 * only when one is available, and then clears the cache.
 */
package app.update2

import app.error.AppError
import app.logging.AppLogger
import app.support.logTag
import com.belronex.core.data.model.application.ApplicationUpdateInfo
import inappupdate.UpdateInfo
import inappupdate.UpdateManager
import inappupdate.UpdateOptions
import kotlin.coroutines.suspendCoroutine
import lifecycle.ActivityContextProvider
import result.Outcome
import result.Result

internal class AndroidApplicationUpdateDataSource(
    private val activityProvider: ActivityContextProvider,
    private val updateManager: UpdateManager,
) : ApplicationUpdateDataSource {

    /**
     * Shared with UpdateInfoCompleteListener, which writes it; while it is null, the next call
     * fetches again.
     */
    var cachedUpdateInfo: UpdateInfo? = null

    override suspend fun checkForUpdate(): Outcome<ApplicationUpdateInfo> {
        // A failed fetch resumes with null, which ends here as an error outcome.
        val info = awaitUpdateInfo() ?: return Outcome.ErrorOutcome(AppError("Unable to determine if update is available."))
        AppLogger.debug(this.logTag(), "Is update available: ${isUpdateAvailable(info)}.")
        return Outcome.SuccessOutcome(ApplicationUpdateInfo(isUpdateRequired = isUpdateAvailable(info)))
    }

    override suspend fun requestUpdate(): Result {
        val activity = activityProvider.currentActivity
        if (activity == null) {
            AppLogger.debug(this.logTag(), "Unable to update. Missing activity.")
            return Result.ErrorResult(AppError("Unable to update. Missing activity."))
        } else {
            val info = awaitUpdateInfo() ?: return Result.ErrorResult(AppError("Unable to update."))
            return if (isUpdateAvailable(info)) {
                AppLogger.debug(this.logTag(), "Updating application.")
                updateManager.startUpdate(info, activity)
                // Clear the cached update info after requesting an update, so
                // that the next update info will be freshly fetched.
                cachedUpdateInfo = null
                Result.Loading
            } else {
                AppLogger.debug(this.logTag(), "Unable to update.")
                Result.ErrorResult(AppError("Unable to update."))
            }
        }
    }

    // Returns the cached update info, or fetches it from the update manager.
    private suspend fun awaitUpdateInfo(): UpdateInfo? = cachedUpdateInfo
        ?: suspendCoroutine<UpdateInfo?> { continuation ->
            updateManager.getUpdateInfo()
                .addOnCompleteListener(UpdateInfoCompleteListener(this, continuation))
        }

    /**
     * Availability code 2 counts only when the default options yield an update intent, while code
     * 3 counts regardless. For example, code 2 with a null intent gives false.
     */
    private fun isUpdateAvailable(info: UpdateInfo): Boolean =
        (info.updateAvailability == 2 && info.getUpdateIntent(UpdateOptions.defaultOptions()) != null) || info.updateAvailability == 3
}
