/*
 * Via-stop variant of the address search: it shows the via header, tracks a via-viewed event and
 * saves the chosen address through the via saver. It branches on the save result, closing the
 * screen on Result.Loading and posting an error dialog on Result.ErrorResult. viaQuery and viaId
 * share one storage, so setting either one sets both.
 */
package app.addresssearch

import android.app.Application
import app.actions.GoToCreateFavouriteAltRef
import app.actions.GoToFavouriteActionsRef2
import app.actions.OnViaAddressDismissedRef
import app.actions.OnViaSetRef
import address.AddressSaver
import address.ViaAddressSaver
import address.search.LocalizedAddressSearch
import app.analytics2.TrackAnalyticsEventUseCase
import analytics2.TrackAnalyticsEventUseCaseImpl
import app.analytics.events.PrebookUpdateViaViewedEvent
import app.dialogs.GenericDialogErrorEvent
import app.ui.decor.getAppString
import app.util2.Event
import autocomplete.AddressAutoCompleteHelperImpl
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.trackAsync
import result.Result

class SearchPrebookingViaViewModel(
    application: Application,
    addressAutoCompleteHelper: AddressAutoCompleteHelperImpl,
    addressSearch: LocalizedAddressSearch,
    onDismiss: OnViaAddressDismissedRef,
    onAddFavourite: GoToCreateFavouriteAltRef,
    onActionsSelected: GoToFavouriteActionsRef2,
    tracker: TrackAnalyticsEventUseCaseImpl,
    selectionUseCase: ViaAddressSaver,
    onSelected: OnViaSetRef
) : SearchAddressViewModel(
    application,
    addressAutoCompleteHelper,
    addressSearch,
    onDismiss,
    onAddFavourite,
    onActionsSelected
) {

    /**
     * When null, onSelection saves the selected address unchanged.
     */
    var viaQuery: String? = null

    /** The stop being changed (the screen's argument, [viaQuery]): the chosen address takes its id, which the saver looks for. */
    var viaId: String? by ::viaQuery

    val tracker: TrackAnalyticsEventUseCase = tracker
    val selectionUseCase: AddressSaver = selectionUseCase
    val onSelected: () -> Unit = onSelected

    override val headerTitle get() = getAppString(R.string.generic_header_via)

    /**
     * With viaQuery set, a copy of selectedAddress built from that value is saved. If either one
     * is null, selectedAddress itself is saved, which may be null.
     */
    override suspend fun onSelection() {
        // The typed via text replaces the selected address description when present
        val address = viaQuery?.let { query -> selectedAddress?.copy(query) } ?: selectedAddress
        when (selectionUseCase.save(address)) {
            is Result.Loading -> {
                onSelected()
                requestDismiss()
            }
            is Result.ErrorResult -> {
                // The dialog receives requestDismiss, so dismissal is left to the dialog instead
                // of happening here.
                dialogEvent.postValue(Event(GenericDialogErrorEvent(::requestDismiss)))
            }
        }
    }

    override fun trackScreen() {
        trackAsync(tracker, PrebookUpdateViaViewedEvent)
    }
}
