/*
 * Offers goBackToUserProfile as a no-argument callback; invoke casts the stored receiver to
 * ProfileNavigator, so a receiver of another type throws ClassCastException.
 */
package app.actions

import profile.ProfileNavigator
import profile.ProfileNavigatorHost
import zz.FunctionReferenceImpl

class GoBackToUserProfileAltRef2(nav: ProfileNavigatorHost) :
    FunctionReferenceImpl(0, nav, ProfileNavigator::class.java, "goBackToUserProfile", "goBackToUserProfile()V"),
    () -> Unit {
    override fun invoke() {
        val receiver = this.receiver as ProfileNavigator
        receiver.goBackToUserProfile()
    }
}
