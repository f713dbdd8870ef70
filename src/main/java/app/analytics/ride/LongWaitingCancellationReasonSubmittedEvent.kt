/*
 * Analytics event for a cancellation reason submitted during a long wait, carrying the reason
 * type's value and comment text.
 */
package app.analytics.ride

import analytics.event.AnalyticsEvent
import analytics.event.CancellationParams
import cancellation.DomainCancellationReason

/**
 * As a data class, two events built from equal reasons compare equal.
 */
data class LongWaitingCancellationReasonSubmittedEvent(
    val cancellationReason: DomainCancellationReason
) : AnalyticsEvent(
    "cancellation_option_submitted",
    "long_waiting",
    params = CancellationParams(
        cancellationReason = cancellationReason.cancellationReasonType.value,
        cancellationText = cancellationReason.commentText
    )
)
