/*
 * Holds a network client typed to CancellationApi and has no behaviour of its own.
 */
package app.cancellation.data

import app.network.NetworkClient

class CancellationNetworkDataSource(
    val networkClient: NetworkClient<CancellationApi>,
)
