/*
 * Shows the actions for one favourite in a bottom sheet. The favourite comes from the navigation
 * arguments and is stored on a view model kept in the hosting activity's store, so that instance
 * outlives the sheet.
 */
package com.belronex.passengerapp.presentation.screens.favourites.presentation.components

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.navArgs
import app.favourites.FavouriteActionsBottomSheetArgs as FavouriteActionsBottomSheetFragmentArgs
import app.favourites2.FavouriteActionsViewModel
import app.favourites2.HiltFavouriteActionsFragment

class FavouriteActionsBottomSheetFragment : HiltFavouriteActionsFragment<FavouriteActionsViewModel>(FavouriteActionsViewModel::class.java) {

    // The view model is shared with the hosting activity
    override fun obtainStore(): ViewModelStore = requireActivity().viewModelStore

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // navArgs reads lazily and throws if the fragment has no arguments.
        val favouriteActionsBottomSheetFragmentArgs: FavouriteActionsBottomSheetFragmentArgs by navArgs()
        viewModel.selectedFavourite = favouriteActionsBottomSheetFragmentArgs.favourite
        // The favourite is set before the base onViewCreated runs, so that setup already sees it.
        super.onViewCreated(view, savedInstanceState)
    }
}
