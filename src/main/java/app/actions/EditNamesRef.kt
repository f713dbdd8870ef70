/*
 * Zero-argument callback that holds a ProfileNavigator and calls its goToEditNames each time it is
 * invoked.
 */
package app.actions

import app.navigation.settings.ProfileNavigator
import app.navigation.settings.ProfileNavigator as ProfileNavigatorHost

/** Method reference ProfileNavigator::goToEditNames */
class EditNamesRef(
    private val receiver: ProfileNavigatorHost,
) : Function0<Unit> {
    override fun invoke(): Unit = (receiver as ProfileNavigator).goToEditNames()
}
