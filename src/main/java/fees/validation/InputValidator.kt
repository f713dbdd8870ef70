/*
 * A contract for judging a possibly null String input as valid or not.
 */
package fees.validation

interface InputValidator {
    fun isValid(input: String?): Boolean
}
