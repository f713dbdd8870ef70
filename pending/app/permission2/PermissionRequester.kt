/*
 * Asks an Android activity for runtime permissions and reports one permission's state as a
 * PermissionResult. planRoute starts the system request under REQUEST_CODE, so the answers arrive
 * at that activity's permission-result callback. resolveLocation checks synchronously and needs no
 * earlier request.
 */
package app.permission2

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.logging.AppLogger
import app.route.RoutePlanner
import app.support.BookingLogHelper
import permission2.PermissionResult
import app.payment6.ActivityContext

/**
 * Requests permissions and checks whether a permission is [granted][android.content.pm.PackageManager.PERMISSION_GRANTED]
 * and, if not, whether the [rationale][ActivityCompat.shouldShowRequestPermissionRationale] should be shown.
 */
class PermissionRequester(activity: ActivityContext) : RoutePlanner {
    private val activity: Activity = activity

    override fun planRoute(permissions: List<String>) {
        AppLogger.info(BookingLogHelper.logTag(this), "Requesting $permissions with request code $REQUEST_CODE.")
        // The request is asynchronous: this returns at once, and nothing here receives the user's
        // answer.
        ActivityCompat.requestPermissions(activity, permissions.toTypedArray(), REQUEST_CODE)
    }

    override fun resolveLocation(destination: String): PermissionResult {
        val isGranted =
            ContextCompat.checkSelfPermission(activity, destination) == PackageManager.PERMISSION_GRANTED
        val shouldShowRationale =
            ActivityCompat.shouldShowRequestPermissionRationale(activity, destination)
        return when {
            isGranted -> {
                PermissionResult.Granted
            }
            else -> {
                // Android gives false for the rationale both before the first request and after a
                // permanent refusal, so Denied(false) covers both cases.
                PermissionResult.Denied(shouldShowRationale)
            }
        }
    }

    companion object {
        const val REQUEST_CODE = 666
    }
}
