/*
 * Edit screen for a favourite address that works with two view models. Its own
 * EditFavouriteViewModel receives the favourite type from the navigation arguments. The
 * activity-scoped ManageFavouritesConfirmViewModel is handed to the base class as its presenter.
 */
package com.belronex.passengerapp.presentation.screens.favourites.presentation.favouriteaddress

import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.navArgs
import app.favourite.EditFavouriteAddressFragmentArgs
import app.favourite.EditFavouriteViewModel
import app.favourite.HiltEditFavouriteAddressFragment
import app.favourites.ManageFavouritesConfirmViewModel
import app.presentation.favourites.BaseFavouritesViewModel

class EditFavouriteAddressFragment : HiltEditFavouriteAddressFragment<EditFavouriteViewModel>(EditFavouriteViewModel::class.java) {

    // Flow view model owned by the hosting activity
    private val flowViewModelLazy = ViewModelLazy(ManageFavouritesConfirmViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelProviderFactory }, { requireActivity().defaultViewModelCreationExtras })

    override fun initFavouriteType() {
        val editFavouriteAddressFragmentArgs: EditFavouriteAddressFragmentArgs by navArgs()
        viewModel.selectFavouriteType(editFavouriteAddressFragmentArgs.favouriteType)
    }

    override fun getPresenter(): BaseFavouritesViewModel {
        // The first read creates or fetches the view model in the activity's store, and
        // requireActivity throws if the fragment is not attached.
        return flowViewModelLazy.value
    }
}
