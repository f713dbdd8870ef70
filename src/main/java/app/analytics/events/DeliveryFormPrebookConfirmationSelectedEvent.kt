/*
 * Singleton analytics event delivery_form_prebook_confirmation_selected, tagged delivery_form, no
 * parameters.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object DeliveryFormPrebookConfirmationSelectedEvent : AnalyticsEvent(
    "delivery_form_prebook_confirmation_selected",
    "delivery_form"
)
