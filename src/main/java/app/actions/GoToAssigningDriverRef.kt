/*
 * No-argument callback that casts the coordinator to HelpScreen and calls openMenu.
 */
package app.actions

import app.navigation.ElnoViaCoordinatorImpl
import app.navigation2.HelpScreen

class GoToAssigningDriverRef(
  private val receiver: ElnoViaCoordinatorImpl,
) : () -> Unit {
  override fun invoke(): Unit = (receiver as HelpScreen).openMenu()
}
