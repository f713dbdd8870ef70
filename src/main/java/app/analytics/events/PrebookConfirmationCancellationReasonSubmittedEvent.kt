/*
 * Analytics event cancellation_option_submitted, tagged prebooking_confirmation, whose parameters
 * are built at construction from the reason's type value and comment text. Being a data class, two
 * instances holding equal reasons compare equal.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent
import analytics.event.CancellationParams
import cancellation.DomainCancellationReason

data class PrebookConfirmationCancellationReasonSubmittedEvent(
    val cancellationReason: DomainCancellationReason
) : AnalyticsEvent(
    "cancellation_option_submitted",
    "prebooking_confirmation",
    params = CancellationParams(
        cancellationReason = cancellationReason.cancellationReasonType.value,
        cancellationText = cancellationReason.commentText
    )
)
