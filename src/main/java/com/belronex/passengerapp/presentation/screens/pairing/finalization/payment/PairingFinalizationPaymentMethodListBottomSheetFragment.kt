/*
 * Builds the payment-method screen on the shared base for QuaroTecViewModel and reloads the flow
 * when credit-card actions are dismissed. Both the PaymentViewModel and the flow view model's
 * store belong to the hosting activity. A dismissEvent sent from another fragment of that activity
 * therefore reaches this one and retries the same flow instance.
 */
package com.belronex.passengerapp.presentation.screens.pairing.finalization.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelStore
import app.presentation.payment.PaymentViewModel
import app.di2.ViewModelFactory
import app.util2.consume
import javax.inject.Inject
import paymentmethod.BasePaymentMethodFragment
import quarotec.QuaroTecViewModel

class PairingFinalizationPaymentMethodListBottomSheetFragment :
    BasePaymentMethodFragment<QuaroTecViewModel>(QuaroTecViewModel::class.java) {

    @Inject
    lateinit var creditCardActionsViewModelFactory: ViewModelFactory<PaymentViewModel>

    /**
     * The factory is used only when the activity holds no instance yet, and it must be injected
     * before the first access.
     */
    private val creditCardActionsViewModel by activityViewModels<PaymentViewModel> {
        creditCardActionsViewModelFactory
    }

    // The flow view model is shared through the hosting activity
    override val flowViewModelStore: ViewModelStore
        get() = requireActivity().viewModelStore

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and
        // registered again each time the view is recreated.
        creditCardActionsViewModel.dismissEvent.observe(viewLifecycleOwner) {
            if (it.consume() != null) {
                flowViewModel.onRetry()
            }
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
