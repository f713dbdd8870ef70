/*
 * Gives SearchAddressViewModel the pickup header, the pickup saver and the prebook pickup
 * viewed-screen event. The dismiss reference is wrapped in a lambda and passed to the base class
 * together with the favourite references. When a selection completes, onSelection saves booking,
 * calls the pickup-set callback, and then asks to dismiss.
 */
package app.addresssearch

import android.app.Application
import app.actions.CreateFavouriteNavigatorRef
import app.actions.FavouriteActionsNavigatorRef
import app.actions.OnPickupAddressDismissedRef
import app.actions.OnPickupAddressSetRef
import app.analytics.PrebookUpdatePickupViewedEvent
import app.analytics2.TrackAnalyticsEventUseCase
import app.analytics2.TrackEventUseCaseImpl
import app.navigation.AddressNavigator
import app.ui.decor.getAppString
import address.AddressSaver
import address.PlacedPickupAddressSaver
import address.search.LocalizedAddressSearch
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.trackAsync

/**
 * Address search that saves the pickup address of a prebooking being edited.
 */
class PrebookingPickupViewModel(
    application: Application,
    navigator: AddressNavigator,
    searchService: LocalizedAddressSearch,
    dismissRef: OnPickupAddressDismissedRef,
    createFavouriteRef: CreateFavouriteNavigatorRef,
    favouriteActionsRef: FavouriteActionsNavigatorRef,
    trackEvent: TrackEventUseCaseImpl,
    addressSaver: PlacedPickupAddressSaver,
    onPickupAddressSet: OnPickupAddressSetRef
) : SearchAddressViewModel(application, navigator, searchService, { dismissRef.invoke() }, createFavouriteRef, favouriteActionsRef) {

    // The constructor's concrete types are held through the narrower TrackAnalyticsEventUseCase
    // and AddressSaver types and a plain function type.
    private val eventBus: TrackAnalyticsEventUseCase = trackEvent
    private val selectAddressUseCase: AddressSaver = addressSaver
    private val onFinished: () -> Unit = onPickupAddressSet

    override val headerTitle: String
        get() = getAppString(R.string.generic_header_pickup)

    override suspend fun onSelection() {
        // The callback and the dismiss run after every save, in this order, whatever the save
        // returns.
        selectAddressUseCase.save(booking)
        onFinished.invoke()
        requestDismiss()
    }

    override fun trackScreen() {
        trackAsync(eventBus, PrebookUpdatePickupViewedEvent)
    }
}
