/*
 * Holds only the current booking use case as a public property.
 */
package app.tracking.time

import app.booking3.CurrentBookingUseCase

class TrackedTimeUseCase(
    val currentBookingUseCase: CurrentBookingUseCase,
)
