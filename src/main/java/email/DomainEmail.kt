/*
 * An email message whose recipients, subject and body all default to null.
 */
package email

data class DomainEmail(
    val to: List<String>? = null,
    val subject: String? = null,
    val body: String? = null
)
