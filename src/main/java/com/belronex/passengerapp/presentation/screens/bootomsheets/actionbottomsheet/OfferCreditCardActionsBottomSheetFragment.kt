/*
 * Opens the offer card-actions bottom sheet and hands the navigation-argument card to the
 * payment-methods view model before the base class builds the view.
 */
package com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.navArgs
import app.cardactions.OfferCardActionsBottomSheetBase
import app.cardactions.OfferCreditCardActionsBottomSheetFragmentArgs as OfferCreditCardActionsBottomSheetArgs
import app.booking.paymentmethods.PaymentMethodsBaseViewModel

class OfferCreditCardActionsBottomSheetFragment :
    OfferCardActionsBottomSheetBase<PaymentMethodsBaseViewModel>(PaymentMethodsBaseViewModel::class.java) {

    /**
     * Because this is the activity's store, view models kept here survive the sheet being
     * dismissed.
     */
    override fun obtainStore(): ViewModelStore = requireActivity().viewModelStore

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args by navArgs<OfferCreditCardActionsBottomSheetArgs>()
        // This assignment must come before super.onViewCreated, so the base setup finds the
        // selected card already set.
        viewModel.selectedCard = args.card
        super.onViewCreated(view, savedInstanceState)
    }
}
