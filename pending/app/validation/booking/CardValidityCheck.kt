package app.validation.booking

import app.fields.FieldResult
import com.belronex.core.domain.model.payment.DomainCard
import domain.Booking

class CardValidityCheck : BookingValidationRule {
    override suspend fun shouldRequest(value: Booking): FieldResult {
        val paymentMethod = value.paymentMethod
        return when {
            paymentMethod is DomainCard && !paymentMethod.isValid() -> FieldResult.Pending
            else -> FieldResult.Missing
        }
    }
}
