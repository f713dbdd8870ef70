/*
 * Shows a message dialog for a one-shot error dialog event, taking its titles, messages, button
 * labels and callbacks from the event. The positive label falls back to the OK string.
 */
package com.belronex.passengerapp.presentation.base

import android.content.Context
import com.belronex.fleetcars.R
import dialog.MessageDialog
import app.dialogs.CancelActionInvoker
import app.dialogs.DismissActionRunner
import app.dialogs.ErrorDialogEvent
import app.dialogs.NegativeActionRunner
import app.dialogs.PositiveActionInvoker
import app.dialogs.ShownActionInvoker
import app.util2.Event

class DialogMessageHandler constructor(
    private val context: Context?
) : (Event<*>?) -> Unit {

    override fun invoke(event: Event<*>?) {
        event?.getContentIfNotHandled()?.apply {
            context?.let { context ->
                val data = this as ErrorDialogEvent
                MessageDialog(
                    context,
                    title = data.titleString,
                    titleId = data.titleRes,
                    message = data.messageString,
                    messageId = data.messageRes,
                    positiveButtonId = data.primaryButtonRes ?: R.string.dialog_button_ok,
                    positiveAction = PositiveActionInvoker(data),
                    negativeButtonId = data.secondaryButtonRes,
                    negativeAction = NegativeActionRunner(data),
                    onDismiss = DismissActionRunner(data),
                    onCancel = CancelActionInvoker(data),
                    onShown = ShownActionInvoker(data)
                ).show()
            }
        }
    }

}
