/*
 * Remote contract fetching a fare for an id and cancellation reason.
 */
package app.remote

import cancellation.DomainCancellationReason
import result.Result

interface RemoteFareSource {
    suspend fun fetchFare(id: String, domainCancellationReason: DomainCancellationReason): Result
}
