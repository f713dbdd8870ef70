package com.belronex.passengerapp.presentation.base

import analytics.event.AnalyticsEvent
import app.analytics2.TrackAnalyticsEventUseCase

/** Tracks [event], called on the use case (the pair-pay authorization's form of [trackAnalyticsEvent]). */
suspend fun TrackAnalyticsEventUseCase.trackAnalyticsEvent(event: AnalyticsEvent) {
	track(event)
}
