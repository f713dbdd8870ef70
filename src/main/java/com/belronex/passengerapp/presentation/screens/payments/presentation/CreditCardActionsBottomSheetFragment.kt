/*
 * Bottom sheet for extra actions on one card: it hands the card from its navigation arguments to
 * the view model before the base fragment sets up its view.
 */
package com.belronex.passengerapp.presentation.screens.payments.presentation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.navArgs
import app.payments.cardactions.CreditCardActionsFragmentBase as CreditCardActionsBaseBottomSheetFragment
import app.payments.cardactions.CreditCardActionsBottomSheetFragmentArgs
import app.payments.cardactions.CreditCardActionsViewModel

/**
 * CreditCardActionsBottomSheetFragment
 * Manage additional credit card actions.
 */
class CreditCardActionsBottomSheetFragment : CreditCardActionsBaseBottomSheetFragment<CreditCardActionsViewModel>(
    CreditCardActionsViewModel::class.java
) {
    // Provides the hosting activity's view model store.
    override fun obtainStore(): ViewModelStore {
        // Scoping to the activity's store lets the view model outlive the sheet and be shared
        // within that activity.
        return requireActivity().viewModelStore
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args by navArgs<CreditCardActionsBottomSheetFragmentArgs>()
        viewModel.selectedCard = args.card
        super.onViewCreated(view, savedInstanceState)
    }
}
