/*
 * Turns each PermissionEvent into a runtime permission request by launching the matching
 * ActivityResultLauncher; results arrive in the callbacks the launchers were registered with.
 */
package app.onboarding.permissions

import android.Manifest
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import kotlinx.coroutines.flow.FlowCollector

class PermissionEventCollector(
    private val notificationLauncher: ActivityResultLauncher<String>,
    private val locationLauncher: ActivityResultLauncher<String>
) : FlowCollector<PermissionEvent> {
    override suspend fun emit(value: PermissionEvent) {
        when (value) {
            PermissionEvent.RequestNotificationPermissionEvent -> {
                // POST_NOTIFICATIONS is a runtime permission only from API 33; below that this
                // event does nothing and no result callback runs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    notificationLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
            PermissionEvent.RequestLocationPermissionEvent -> {
                locationLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }
    }
}
