package app.addresssearch

import app.analytics.events.RecentAddressSelectedPickupDestination
import com.belronex.passengerapp.presentation.base.trackAnalyticsEvent

// Runs when a recent address has been selected on the address screen
suspend fun recentSelectedAction(viewModel: AddressViewModel) {
    trackAnalyticsEvent(viewModel.errorReporter, RecentAddressSelectedPickupDestination)
}
