/*
 * Internal no-argument callback that casts the onboarding coordinator to OnboardingFlowCoordinator
 * and calls goBack.
 */
package app.actions

import app.onboarding2.OnboardingFlowCoordinator
import app.onboarding2.OnboardingFlowCoordinatorImpl

internal class GoBackRef(private val receiver: OnboardingFlowCoordinatorImpl) : () -> Unit {
  override fun invoke(): Unit = (receiver as OnboardingFlowCoordinator).goBack()
}
