/*
 * Adapts the flow-start routine into a plain function value. Each call launches that routine in a
 * new coroutine on the IO dispatcher.
 */
package app.navigation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class FlowStartLaunchAction(
    private val coordinator: LauncherFlowCoordinatorImpl,
) : () -> Unit {
    override operator fun invoke() {
        CoroutineScope(Dispatchers.IO).launch {
            FlowStartRoutine(coordinator)()
        }
    }
}
