/*
 * Shows the prebooking via-address screen on a shared base fragment, with top padding, and passes
 * the via id from the navigation arguments to the view model before it publishes state. It also
 * watches favourite-action confirmations for the life of the view and calls the view model's retry
 * when one has content.
 */
package com.belronex.passengerapp.presentation.screens.addresssearch

import addresssearch.HistoryListProvider
import app.addresssearch.PrebookingViaFragmentBase
import app.addresssearch.SearchPrebookingViaViewModel
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.navigation.fragment.navArgs
import app.favourites2.FavouriteActionsViewModel
import theme.AppDimens
import theme.topPadding

class SearchPrebookingConfirmationViaAddressFragment :
    PrebookingViaFragmentBase<SearchPrebookingViaViewModel>(SearchPrebookingViaViewModel::class.java){

    /**
     * This must be assigned before onCreateView runs, because reading an unassigned lateinit
     * property throws.
     */
    lateinit var favouriteActionsViewModel: FavouriteActionsViewModel

    @SuppressLint("ModifierFactoryExtensionFunction")
    override fun buildModifier(): Modifier =
        Modifier.padding(top = AppDimens.topPadding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Observing with viewLifecycleOwner ties the subscription to this view, so it ends when
        // the view is destroyed and a recreated view registers its own observer.
        favouriteActionsViewModel.confirmationState.observe(viewLifecycleOwner) { event ->
            // Retry once a pending favourite action event has been delivered
            if (event.peekContent() != null) {
                viewModel.onRetry()
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun loadContent() {
        val args: HistoryListProvider by navArgs()
        // viaId is set before publishState so that the published state reflects the via passed to
        // this screen.
        viewModel.viaId = args.viaId
        viewModel.publishState()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
