package app.dialogs

import com.belronex.fleetcars.R

/**
 * The error dialog shown when a request fails without a more specific error:
 * "Something went wrong" and a hint to try again.
 */
data class GenericDialogErrorEvent(
    override val onDismiss: (() -> Unit)? = null,
    override val onShownCallback: (() -> Unit)? = null
) : ErrorDialogEvent(
    titleRes = R.string.generic_error_title,
    messageRes = R.string.generic_error_message,
    onDismiss = onDismiss,
    onShownCallback = onShownCallback
)
