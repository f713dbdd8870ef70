/*
 * Gives SearchAddressViewModel the via header, the via saver and the prebook via viewed-screen
 * event. Before saving, an optional addressName replaces the booking's street. The save result
 * decides the outcome: Loading runs the via-set callback and dismisses, ErrorResult posts a
 * GenericDialogErrorEvent whose action is requestDismiss, and any other result does nothing.
 */
package app.addresssearch

import android.app.Application
import app.actions.CreateFavouriteFromHistoryRef
import app.actions.ViaAddressDismissedRef
import app.actions.FavouriteActionsNavigatorRef as ViaFavouriteActionsRef
import app.actions.ViaSetRef
import app.analytics.PrebookUpdateViaViewedEvent
import app.analytics2.TrackAnalyticsEventUseCase
import app.analytics2.TrackEventUseCaseImpl
import app.dialogs.GenericDialogErrorEvent
import app.navigation.AddressNavigator
import app.ui.decor.getAppString
import address.AddressSaver
import address.PlacedViaAddressSaver
import address.search.LocalizedAddressSearch
import app.util2.Event
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.trackAsync
import result.Result

/**
 * Address search that saves a via address of a prebooking being edited.
 */
class PrebookingViaViewModel(
    application: Application,
    navigator: AddressNavigator,
    searchService: LocalizedAddressSearch,
    dismissRef: ViaAddressDismissedRef,
    createFavouriteRef: CreateFavouriteFromHistoryRef,
    favouriteActionsRef: ViaFavouriteActionsRef,
    trackEvent: TrackEventUseCaseImpl,
    addressSaver: PlacedViaAddressSaver,
    onViaSet: ViaSetRef
) : SearchAddressViewModel(application, navigator, searchService, dismissRef, createFavouriteRef, favouriteActionsRef) {

    private val eventBus: TrackAnalyticsEventUseCase = trackEvent
    private val selectAddressUseCase: AddressSaver = addressSaver
    private val onFinished: () -> Unit = onViaSet

    /**
     * Optionally entered name for the via stop; when it is null, the booking is saved unchanged.
     */
    var addressName: String? = null

    override val headerTitle: String
        get() = getAppString(R.string.generic_header_via)

    override suspend fun onSelection() {
        // For example, with addressName "Gate 2" the save gets a copy of booking whose street is
        // "Gate 2". If booking is null, data stays null.
        val data = addressName?.let {
            // Associate any optionally entered via name
            booking?.copy(street = it)
        } ?: booking

        val result = selectAddressUseCase.save(data)
        // Only Loading leads to completion, and the callback runs before the dismiss.
        if (result is Result.Loading) {
            onFinished.invoke()
            requestDismiss()
        } else if (result is Result.ErrorResult) {
            primaryEvent.postValue(Event(GenericDialogErrorEvent(::requestDismiss)))
        }
    }

    override fun trackScreen() {
        trackAsync(eventBus, PrebookUpdateViaViewedEvent)
    }
}
