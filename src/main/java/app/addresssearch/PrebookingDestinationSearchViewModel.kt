/*
 * Configures the shared address search for changing the destination of a prebooking. Unlike the
 * delivery variants, it takes its navigation callbacks as plain function types. It also accepts
 * one extra callback that runs after a selection is saved. The header uses the generic destination
 * title, and the screen is reported with the prebook destination event.
 */
package app.addresssearch

import android.app.Application
import address.PlacedDestinationAddressSaver
import address.search.LocalizedAddressSearch
import app.events.Action
import com.belronex.core.domain.model.favourites.DomainFavourite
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
    dismissRef: () -> Unit,
    goToCreateFavouriteRef2: (Action.CreateFavourite) -> Unit,
    goToFavouriteActionsRef3: (DomainFavourite) -> Unit,
    trackEventUseCase: TrackEventUseCaseImpl,
    private val addressSelector: PlacedDestinationAddressSaver,
    private val onSelectionCompleted: () -> Unit
) : SearchAddressViewModel(
    app,
    appStateProvider,
    localizedAddressSearch,
    dismissRef,
    goToCreateFavouriteRef2,
    goToFavouriteActionsRef3,
) {

    /**
     * Used only by trackScreen to send the viewed event.
     */
    private val navigator: TrackAnalyticsEventUseCase = trackEventUseCase

    override val headerTitle: String
        get() = getAppString(R.string.generic_header_destination)

    /**
     * The order is save, then notify, then dismiss. The onSelectionCompleted callback therefore
     * runs after the address is stored and before the screen is asked to close.
     */
    override suspend fun onSelection() {
        addressSelector.save(selectedAddress)
        onSelectionCompleted()
        requestDismiss()
    }

    override fun trackScreen() {
        trackAsync(navigator, PrebookUpdateDestinationViewedEvent)
    }

}
