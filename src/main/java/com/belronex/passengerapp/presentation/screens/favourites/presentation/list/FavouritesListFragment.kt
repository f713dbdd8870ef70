/*
 * Shows the favourites list in Compose. A confirmation dialog opens for each deleteRequest event
 * whose content getContentIfNotHandled returns, and confirming passes that favourite to
 * ConfirmDeleteFavouriteAction. The list is reloaded on every resume. While the fragment is
 * started, the status bar uses grey7, and onStop hands the theme back to the activity.
 */
package com.belronex.passengerapp.presentation.screens.favourites.presentation.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.BaseViewModelActivity
import app.ui.ConfirmationDialog
import favouriteslist.BaseComposeScreenFragment
import app.favourites.ui.ConfirmDeleteFavouriteAction
import app.favourites.ui.FavouriteListScreen

class FavouritesListFragment : BaseComposeScreenFragment<FavouritesListViewModel>(FavouritesListViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base view is discarded; the ComposeView below becomes this fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)

        // Scoping the observer to viewLifecycleOwner removes it with the view, so a recreated view
        // does not add a second observer.
        viewModel.deleteRequest.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                ConfirmationDialog(
                    context = context,
                    titleRes = R.string.favourite_dialog_title_remove,
                    messageRes = R.string.favourite_dialog_text_remove,
                    positiveRes = R.string.generic_delete,
                    onPositive = ConfirmDeleteFavouriteAction(this, it.favourite),
                    negativeRes = R.string.dialog_button_cancel
                ).dialog?.show()
            }
        }

        val composeView = ComposeView(requireContext())
        composeView.setContent {
            FavouriteListScreen(viewModel)
        }

        return composeView
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when returning from another screen, so the list is
        // fetched again each time.
        viewModel.onRetry()
    }

    override fun onStart() {
        super.onStart()
        // Skipped when the fragment has no activity.
        activity?.window?.apply {
            statusBarColor = ContextCompat.getColor(
                activity as Context,
                R.color.grey7
            )
        }
    }

    override fun onStop() {
        (activity as BaseViewModelActivity<*>).computeTheme()
        super.onStop()
    }
}
