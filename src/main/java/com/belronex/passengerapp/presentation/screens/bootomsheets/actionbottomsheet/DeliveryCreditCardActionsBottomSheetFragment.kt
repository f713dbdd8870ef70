/*
 * Opens the delivery card-actions bottom sheet for the card passed in its navigation arguments.
 * Before the base class sets up the view, it stores that card on the view model.
 */
package com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.navArgs
import app.cardactions.DeliveryCardActionsBottomSheetBase
import app.cardactions.DeliveryCreditCardActionsBottomSheetFragmentArgs as DeliveryCreditCardActionsBottomSheetArgs
import deliverycards.DeliveryCreditCardActionsViewModel

class DeliveryCreditCardActionsBottomSheetFragment :
    DeliveryCardActionsBottomSheetBase<DeliveryCreditCardActionsViewModel>(
        DeliveryCreditCardActionsViewModel::class.java
    ) {

    /**
     * This returns the activity's ViewModelStore, not the fragment's, so a view model kept in it
     * outlives this sheet.
     */
    override fun obtainStore(): ViewModelStore = requireActivity().viewModelStore

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // navArgs reads this fragment's arguments bundle lazily and throws if the bundle is
        // missing.
        val args by navArgs<DeliveryCreditCardActionsBottomSheetArgs>()
        viewModel.selectedCard = args.card
        // The card is set first, so it is in place when the base class's view setup runs.
        super.onViewCreated(view, savedInstanceState)
    }
}
