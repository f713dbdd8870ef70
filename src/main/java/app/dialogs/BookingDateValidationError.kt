/*
 * Error dialog event with fixed title and message resources and an optional shown callback.
 */
package app.dialogs

import com.belronex.fleetcars.R

data class BookingDateValidationError(
    override val onShownCallback: (() -> Unit)? = null
) : ErrorDialogEvent(
    titleRes = R.string.preBook_dialog_title_notAvailable,
    messageRes = R.string.preBook_dialog_text_7dayslimit
)
