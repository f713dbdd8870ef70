/*
 * Shows a delivery form error dialog with fixed text. Its two actions are overriding properties
 * that are not given to the base constructor, and the two functions return them typed as
 * Function0.
 */
package app.dialogs

import app.delivery2.OnErrorDismissedRef5
import app.delivery2.OnErrorDismissedRef6
import com.belronex.fleetcars.R

data class DeliveryUnavailableEvent(
    override val positiveAction: OnErrorDismissedRef5?,
    override val onCancel: OnErrorDismissedRef6?,
) : ErrorDialogEvent(
    titleRes = R.string.delivery_form_error_message_title,
    messageRes = R.string.delivery_form_error_message_description
) {
    fun positiveAction(): Function0<Unit>? {
        return positiveAction
    }

    fun onCancel(): Function0<Unit>? {
        return onCancel
    }
}
