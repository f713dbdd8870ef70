/*
 * Contract for saving one optional address into the current booking and reporting a Result.
 */
package address

import com.belronex.core.domain.model.address.DomainAddress
import result.Result

interface AddressSaver {
    suspend fun save(address: DomainAddress?): Result
}
