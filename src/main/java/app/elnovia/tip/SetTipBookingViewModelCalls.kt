package app.elnovia.tip

import analytics.event.AnalyticsEvent
import app.analytics2.TrackAnalyticsEventUseCase

/** The tip sheet's input, as its screen hands it over: the text typed. */
fun SetTipBookingViewModel.onTipChanged(tip: String) = onTipValueChanged(tip)

/** [TrackAnalyticsEventUseCase.track] in the form the tip sheet's view model calls it. */
suspend fun TrackAnalyticsEventUseCase.execute(analyticsEvent: AnalyticsEvent) = track(analyticsEvent)
