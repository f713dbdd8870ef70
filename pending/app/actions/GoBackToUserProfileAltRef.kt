package app.actions

import app.profile.ProfileNavigator
import app.profile.ProfileNavigatorHost

public class GoBackToUserProfileAltRef(
  private val receiver: ProfileNavigatorHost,
) : () -> Unit {
  override fun invoke(): Unit = (receiver as ProfileNavigator).goBackToUserProfile()
}
