package com.belronex.passengerapp.presentation.base

import analytics.event.AnalyticsEvent
import app.analytics2.TrackAnalyticsEventUseCase

/** [trackAsync] with the argument names the favourite view models use. */
fun BaseViewModel.trackAsync(tracker: TrackAnalyticsEventUseCase, event: AnalyticsEvent) =
    (this as androidx.lifecycle.ViewModel).trackAsync(trackAnalyticsEventUseCase = tracker, event = event)
