/*
 * Contract for saving delivery info, with nullable input and a suspending save.
 */
package deliveryinfo

import domain.DomainDeliveryInfo
import result.Result

interface SaveDeliveryInfoUseCase {
    suspend fun save(deliveryInfo: DomainDeliveryInfo?): Result<Unit?>
}
