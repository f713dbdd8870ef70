/*
 * Holds the current booking repository as its one public property.
 */
package app.booking.share

import repository.CurrentBookingRepository

class ShareBookingUseCase(
    val currentBookingRepository: CurrentBookingRepository,
)
