/*
 * Reports Pending when the booking has no payment method, and Missing whenever one is set.
 */
package app.validation.booking

import app.fields.FieldResult
import domain.Booking2 as Booking

class MissingPaymentCheck() : BookingValidationRule {
    override suspend fun shouldRequest(value: Booking): FieldResult =
        when {
            value.paymentMethod == null -> FieldResult.Pending
            else -> FieldResult.Missing
        }
}
