/*
 * Holds a network client typed for the geocoding API; no methods.
 */
package app.remote.geocoding

import app.network.NetworkClient

class GeocodingDataSource(
    val networkClient: NetworkClient<GeocodingApi>,
)
