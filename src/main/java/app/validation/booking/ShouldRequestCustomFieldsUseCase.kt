/*
 * Decides whether a booking needs custom fields. A booking whose fields already pass the
 * eligibility checker, or that is not paid by business account, gets Missing without any fetch.
 * Otherwise the fetched field list settles the result, and a failed fetch becomes
 * CustomFieldsError.
 */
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
        if (booking.domainFields != null && validator.isEligible(booking.domainFields)) {
            return FieldResult.Missing
        }
        // A null payment method also counts as not a business account.
        if (booking.paymentMethod?.let { PaymentMethodUtils.isBusinessAccount(it) } != true) {
            return FieldResult.Missing
        }

        // Example: a business account, null domainFields and a fetch that returns two fields give
        // Valid; the same case with an empty or null field list gives Missing.
        return when (val result = customFieldsRepository.fetchFields()) {
            is Outcome.SuccessOutcome -> when {
                result.data?.fields.isNullOrEmpty() -> FieldResult.Missing
                booking.domainFields != null -> {
                    when {
                        // Fields that are present but not accepted by the checker give Valid.
                        !validator.isEligible(booking.domainFields) -> FieldResult.Valid
                        else -> FieldResult.Missing
                    }
                }
                else -> FieldResult.Valid
            }
            is Outcome.ErrorOutcome -> FieldResult.CustomFieldsError(AppError("Unable to fetch custom fields"))
        }
    }
}
