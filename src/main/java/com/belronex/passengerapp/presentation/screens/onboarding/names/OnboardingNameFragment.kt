/*
 * Shows the onboarding name step as a Compose screen bound to NameViewModel. The fragment returns
 * its own ComposeView instead of a base-class view, sets the step state once the view exists and
 * calls onRetry2 on every resume.
 */
package com.belronex.passengerapp.presentation.screens.onboarding.names

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import or.BaseFragment
import or.NameViewModel
import or.OnboardingNameScreen
import theme.PassengerTheme

class OnboardingNameFragment : BaseFragment<NameViewModel>(NameViewModel::class.java) {

    override fun shouldHandleBackPress() = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base view returned here is discarded; only the ComposeView below is shown.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                PassengerTheme {
                    OnboardingNameScreen(viewModel)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from other screens, not just the first display.
        viewModel.onRetry2()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes 0, whereas the payment-method fragment passes 2.
        viewModel.updateState(0)
    }

}
