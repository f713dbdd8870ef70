/*
 * Opens the pairing card-actions bottom sheet. It copies the card from its navigation arguments
 * into the payment view model, then lets the base class build the view.
 */
package com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.navArgs
import app.cardactions.PairingCardActionsBottomSheetBase
import app.cardactions.PairingCreditCardActionsBottomSheetFragmentArgs as PairingCreditCardActionsBottomSheetArgs
import app.presentation.payment.PaymentViewModel

class PairingCreditCardActionsBottomSheetFragment :
    PairingCardActionsBottomSheetBase<PaymentViewModel>(
        PaymentViewModel::class.java
    ) {

    /**
     * The activity-scoped store keeps view models here for the activity's lifetime, not just this
     * sheet's.
     */
    override fun obtainStore(): ViewModelStore = requireActivity().viewModelStore

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args by navArgs<PairingCreditCardActionsBottomSheetArgs>()
        // This runs before super.onViewCreated, so the base setup sees the chosen card.
        viewModel.selectedCard = args.card
        super.onViewCreated(view, savedInstanceState)
    }
}
