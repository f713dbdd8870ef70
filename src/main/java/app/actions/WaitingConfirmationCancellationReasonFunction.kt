/*
 * Callback that opens the custom cancellation reason step while waiting for confirmation, passing
 * the nullable string unchanged to HelpScreen.
 */
package app.actions

import app.navigation.ElnoViaCoordinatorImpl
import app.navigation2.HelpScreen

class WaitingConfirmationCancellationReasonFunction(
    private val receiver: ElnoViaCoordinatorImpl
) : Function1<String?, Unit> {
    override fun invoke(p1: String?) {
        (receiver as HelpScreen).goToWaitingConfirmationCustomCancellationReason(p1)
    }
}
