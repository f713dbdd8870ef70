/*
 * Bottom sheet that offers actions on one favourite. Its view model lives in the activity's store
 * rather than the sheet's own. When the view is created, it puts the favourite chosen by the
 * caller, taken from the navigation arguments, into that view model.
 */
package com.belronex.passengerapp.presentation.screens.favourites

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.navArgs
import app.favourites2.FavouriteActionsViewModel
import app.favourites.FavouriteActionsBottomSheetArgs
import app.favourites.FavouriteActionsHiltSheet as FavouriteActionsSheetFragment

class FavouriteActionsBottomSheetFragment :
    FavouriteActionsSheetFragment<FavouriteActionsViewModel>(FavouriteActionsViewModel::class.java) {

    // Uses the activity's store so the view model is shared with it
    override fun obtainStore(): ViewModelStore {
        // requireActivity throws if the sheet is not attached, so this store can only be fetched
        // while it is attached.
        return requireActivity().viewModelStore
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val navArgs: FavouriteActionsBottomSheetArgs by navArgs()
        // Set before super.onViewCreated, so the selection is in place when the base class sets up
        // its view.
        viewModel.setSelectedFavourite(navArgs.favourite)
        super.onViewCreated(view, savedInstanceState)
    }

}
