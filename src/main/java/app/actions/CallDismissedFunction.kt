/*
 * Callback that hides the help screen by calling hideHelp on the coordinator as HelpScreen.
 */
package app.actions

import app.navigation.ElnoViaCoordinatorImpl
import app.navigation2.HelpScreen

class CallDismissedFunction(
    private val receiver: ElnoViaCoordinatorImpl
) : Function0<Unit> {
    override fun invoke() {
        (receiver as HelpScreen).hideHelp()
    }
}
