/*
 * One-argument callback that accepts a nullable string and forwards it, null included, to
 * HelpScreen.goToDriverDetailsCustomCancellationReason on w without any check.
 */
package app.actions

import app.navigation.ElnoViaCoordinatorImpl
import app.navigation2.HelpScreen
import zz.i_2

class DriverDetailsCustomReasonRef(
    receiver: ElnoViaCoordinatorImpl,
) : i_2(1, receiver, HelpScreen::class.java, "goToDriverDetailsCustomCancellationReason", "goToDriverDetailsCustomCancellationReason(Ljava/lang/String;)V"),
    Function1<String?, Unit> {
    override fun invoke(p1: String?): Unit = (w as HelpScreen).goToDriverDetailsCustomCancellationReason(p1)
}
