/*
 * Holds two injected use cases under their interface types and exposes a mutable screen state for
 * the live-location sharing screen. Each use case is reachable under two names: the getter pair
 * returns the same instances as the fields, so the two names never diverge.
 */
package com.belronex.passengerapp.presentation.screens.menuMainActivity.shareLiveLocation

import androidx.lifecycle.ViewModel
import app.analytics2.TrackAnalyticsEventUseCase
import app.analytics2.TrackElnoViaAnalyticsEventUseCaseImpl
import app.tormetec.LiveTormeTecUseCase
import app.tormetec.SendLiveTormeTecUseCaseImpl as LiveTormeTecUseCaseImpl
import app.sharelocation.ShareLiveLocationScreenState
import kotlinx.coroutines.flow.MutableStateFlow

class ShareLiveLocationScreenViewModel(
    trackElnoViaAnalyticsEventUseCase: TrackElnoViaAnalyticsEventUseCaseImpl,
    liveTormeTecUseCase: LiveTormeTecUseCaseImpl
) : ViewModel() {

    /**
     * The constructor takes concrete implementation types, but the fields expose only the
     * interfaces.
     */
    val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase = trackElnoViaAnalyticsEventUseCase
    val liveTormeTecUseCase: LiveTormeTecUseCase = liveTormeTecUseCase

    /**
     * Starts from a default ShareLiveLocationScreenState and is publicly mutable, so callers can
     * write it directly.
     */
    val uiState = MutableStateFlow(ShareLiveLocationScreenState())

    // The names the sharing sheet (ShareLiveLocationDialogScreen) uses
    val liveLocationRepository: LiveTormeTecUseCase get() = liveTormeTecUseCase
    val locationRepository: TrackAnalyticsEventUseCase get() = trackAnalyticsEventUseCase
}
