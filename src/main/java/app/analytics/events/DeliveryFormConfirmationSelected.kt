/*
 * Analytics event for choosing to confirm on the delivery form.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object DeliveryFormConfirmationSelected : AnalyticsEvent(
    "delivery_form_confirmation_selected",
    "delivery_form"
)
