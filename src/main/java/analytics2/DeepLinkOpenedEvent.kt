package analytics2

import analytics.event.AnalyticsEvent

object DeepLinkOpenedEvent : AnalyticsEvent(name = "deep_link_opened", "")
