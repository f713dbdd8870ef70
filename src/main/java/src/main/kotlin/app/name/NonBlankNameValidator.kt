/*
 * Accepts the names only when both are non-blank and both pass inputValidator, checked left to
 * right and stopping at the first failure.
 */
package app.name

import fees.validation.InputValidator

class NonBlankNameValidator(private val inputValidator: InputValidator) : NameValidator {

    override fun isValid(givenName: String, familyName: String): Boolean =
        givenName.isNotBlank() && familyName.isNotBlank() && inputValidator.isValid(givenName) && inputValidator.isValid(familyName)
}
