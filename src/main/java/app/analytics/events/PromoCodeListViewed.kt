package app.analytics.events

// The promo-code list was seen (the offer's coupon list tracks it under this name)
typealias PromoCodeListViewed = app.analytics.PromoCodesDashboardViewedEvent
