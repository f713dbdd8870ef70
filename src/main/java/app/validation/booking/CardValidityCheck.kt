/*
 * Reports Pending only when the booking pays by a DomainCard whose cardValid flag is false; any
 * other or null payment method gives Missing.
 */
package app.validation.booking

import app.fields.FieldResult
import com.belronex.core.domain.model.payment.DomainCard
import domain.Booking2 as Booking

class CardValidityCheck : BookingValidationRule {
    override suspend fun shouldRequest(value: Booking): FieldResult {
        val paymentMethod = value.paymentMethod
        return when {
            paymentMethod is DomainCard && !paymentMethod.cardValid -> FieldResult.Pending
            else -> FieldResult.Missing
        }
    }
}
