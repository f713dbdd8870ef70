/*
 * Contract for loading cancellation reasons: a suspending call returning an Outcome that wraps the
 * list.
 */
package reasons

import cancellation.DomainCancellationReason
import result.Outcome

interface CancellationReasonRepository {
    suspend fun fetchCancellationReasons(): Outcome<List<DomainCancellationReason>>
}
