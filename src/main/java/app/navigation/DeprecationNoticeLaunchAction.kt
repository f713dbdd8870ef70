/*
 * Wraps the deprecation-notice navigation as a no-argument function value. Each call starts that
 * navigation in a new coroutine on the IO dispatcher, so the caller does not have to be a
 * suspending function.
 */
package app.navigation

import activity.ActivityContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DeprecationNoticeLaunchAction(
    private val host: ActivityContext,
    private val coordinator: LauncherFlowCoordinatorImpl,
    private val message: String,
) : () -> Unit {
    override operator fun invoke() {
        CoroutineScope(Dispatchers.IO).launch {
            DeprecationNoticeNavigation(coordinator, host, message)()
        }
    }
}
