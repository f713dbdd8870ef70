/*
 * Wraps OnboardingNavigator.goBack as a Function0 that forwards each invoke to the receiver.
 */
package app.actions

import app.onboarding2.OnboardingNavigator

/** Method reference () -> Unit */
class GoBackRef2(private val receiver: OnboardingNavigator) : Function0<Unit> {
    override operator fun invoke() {
        receiver.goBack()
    }
}
