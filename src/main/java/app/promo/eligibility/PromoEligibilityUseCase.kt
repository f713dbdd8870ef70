/*
 * Holds the current-booking and booking-state use cases it is given, with no methods.
 */
package app.promo.eligibility

import app.booking.state.BookingStateUseCase
import app.booking3.CurrentBookingUseCase

class PromoEligibilityUseCase(
    val currentBookingUseCase: CurrentBookingUseCase,
    val bookingStateUseCase: BookingStateUseCase,
)
