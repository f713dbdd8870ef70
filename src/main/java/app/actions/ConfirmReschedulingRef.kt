/*
 * Suspending no-argument callback that casts the coordinator to HelpScreen and awaits
 * confirmReschedulingForDriverNotFoundBooking.
 */
package app.actions

import app.navigation.ElnoViaCoordinatorImpl
import app.navigation2.HelpScreen

class ConfirmReschedulingRef(
  private val receiver: ElnoViaCoordinatorImpl,
) : suspend () -> Unit {
  override suspend fun invoke(): Unit =
    (receiver as HelpScreen).confirmReschedulingForDriverNotFoundBooking()
}
