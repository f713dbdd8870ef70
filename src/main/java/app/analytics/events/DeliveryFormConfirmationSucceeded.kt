/*
 * Analytics event for a successful confirmation on the delivery form.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object DeliveryFormConfirmationSucceeded : AnalyticsEvent(
    "delivery_form_confirmation_succeeded",
    "delivery_form"
)
