/*
 * Carries only the delivery network data source, exposed as a public val.
 */
package app.delivery.usecase

import app.delivery.data.DeliveryNetworkDataSource

class FetchDeliveryUseCase(
    val deliveryDataSource: DeliveryNetworkDataSource,
)
