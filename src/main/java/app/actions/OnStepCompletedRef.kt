/*
 * Internal suspending callback that casts the onboarding coordinator to OnboardingFlowCoordinator
 * and awaits its onStepCompleted.
 */
package app.actions

import app.onboarding2.OnboardingFlowCoordinator
import app.onboarding2.OnboardingFlowCoordinatorImpl

internal class OnStepCompletedRef(private val receiver: OnboardingFlowCoordinatorImpl) :
  suspend () -> Unit {
  override suspend fun invoke(): Unit = (receiver as OnboardingFlowCoordinator).onStepCompleted()
}
