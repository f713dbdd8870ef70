package app.dialogs

import com.belronex.fleetcars.R

/** Asks the passenger to confirm cancelling the prebooking: [message] tells the cancellation fees, if any. */
data class PreBookingCancellationConfirmationEvent(
    val title: String,
    val message: String,
    val onPositive: () -> Unit,
    val onNegative: () -> Unit,
) : ErrorDialogEvent(
    titleString = title,
    messageString = message,
    primaryButtonRes = R.string.elnoVia_dialog_button_cancelYes,
    secondaryButtonRes = R.string.elnoVia_dialog_button_cancelNo,
    negativeAction = onNegative,
    positiveAction = onPositive,
)
