package app.dialogs

import app.pairing.finalization.CancelDismissDialogAction
import app.pairing.finalization.CancelDismissDialogFunction
import app.pairing.finalization.ConfirmDismissDialogAction
import app.pairing.finalization.ConfirmDismissDialogShownAction

abstract class ErrorDialogEvent(
    val iconRes: Int? = null,
    val titleRes: Int? = null,
    private val titleString: String? = null,
    val messageRes: Int? = null,
    private val messageString: String? = null,
    val primaryButtonRes: Int? = null,
    val secondaryButtonRes: Int? = null,
    private val onShownCallback: ConfirmDismissDialogShownAction? = null,
    val textChangeCallback: ((String) -> Unit)? = null,
    private val onNeutralAction: CancelDismissDialogAction? = null,
    private val onCancel: CancelDismissDialogFunction? = null,
    private val onDismiss: (() -> Unit)? = null,
    val dismissible: Boolean = true,
    private val positiveAction: ConfirmDismissDialogAction? = null
) : DialogEventCallbacks(
    onShownCallback = onShownCallback,
    textChangeCallback = textChangeCallback,
    onNeutralAction = onNeutralAction,
    onCancel = onCancel,
    onDismiss = onDismiss
) {
    open fun getMessageString(): String? {
        return messageString
    }

    open fun getOnNeutralAction(): Function0<Unit>? {
        return onNeutralAction
    }

    open fun getOnCancel(): Function0<Unit>? {
        return onCancel
    }

    open fun getOnDismiss(): Function0<Unit>? {
        return onDismiss
    }

    open fun getOnShownCallback(): Function0<Unit>? {
        return onShownCallback
    }

    open fun getPositiveAction(): Function0<Unit>? {
        return positiveAction
    }

    open fun getTitleString(): String? {
        return titleString
    }
}
