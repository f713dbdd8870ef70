/*
 * Logs PairPayIconSelected through mainRequestHandler, then calls onDeliveryClick on the pickup
 * view model.
 */
package app.pickup

import app.analytics.events.PairPayIconSelected
import com.belronex.passengerapp.presentation.base.trackAnalyticsEvent

internal suspend fun PickupViewModel.onPairingChipSelected() {
    trackAnalyticsEvent(mainRequestHandler, PairPayIconSelected)
    onDeliveryClick()
}
