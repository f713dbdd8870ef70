/*
 * Analytics event for a cancellation reason submitted while the ride heads to the destination,
 * with the reason type's value and comment text.
 */
package app.analytics.ride

import analytics.event.AnalyticsEvent
import analytics.event.CancellationParams
import cancellation.DomainCancellationReason

/**
 * As a data class, two events built from equal reasons compare equal.
 */
data class DriverOnTheWayToDestinationCancellationReasonSubmittedEvent(
    val cancellationReason: DomainCancellationReason
) : AnalyticsEvent(
    "cancellation_option_submitted",
    "driver_on_the_way_to_destination",
    params = CancellationParams(
        cancellationReason = cancellationReason.cancellationReasonType.value,
        cancellationText = cancellationReason.commentText
    )
)
