/*
 * Callback that opens the user communication language screen through the supplied
 * ProfileNavigator.
 */
package app.actions

import app.navigation.settings.ProfileNavigator
import app.navigation.settings.ProfileNavigator as ProfileNavigatorHost

class UserCommunicationLanguageFunction(
    private val receiver: ProfileNavigatorHost
) : Function0<Unit> {
    override fun invoke() {
        (receiver as ProfileNavigator).goToUserCommunicationLanguage()
    }
}
