package app.dialogs

import app.payments.cardactions.OnDeleteConfirmationAction
import com.belronex.fleetcars.R

data class CardDeletionConfirmationEvent(
    override val positiveAction: OnDeleteConfirmationAction,
) : ErrorDialogEvent(
    titleRes = R.string.payments_dialog_title_deletion,
    descriptionRes = R.string.payments_dialog_text_deletion,
    positiveButtonRes = R.string.payments_dialog_button_deletionYes,
    neutralButtonRes = R.string.payments_dialog_button_deletionNo,
)
