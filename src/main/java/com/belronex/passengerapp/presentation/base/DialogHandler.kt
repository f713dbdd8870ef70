/*
 * Turns a one-shot dialog event into a shown dialog when invoked as a function, so it can be
 * passed wherever an event observer lambda is expected. The event's content is taken once.
 * DialogEventBase content builds a custom confirmation dialog, and ErrorDialogEvent content builds
 * a confirmation dialog. In both cases the button and lifecycle actions are wrappers around the
 * event itself. Other DialogEventCallbacks types, or a null context, consume the event without
 * showing anything.
 */
package com.belronex.passengerapp.presentation.base

import android.content.Context
import com.belronex.fleetcars.R
import app.dialogs.BooleanCallbackAdapter
import app.dialogs.CancelActionInvoker
import app.dialogs.DialogEventBase
import app.dialogs.DialogEventCallbacks
import app.dialogs.DismissActionInvoker
import app.dialogs.ErrorDialogEvent
import app.dialogs.ForwardPositiveAction
import app.dialogs.InvokeEventAction
import app.dialogs.InvokeOptionalCallback
import app.dialogs.InvokeSecondAction
import app.dialogs.InvokeThirdAction
import app.dialogs.NegativeActionInvoker
import app.dialogs.ShownActionInvoker
import app.ui.ConfirmationDialog
import app.ui.CustomConfirmationDialog
import app.util2.Event

class DialogHandler constructor(
    private val context: Context?
) : (Event<*>?) -> Unit {

    override fun invoke(event: Event<*>?) {
        (event?.getContentIfNotHandled() as DialogEventCallbacks?)?.apply {
            when (this) {
                is DialogEventBase -> {
                    // In both branches, an event with no positive label falls back to the OK
                    // string.
                    context?.let { context ->
                        val dialog = CustomConfirmationDialog(
                            context,
                            iconRes = iconRes,
                            checkInfoString = cancelButtonTextRes,
                            title = titleText,
                            titleString = titleRes,
                            message = messageText,
                            messageString = messageRes,
                            positiveButtonString = positiveTextRes ?: R.string.dialog_button_ok,
                            checkboxAction = BooleanCallbackAdapter(this),
                            negativeButtonString = negativeTextRes,
                            negativeButtonAction = ForwardPositiveAction(this),
                            positiveButtonAction = InvokeSecondAction(this),
                            cancelAction = InvokeOptionalCallback(this),
                            keepRedirectOnCancel = InvokeThirdAction(this)
                        )
                        // The keep-redirect action runs once, immediately, before the dialog is
                        // shown.
                        dialog.keepRedirectOnCancel?.invoke()
                        dialog.dialog?.show()
                    }
                }
                is ErrorDialogEvent -> {
                    context?.let { context ->
                        val dialog = ConfirmationDialog(
                            context,
                            imageRes = iconRes,
                            titleInput = titleString,
                            titleRes = titleRes,
                            messageInput = messageString,
                            messageRes = messageRes,
                            positiveRes = primaryButtonRes ?: R.string.dialog_button_ok,
                            negativeRes = secondaryButtonRes,
                            onPositive = InvokeEventAction(this),
                            onNegative = NegativeActionInvoker(this),
                            cancelListener = CancelActionInvoker(this),
                            onDismiss = DismissActionInvoker(this),
                            onShown = ShownActionInvoker(this)
                        )
                        // The shown callback fires before show is called.
                        dialog.onShown?.invoke()
                        dialog.dialog?.show()
                    }
                }
            }
        }
    }

}
