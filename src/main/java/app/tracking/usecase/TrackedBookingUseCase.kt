/*
 * Exposes only a current booking use case; defines no methods.
 */
package app.tracking.usecase

import app.booking3.CurrentBookingUseCase

class TrackedBookingUseCase(
    val currentBookingUseCase: CurrentBookingUseCase,
)
