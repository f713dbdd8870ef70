/*
 * Decides which onboarding requirement comes next by checking four step results in a fixed order.
 * It returns the requirement tied to the first step not reported complete, or Complete when all
 * four are. Each check calls the step's suspend result function, so a later step is only queried
 * once every earlier one is complete.
 */
package app.onboarding3

import app.onboarding.result.DebugOnboardingStepResult
import app.onboarding.result.GetNamesOnboardingStepCompletionResultUseCase
import app.onboarding.result.GetPaymentMethodOnboardingStepCompletionResultUseCase
import app.onboarding.result.OnboardingStepCompletionResult
import app.onboarding.result.SimpleOnboardingStepResult
import app.result2.Requirement
import result.Result

/**
 * Concrete implementation of NextOnboardingStepResolver.
 *
 */
internal class GetNextOnboardingStepUseCaseImpl(
  namesStep: GetNamesOnboardingStepCompletionResultUseCase,
  paymentMethodStep: GetPaymentMethodOnboardingStepCompletionResultUseCase,
  simpleStep: SimpleOnboardingStepResult,
  debugStep: DebugOnboardingStepResult,
) : NextOnboardingStepResolver {
  // NOTE This defines the order of onboarding steps
  private val firstStep: OnboardingStepCompletionResult = namesStep
  private val secondStep: OnboardingStepCompletionResult = paymentMethodStep
  /**
   * In getNextStep the simple step maps to RequiresTermsAndConditions and the debug step to
   * RequiresPermissions.
   */
  private val thirdStep: OnboardingStepCompletionResult = simpleStep
  private val fourthStep: OnboardingStepCompletionResult = debugStep

  /**
   * The checks stop at the first incomplete step. For example, if the names step is complete but
   * the payment step is not, RequiresPaymentMethod is returned and the simple and debug steps are
   * never queried.
   */
  override suspend fun getNextStep(): Requirement =
    if (isStepComplete(firstStep).not()) {
      Requirement.RequiresName
    } else if (isStepComplete(secondStep).not()) {
      Requirement.RequiresPaymentMethod
    } else if (isStepComplete(thirdStep).not()) {
      Requirement.RequiresTermsAndConditions
    } else {
      if (isStepComplete(fourthStep).not()) {
        Requirement.RequiresPermissions
      } else {
        Requirement.Complete
      }
    }

  /**
   * Maps the completion result of a single onboarding step to whether that step is complete.
   *
   */
  private suspend fun isStepComplete(step: OnboardingStepCompletionResult): Boolean =
    when (val stepResult = step.getStepCompletionResult()) {
      is Result.Loading -> true

      is Result.ErrorResult -> false
    }
}
