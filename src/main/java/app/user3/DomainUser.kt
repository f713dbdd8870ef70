/*
 * User profile model in which names, email and locale can change while id and phone cannot; every
 * field has an empty or null default.
 */
package app.user3

import java.util.Locale

data class DomainUser(
        val id: String = "",
        var firstName: String = "",
        var lastName: String = "",
        var email: String = "",
        val phone: String = "",
        val analyticsId: String? = null,
        val emailVerified: Boolean? = null,
        var locale: Locale? = null
) {
    /**
     * Gives firstName alone when either name is blank: "Ann" and "" gives "Ann", while "" and
     * "Lee" gives "".
     */
    fun fullName() = if (firstName.isBlank() || lastName.isBlank()) firstName else "$firstName $lastName"
}
