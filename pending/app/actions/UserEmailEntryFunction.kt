package app.actions

import profile.ProfileNavigator
import profile.ProfileNavigatorHost

private class UserEmailEntryFunction(
    private val receiver: ProfileNavigatorHost
) : Function0<Unit> {
    override fun invoke() {
        (receiver as ProfileNavigator).goToUserEmailEntry()
    }
}
