/*
 * Contract for checking a nullable string, yielding either the accepted value or an error Outcome.
 */
package app.validation3

import result.Outcome

interface Validator {

    fun validate(value: String?): Outcome<String>
}
