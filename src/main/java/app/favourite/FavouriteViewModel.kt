/*
 * Base for the add and edit favourite view models. It tracks the screen view, holds the favourite
 * type that subclasses use for titles and selections, and exposes the chosen address through
 * selectedAddress2.
 */
package app.favourite

import android.app.Application
import address.search.LocalizedAddressSearch
import androidx.lifecycle.MutableLiveData
import app.addresssearch.SearchAddressViewModel
import app.analytics.FavouriteAddressViewedEvent
import app.analytics2.TrackAnalyticsEventUseCase
import app.analytics2.TrackEventUseCaseImpl
import app.events.Action
import booking4.BookingStateProvider
import booking4.DelegatingBookingStateProvider
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.base.trackAsync
import eo.AddressDataSource
import result.Outcome

abstract class FavouriteViewModel(
  application: Application,
  addressDataSource: AddressDataSource,
  localizedAddressSearch: LocalizedAddressSearch,
  onBack: () -> Unit,
  bookingStateProvider: DelegatingBookingStateProvider,
  trackEventUseCase: TrackEventUseCaseImpl
) : SearchAddressViewModel(
  application, addressDataSource, localizedAddressSearch, onBack, null, null
) {
  /**
   * Posted by the subclasses' onSelection for observers of the chosen address.
   */
  val selectedAddress2 = MutableLiveData<DomainAddress>()

  protected val favourites: BookingStateProvider = bookingStateProvider
  protected val tracker: TrackAnalyticsEventUseCase = trackEventUseCase

  /**
   * Stays null until selectFavouriteType runs.
   */
  protected var favouriteType: DomainFavouriteType? = null

  final override fun trackScreen() {
    trackAsync(tracker = tracker, event = FavouriteAddressViewedEvent)
  }

  /**
   * For example, with a null bundleType and a successful state holding CreateFavourite of type
   * WORK, favouriteType becomes WORK, while an error outcome or any other action gives CUSTOM.
   */
  fun selectFavouriteType(bundleType: DomainFavouriteType?) {
    // Without an explicit type, fall back to the one of a pending create-favourite action.
    favouriteType = bundleType ?: when (val outcome = favourites.observeState()) {
      is Outcome.ErrorOutcome -> DomainFavouriteType.CUSTOM
      is Outcome.SuccessOutcome -> when (val action = outcome.data) {
        is Action.CreateFavourite -> action.favouriteType
        else -> DomainFavouriteType.CUSTOM
      }
    }
    // Runs after the assignment, so whatever it publishes already sees the new type.
    publishState()
  }
}
