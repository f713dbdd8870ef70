/*
 * Holds a network client typed for the tracking API; no methods.
 */
package app.remote.tracking

import app.network.NetworkClient

class TrackingDataSource(
    val networkClient: NetworkClient<TrackingApi>,
)
