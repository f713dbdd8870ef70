/*
 * Checks a nullable string and returns its trimmed form on success, or an ErrorOutcome that tells
 * missing input apart from invalid input.
 */
package app.validation3

import fees.validation.InputValidator
import app.error.AppError
import result.Outcome

class TrimmedValidator(private val inputValidator: InputValidator) : Validator {

    override fun validate(value: String?): Outcome<String> =
        when {
            value != null -> {
                // The trimmed value is both checked and returned, so "  Ann " is validated and
                // handed back as "Ann".
                val trimmedValue = value.trim()
                if (inputValidator.isValid(trimmedValue)) {
                    Outcome.SuccessOutcome(data = trimmedValue)
                } else {
                    Outcome.ErrorOutcome(AppError(message = "Value is not valid."))
                }
            }

            else -> Outcome.ErrorOutcome(AppError(message = "Value is missing."))
        }
}
