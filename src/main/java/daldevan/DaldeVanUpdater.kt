/*
 * Contract for writing an address into a booking, selected by field type.
 */
package daldevan

import com.belronex.core.domain.model.address.DomainAddress
import fieldmodel.EmptyFieldType
import result.Result

interface DaldeVanUpdater {
    suspend fun updateAddress(fieldType: EmptyFieldType, address: DomainAddress): Result
}
