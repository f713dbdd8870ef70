/*
 * Holds id-tagged address suggestions together with an optional AddressSource.
 */
package app.address

data class DomainAddressSuggestionList(
    val suggestions: List<DomainAddressSuggestion>,
    val source: AddressSource?
)
