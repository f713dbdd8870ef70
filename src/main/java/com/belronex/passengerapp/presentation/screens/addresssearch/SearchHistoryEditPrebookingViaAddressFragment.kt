/*
 * Screen for editing a prebooking via address from search history, built on the shared via base
 * typed to PrebookingViaViewModel. Loading content reads the via id from the navigation arguments
 * and hands it to the view model. A confirmation from the activity-scoped favourite actions view
 * model triggers a retry, and the top padding is medium.
 */
package com.belronex.passengerapp.presentation.screens.addresssearch

import app.addresssearch.PrebookingViaViewModel
import app.addresssearch.SearchHistoryEditViaFragmentBase
import addresssearch.ViaAddressArgs
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.di2.ViewModelFactory
import app.favourites2.FavouriteActionsViewModel
import theme.AppDimens

class SearchHistoryEditPrebookingViaAddressFragment :
    SearchHistoryEditViaFragmentBase<PrebookingViaViewModel>(
        PrebookingViaViewModel::class.java
    ) {

    @SuppressLint("ModifierFactoryExtensionFunction")
    override fun buildModifier(): Modifier {
        return Modifier.padding(top = AppDimens.sizeMedium)
    }

    lateinit var favouriteActionsViewModelFactory: ViewModelFactory<FavouriteActionsViewModel>
    /**
     * Activity-scoped and built lazily, so the factory must be set before onCreateView first reads
     * this property.
     */
    private val favouriteActionsViewModel by activityViewModels<FavouriteActionsViewModel> { favouriteActionsViewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        favouriteActionsViewModel.confirmationState.observe(viewLifecycleOwner) {
            it.contentIfNotHandled()?.let { viewModel.onRetry() }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun loadContent() {
        // The delegate builds ViaAddressArgs from the fragment's arguments when it is first read,
        // which happens on the next line.
        val viaAddressArgs: ViaAddressArgs by this.navArgs()
        viewModel.loadAddress(viaAddressArgs.viaId)
    }
}
