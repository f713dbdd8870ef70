/*
 * Drives the pickup sheet. Each onRetry2, also reached through refresh, logs a view event and
 * reloads favourite suggestions. In one IO coroutine it then fills the delivery chip, the pair-pay
 * chip and the rating banner in that order. Earlier favourites and banner jobs are cancelled
 * before new ones launch. Work runs off the main thread, so LiveData is set with postValue. Many
 * constructor callbacks are exposed to small action objects that call back into this class.
 */
package app.pickup

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.address2.AddressAutoCompleteItem
import app.address2.AddressAutoCompleteRepository
import app.analytics.events.CitygrabBannerViewed
import app.analytics.events.DeliveryBannerViewed
import app.analytics.events.PairPayIconViewed
import app.analytics.events.PickupViewed
import app.cell.model.BannerModel
import app.cell.model.ChipModel
import app.cell.model.DrawableResourceImageModel
import app.cell.model.ImageModel
import app.cell.model.UrlImageModel
import app.dialogs.LocationEvent
import app.message.usecase.NordaLiaUseCase
import app.ui.decor.getAppString
import app.ui.mapper.SuggestionMapper
import app.ui.model.SuggestionModel
import app.util2.Event
import app.util2.letIfBothNonNull
import app.analytics2.TrackAnalyticsEventUseCase
import daldevan.DaldeVanUpdater
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.presentation.AddressFieldType
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.trackAnalyticsEvent
import com.belronex.passengerapp.presentation.base.trackAsync
import data.store.DataReader
import data.store.DataStore
import app.events.Action
import domain.Booking2
import app.events.Delivery
import format.DateTimeFormatter2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rallanor.DomainRallaNor
import result.Outcome

