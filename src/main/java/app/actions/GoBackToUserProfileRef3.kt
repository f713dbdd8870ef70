/*
 * Exposes goBackToUserProfile on a bound ProfileNavigator as a no-argument callback, for screens
 * that accept only a Function0.
 */
package app.actions

import app.navigation.settings.ProfileNavigator
import app.navigation.settings.ProfileNavigator as ProfileNavigatorHost
import zz.i_2 as FunctionReference

/** Reference for: ProfileNavigatorHost::goBackToUserProfile */
class GoBackToUserProfileRef3(
    boundReceiver: ProfileNavigatorHost
) : FunctionReference(
    0,
    boundReceiver,
    ProfileNavigator::class.java,
    "goBackToUserProfile",
    "goBackToUserProfile()V"
),
    Function0<Unit> {
    /**
     * The cast target matches the constructor parameter type, since both imported names refer to
     * ProfileNavigator.
     */
    override fun invoke() {
        (this.w as ProfileNavigator).goBackToUserProfile()
    }
}
