/*
 * Accepts null only as invalid; "1234" and "-123" pass, while "123" fails.
 */
package codevalidation

import fees.validation.InputValidator

class NumericCodeValidator : InputValidator {
    override fun isValid(code: String?): Boolean = code?.toIntOrNull() != null &&
        code.length == 4
}