class PickupViewModel(
  application: Application,
  val config: DaldeVanUpdater,
  private val ratingBannerSource: DataReader<Delivery>,
  private val pairPaySource: DataReader<Boolean>,
  internal val ratingSource: DataStore<Booking2?>,
  private val favouriteRepository: AddressAutoCompleteRepository,
  val tracker: DateTimeFormatter2,
  val onRatingDismiss: suspend () -> Unit,
  val onFavouriteSelected: (Action.CreateFavourite) -> Unit,
  val onFavouriteRemoved: (DomainFavourite) -> Unit,
  private val onAddressFocused: suspend (AddressFieldType) -> Unit,
  private val onDismiss: suspend () -> Unit,
  private val onLocationSet: () -> Unit,
  private val onPairPayClick: suspend () -> Unit,
  val onCardClick: suspend () -> Unit,
  val onMessage: (String) -> Unit,
  val onDeliveryClick: suspend () -> Unit,
  val showMessage: (String) -> Unit,
  val mainRequestHandler: TrackAnalyticsEventUseCase,
  val favouriteFactory: NordaLiaUseCase
) : BaseViewModel(application) {

  /**
   * The current banner pass from onRetry2, cancelled when the next pass starts.
   */
  private var resolveJob: Job? = null
  /**
   * The current favourites fetch, cancelled by refreshFavourites before a new one starts.
   */
  private var favouritesJob: Job? = null
  var pickupState: LocationEvent? = null
  var pendingSelection: DomainRallaNor? = null
  /**
   * This holds items collected from successful favourites fetches and is searched by
   * findFavourite.
   */
  private val favourites = ArrayList<AddressAutoCompleteItem>()

  val navigationEvent = MutableLiveData<Event<PickupNavigation>>()
  /**
   * This holds the rating banner built by resolveOtherBanners, or null, and ClearErrorOnFailure
   * resets it.
   */
  val errorLiveData = MutableLiveData<BannerModel?>()
  val deliveryBannerLiveData = MutableLiveData<ChipModel?>()
  val pairPayLiveData = MutableLiveData<ChipModel?>()
  val otherBannersLiveData = MutableLiveData<List<SuggestionModel>>()

  private suspend fun resolveOtherBanners() {
    // The banner is built on the IO dispatcher through ResolveOtherBannersContinuation, and the
    // result is posted even when null.
    errorLiveData.postValue(withContext(Dispatchers.IO, ResolveOtherBannersContinuation(this)))
  }

  internal suspend fun resolveRatingBannerIfNecessary(): BannerModel? {
    // An error outcome is treated the same as having no stored booking.
    val __source : Booking2? = when (val __outcome = ratingSource.read()) {
      is Outcome.SuccessOutcome -> __outcome.data
      is Outcome.ErrorOutcome -> null
    }
    // The booking and its date are passed to letIfBothNonNull with UnratedTripRatingBuilder, and
    // its result is returned as the banner. The date is null whenever the booking is.
    return letIfBothNonNull(__source, __source?.date, UnratedTripRatingBuilder(this))
  }

  private suspend fun resolveDeliveryBanner() {
    when (val __outcome = ratingBannerSource.read()) {
      is Outcome.SuccessOutcome -> {
        // The default drawable icon is built once and used by both delivery cases.
        val icon = DrawableResourceImageModel(
          this.getAppString(R.string.delivery_banner_label_accessibility),
          R.drawable.ic_shopping_bag
        )
        when (val __source = __outcome.data) {
          is Delivery.PartnerDelivery -> {
            trackAnalyticsEvent(mainRequestHandler, CitygrabBannerViewed)
            // A non-blank image URL replaces the default delivery icon
            val banner : ImageModel = __source.urlConfig.iconUrl?.takeIf { it.isNotBlank() }?.let { url ->
                UrlImageModel(
                  getAppString(R.string.delivery_banner_label_accessibility), url,
                  PostAddressSelectionAction(this, icon, __source)
                )
              } ?: icon
            // The chip flag is true exactly when iconUrl is non-blank, which is the same test that
            // chose the URL image above.
            deliveryBannerLiveData.postValue(ChipModel(banner, __source.urlConfig.iconUrl.isNullOrBlank().not(), AddressReselectedAction(this, __source)))
          }
          is Delivery.DeliveryNone -> {
            trackAnalyticsEvent(mainRequestHandler, DeliveryBannerViewed)
            // With no partner delivery, the chip shows the default icon with the flag false, and
            // taps go to ZenvoZoSelectedFunction.
            deliveryBannerLiveData.postValue(ChipModel(icon, false, ZenvoZoSelectedFunction(this)))
          }
        }
      }
      is Outcome.ErrorOutcome -> deliveryBannerLiveData.postValue(null)
    }
  }

  private suspend fun resolvePairPayBanner() {
    // The chip is posted only when the source reads true; both false and an error post null.
    when (val outcome = this.pairPaySource.read()) {
      is Outcome.SuccessOutcome -> when (outcome.data) {
        true -> {
          trackAnalyticsEvent(mainRequestHandler, PairPayIconViewed)
          val icon : ImageModel = DrawableResourceImageModel(
            getAppString(R.string.pair_pay_banner_label_accessibility),
            R.drawable.ic_map
          )
          pairPayLiveData.postValue(ChipModel(icon, false, PairingChipSelectedAction(this)))
        }
        else -> pairPayLiveData.postValue(null)
      }
      is Outcome.ErrorOutcome -> pairPayLiveData.postValue(null)
    }
  }

  /**
   * This is a linear search by id. A null id matches only items whose id is null, and when nothing
   * matches the result is null.
   */
  fun findFavourite(id: String?): AddressAutoCompleteItem? = this.favourites.firstOrNull { favourite -> favourite.id == id }

  private fun refreshFavourites() {
    // The new fetch asks for all items with an empty query and without recents.
    favouritesJob?.cancel()
    favouritesJob = viewModelScope.launch(Dispatchers.IO) {
      // A failed fetch leaves both the favourites list and the LiveData unchanged.
      when (val outcome = this@PickupViewModel.favouriteRepository.fetchAutoCompleteItems(
        query = "", includeRecents = false)) {
        is Outcome.SuccessOutcome -> {
          // Items are appended, not replaced, so after two successful refreshes the list holds
          // both batches and findFavourite returns the first match.
          this@PickupViewModel.favourites.addAll(outcome.data.items)
          // Items that SuggestionMapper maps to null are dropped. Each kept suggestion gets item,
          // add-favourite and actions callbacks bound to this view model.
          otherBannersLiveData.postValue(outcome.data.items.mapNotNull { item ->
            SuggestionMapper.map(getApplication(), item, ItemSelectedFunction(this@PickupViewModel),
                                 AddFavouriteFunction(this@PickupViewModel), ActionsSelectedFunction(this@PickupViewModel))
          })
        }
        is Outcome.ErrorOutcome -> Unit
      }
    }
  }

  override fun onRetry2() {
    trackAsync(mainRequestHandler, PickupViewed)
    refreshFavourites()
    resolveJob?.cancel()
    // The three steps run one after another inside a single job, so a slow delivery source also
    // delays the pair-pay chip and the rating banner.
    resolveJob = viewModelScope.launch(Dispatchers.IO) {
      resolveDeliveryBanner()
      resolvePairPayBanner()
      resolveOtherBanners()
    }
    // updateBanner runs only when no selection is pending and the pickup location was dismissed.
    // It is launched outside resolveJob, so cancelling that job does not stop it.
    if (pendingSelection == null && pickupState == LocationEvent.LocationDismissEvent) {
      viewModelScope.launch(Dispatchers.Main) {
        updateBanner()
      }
    }
  }

  /** The rating sheet's Submit (RefreshRef) resolves the sheet's banners again as refresh(). */
  override fun refresh() = onRetry2()

  override fun requestDismiss() {
    // onDismiss is suspending, so it is launched in viewModelScope and is cancelled if the view
    // model is cleared first.
    viewModelScope.launch(Dispatchers.IO) {
      onDismiss()
    }
  }
}
