package app.actions

import app.onboarding2.OnboardingFlowCoordinator
import app.onboarding2.OnboardingFlowCoordinatorImpl
import zz.i_2

class GoToAddCreditCardStepRef(coordinator: OnboardingFlowCoordinatorImpl) :
    i_2(0, coordinator, OnboardingFlowCoordinator::class.java, "goToAddCreditCard", "goToAddCreditCard()V"),
    () -> Unit {
    override fun invoke() {
        val receiver = this.w as OnboardingFlowCoordinator
        receiver.goToAddCreditCard()
    }
}
