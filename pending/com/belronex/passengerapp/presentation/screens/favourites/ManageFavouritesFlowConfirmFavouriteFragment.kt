/*
 * Confirm screen of the manage-favourites flow. It builds the base view, then loads the favourite
 * type and address from its navigation arguments into the view model, and returns that view.
 */
package com.belronex.passengerapp.presentation.screens.favourites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import favourites.ManageFavouritesConfirmFavouriteFragment
import app.favourites.ManageFavouritesConfirmFavouriteFragmentArgs
import app.favourites.ManageFavouritesViewModel

class ManageFavouritesFlowConfirmFavouriteFragment :
    ManageFavouritesConfirmFavouriteFragment<ManageFavouritesViewModel>(ManageFavouritesViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base view is created first, so anything the base class does while creating it runs
        // before the favourite is set.
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        val navArgs: ManageFavouritesConfirmFavouriteFragmentArgs by navArgs()
        // Type and address are passed together in one call, so the view model gets both arguments
        // as a pair.
        viewModel.setFavourite(
            favouriteType = navArgs.favouriteType,
            favouriteAddress = navArgs.favouriteAddress
        )
        return rootView
    }

}
