/*
 * Hosts a Compose edit screen for one favourite that arrives through navigation arguments. On view
 * creation it wires two one-shot event streams from the screen's view model: one shows feedback
 * toasts, the other opens a delete confirmation dialog. It then binds the argument favourite to
 * that view model, posts it to an activity-scoped view model and returns a ComposeView. Each
 * resume calls onRetry2 on the view model.
 */
package com.belronex.passengerapp.presentation.screens.favourites.editfavourite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.BaseScreenFragment
import com.belronex.passengerapp.presentation.base.FavouriteDeletedFeedback
import com.belronex.passengerapp.presentation.base.FavouriteSavedFeedback
import com.belronex.passengerapp.presentation.base.FeedbackToastHelper
import dagger.hilt.android.AndroidEntryPoint
import dialog.ConfirmationDialog
import app.favourites.edit.EditFavouriteFragmentArgs
import app.favourites.edit.EditFavouriteHiltBase
import app.favourites.edit.EditFavouriteScreen
import app.favourites.edit.EditFavouriteViewModel
import app.favourites.edit.Loading
import app.favourites.edit.Saved
import app.favourites.edit.bind
import app.favourites.edit.onDeleteConfirmed
import app.favourites.ManageFavouritesConfirmViewModel
import theme.PassengerTheme

@AndroidEntryPoint
class EditFavouriteFragment :
    EditFavouriteHiltBase<EditFavouriteViewModel>(EditFavouriteViewModel::class.java) {

    /**
     * Scoped to the host activity, so its favourites value outlives this fragment and its view.
     */
    private val flowViewModel: ManageFavouritesConfirmViewModel by activityViewModels()

    override val isPaymentMethodListScreen: Boolean get() {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view returned by the base class is ignored; only the ComposeView built below is
        // shown.
        super.onCreateView(inflater, container, savedInstanceState)

        getViewModel().apply {
            // Tied to viewLifecycleOwner so the observer is dropped with the view. Saved shows the
            // saved toast, Loading shows the deleted toast, and any other state returns without
            // one. Nothing is shown while context is null.
            deletedEvents.observe(viewLifecycleOwner) { event ->
                event.contentIfNotHandled?.let { state ->
                    when (state) {
                        is Saved -> context?.let {
                            FeedbackToastHelper.showFeedbackToast(
                                it,
                                FavouriteSavedFeedback
                            )
                        }
                        is Loading -> context?.let {
                            FeedbackToastHelper.showFeedbackToast(
                                it,
                                FavouriteDeletedFeedback
                            )
                        }
                        else -> return@observe
                    }
                }
            }
            deleteEvents.observe(viewLifecycleOwner) { event ->
                event.contentIfNotHandled?.let {
                    // Deletion starts only from the positive button; the cancel button has no
                    // listener.
                    ConfirmationDialog(
                        context,
                        titleId = R.string.favourite_dialog_title_remove,
                        messageId = R.string.favourite_dialog_text_remove,
                        positiveButtonId = R.string.generic_delete,
                        onPositiveButtonClickListener = {
                            getViewModel().onDeleteConfirmed()
                        },
                        negativeButtonId = R.string.dialog_button_cancel,
                    ).show()
                }
            }
        }

        // navArgs is lazy, so the arguments are first read at the bind call below.
        val args by navArgs<EditFavouriteFragmentArgs>()

        getViewModel().bind(args.favourite)

        // postValue delivers asynchronously on the main thread, so observers see the favourite
        // only after this method returns.
        flowViewModel.favourites.postValue(args.favourite)

        return ComposeView(requireContext()).apply {
            setContent {
                PassengerTheme {
                    EditFavouriteScreen(getViewModel())
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after the view is created.
        getViewModel().onRetry2()
    }
}
