/*
 * Analytics event for a failed confirmation on the delivery form.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object DeliveryFormConfirmationFailed : AnalyticsEvent(
    "delivery_form_confirmation_failed",
    "delivery_form"
)
