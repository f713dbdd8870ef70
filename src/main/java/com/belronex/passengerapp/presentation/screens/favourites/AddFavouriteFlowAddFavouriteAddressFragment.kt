/*
 * Address-entry screen of the add-favourite flow. It sets its view model's favourite type from the
 * navigation arguments. It also gives the base class a confirm view model held by the activity
 * rather than by this fragment.
 */
package com.belronex.passengerapp.presentation.screens.favourites

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.presentation.favourites.BaseFavouritesViewModel
import favourites.AddFavouriteAddressFragment
import app.favourites.AddFavouriteAddressFragmentArgs
import app.favourites.AddFavouriteAddressViewModel
import app.favourites.AddFavouriteConfirmViewModel

class AddFavouriteFlowAddFavouriteAddressFragment :
    AddFavouriteAddressFragment<AddFavouriteAddressViewModel>(AddFavouriteAddressViewModel::class.java) {

    // Scoped to the activity
    private val confirmFavouriteViewModel: AddFavouriteConfirmViewModel by activityViewModels()

    override fun setUpViewModel() {
        // The arguments are read lazily on the next line, so absent arguments throw here.
        val navArgs: AddFavouriteAddressFragmentArgs by navArgs()
        viewModel.setFavouriteType(navArgs.favouriteType)
    }

    override fun provideFavouritesViewModel(): BaseFavouritesViewModel {
        return confirmFavouriteViewModel
    }

}
