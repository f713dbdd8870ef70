/*
 * Accepts non-null text of 3 to 140 characters inclusive. For example, two characters fail.
 */
package app.validation

import fees.validation.InputValidator

class TextValidator : InputValidator {

    override fun isValid(input: String?): Boolean =
        input != null && input.length in 3..140
}
