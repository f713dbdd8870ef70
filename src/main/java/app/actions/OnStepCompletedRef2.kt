package app.actions

import app.onboarding2.OnboardingFlowCoordinator
import app.onboarding2.OnboardingFlowCoordinatorImpl
import zz.i_2

class OnStepCompletedRef2(coordinator: OnboardingFlowCoordinatorImpl) :
    i_2(1, coordinator, OnboardingFlowCoordinator::class.java, "onStepCompleted", "onStepCompleted(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"),
    suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val receiver = this.w as OnboardingFlowCoordinator
        return receiver.onStepCompleted()
    }
}
