/*
 * Holds one recent entry: an identifier and the address it points to.
 */
package domain.recents

import com.belronex.core.domain.model.address.DomainAddress

data class DomainRecent(
    val id: String,
    val address: DomainAddress,
)
