/*
 * Singleton analytics event delivery_form_prebook_confirmation_failed, tagged delivery_form,
 * without parameters.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object DeliveryFormPrebookConfirmationFailedEvent : AnalyticsEvent(
    "delivery_form_prebook_confirmation_failed",
    "delivery_form"
)
