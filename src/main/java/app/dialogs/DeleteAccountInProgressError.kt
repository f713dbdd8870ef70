/*
 * Singleton error dialog using the delete-account booking-in-progress title and message strings.
 */
package app.dialogs

import com.belronex.fleetcars.R

object DeleteAccountInProgressError :
    ErrorDialogEvent(
        titleRes = R.string.delete_account_booking_in_progress_error_title,
        messageRes = R.string.delete_account_booking_in_progress_error_message
    )
