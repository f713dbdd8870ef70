package app.actions

import app.onboarding2.OnboardingFlowCoordinator
import app.onboarding2.OnboardingFlowCoordinatorImpl
import zz.FunctionReferenceImpl

class GoBackStepRef(coordinator: OnboardingFlowCoordinatorImpl) :
    FunctionReferenceImpl(0, coordinator, OnboardingFlowCoordinator::class.java, "goBack", "goBack()V"),
    () -> Unit {
    override fun invoke() {
        val receiver = this.receiver as OnboardingFlowCoordinator
        receiver.goBack()
    }
}
