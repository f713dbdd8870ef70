/*
 * Confirmation dialog with yes and no labels; the caller's positiveAction overrides the base one
 * and, if null, confirming runs nothing.
 */
package app.dialogs

import com.belronex.fleetcars.R

data class CardDeletionConfirmationEvent(
    override val positiveAction: (() -> Unit)?,
) : ErrorDialogEvent(
    titleRes = R.string.payments_dialog_title_deletion,
    messageRes = R.string.payments_dialog_text_deletion,
    primaryButtonRes = R.string.payments_dialog_button_deletionYes,
    secondaryButtonRes = R.string.payments_dialog_button_deletionNo,
)
