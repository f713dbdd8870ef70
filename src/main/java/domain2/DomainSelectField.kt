/*
 * Form field whose answer is picked from a fixed list of values.
 */
package domain2

data class DomainSelectField(
    override val id: String,
    val label: String?,
    val hintText: String?,
    val isRequired: Boolean,
    val values: List<String>,
    override val value: String?
): DomainField
