/*
 * Analytics event for cancelling during prebook payment authorization.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object PrebookCancelSelectedPaymentAuthorization : AnalyticsEvent(
    "prebook_cancel_selected",
    "prebook_payment_authorization"
)
