/*
 * Holds the cancellation reasons use case and the current booking use case.
 */
package app.cancellation.usecase

import app.booking3.CurrentBookingUseCase

class CancelWithReasonUseCase(
    val cancellationReasonsUseCase: CancellationReasonsUseCase,
    val currentBookingUseCase: CurrentBookingUseCase,
)
