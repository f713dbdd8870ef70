/*
 * Confirm screen of the add-favourite flow. It inflates the base view, then copies the favourite
 * type and address from its navigation arguments into the view model before returning the view.
 */
package com.belronex.passengerapp.presentation.screens.favourites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import favourites.AddFavouriteConfirmFavouriteFragment
import app.favourites.AddFavouriteConfirmFavouriteFragmentArgs
import app.favourites.AddFavouriteViewModel

class AddFavouriteFlowConfirmFavouriteFragment :
    AddFavouriteConfirmFavouriteFragment<AddFavouriteViewModel>(AddFavouriteViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass builds the view before the favourite is set, so the base class's own
        // creation step cannot see these values.
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        val navArgs: AddFavouriteConfirmFavouriteFragmentArgs by navArgs()
        viewModel.setFavourite(
            favouriteType = navArgs.favouriteType,
            favouriteAddress = navArgs.favouriteAddress
        )
        return rootView
    }

}
