/*
 * Consumes a one-shot event and, when a context exists, hands its content to the context's
 * showDialog extension; that content must be an ErrorDialogEvent.
 */
package com.belronex.passengerapp.presentation.base

import android.content.Context
import app.dialogs.ErrorDialogEvent
import app.dialogs.showDialog
import app.util2.Event

class ErrorDialogHandler constructor(
    private val context: Context?
) : (Event<*>?) -> Unit {

    override fun invoke(event: Event<*>?) {
        event?.getContentIfNotHandled()?.apply {
            context?.let { context ->
                context.showDialog(this as ErrorDialogEvent)
            }
        }
    }

}
