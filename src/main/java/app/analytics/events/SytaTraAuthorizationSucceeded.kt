/*
 * Analytics event for a successful prebook payment authorization.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object SytaTraAuthorizationSucceeded : AnalyticsEvent(
    "prebook_payment_authorization_succeeded",
    "prebook_payment_authorization"
)
