package app.actions

import app.onboarding2.OnboardingFlowCoordinator
import app.onboarding2.OnboardingFlowCoordinatorImpl
import zz.i_2

class GoBackStepRef(coordinator: OnboardingFlowCoordinatorImpl) :
    i_2(0, coordinator, OnboardingFlowCoordinator::class.java, "goBack", "goBack()V"),
    () -> Unit {
    override fun invoke() {
        val receiver = this.w as OnboardingFlowCoordinator
        receiver.goBack()
    }
}
