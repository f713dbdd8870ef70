/*
 * Shows the onboarding payment-method step as a Compose screen and prepares its data when the view
 * is created. On view creation it sets the step state, starts the payment-method fetch on a
 * background dispatcher and posts a skip button model to the view model. onRetry2 runs again on
 * every resume.
 */
package com.belronex.passengerapp.presentation.screens.onboarding.paymentmethod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import app.cell.model.PrimaryButtonModel
import onboarding.paymentmethod.HiltOnboardingPaymentFragment
import onboarding.paymentmethod.OnSkipReference
import onboarding.paymentmethod.OnboardingPaymentMethodViewModel
import onboarding.paymentmethod.OnboardingPaymentMethodScreen as PaymentMethodScreen
import app.ui.decor.getAppString
import com.belronex.fleetcars.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import theme.PassengerTheme

class OnboardingPaymentMethodFragment : HiltOnboardingPaymentFragment<OnboardingPaymentMethodViewModel>(
    OnboardingPaymentMethodViewModel::class.java) {

    override fun shouldHandleBackPress() = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base view is discarded in favour of the ComposeView returned below.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                PassengerTheme {
                    PaymentMethodScreen(viewModel)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not only the first one.
        viewModel.onRetry2()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.apply {
            updateState(2)
            // Runs on the IO dispatcher and is not awaited, so the skip button below can be posted
            // before the fetch finishes. Each time the view is recreated, a new fetch starts.
            viewModelScope.launch(Dispatchers.IO) {
                fetchPaymentMethodList2()
            }
            // postValue queues the value for the main thread. The title comes from a string
            // resource, and the click is wrapped in OnSkipReference, which holds the view model.
            screenStateLiveData.postValue(PrimaryButtonModel(
                title = getAppString(R.string.onboarding_payment_methods_skip_button),
                onClick = OnSkipReference(viewModel)
            )
            )
        }
    }

}
