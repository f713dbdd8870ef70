package com.belronex.passengerapp.presentation.base

import analytics.event.AnalyticsEvent
import androidx.lifecycle.ViewModel
import app.analytics2.TrackAnalyticsEventUseCase

/** [trackAsync] with the view model handed in first, as the driver-details view model calls it. */
fun trackAsync(
	viewModel: ViewModel,
	trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
	event: AnalyticsEvent
) = viewModel.trackAsync(trackAnalyticsEventUseCase, event)
