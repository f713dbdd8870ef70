/*
 * Ties one address to the id string it is suggested under.
 */
package app.address

import com.belronex.core.domain.model.address.DomainAddress

data class DomainAddressSuggestion(
    val id: String,
    val address: DomainAddress
)
