package app.pairing.finalization

import analytics.event.AnalyticsEvent
import com.belronex.passengerapp.presentation.base.trackAsync

/**
 * Records the confirm-dismiss analytics event first, then calls onCancelDismiss, in that order.
 */
suspend fun PairingFinalizationViewModelImpl.onConfirmDismissDialog() {
    analyticsUseCase.trackAsync(AnalyticsEvent.PairPayDismissPromptConfirmSelected)
    onCancelDismiss()
}
