package app.validation.booking

import app.customfields.CustomFieldsUseCase
import app.eligibility.EligibilityChecker
import app.error.AppError
import app.fields.FieldResult
import domain.Booking2
import paymentmethods.PaymentMethodUtils
import result.Outcome

class ShouldRequestCustomFieldsUseCase(
    private val customFieldsRepository: CustomFieldsUseCase,
    private val validator: EligibilityChecker
) : BookingValidationRule {

    override suspend fun shouldRequest(booking: Booking2): FieldResult {
        if (booking.customFields != null) {
            return FieldResult.Missing
        }
        if (booking.paymentMethod?.let { PaymentMethodUtils.isCardMethod(it) } != true) {
            return FieldResult.Missing
        }

        return when (val result = customFieldsRepository.fetchFields()) {
            is Outcome.SuccessOutcome -> when {
                result.data.fields.isEmpty() -> FieldResult.Missing
                booking.customFields != null -> {
                    when {
                        !validator.isEligible(booking.customFields) -> FieldResult.Valid
                        else -> FieldResult.Missing
                    }
                }
                else -> FieldResult.Valid
            }
            is Outcome.ErrorOutcome -> FieldResult.CustomFieldsError(AppError("Unable to fetch custom fields"))
        }
    }
}
