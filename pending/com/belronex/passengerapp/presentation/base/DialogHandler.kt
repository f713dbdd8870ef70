package com.belronex.passengerapp.presentation.base

import android.content.Context
import com.belronex.fleetcars.R
import app.dialogs.BooleanCallbackAdapter
import app.dialogs.CancelActionInvoker
import dialogs.DialogEvent
import app.dialogs.DialogEventBase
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
        (event?.getContentIfNotHandled() as DialogEvent?)?.apply {
            when (this) {
                is DialogEventBase -> {
                    context?.let { context ->
                        val dialog = CustomConfirmationDialog(
                            context,
                            iconResource = iconRes,
                            titleIcon = titleIconRes,
                            title = titleText,
                            titleResource = titleRes,
                            messageText = messageText,
                            message = messageRes,
                            positiveText = positiveTextRes ?: R.string.dialog_button_ok,
                            positiveAction = BooleanCallbackAdapter(this),
                            negativeText = negativeTextRes,
                            negativeAction = ForwardPositiveAction(this),
                            onDismiss = InvokeSecondAction(this),
                            onCancel = InvokeOptionalCallback(this),
                            onShown = InvokeThirdAction(this)
                        )
                        dialog.negativeAction?.invoke()
                        dialog.dialog?.show()
                    }
                }
                is ErrorDialogEvent -> {
                    context?.let { context ->
                        val dialog = ConfirmationDialog(
                            context,
                            iconResource = iconRes,
                            title = titleString,
                            titleResource = titleRes,
                            message = messageString,
                            messageResource = messageRes,
                            positiveText = primaryButtonRes ?: R.string.dialog_button_ok,
                            negativeText = secondaryButtonRes,
                            positiveAction = InvokeEventAction(this),
                            negativeAction = NegativeActionInvoker(this),
                            onCancel = CancelActionInvoker(this),
                            onDismiss = DismissActionInvoker(this),
                            onShown = ShownActionInvoker(this)
                        )
                        dialog.negativeAction?.invoke()
                        dialog.dialog?.show()
                    }
                }
            }
        }
    }

}
