/*
 * Pickup variant of the address search: the header uses the pickup title, and opening the screen
 * tracks a pickup-viewed event. A chosen address is saved through the pickup saver, then the
 * onSelected callback runs and the screen closes. Constructor dependencies go to the base class
 * and are also re-exposed as their interface types.
 */
package app.addresssearch

import android.app.Application
import app.actions.GoToCreateFavouriteRef
import app.actions.GoToFavouriteActionsAltRef
import app.actions.PickupAddressDismissedFunction
import address.AddressSaver
import address.PickupAddressSaver
import address.search.LocalizedAddressSearch
import app.analytics2.TrackAnalyticsEventUseCase
import analytics2.TrackAnalyticsEventUseCaseImpl
import app.analytics.events.PrebookUpdatePickupViewedEvent
import app.ui.decor.getAppString
import autocomplete.AddressAutoCompleteHelperImpl
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.trackAsync

class SearchPrebookingPickupViewModel(
    application: Application,
    addressAutoCompleteHelper: AddressAutoCompleteHelperImpl,
    addressSearch: LocalizedAddressSearch,
    onDismiss: PickupAddressDismissedFunction,
    onAddFavourite: GoToCreateFavouriteRef,
    onActionsSelected: GoToFavouriteActionsAltRef,
    tracker: TrackAnalyticsEventUseCaseImpl,
    selectionUseCase: PickupAddressSaver,
    onSelected: () -> Unit
) : SearchAddressViewModel(
    application,
    addressAutoCompleteHelper,
    addressSearch,
    onDismiss,
    onAddFavourite,
    onActionsSelected
) {

    val tracker: TrackAnalyticsEventUseCase = tracker
    val selectionUseCase: AddressSaver = selectionUseCase
    val onSelected: () -> Unit = onSelected

    override val headerTitle get() = getAppString(R.string.generic_header_pickup)

    /**
     * Saves selectedAddress as it is, including null, then calls onSelected and dismisses, in that
     * order.
     */
    override suspend fun onSelection() {
        selectionUseCase.save(selectedAddress)
        onSelected()
        requestDismiss()
    }

    override fun trackScreen() {
        trackAsync(tracker, PrebookUpdatePickupViewedEvent)
    }
}
