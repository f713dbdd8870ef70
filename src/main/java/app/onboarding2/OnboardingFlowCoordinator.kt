package app.onboarding2

import app.navigation2.NavigationEventHandler

interface OnboardingFlowCoordinator : NavigationEventHandler {
    suspend fun start()
    fun navigateToDestination()
    fun navigateToOnboarding()
    suspend fun onStepCompleted()
    fun goBack()
    fun goToAddCreditCard()
}
