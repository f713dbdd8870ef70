/*
 * Singleton analytics event whose event name is deep_link_opened.
 */
package analytics2

import analytics.event.AnalyticsEvent

object DeepLinkOpenedEvent : AnalyticsEvent(eventName = "deep_link_opened", "")
