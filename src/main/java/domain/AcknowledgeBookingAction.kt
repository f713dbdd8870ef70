/*
 * Pairs an optional AppError with positive and negative callbacks.
 */
package domain

import app.error.AppError

data class AcknowledgeBookingAction(
    val appError: AppError?,
    val positiveAction: () -> Unit,
    val negativeAction: () -> Unit
)
