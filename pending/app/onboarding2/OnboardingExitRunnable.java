/*
 * Runs one deferred onboarding exit step, picked by the action code set at construction. Code 0
 * finishes the activity hosting the coordinator's fragment. Any other code navigates along one of
 * two onboarding actions through the coordinator's NavController.
 */
package app.onboarding2;

import android.app.Activity;

import androidx.navigation.NavController;

import com.belronex.fleetcars.R;

public final class OnboardingExitRunnable implements Runnable {
    // Selects which step run() performs.
    public final int action;
    /**
     * Supplies both the fragment whose activity gets finished and the NavController used for the
     * two navigation steps.
     */
    public final OnboardingFlowCoordinatorImpl coordinator;

    public OnboardingExitRunnable(OnboardingFlowCoordinatorImpl onboardingFlowCoordinatorImpl, int action) {
        this.action = action;
        this.coordinator = onboardingFlowCoordinatorImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        OnboardingFlowCoordinatorImpl onboardingFlowCoordinatorImpl = this.coordinator;
        // Only 0 and 1 have their own cases, so any other code, such as 2 or -1, takes the default
        // branch.
        switch (action) {
            case 0: {
                Activity activity = onboardingFlowCoordinatorImpl.fragment.getActivity();
                // A fragment that is not attached returns no activity, and the step then does
                // nothing.
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            case 1: {
                NavController navController = onboardingFlowCoordinatorImpl.getNavController();
                if (navController != null) {
                    navController.navigate(R.id.nav_graph_onboarding_action_name, null);
                }
                return;
            }
            default: {
                NavController navController = onboardingFlowCoordinatorImpl.getNavController();
                // When the coordinator has no NavController, this branch and case 1 skip
                // navigation instead of failing.
                if (navController != null) {
                    navController.navigate(R.id.nav_graph_onboarding_action_tc, null);
                }
                return;
            }
        }
    }
}
