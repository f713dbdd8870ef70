/*
 * Singleton analytics event recording that favourites settings were viewed, screen settings.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object FavouritesSettingsViewedEvent : AnalyticsEvent(
    eventName = "favourites_settings_viewed",
    screenName = "settings"
)
