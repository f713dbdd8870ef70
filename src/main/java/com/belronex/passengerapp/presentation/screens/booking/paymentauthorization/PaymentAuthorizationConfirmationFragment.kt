/*
 * Builds the payment authorization confirmation screen: it inflates a data-binding layout, injects
 * the fragment, starts the view model's authorization load on a background dispatcher and fills
 * the binding's Compose view.
 */
package com.belronex.passengerapp.presentation.screens.booking.paymentauthorization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import app.databinding.FragmentPaymentAuthorizationConfirmationBindingBase
import app.elnovia.HiltFragment
import app.elnovia.PaymentAuthorizationViewModel
import app.elnovia.ScreenPreviews
import app.elnovia.getViewModel
import bindings.OnboardingBindingFactory
import com.belronex.fleetcars.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PaymentAuthorizationConfirmationFragment :
    HiltFragment<PaymentAuthorizationViewModel>(PaymentAuthorizationViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // The cast throws ClassCastException if the factory returns a different binding type for
        // this layout.
        val binding = OnboardingBindingFactory.inflate(
            inflater, R.layout.fragment_payment_authorization_confirmation, container
        ) as FragmentPaymentAuthorizationConfirmationBindingBase
        // Lets the binding observe LiveData only while the fragment's view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        getComponentManager().inject()

        getViewModel().run {
            // Runs in viewModelScope, so the load outlives this view and is cancelled only when
            // the view model is cleared.
            viewModelScope.launch(Dispatchers.IO) {
                paymentAuthorizationLoad()
            }
        }

        binding.composeView.setContent(ScreenPreviews.screenPreview)

        return binding.root
    }
}
