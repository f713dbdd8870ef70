/*
 * Backs a vehicle picker whose init launches fetchCurrencyCode and then loadVehicles on the main
 * thread; loadVehicles fills vehicles and calls selectOffer and publishOfferItems. Selecting an
 * offer stores it, cancels any running offer job and starts addCurrentOffer for it. Cell taps go
 * through onOfferItemSelected, which ignores repeat taps and taps made while loading. offerItems
 * is rebuilt from vehicles and selectedOffer on each publish, so each change of selection must be
 * followed by a publish. The confirm button saves the selected offer, then reports it and
 * dismisses.
 */
package vehiclelist

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.booking.offer2.SaveOfferUseCase
import app.cell.model.PrimaryButtonModel
import app.coupon2.BookingCouponSource
import app.coupon2.GetBookingCouponUseCase as BookingCouponUseCase
import app.fare.usecase.OfferFareUseCase
import app.fare.usecase.OfferFareUseCaseImpl
import app.offer.CurrentOfferFetcher
import app.offer.FetchCurrentOfferUseCaseImpl as CurrentOfferUseCase
import app.offers.OfferCellModel
import app.ui.decor.getAppString
import bookingdate.BookingDateSource
import bookingdate.BookingDateSourceImpl
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.BaseViewModel
import domain.DomainOffer
import domain.configuration.ConfigurationRepository
import ixderia.FareFormatter
import ixderia.FareFormatterImpl
import fleet.FetchCurrentFleetById
import fleet.FetchFleetByIdUseCase
import fleet3.FetchCurrentFleetsUseCase
import fleet3.FetchCurrentFleetsUseCaseImpl
import format.ContextPercentageFormatter
import format.PercentageFormatter
import format.PriceFormatter
import format.TipPriceFormatter
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import result.Outcome

abstract class VehicleListViewModel2(
    application: Application,
    vehicleRepository: FetchCurrentFleetsUseCaseImpl,
    pricingRepository: FetchCurrentFleetById,
    currentOfferRepository: CurrentOfferUseCase,
    bookingStore: OfferFareUseCaseImpl,
    analyticsTracker: BookingCouponUseCase,
    navigator: BookingDateSourceImpl,
    val confirmOfferUseCase: SaveOfferUseCase,
    settingsRepository: FareFormatterImpl,
    passengerRepository: ContextPercentageFormatter,
    journeyRepository: TipPriceFormatter,
    val configurationRepository: ConfigurationRepository,
    val onOfferChosen: (DomainOffer) -> Unit,
    val onDismiss: () -> Unit,
) : BaseViewModel(application) {

    /**
     * The constructor takes concrete implementations but stores each one under its interface type,
     * so the rest of the class only sees the interfaces.
     */
    val vehicleRepository: FetchCurrentFleetsUseCase = vehicleRepository
    val pricingRepository: FetchFleetByIdUseCase = pricingRepository
    val currentOfferRepository: CurrentOfferFetcher = currentOfferRepository
    val bookingStore: OfferFareUseCase = bookingStore
    val analyticsTracker: BookingCouponSource = analyticsTracker
    val navigator: BookingDateSource = navigator
    val settingsRepository: FareFormatter = settingsRepository
    val passengerRepository: PercentageFormatter = passengerRepository
    val journeyRepository: PriceFormatter = journeyRepository

    abstract fun showLoading()
    abstract fun hideLoading()
    abstract fun resetOffer()

    /**
     * Holds the latest addCurrentOffer job; selectOffer cancels it before starting a new one, so
     * only the newest selection keeps running.
     */
    var offerJob: Deferred<*>? = null
    var selectedOffer: DomainOffer? = null

    internal val offerState = MutableLiveData<OfferCellModel>()
    internal val offerItems = MutableLiveData<List<OfferCellModel>>()

    val confirmButtonState = MutableLiveData<PrimaryButtonModel>().apply {
        value = PrimaryButtonModel(
            title = getAppString(R.string.offers_screen_button_confirm),
        ) {
            // Does nothing when no offer is selected. invokeOnCompletion also runs if the save job
            // is cancelled or fails, so onOfferChosen and onDismiss still fire in that case.
            selectedOffer?.let { offer ->
                viewModelScope.launch(Dispatchers.Main) {
                    showLoading()
                    confirmOfferUseCase.saveOffer(offer)
                }.invokeOnCompletion {
                    onOfferChosen(offer)
                    onDismiss()
                }
            }
        }
    }

    /**
     * Rebuilt in place by loadVehicles and read both to build cells and to look up tapped ids;
     * changes to it reach the UI only through publishOfferItems.
     */
    val vehicles = ArrayList<DomainOffer>()
    var selectedId: String = ""

    // The fleet whose vehicle types the list shows, when its screen hands one over (the prebooking edit's vehicle row)
    var fleetId: String? = null

    /**
     * Only stores the id; nothing is reloaded when it is set.
     */
    fun initData(fleetId: String) {
        this.fleetId = fleetId
    }

    init {
        viewModelScope.launch(Dispatchers.Main) {
            fetchCurrencyCode()
            loadVehicles()
        }
    }

    suspend fun fetchCurrentOffer(): DomainOffer? {
        val offerResult = currentOfferRepository.fetchOffer("")
        // Any outcome other than success becomes null, which makes loadVehicles stop early.
        return if (offerResult is Outcome.SuccessOutcome) offerResult.data else null
    }

    fun publishOfferItems() {
        // Reads selectedOffer once so every cell compares against the same selection; a null
        // selection marks no cell as selected.
        val selected = selectedOffer
        val onItemClick = ::onOfferItemSelected
        offerItems.postValue(vehicles.map { offer ->
            OfferCellModel(
                id = offer.id,
                name = offer.name,
                // Offers with more than six seats are shown with the van icon
                fallbackIcon = if (offer.seats <= 6) R.drawable.ic_offer_car else R.drawable.ic_offer_van,
                isSelected = selected?.id == offer.id,
                onOfferItemSelected = onItemClick,
            )
        })
    }

    fun selectOffer(offer: DomainOffer?) {
        selectedOffer = offer
        updateState(2)
        offerJob?.cancel()
        offerJob = viewModelScope.async(Dispatchers.Main) {
            addCurrentOffer(offer)
        }
    }

    private fun onOfferItemSelected(offerId: String) {
        // For an unknown id, find returns null, and that null is then selected as if it were an
        // offer.
        val offer = vehicles.find { it.id == offerId }
        // Tapping the cell that is already selected, or tapping while loadingState is true, does
        // nothing.
        if (selectedOffer != offer && loadingState.value != true) {
            hideLoading()
            selectOffer(offer)
            publishOfferItems()
        }
    }

    /**
     * A dismiss request goes straight to the onDismiss callback.
     */
    override fun requestDismiss() {
        onDismiss()
    }
}
