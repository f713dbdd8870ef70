package app.dialogs

import app.delivery2.OnErrorDismissedRef
import app.delivery2.OnErrorDismissedRef2
import com.belronex.fleetcars.R

data class DeliveryCountValidationEvent(
    private val positiveAction: OnErrorDismissedRef?,
    private val onCancel: OnErrorDismissedRef2?,
) : ErrorDialogEvent(
    titleRes = R.string.activeBookingsLimit_dialog_title_ongoingBookings,
    messageRes = R.string.activeBookingsLimit_dialog_text_goToHistory
) {
    override fun getPositiveAction(): Function0<Unit>? {
        return positiveAction
    }

    override fun getOnCancel(): Function0<Unit>? {
        return onCancel
    }
}
