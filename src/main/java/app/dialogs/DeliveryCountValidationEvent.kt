/*
 * Shows an ongoing-bookings limit dialog with fixed text. Its two actions are held only in
 * overriding properties and are not passed to the base constructor. The two functions return them
 * typed as Function0.
 */
package app.dialogs

import app.delivery2.OnErrorDismissedRef
import app.delivery2.OnErrorDismissedRef2
import com.belronex.fleetcars.R

data class DeliveryCountValidationEvent(
    override val positiveAction: OnErrorDismissedRef?,
    override val onCancel: OnErrorDismissedRef2?,
) : ErrorDialogEvent(
    titleRes = R.string.activeBookingsLimit_dialog_title_ongoingBookings,
    messageRes = R.string.activeBookingsLimit_dialog_text_goToHistory
) {
    fun positiveAction(): Function0<Unit>? {
        return positiveAction
    }

    fun onCancel(): Function0<Unit>? {
        return onCancel
    }
}
