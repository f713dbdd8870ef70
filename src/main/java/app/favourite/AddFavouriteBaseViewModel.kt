/*
 * Adds a favourite address on top of the shared favourite search. The title follows favouriteType,
 * and a selection is passed to onAddressSaved together with that type, so selectFavouriteType must
 * run before a selection counts.
 */
package app.favourite

import android.app.Application
import address.search.LocalizedAddressSearch
import app.ui.decor.getAppString
import app.util2.letIfBothNonNull
import app.analytics2.TrackEventUseCaseImpl
import booking4.DelegatingBookingStateProvider
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.fleetcars.R
import eo.AddressDataSource

abstract class AddFavouriteBaseViewModel(
    application: Application,
    bookingStateProvider: DelegatingBookingStateProvider,
    addressDataSource: AddressDataSource,
    localizedAddressSearch: LocalizedAddressSearch,
    onBack: () -> Unit,
    trackEventUseCase: TrackEventUseCaseImpl,
    private val onAddressSaved: (type: DomainFavouriteType, favourite: DomainAddress) -> Unit
) : FavouriteViewModel(
    application,
    addressDataSource,
    localizedAddressSearch,
    onBack,
    bookingStateProvider,
    trackEventUseCase
) {

    /**
     * HOME and WORK get their own titles, while CUSTOM, any other type and a still-null
     * favouriteType all fall to the custom title.
     */
    final override val headerTitle: String get() = when (favouriteType) {
        DomainFavouriteType.HOME -> getAppString(R.string.favourite_add_screen_title_home)
        DomainFavouriteType.WORK -> getAppString(R.string.favourite_add_screen_title_work)
        else -> getAppString(R.string.favourite_add_screen_title_custom)
    }

    final override suspend fun onSelection() {
        // Notify listeners about the selection once both the type and the address are known.
        letIfBothNonNull(favouriteType, selectedAddress) { favouriteType, address ->
            selectedAddress2.postValue(selectedAddress)
            // Receives the smart-cast non-null type and address, after selectedAddress2 has been
            // posted.
            onAddressSaved(favouriteType, address)
        }
    }
}
