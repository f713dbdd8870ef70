/*
 * Edits an existing favourite address through the shared favourite search. It uses the edit titles
 * and, on a selection, posts the address and calls the optional onSaved action.
 */
package app.favourite

import android.app.Application
import address.search.LocalizedAddressSearch
import app.actions.BackFromEditFavouriteAddressAltFunction
import app.actions.BackFromEditFavouriteAddressFunction
import app.analytics2.TrackEventUseCaseImpl
import app.ui.decor.getAppString
import booking4.DelegatingBookingStateProvider
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.fleetcars.R
import eo.AddressDataSource

class EditFavouriteViewModel(
    application: Application,
    bookingStateProvider: DelegatingBookingStateProvider,
    addressDataSource: AddressDataSource,
    localizedAddressSearch: LocalizedAddressSearch,
    onBack: BackFromEditFavouriteAddressFunction,
    trackEventUseCase: TrackEventUseCaseImpl,
    onSaved: BackFromEditFavouriteAddressAltFunction?
) : FavouriteViewModel(
    application,
    addressDataSource,
    localizedAddressSearch,
    onBack,
    bookingStateProvider,
    trackEventUseCase
) {

  /**
   * Stored as a plain nullable function, which the argument type can be assigned to, and null
   * means a selection only posts the address.
   */
  private val onSaved: (() -> Unit)? = onSaved

  override val headerTitle: String get() = when (favouriteType) {
    DomainFavouriteType.HOME -> getAppString(R.string.favourite_edit_screen_title_home)
    DomainFavouriteType.WORK -> getAppString(R.string.favourite_edit_screen_title_work)
    else -> getAppString(R.string.favourite_edit_screen_title_custom)
  }

  /**
   * Unlike the add flow, this waits for neither a favourite type nor a non-null address, and
   * selectedAddress is posted as it is, null included.
   */
  override suspend fun onSelection() {
    // Notify listeners about selection.
    selectedAddress2.postValue(selectedAddress)
    onSaved?.invoke()
  }
}
