/*
 * Builds an AppDialog from an ErrorDialogEvent's texts, button label and callbacks, runs its shown
 * callback, then displays it.
 */
package app.dialogs

import android.content.Context
import app.dialog.AppDialog
import com.belronex.fleetcars.R

fun Context.showDialog(event: ErrorDialogEvent) {
    val onShown: () -> Unit = { event.onShownCallback?.invoke() }
    // Wrapped actions read the event when run, so null callbacks do nothing; no primary label
    // means OK.
    val appDialog = AppDialog(
        context = this,
        message = event.messageString,
        messageId = event.messageRes,
        title = event.titleString,
        titleId = event.titleRes,
        buttonTextRes = event.primaryButtonRes ?: R.string.dialog_button_ok,
        positiveAction = { event.positiveAction?.invoke() },
        dismissAction = { event.onDismiss?.invoke() },
        cancelable = event.dismissible,
        onShownCallback = onShown,
        onCancel = { event.onCancel?.invoke() }
    )
    // The shown callback runs as soon as the dialog is built, before it is displayed.
    onShown()
    // With no dialog nothing appears, though onShown has already run.
    appDialog.dialog?.show()
}
