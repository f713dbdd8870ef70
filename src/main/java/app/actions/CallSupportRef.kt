/*
 * Zero-argument callback returning the Result of HelpScreen.resolveLocation called on w, with no
 * extra handling of failure results.
 */
package app.actions

import app.navigation.ElnoViaCoordinatorImpl
import app.navigation2.HelpScreen
import result.Result
import zz.i_2

class CallSupportRef(
    receiver: ElnoViaCoordinatorImpl,
) : i_2(0, receiver, HelpScreen::class.java, "callSupport", "callSupport()Lcom/belronex/core/result/EmptyResult;"),
    Function0<Result> {
    override fun invoke(): Result = (w as HelpScreen).resolveLocation()
}
