/*
 * Sends an analytics event through the tracking use case, either by suspending in the caller's
 * coroutine or, for a ViewModel, by launching on its scope with the IO dispatcher and returning at
 * once.
 */
package com.belronex.passengerapp.presentation.base

import analytics.event.AnalyticsEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.analytics2.TrackAnalyticsEventUseCase

suspend fun trackAnalyticsEvent(
	trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
	event: AnalyticsEvent
) {
	trackAnalyticsEventUseCase.track(event)
}

fun ViewModel.trackAsync(
	trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
	event: AnalyticsEvent
) {
	viewModelScope.launch(Dispatchers.IO) {
		trackAnalyticsEventUseCase.track(event)
	}
}
