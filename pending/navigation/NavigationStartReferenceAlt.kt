/*
 * Does the same forwarding as NavigationStartReference: both arguments pass unchanged to the
 * coordinator's start, and its value is returned.
 */
package navigation

import app.events.DomainNavigationParams
import app.navigation.LauncherFlowCoordinatorImpl
import app.navigation4.TextNotifier
import result.Result
import kotlin.coroutines.Continuation

class NavigationStartReferenceAlt(
    private val coordinator: LauncherFlowCoordinatorImpl,
) : (DomainNavigationParams, Continuation<Result>) -> Any? {
    /**
     * The cast fails when this is called, not when the object is built, if the coordinator is not
     * a TextNotifier.
     */
    override fun invoke(params: DomainNavigationParams, continuation: Continuation<Result>): Any? =
        (coordinator as TextNotifier).start(params, continuation)
}
