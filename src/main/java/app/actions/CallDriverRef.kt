/*
 * One-argument callback that passes its string straight to HelpScreen.resolveAddress on w and
 * returns the resulting Result unchanged to the caller.
 */
package app.actions

import app.navigation.ElnoViaCoordinatorImpl
import app.navigation2.HelpScreen
import result.Result
import zz.i_2

class CallDriverRef(
    receiver: ElnoViaCoordinatorImpl,
) : i_2(1, receiver, HelpScreen::class.java, "callDriver", "callDriver(Ljava/lang/String;)Lcom/belronex/core/result/EmptyResult;"),
    Function1<String, Result> {
    override fun invoke(p1: String): Result = (w as HelpScreen).resolveAddress(p1)
}
