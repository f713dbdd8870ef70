/*
 * Logs CitygrabBannerSelected, then passes the partner name unchanged to onMessage on the pickup
 * view model.
 */
package app.pickup

import app.analytics.events.CitygrabBannerSelected
import com.belronex.passengerapp.presentation.base.trackAnalyticsEvent

internal suspend fun PickupViewModel.onPartnerZenvoZoSelected(partnerName: String) {
    trackAnalyticsEvent(mainRequestHandler, CitygrabBannerSelected)
    onMessage(partnerName)
}
