/*
 * Follows the same flow as the offer search but on AddressNoCoverageBaseFragment with
 * DefaultAddressViewModel: base view creation first, then the focused field from
 * AddressNoCoverageOnOfferErrorFragmentArgs goes to showFieldInput.
 */
package com.belronex.passengerapp.presentation.screens.addresssearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.addresssearch.AddressNoCoverageBaseFragment
import app.addresssearch.AddressNoCoverageOnOfferErrorFragmentArgs
import app.addresssearch.DefaultAddressViewModel

class AddressNoCoverageOnOfferErrorFragment :
    AddressNoCoverageBaseFragment<DefaultAddressViewModel>(DefaultAddressViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // navArgs is lazy, so the arguments bundle is read only when args.focusedField is first
        // accessed below.
        val args: AddressNoCoverageOnOfferErrorFragmentArgs by navArgs()

        viewModel.showFieldInput(args.focusedField)

        return binding.root
    }
}
