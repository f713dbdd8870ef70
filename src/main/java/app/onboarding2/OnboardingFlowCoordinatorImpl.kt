/*
 * Drives onboarding by asking a step resolver what is still required and opening the matching
 * fragment in the current activity's nav host. start and onStepCompleted both rerun that check, so
 * each finished step leads to whatever the resolver says next. A Complete result hands control to
 * startFlowAction instead.
 */
package app.onboarding2

import androidx.navigation.findNavController
import app.events.Action
import app.navigation2.Flow
import app.navigation2.FlowLauncher
import app.onboarding3.NextOnboardingStepResolver
import app.result2.Requirement
import app.util2.FlowTargets
import com.belronex.fleetcars.R
import lifecycle.ActivityContextProvider

class OnboardingFlowCoordinatorImpl(
    private val activityProvider: ActivityContextProvider,
    private val flowRepository: NextOnboardingStepResolver,
    private val navigator: FlowLauncher,
    private val startFlowAction: suspend (Action?) -> Unit
) : OnboardingFlowCoordinator {

    /**
     * Looked up on each call, so it follows whichever activity is current; it is null when there
     * is none.
     */
    private fun findNavHost() = activityProvider.currentActivity?.findNavController(R.id.activity_onboarding_nav_host)

    override suspend fun start() {
        handleNavigation(null)
    }

    /**
     * Each fragment step is posted with runOnUiThread. With no current activity, nothing happens.
     */
    override suspend fun handleNavigation(action: Action?) {
        when (flowRepository.getNextStep()) {
            is Requirement.RequiresName -> activityProvider.currentActivity?.runOnUiThread { findNavHost()?.navigate(R.id.displayNameFragment) }
            is Requirement.RequiresPaymentMethod -> activityProvider.currentActivity?.runOnUiThread { findNavHost()?.navigate(R.id.paymentMethodsFragment) }
            is Requirement.RequiresTermsAndConditions -> activityProvider.currentActivity?.runOnUiThread { findNavHost()?.navigate(R.id.termsAndConditionsFragment) }
            is Requirement.RequiresPermissions -> activityProvider.currentActivity?.runOnUiThread { findNavHost()?.navigate(R.id.permissionsFragment) }
            is Requirement.Complete -> startFlowAction(null)
        }
    }

    override fun navigateToDestination() {
        navigator.launch(FlowTargets.DESTINATION, null)
    }

    /**
     * Goes straight to terms and conditions without asking the resolver.
     */
    override fun navigateToOnboarding() {
        activityProvider.currentActivity?.runOnUiThread {
            findNavHost()?.navigate(R.id.termsAndConditionsFragment)
        }
    }

    override suspend fun onStepCompleted() {
        handleNavigation(null)
    }

    /**
     * Finishes the activity when popBackStack returns false or no nav controller is found, since
     * != true also covers null.
     */
    override fun goBack() {
        activityProvider.currentActivity?.let { activity ->
            activity.runOnUiThread { if (findNavHost()?.popBackStack() != true) activity.finish() }
        }
    }

    /**
     * The target activity is named by a string, so renaming or moving that class is not caught at
     * compile time.
     */
    override fun goToAddCreditCard() {
        navigator.launch(Flow("com.belronex.passengerapp.presentation.screens.payments.presentation.AddCardFlowActivity"), null)
    }

}
