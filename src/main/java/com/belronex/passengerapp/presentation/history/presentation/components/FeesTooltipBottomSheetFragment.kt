/*
 * Bottom sheet that, when its view is created, reads its navigation arguments and passes the
 * pricing to the tooltip view model.
 */
package com.belronex.passengerapp.presentation.history.presentation.components

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import fees.tooltip.BaseViewModelFragment
import fees.tooltip.FeesTooltipArgs
import fees.tooltip.FeesTooltipViewModel

class FeesTooltipBottomSheetFragment :
    BaseViewModelFragment<FeesTooltipViewModel>(FeesTooltipViewModel::class.java) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // navArgs is a lazy delegate, so the arguments are read only at the next line.
        val args by navArgs<FeesTooltipArgs>()
        viewModel.loadPricing(args.pricing)
    }
}
