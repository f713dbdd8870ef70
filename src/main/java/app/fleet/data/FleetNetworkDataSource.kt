/*
 * Wraps a NetworkClient typed to FleetApi and declares no request methods here.
 */
package app.fleet.data

import app.network.NetworkClient

class FleetNetworkDataSource(
    val networkClient: NetworkClient<FleetApi>,
)
