/*
 * Result types for deleting an account: success, refusal because of active bookings, or a general
 * error.
 */
package account

import app.error.AppError

sealed class DeleteAccountResult {
    object HasActiveBookings : DeleteAccountResult()
    data class Error(val error: AppError?) : DeleteAccountResult()
    object DeleteAccountSuccess : DeleteAccountResult()
}
