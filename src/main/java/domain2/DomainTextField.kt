/*
 * Free-text form field with optional label, hint and a required flag.
 */
package domain2

data class DomainTextField(
    override val id: String,
    val label: String?,
    val hintText: String?,
    val isRequired: Boolean,
    override val value: String?
): DomainField
