/*
 * Suspending String callback that casts the coordinator to HelpScreen and forwards the string to
 * bookingCancelled.
 */
package app.actions

import app.navigation.ElnoViaCoordinatorImpl
import app.navigation2.HelpScreen

class BookingCancelledRef(private val receiver: ElnoViaCoordinatorImpl) :
  suspend (String) -> Unit {
  override suspend fun invoke(p1: String): Unit = (receiver as HelpScreen).bookingCancelled(p1)
}
