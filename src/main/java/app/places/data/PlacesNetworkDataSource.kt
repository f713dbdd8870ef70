/*
 * Carries a NetworkClient typed to PlacesApi, set at construction.
 */
package app.places.data

import app.network.NetworkClient

class PlacesNetworkDataSource(
    val networkClient: NetworkClient<PlacesApi>,
)
