/*
 * Holds a phone validator and the current booking and booking state use cases as public
 * properties.
 */
package app.booking.phone

import app.booking.state.BookingStateUseCase
import app.booking3.CurrentBookingUseCase
import app.phone.validation.PhoneValidator

class PassengerPhoneUseCase(
    val phoneValidator: PhoneValidator,
    val currentBookingUseCase: CurrentBookingUseCase,
    val bookingStateUseCase: BookingStateUseCase,
)
