/*
 * Prebooking confirmation screen for searching a pickup address, built on the pickup base typed to
 * SearchPrebookingPickupViewModel. It uses large top padding and retries that view model on each
 * favourite confirmation.
 */
package com.belronex.passengerapp.presentation.screens.addresssearch

import app.addresssearch.PrebookingPickupFragmentBase
import app.addresssearch.SearchPrebookingPickupViewModel
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.favourites2.FavouriteActionsViewModel
import theme.AppDimens
import theme.sizeLarge
import app.util2.contentIfNotHandled

class SearchPrebookingConfirmationPickupAddressFragment :
    PrebookingPickupFragmentBase<SearchPrebookingPickupViewModel>(SearchPrebookingPickupViewModel::class.java) {

    @SuppressLint("ModifierFactoryExtensionFunction")
    override fun buildModifier(): Modifier {
        return Modifier.padding(top = AppDimens.sizeLarge)
    }

    /**
     * Must be assigned before the view is created, because onCreateView reads it before calling
     * the base.
     */
    lateinit var favouriteActionsViewModel: FavouriteActionsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        favouriteActionsViewModel.confirmationState.observe(viewLifecycleOwner) {
            it.contentIfNotHandled()?.let { viewModel.onRetry() }
        }
        // The observer is registered before the base builds the view, and the base's view is
        // returned unchanged.
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
