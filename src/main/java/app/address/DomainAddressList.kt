/*
 * Pairs a list of addresses with an optional source label string.
 */
package app.address

import com.belronex.core.domain.model.address.DomainAddress

data class DomainAddressList(
    val suggestions: List<DomainAddress>,
    val source: String?
)
