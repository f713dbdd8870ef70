package reasons

import cancellation.DomainCancellationReason
import cancellation.DomainCancellationReasonType
import result.Outcome

/** The reasons a passenger can choose from when cancelling: each [DomainCancellationReasonType], without a comment. */
class CancellationReasonRepositoryImpl : CancellationReasonRepository {

    override suspend fun fetchCancellationReasons(): Outcome<List<DomainCancellationReason>> =
        Outcome.SuccessOutcome(DomainCancellationReasonType.entries.map { DomainCancellationReason(it, null) })
}
