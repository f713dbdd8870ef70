/*
 * Shows an AppError's display title and message, read once at construction. Each callback is
 * overridden and also passed to the base constructor, so both copies agree.
 */
package app.dialogs

import app.error.AppError

data class GenericDialogErrorEventMessageFromBE(
    private val appError: AppError,
    override val onShownCallback: (() -> Unit)? = null,
    override val onDismiss: (() -> Unit)? = null,
    override val positiveAction: (() -> Unit)? = null,
    override val onCancel: (() -> Unit)? = null,
) : ErrorDialogEvent(
    titleString = appError.displayTitle,
    messageString = appError.displayMessage,
    onShownCallback = onShownCallback,
    onDismiss = onDismiss,
    positiveAction = positiveAction,
    onCancel = onCancel
)
