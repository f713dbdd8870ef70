/*
 * Skip handler for the payment-method step: it first records the skip analytics event, then
 * launches SkipContinuation in the view model's scope on the IO dispatcher.
 */
package onboarding.paymentmethod

import app.analytics3.OnboardingPaymentMethodsSkipSelected
import androidx.lifecycle.viewModelScope
import com.belronex.passengerapp.presentation.base.trackAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class OnSkipReference(
    private val viewModel: OnboardingPaymentMethodViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.trackAsync(viewModel.analytics, OnboardingPaymentMethodsSkipSelected)
        // The work is tied to viewModelScope, so it is cancelled if the view model is cleared.
        viewModel.viewModelScope.launch(Dispatchers.IO, block = SkipContinuation(viewModel))
    }
}
