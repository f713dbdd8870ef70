/*
 * Error dialog event with fixed texts and an optional shown callback, null by default.
 */
package app.dialogs

import com.belronex.fleetcars.R

data class BookingCountValidationError(
    override val onShownCallback: (() -> Unit)? = null
) : ErrorDialogEvent(
    titleRes = R.string.activeBookingsLimit_dialog_title_ongoingBookings,
    messageRes = R.string.activeBookingsLimit_dialog_text_goToHistory
)
