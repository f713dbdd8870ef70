package app.addresssearch

import android.app.Application
import address.PlacedDestinationAddressSaver
import address.search.LocalizedAddressSearch
import app.actions.DestinationAddressDismissedRef
import app.actions.DestinationAddressSetRef2
import app.actions.GoToCreateFavouriteRef2
import app.actions.GoToFavouriteActionsRef3
import app.analytics.PrebookUpdateDestinationViewedEvent
import app.analytics2.TrackAnalyticsEventUseCase
import app.analytics2.TrackEventUseCaseImpl
import app.ui.decor.getAppString
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.trackAsync
import eo.AppStateProvider

class PrebookingDestinationSearchViewModel(
    app: Application,
    appStateProvider: AppStateProvider,
    localizedAddressSearch: LocalizedAddressSearch,
    dismissRef: DestinationAddressDismissedRef,
    goToCreateFavouriteRef2: GoToCreateFavouriteRef2,
    goToFavouriteActionsRef3: GoToFavouriteActionsRef3,
    trackEventUseCase: TrackEventUseCaseImpl,
    private val addressSelector: PlacedDestinationAddressSaver,
    private val onSelectionCompleted: DestinationAddressSetRef2
) : SearchAddressViewModel(
    app,
    appStateProvider,
    localizedAddressSearch,
    dismissRef,
    goToCreateFavouriteRef2,
    goToFavouriteActionsRef3,
) {

    private val navigator: TrackAnalyticsEventUseCase = trackEventUseCase

    override val headerTitle: String
        get() = getAppString(R.string.generic_header_destination)

    override suspend fun onSelection() {
        addressSelector.save(selectedAddress)
        onSelectionCompleted()
        requestDismiss()
    }

    override fun trackScreen() {
        trackAsync(navigator, PrebookUpdateDestinationViewedEvent)
    }

}
