package app.actions

import app.navigation.ElnoViaCoordinatorImpl
import app.navigation2.HelpScreen

internal class GoToDriverDetailsRef(
  private val receiver: ElnoViaCoordinatorImpl,
) : () -> Unit {
  override fun invoke(): Unit = (receiver as HelpScreen).showHelp()
}
