/*
 * Suspending callback that suspends until awaitRefresh on the coordinator, seen as HelpScreen,
 * returns.
 */
package app.actions

import app.navigation.ElnoViaCoordinatorImpl
import app.navigation2.HelpScreen

class EndAltFunction(
    private val receiver: ElnoViaCoordinatorImpl
) : suspend () -> Unit {
    override suspend fun invoke() {
        (receiver as HelpScreen).awaitRefresh()
    }
}
