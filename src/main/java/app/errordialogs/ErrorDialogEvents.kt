package app.errordialogs

import android.content.Context
import app.dialogs.ErrorDialogEvent
import app.dialogs.GenericDialogErrorEvent
import app.dialogs.GenericDialogErrorEventMessageFromBE
import app.error.AppError
import com.belronex.fleetcars.R

/** The error dialog for [message]: the generic one when there is no message, else the message under [title]. */
fun createErrorDialogEvent(message: String?, context: Context, title: String?, onDismiss: () -> Unit): ErrorDialogEvent =
    if (message == null) {
        GenericDialogErrorEvent(onDismiss = onDismiss)
    } else {
        GenericDialogErrorEventMessageFromBE(
            AppError(displayTitle = title ?: context.getString(R.string.generic_error_title), displayMessage = message),
            onDismiss = onDismiss
        )
    }
