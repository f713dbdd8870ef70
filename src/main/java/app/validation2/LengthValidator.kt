/*
 * Accepts strings of up to 30 characters, empty included; null fails.
 */
package app.validation2

import fees.validation.InputValidator

class LengthValidator : InputValidator {
    override fun isValid(s: String?): Boolean {
        return s?.length in 0..30
    }
}
