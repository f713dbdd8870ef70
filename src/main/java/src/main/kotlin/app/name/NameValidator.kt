/*
 * Contract for checking a given name and a family name together as one decision.
 */
package app.name

interface NameValidator {
    fun isValid(
        givenName: String,
        familyName: String,
    ): Boolean
}
