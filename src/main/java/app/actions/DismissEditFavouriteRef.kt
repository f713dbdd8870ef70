/*
 * No-argument callback that casts a SettingsFlowNavigatorImpl to SettingsFlowNavigator and calls
 * its dismiss.
 */
package app.actions

import app.navigation3.SettingsFlowNavigator
import app.navigation3.SettingsFlowNavigatorImpl

public class DismissEditFavouriteRef(
  private val receiver: SettingsFlowNavigatorImpl,
) : () -> Unit {
  public override fun invoke(): Unit =
    (receiver as SettingsFlowNavigator).dismiss()
}
