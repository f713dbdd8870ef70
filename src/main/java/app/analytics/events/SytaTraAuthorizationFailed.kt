/*
 * Analytics event for a failed prebook payment authorization.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object SytaTraAuthorizationFailed : AnalyticsEvent(
    "prebook_payment_authorization_failed",
    "prebook_payment_authorization"
)
