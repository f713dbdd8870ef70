/*
 * Wraps a NetworkClient typed to EventsApi and declares no request methods here.
 */
package app.events.data

import app.network.NetworkClient

class EventsNetworkDataSource(
    val networkClient: NetworkClient<EventsApi>,
)
