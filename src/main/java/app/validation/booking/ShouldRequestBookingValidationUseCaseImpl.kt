/*
 * Combines several booking rules into one: the rules run in list order, and the first result other
 * than Missing is returned.
 */
package app.validation.booking

import app.fields.FieldResult
import domain.Booking2

class ShouldRequestBookingValidationUseCaseImpl(private val validators: List<BookingValidationRule>) :
        BookingValidationRule {

    override suspend fun shouldRequest(booking: Booking2): FieldResult {
        for (validator in validators) {
            val result = validator.shouldRequest(booking)
            // Missing lets the next rule decide; if every rule returns Missing, or the list is
            // empty, the result is Missing.
            if (result != FieldResult.Missing) {
                return result
            }
        }
        return FieldResult.Missing
    }
}
