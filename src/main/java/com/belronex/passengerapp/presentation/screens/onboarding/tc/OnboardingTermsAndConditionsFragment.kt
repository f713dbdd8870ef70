/*
 * Shows the onboarding terms and conditions route as a Compose view in the passenger theme, using
 * the view model its base class provides for the given class. Each resume calls refresh on that
 * view model, so its state is reloaded whenever the screen returns to the foreground.
 */
package com.belronex.passengerapp.presentation.screens.onboarding.tc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.onboarding4.HiltOnboardingTermsFragment
import app.onboarding4.OnboardingRoute
import app.onboarding4.OnboardingTermsAndConditionsViewModel
import theme.PassengerTheme

class OnboardingTermsAndConditionsFragment : HiltOnboardingTermsFragment<OnboardingTermsAndConditionsViewModel>(
    OnboardingTermsAndConditionsViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only the base class's setup is wanted here; its view is discarded in favour of the
        // Compose view returned below.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                PassengerTheme {
                    OnboardingRoute(viewModel)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

}
