/*
 * Hosts the onboarding permissions screen as a Compose view in the passenger theme, with the view
 * model supplied by its base class from the given class. Each resume asks that view model to
 * refresh, so what it shows is reloaded whenever the screen comes back into view.
 */
package com.belronex.passengerapp.presentation.screens.onboarding.permissions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.onboarding.permissions.InjectedFragmentBase
import app.onboarding.permissions.OnboardingPermissionsScreen
import app.onboarding.permissions.OnboardingPermissionsViewModel
import theme.PassengerTheme

class OnboardingPermissionsFragment : InjectedFragmentBase<OnboardingPermissionsViewModel>(
    OnboardingPermissionsViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Lets the base class do its own setup; its returned view is not used, since the Compose
        // view below replaces it.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                PassengerTheme {
                    OnboardingPermissionsScreen(viewModel)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

}
