package app.booking4

import booking.BookingResult
import domain.Booking2

/** Requests the current booking as a delivery: validated, requested and confirmed as a ride is. */
suspend fun CreateBookingUseCaseImpl.loadRides(@Suppress("UNUSED_PARAMETER") type: Booking2.BookingType): BookingResult =
    findRides(false, null)

/** The client secret of a card payment that needs the passenger's authorization. */
val BookingResult.AuthorizationRequired.clientSecret: String get() = authorizationClientSecret
