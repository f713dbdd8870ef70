/*
 * Prebooking-destination search used when editing history: it sets a top padding for the base
 * Compose layout and refreshes the search in PrebookingDestinationSearchViewModel whenever the
 * favourites confirmation state carries content not yet handled.
 */
package com.belronex.passengerapp.presentation.screens.addresssearch

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.addresssearch.PrebookingDestinationSearchViewModel
import app.addresssearch.SearchHistoryEditBaseFragment
import app.favourites2.FavouriteActionsViewModel
import theme.AppDimens

class SearchHistoryEditPrebookingDestinationAddressFragment :
    SearchHistoryEditBaseFragment<PrebookingDestinationSearchViewModel>(
        PrebookingDestinationSearchViewModel::class.java
    ) {
    /**
     * sizeTopPaddingAlt is passed without .dp, so it is already a Dp, unlike sizeTopPadding in the
     * delivery searches.
     */
    @SuppressLint("ModifierFactoryExtensionFunction")
    override fun buildModifier(): Modifier = Modifier.padding(top = AppDimens.sizeTopPaddingAlt)

    lateinit var favouriteActionsViewModel: FavouriteActionsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The observer is added before super.onCreateView builds the view.
        favouriteActionsViewModel.confirmationState.observe(viewLifecycleOwner) {
            if (it.getContentIfNotHandled() != null) {
                viewModel.refreshSearch()
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
