/*
 * Suspending no-argument callback over an OnboardingFlowCoordinatorImpl: invoke casts w to
 * OnboardingFlowCoordinator and returns the result of onStepCompleted as Any?.
 */
package app.actions

import app.onboarding2.OnboardingFlowCoordinator
import app.onboarding2.OnboardingFlowCoordinatorImpl

class OnStepCompletedAltRef(coordinator: OnboardingFlowCoordinatorImpl) :
    zz.i_2(1, coordinator, OnboardingFlowCoordinator::class.java, "onStepCompleted", "onStepCompleted(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"),
    suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val receiver = this.w as OnboardingFlowCoordinator
        return receiver.onStepCompleted()
    }
}
