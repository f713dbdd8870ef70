package app.dialogs

import com.belronex.fleetcars.R

/** The error dialog shown when the bank did not authorize the card payment (the booking is aborted). */
data class PreauthErrorEvent(
    override val onDismiss: (() -> Unit)? = null
) : ErrorDialogEvent(
    titleRes = R.string.payment_authorization_error_title,
    messageRes = R.string.payment_authorization_error_message
)
