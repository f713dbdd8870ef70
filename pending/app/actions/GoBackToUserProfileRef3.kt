package app.actions

import profile.ProfileNavigator
import profile.ProfileNavigatorHost
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReference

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
    override fun invoke() {
        (this.receiver as ProfileNavigator).goBackToUserProfile()
    }
}
