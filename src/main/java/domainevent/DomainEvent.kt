/*
 * Holds an event's optional title, description, zoned date and address, each defaulting to null.
 */
package domainevent

import com.belronex.core.domain.model.address.DomainAddress
import java.time.ZonedDateTime

data class DomainEvent(
    val title: String? = null,
    val description: String? = null,
    val date: ZonedDateTime? = null,
    val location: DomainAddress? = null
)
