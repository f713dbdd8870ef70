package app.actions

import app.onboarding2.OnboardingFlowCoordinator
import app.onboarding2.OnboardingFlowCoordinatorImpl
import zz.FunctionReferenceImpl

class GoToAddCreditCardStepRef(coordinator: OnboardingFlowCoordinatorImpl) :
    FunctionReferenceImpl(0, coordinator, OnboardingFlowCoordinator::class.java, "goToAddCreditCard", "goToAddCreditCard()V"),
    () -> Unit {
    override fun invoke() {
        val receiver = this.receiver as OnboardingFlowCoordinator
        receiver.goToAddCreditCard()
    }
}
