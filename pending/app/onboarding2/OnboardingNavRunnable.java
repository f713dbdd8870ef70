/*
 * Runs one deferred onboarding navigation step, picked by the action code set at construction,
 * through the coordinator's NavController. Code 0 pops the onboarding graph off the back stack.
 * Any other code navigates along one of two onboarding actions.
 */
package app.onboarding2;

import androidx.navigation.NavController;

import com.belronex.fleetcars.R;

public final class OnboardingNavRunnable implements Runnable {
    // Selects which navigation step run() performs.
    public final int action;
    /**
     * The only source of the NavController here; when it yields null, every case turns into a
     * no-op.
     */
    public final OnboardingFlowCoordinatorImpl coordinator;

    public OnboardingNavRunnable(OnboardingFlowCoordinatorImpl onboardingFlowCoordinatorImpl, int action) {
        this.action = action;
        this.coordinator = onboardingFlowCoordinatorImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        OnboardingFlowCoordinatorImpl onboardingFlowCoordinatorImpl = this.coordinator;
        // Codes other than 0 and 1, for example 2, all reach the default branch and open the
        // permissions action.
        switch (action) {
            case 0: {
                NavController navController = onboardingFlowCoordinatorImpl.getNavController();
                if (navController != null) {
                    // Passing true makes the pop inclusive: the nav_graph_onboarding_name entry
                    // goes along with everything above it. The boolean result of the pop is
                    // ignored.
                    navController.popBackStack(R.id.nav_graph_onboarding_name, true);
                }
                return;
            }
            case 1: {
                NavController navController = onboardingFlowCoordinatorImpl.getNavController();
                if (navController != null) {
                    navController.navigate(R.id.nav_graph_onboarding_action_payment_method, null);
                }
                return;
            }
            default: {
                NavController navController = onboardingFlowCoordinatorImpl.getNavController();
                if (navController != null) {
                    navController.navigate(R.id.nav_graph_onboarding_action_permissions, null);
                }
                return;
            }
        }
    }
}
