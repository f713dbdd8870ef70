/*
 * Parameterless singleton analytics event delivery_form_prebook_confirmation_succeeded under
 * delivery_form.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object DeliveryFormPrebookConfirmationSucceededEvent : AnalyticsEvent(
    "delivery_form_prebook_confirmation_succeeded",
    "delivery_form"
)
