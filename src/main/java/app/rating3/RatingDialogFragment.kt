/*
 * Shows the app rating dialog and ties its buttons to the Play Store rating view model: yes saves
 * the rating and marks acceptance, no marks the prompt shown, later only logs. Store work runs on
 * Dispatchers.IO in viewModelScope, and every dismissal also marks the prompt shown.
 */
package app.rating3

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.dialog.RatingDialog
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.BaseViewModelFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class RatingDialogFragment<T : PlayStoreRatingViewModel>(viewModelClass: Class<T>) : BaseViewModelFragment<T>(viewModelClass) {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = RatingDialog(
            context = context,
            title = getString(R.string.appRating_dialog_title_appRating),
            message = getString(R.string.appRating_dialog_text_appRating),
            positiveButtonTitle = getString(R.string.appRating_dialog_button_yes),
            positiveButtonAction = {
                viewModel.onPositiveActionSelected()
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    // Both calls run in one coroutine, so the rating is saved before acceptance is
                    // marked.
                    viewModel.ratingSaver.invoke()
                    viewModel.storeReviewer.markAcceptedToRate()
                }
            },
            negativeButtonTitle = getString(R.string.appRating_dialog_button_no),
            negativeButtonAction = {
                viewModel.onNegativeActionSelected()
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.storeReviewer.markPromptShown()
                }
            },
            laterButtonAction = {
                viewModel.onLaterActionSelected()
            }
        ).dialog

        if (dialog == null) { // No dialog could be built, so dismiss this fragment
            dismiss()
        }

        // When building failed, the base dialog is returned so onCreateDialog still gives a Dialog
        // despite the dismiss call.
        return dialog ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // This also runs after any button closes the dialog, so the yes path ends with the prompt
        // marked shown as well, and the no path marks it twice.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.storeReviewer.markPromptShown()
        }
        super.onDismiss(dialog)
    }
}
