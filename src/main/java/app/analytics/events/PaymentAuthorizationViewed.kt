/*
 * Analytics event reported when the payment authorization screen is viewed.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object PaymentAuthorizationViewed : AnalyticsEvent(
    "payment_authorization_viewed",
    "payment_authorization_screen"
)
