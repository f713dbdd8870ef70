/*
 * Callback that passes two strings, in order, to HelpScreen.showDetails on the coordinator.
 */
package app.actions

import app.navigation.ElnoViaCoordinatorImpl
import app.navigation2.HelpScreen

class ShareFunction(
    private val receiver: ElnoViaCoordinatorImpl
) : Function2<String, String, Unit> {
    override fun invoke(p1: String, p2: String) {
        (receiver as HelpScreen).showDetails(p1, p2)
    }
}
