/*
 * Onboarding navigation contract: a suspending start and three direct jumps, added to two
 * inherited interfaces.
 */
package app.onboarding2

import app.navigation2.NavigationEventHandler

interface OnboardingFlowCoordinator : NavigationEventHandler, OnboardingNavigator {
    suspend fun start()
    fun navigateToDestination()
    fun navigateToOnboarding()
    fun goToAddCreditCard()
}
