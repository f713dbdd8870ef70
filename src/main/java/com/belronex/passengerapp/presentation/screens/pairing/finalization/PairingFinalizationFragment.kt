package com.belronex.passengerapp.presentation.screens.pairing.finalization

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.booking7.BaseBookingFragment
import app.di2.FragmentComponentImpl
import app.pairing.finalization.PairingFinalizationViewModel
import app.pairing.finalization.PayOfferScreen
import dagger.hilt.android.internal.managers.FragmentComponentManager
import theme.PassengerTheme

/**
 * The pair-pay offer: the paired driver, the destination, the fare and the payment method, and the button that pays.
 */
class PairingFinalizationFragment
    : BaseBookingFragment<PairingFinalizationViewModel>(PairingFinalizationViewModel::class.java) {

    // kept in the booking activity's store, like the offer's: the destination search hands it the chosen destination
    override val store get() = requireActivity().viewModelStore

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (FragmentComponentManager(this).generatedComponent() as FragmentComponentImpl).injectPairingFinalization(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                PassengerTheme {
                    PayOfferScreen(viewModel)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onRetry()
    }
}
