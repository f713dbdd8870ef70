/*
 * No-argument callback that casts the coordinator to HelpScreen and calls showHelp.
 */
package app.actions

import app.navigation.ElnoViaCoordinatorImpl
import app.navigation2.HelpScreen

class GoToDriverDetailsRef(
  private val receiver: ElnoViaCoordinatorImpl,
) : () -> Unit {
  override fun invoke(): Unit = (receiver as HelpScreen).showHelp()
}
