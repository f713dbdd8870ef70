/*
 * Analytics event for a failed payment authorization on its screen.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object PaymentAuthorizationFailed : AnalyticsEvent(
    "payment_authorization_failed",
    "payment_authorization_screen"
)
