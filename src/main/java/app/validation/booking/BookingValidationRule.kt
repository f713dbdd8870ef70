/*
 * Declares one suspending booking check that yields a FieldResult for a booking.
 */
package app.validation.booking

import app.fields.FieldResult
import domain.Booking2

interface BookingValidationRule {

    suspend fun shouldRequest(booking: Booking2): FieldResult
}
