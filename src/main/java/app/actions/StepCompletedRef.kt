/*
 * Adapts OnboardingNavigator.onStepCompleted to a suspend no-argument function, forwarding every
 * invoke to the receiver.
 */
package app.actions

import app.onboarding2.OnboardingNavigator

/** Method reference suspend () -> Unit */
class StepCompletedRef(private val receiver: OnboardingNavigator) : suspend () -> Unit {
    override suspend operator fun invoke() = receiver.onStepCompleted()
}
