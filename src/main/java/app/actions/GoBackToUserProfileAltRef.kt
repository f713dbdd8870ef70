/*
 * No-argument callback calling goBackToUserProfile; ProfileNavigatorHost is an import alias of
 * ProfileNavigator, so the cast targets the receiver's own type.
 */
package app.actions

import app.navigation.settings.ProfileNavigator
import app.navigation.settings.ProfileNavigator as ProfileNavigatorHost

public class GoBackToUserProfileAltRef(
  private val receiver: ProfileNavigatorHost,
) : () -> Unit {
  override fun invoke(): Unit = (receiver as ProfileNavigator).goBackToUserProfile()
}
