/*
 * Callback taking a nullable string that casts w to HelpScreen and shows the string through
 * showWarning; invoke(null) returns right after the cast, so only non-null text reaches
 * showWarning.
 */
package app.actions

import app.navigation.ElnoViaCoordinatorImpl
import app.navigation2.HelpScreen

class GoToAssigningDriverCustomCancellationReasonRef(coordinator: ElnoViaCoordinatorImpl) :
    zz.i_2(1, coordinator, HelpScreen::class.java, "goToAssigningDriverCustomCancellationReason", "goToAssigningDriverCustomCancellationReason(Ljava/lang/String;)V"),
    (String?) -> Unit {
    override fun invoke(error: String?) {
        val receiver = this.w as HelpScreen
        receiver.showWarning(error ?: return)
    }
}
