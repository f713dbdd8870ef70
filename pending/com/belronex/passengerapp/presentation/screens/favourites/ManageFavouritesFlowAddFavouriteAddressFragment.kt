/*
 * Screen for entering a favourite's address in the manage-favourites flow. It passes the favourite
 * type from its navigation arguments to its own view model. It also gives the base class a confirm
 * view model scoped to the activity, so any fragment in the same activity that asks for that type
 * gets the same instance.
 */
package com.belronex.passengerapp.presentation.screens.favourites

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.presentation.favourites.BaseFavouritesViewModel
import app.favourites.ManageFavouritesAddFavouriteAddressFragmentArgs
import app.favourites.ManageFavouritesAddFavouriteAddressViewModel
import favourites.ManageFavouritesAddressFragment
import app.favourites.ManageFavouritesConfirmViewModel

class ManageFavouritesFlowAddFavouriteAddressFragment :
    ManageFavouritesAddressFragment<ManageFavouritesAddFavouriteAddressViewModel>(
        ManageFavouritesAddFavouriteAddressViewModel::class.java
    ) {

    // Scoped to the activity
    private val confirmFavouriteViewModel: ManageFavouritesConfirmViewModel by activityViewModels()

    override fun setUpViewModel() {
        // Safe Args reads the fragment's arguments when this is first used, which is on the next
        // line, so missing arguments make this call throw.
        val navArgs: ManageFavouritesAddFavouriteAddressFragmentArgs by navArgs()
        viewModel.setFavouriteType(navArgs.favouriteType)
    }

    override fun provideFavouritesViewModel(): BaseFavouritesViewModel {
        return confirmFavouriteViewModel
    }

}
