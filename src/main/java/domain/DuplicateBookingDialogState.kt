/*
 * Holds a duplicate-booking error and the actions run on confirm or cancel.
 */
package domain

import app.error.AppError

data class DuplicateBookingDialogState(
    val error: AppError?,
    val onConfirm: () -> Unit,
    val onCancel: () -> Unit
)
