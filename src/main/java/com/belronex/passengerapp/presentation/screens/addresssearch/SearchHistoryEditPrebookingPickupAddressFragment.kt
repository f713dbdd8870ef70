/*
 * Screen for editing a prebooking pickup address from search history, built on the shared pickup
 * base typed to PrebookingPickupViewModel. It adds medium top padding and, whenever the
 * activity-wide favourite actions report a confirmation, re-runs the pickup view model's retry.
 */
package com.belronex.passengerapp.presentation.screens.addresssearch

import app.addresssearch.PrebookingPickupViewModel
import app.addresssearch.SearchHistoryEditPickupFragmentBase
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.fragment.app.activityViewModels
import app.di2.ViewModelFactory
import app.favourites2.FavouriteActionsViewModel
import theme.AppDimens

class SearchHistoryEditPrebookingPickupAddressFragment :
    SearchHistoryEditPickupFragmentBase<PrebookingPickupViewModel>(PrebookingPickupViewModel::class.java) {

    @SuppressLint("ModifierFactoryExtensionFunction")
    override fun buildModifier(): Modifier {
        return Modifier.padding(top = AppDimens.sizeMedium)
    }

    lateinit var favouriteActionsViewModelFactory: ViewModelFactory<FavouriteActionsViewModel>
    /**
     * Scoped to the host activity, so sibling fragments share one instance. The factory lambda
     * runs on first access, which is in onCreateView, so favouriteActionsViewModelFactory must be
     * assigned before then.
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
}
