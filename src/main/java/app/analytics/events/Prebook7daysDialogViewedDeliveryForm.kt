/*
 * Analytics event reported when the delivery form shows its seven-days prebook dialog.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object Prebook7daysDialogViewedDeliveryForm : AnalyticsEvent(
    "prebook_7days_dialog_viewed",
    "delivery_form"
)
