/*
 * Common contract for the delivery and standard fleet lookups, both returning a UseCaseResult.
 */
package fleet2

import app.result.UseCaseResult

interface FetchFleetsUseCase {
    suspend fun fetchFleets(): UseCaseResult
}
