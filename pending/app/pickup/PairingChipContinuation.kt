package app.pickup

import app.analytics.events.PairPayIconSelected
import com.belronex.passengerapp.presentation.base.trackAnalyticsEvent

private suspend fun PickupViewModel.onPairingChipSelected() {
    trackAnalyticsEvent(mainRequestHandler, PairPayIconSelected)
    onDeliveryClick()
}
