package app.dialogs

import app.delivery2.OnErrorDismissedRef3
import app.delivery2.OnErrorDismissedRef4
import app.error.AppError

data class GenericDialogErrorEventMessageFromBE(
    private val appError: AppError,
    private val onShownCallback: (() -> Unit)? = null,
    private val onDismiss: (() -> Unit)? = null,
    private val positiveAction: OnErrorDismissedRef3? = null,
    private val onCancel: OnErrorDismissedRef4? = null,
) : ErrorDialogEvent(
    titleString = appError.displayTitle,
    messageString = appError.displayMessage
) {

    override fun getOnShownCallback(): Function0<Unit>? {
        return onShownCallback
    }

    override fun getOnDismiss(): Function0<Unit>? {
        return onDismiss
    }

    override fun getPositiveAction(): Function0<Unit>? {
        return positiveAction
    }

    override fun getOnCancel(): Function0<Unit>? {
        return onCancel
    }
}
