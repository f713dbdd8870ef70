/*
 * Pairs a cancellation reason type with an optional comment text.
 */
package cancellation

data class DomainCancellationReason(
    val cancellationReasonType: DomainCancellationReasonType,
    val commentText: String?
)
