/*
 * Opens the address search for an offer and, once the base view is created, tells
 * PassengerAddressSearchViewModel which field to focus, taken from the navigation arguments.
 */
package com.belronex.passengerapp.presentation.screens.addresssearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.addresssearch.AddressForOfferBaseFragment
import app.addresssearch.AddressForOfferFragmentArgs
import app.addresssearch.PassengerAddressSearchViewModel

class AddressForOfferFragment : AddressForOfferBaseFragment<PassengerAddressSearchViewModel>(PassengerAddressSearchViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The view this call returns is dropped; binding.root is returned below instead.
        super.onCreateView(inflater, container, savedInstanceState)

        val args: AddressForOfferFragmentArgs by navArgs()

        viewModel.showFieldInput(args.focusedField)

        return binding.root
    }
}
