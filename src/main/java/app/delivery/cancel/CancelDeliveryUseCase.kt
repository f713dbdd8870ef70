/*
 * Holds the delivery network data source as a read-only property; declares no operations.
 */
package app.delivery.cancel

import app.delivery.data.DeliveryNetworkDataSource

class CancelDeliveryUseCase(
    val deliveryDataSource: DeliveryNetworkDataSource,
)
