/*
 * Wraps a network client typed by DeliveryApi, kept as a read-only property.
 */
package app.delivery.data

import app.network.NetworkClient

class DeliveryNetworkDataSource(
    val networkClient: NetworkClient<DeliveryApi>,
)
