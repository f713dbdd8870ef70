package app.dialogs

import com.belronex.fleetcars.R

/**
 * Asks the passenger to confirm cancelling the ride: [message] tells the cancellation fees, if any.
 */
data class ElnoViaCancellationConfirmationEvent(
    val title: String,
    val message: String,
    override val positiveAction: (() -> Unit)?,
    override val negativeAction: (() -> Unit)?,
) : ErrorDialogEvent(
    titleString = title,
    messageString = message,
    primaryButtonRes = R.string.elnoVia_dialog_button_cancelYes,
    secondaryButtonRes = R.string.elnoVia_dialog_button_cancelNo,
)
