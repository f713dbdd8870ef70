package app.dialogs

import app.delivery2.OnErrorDismissedRef5
import app.delivery2.OnErrorDismissedRef6
import com.belronex.fleetcars.R

data class DeliveryUnavailableEvent(
    private val positiveAction: OnErrorDismissedRef5?,
    private val onCancel: OnErrorDismissedRef6?,
) : ErrorDialogEvent(
    titleRes = R.string.delivery_form_error_message_title,
    messageRes = R.string.delivery_form_error_message_description
) {
    override fun getPositiveAction(): Function0<Unit>? {
        return positiveAction
    }

    override fun getOnCancel(): Function0<Unit>? {
        return onCancel
    }
}
