/*
 * Suspending callback that casts the coordinator to HelpScreen and suspends on its awaitRefresh.
 */
package app.actions

import app.navigation.ElnoViaCoordinatorImpl
import app.navigation2.HelpScreen

class EndBookingAltRef(private val receiver: ElnoViaCoordinatorImpl) :
  suspend () -> Unit {
  override suspend fun invoke(): Unit = (receiver as HelpScreen).awaitRefresh()
}
