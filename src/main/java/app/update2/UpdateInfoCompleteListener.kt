/*
 * Bridges the update-info task back to a suspended coroutine. On success it caches the task result
 * on the data source and resumes with it; on failure it clears the cache, logs the exception
 * message and resumes with null.
 */
package app.update2

import app.logging.AppLogger
import app.support.logTag
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import inappupdate.UpdateInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class UpdateInfoCompleteListener(
    private val dataSource: AndroidApplicationUpdateDataSource,
    private val continuation: Continuation<UpdateInfo?>,
) : OnCompleteListener<UpdateInfo> {
    override fun onComplete(task: Task<UpdateInfo>) {
        if (task.isSuccessful) {
            val result = task.result
            dataSource.cachedUpdateInfo = result
            continuation.resume(result)
        } else {
            dataSource.cachedUpdateInfo = null
            AppLogger.debug(
                dataSource.logTag(),
                "Failed to get app update info. Exception: ${task.exception?.message}"
            )
            // Resumes with the field that was just cleared, so the value passed is null.
            continuation.resume(dataSource.cachedUpdateInfo)
        }
    }
}
