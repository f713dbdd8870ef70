/*
 * Logs DeliveryBannerSelected via mainRequestHandler before calling onCardClick on the pickup view
 * model.
 */
package app.pickup

import app.analytics.events.DeliveryBannerSelected
import com.belronex.passengerapp.presentation.base.trackAnalyticsEvent

internal suspend fun PickupViewModel.onZenvoZoSelected() {
    trackAnalyticsEvent(mainRequestHandler, DeliveryBannerSelected)
    onCardClick()
}
