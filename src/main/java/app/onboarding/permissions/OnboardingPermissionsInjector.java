package app.onboarding.permissions;

import com.belronex.passengerapp.presentation.screens.onboarding.permissions.OnboardingPermissionsFragment;

/**
 * Injects the dependencies of the fragment.
 */
public interface OnboardingPermissionsInjector {
    void injectFragment(OnboardingPermissionsFragment fragment);
}
