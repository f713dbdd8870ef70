/*
 * Shows the pairing destination screen through the shared base and adds two things to it. The
 * first is a top padding on the base's modifier. The second is a reload through the view model's
 * onRetry() whenever the injected favourites view model's confirmationState yields a value that
 * consume() turns non-null.
 */
package com.belronex.passengerapp.presentation.screens.pairing.finalization.destination

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.favourites2.FavouriteActionsViewModel
import javax.inject.Inject
import app.pairing5.PairingDestinationBase
import app.pairing5.PairingDestinationViewModel
import theme.AppDimens
import theme.sizeTopInset
import app.util2.consume

class PairingDestinationFragment :
    PairingDestinationBase<PairingDestinationViewModel>(PairingDestinationViewModel::class.java) {

    @Inject
    lateinit var favouriteActionsViewModel: FavouriteActionsViewModel

    @SuppressLint("ModifierFactoryExtensionFunction")
    override fun buildModifier(): Modifier {
        // Only the top edge is padded, by AppDimens.sizeTopInset; the other edges stay as the base
        // lays them out.
        return Modifier.padding(top = AppDimens.sizeTopInset)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Reload once an unhandled favourite action result arrives
        favouriteActionsViewModel.confirmationState.observe(viewLifecycleOwner) {
            // LiveData hands its latest value to each newly registered observer, so the non-null
            // check on consume() is what limits a given result to a single retry.
            if (it.consume() != null) {
                viewModel.onRetry()
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
