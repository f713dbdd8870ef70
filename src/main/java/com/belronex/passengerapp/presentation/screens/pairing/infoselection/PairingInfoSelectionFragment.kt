/*
 * Shows the pair-pay selection in Compose on top of the base fragment. When the view is created,
 * the view model's state is set to 3 and its error flag is cleared. Every onResume then calls
 * onRetry(), so the data reloads whenever the screen returns to the foreground.
 */
package com.belronex.passengerapp.presentation.screens.pairing.infoselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.pairing.hilt.PairingInfoSelectionFragmentBase
import app.pairing.hilt.PairingInfoSelectionViewModel
import pairinginfo.showPairPayScreen

class PairingInfoSelectionFragment
    : PairingInfoSelectionFragmentBase<PairingInfoSelectionViewModel>(PairingInfoSelectionViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view this call returns is ignored; only its side effects remain, and the ComposeView
        // below becomes the screen.
        super.onCreateView(inflater, container, savedInstanceState)
        with(viewModel) {
            updateState(3)
            // postValue applies the value later on the main thread, not immediately.
            errorState.postValue(false)
        }
        return ComposeView(requireContext()).apply {
            setContent {
                showPairPayScreen(viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onRetry()
    }
}
