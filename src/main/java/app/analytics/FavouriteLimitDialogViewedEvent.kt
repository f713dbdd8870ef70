/*
 * Singleton analytics event for showing the favourite limit dialog on favourite_add.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object FavouriteLimitDialogViewedEvent : AnalyticsEvent(
    eventName = "favourite_limit_dialog_viewed",
    screenName = "favourite_add"
)
