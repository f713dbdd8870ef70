/*
 * Analytics event for a cancellation reason submitted on the search-driver screen, carrying the
 * reason type's value and comment text.
 */
package app.analytics.ride

import analytics.event.AnalyticsEvent
import analytics.event.CancellationParams
import cancellation.DomainCancellationReason

/**
 * As a data class, two events built from equal reasons compare equal.
 */
data class AssigningDriverCancellationReasonSubmittedEvent(
    val cancellationReason: DomainCancellationReason
) : AnalyticsEvent(
    "cancellation_option_submitted",
    "search_driver",
    params = CancellationParams(
        cancellationReason = cancellationReason.cancellationReasonType.value,
        cancellationText = cancellationReason.commentText
    )
)
