package app.dialogs

import com.belronex.fleetcars.R

/** Asks before a favourite is removed (the favourite actions sheet's delete); the positive button deletes it. */
data class DeleteFavouriteConfirmationEvent(
    override val positiveAction: (() -> Unit)?,
) : ErrorDialogEvent(
    titleRes = R.string.favourite_dialog_title_remove,
    messageRes = R.string.favourite_dialog_text_remove,
    primaryButtonRes = R.string.generic_delete,
    secondaryButtonRes = R.string.dialog_button_cancel,
)
