/*
 * Drives the edit screen for an already placed prebooking. On creation it fetches the current
 * booking and then, in order, builds the date, address and flight rows, matches the booked vehicle
 * offer against the fleets, and fetches the fare, publishing each result through LiveData. The
 * booking property is the working copy that payment changes and the save button use.
 * dismissBooking keeps the fetched copy so that dismissing can write it back. fareQuote holds the
 * first fare seen since the last reset and pendingFareQuote the latest one, and the banner
 * compares the two to announce a price change.
 */
package app.prebooking

import app.daldevan.CurrentBookingAddressesFetcher
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.booking.CancelBookingUseCase
import app.cell.model.AddressInputFieldModel
import app.cell.model.BannerModel
import app.cell.model.BannerType as BannerStyle
import app.cell.model.InputFieldModel
import app.cell.model.PrimaryButtonModel
import app.cell.model.ToolbarModel
import cellmodel.CellModel
import cellmodel.IconModel
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.BaseViewModel
import domain.configuration.ConfigurationRepository
import app.booking3.CurrentBookingUseCase
import booking2.BookingLookupResult
import format.DateTimeFormatter2
import app.ui.decor.getAppString
import app.ui.decor.getFormattedString
import app.ui.decor.getPassengersLabel as getPluralString
import app.dialogs.ErrorDialogEvent
import app.dialogs.GenericDialogErrorEvent
import app.dialogs.NoCoverageNativeError
import domain.Booking2
import domain.DomainOffer
import app.util2.Event
import fare2.Fare
import fare2.FareType
import ixderia.FareFormatter
import app.fare.usecase.CurrentBookingFareUseCase
import fieldmodel.VehicleType
import fieldmodel.ViaFieldType
import fleet2.FetchFleetsUseCase
import app.result.UseCaseResult
import app.flight.DomainFlightInfo
import flightcheck.FlightInfoAvailabilityUseCase
import app.flightinfo.SaveFlightInfo
import app.booking.model.FlightInfoModel
import format.DateTimeWithTimeFormatter
import format.PriceFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.flow.Loader
import mapper.mapFlightInfo
import app.booking.offer2.SaveOfferUseCase
import app.offers.OfferCellModel
import com.belronex.core.domain.model.payment.PaymentMethod2 as PaymentMethod
import com.belronex.core.domain.model.payment.GooglePayMethod
import app.payment5.UpdatePaymentMethodUseCase
import sytatra.SytaTraAuthorizationUseCase
import result.Outcome
import result.Result
import updatebooking.UpdateBookingUseCase

/**
 * The callback parameters are wired straight into row and cell click handlers in buildStopRows and
 * updateVehicleOffer. onDismissConfirmed runs only from requestDismiss.
 */
abstract class EditPrebookingViewModel(
    application: Application,
    val dateFormatter: DateTimeWithTimeFormatter,
    val bookingMapper: CancelBookingUseCase,
    val priceCalculator: UpdateBookingUseCase,
    val offersRepository: FetchFleetsUseCase,
    val fareQuoteUseCase: CurrentBookingFareUseCase,
    val addressUseCase: CurrentBookingUseCase,
    val saveBookingUseCase: Loader,
    val flightInfoUseCase: SaveFlightInfo,
    val vehicleSelectionUseCase: SaveOfferUseCase,
    val userPreferences: CurrentBookingAddressesFetcher,
    val addressValidator: FlightInfoAvailabilityUseCase,
    val fareFormatter: ConfigurationRepository,
    val fareDescriber: FareFormatter,
    val stringFormatter: DateTimeFormatter2,
    val resourceProvider: PriceFormatter,
    val onSaved: () -> Unit,
    val onCancelled: () -> Unit,
    val onDismissed: () -> Unit,
    val onPickupSelected: (String) -> Unit,
    val onAddFlightInfo: () -> Unit,
    val onStopRemoved: (String) -> Unit,
    val onSelectPickup: suspend () -> Unit,
    val onSelectDestination: suspend () -> Unit,
    val onDismissConfirmed: suspend () -> Unit,
    val fareCalculator: SytaTraAuthorizationUseCase,
    val googlePayUseCase: UpdatePaymentMethodUseCase,
) : BaseViewModel(application) {

    /**
     * Set together with booking on each successful refresh but never changed by payment edits or
     * saves, so it keeps the booking as last fetched. requestDismiss does not clear it, so it
     * survives a dismiss.
     */
    var dismissBooking: Booking2? = null
    var booking: Booking2? = null
    var selectedOfferId: String? = null
    var selectedOffer: DomainOffer? = null
    /**
     * Written on every updateVehicleOffer run, null included, while selectedOffer is only
     * overwritten when an offer is found.
     */
    var matchedOffer: DomainOffer? = null
    /**
     * Stays true after the first updateFare, whether that fetch succeeded or failed, so later
     * fetches only move pendingFareQuote; requestDismiss resets it.
     */
    var fareCalculated = false
    var fareQuote: Fare? = null
    var pendingFareQuote: Fare? = null
    var allowsExtraStops = false

    var searchQuery: String = ""

    val isLoading = MutableLiveData<Boolean>()

    val toolbarState = MutableLiveData<ToolbarModel>()
    val paymentMethodState = MutableLiveData<PaymentMethod>()
    val bannerState = MutableLiveData<BannerModel>()
    val dateTimeRow = MutableLiveData<InputFieldModel>()
    val stopRows = MutableLiveData<List<AddressInputFieldModel>>()
    val flightInfoRow = MutableLiveData<FlightInfoModel>()
    internal val vehicleState = MutableLiveData<OfferCellModel>()
    val subtitle = MutableLiveData<String>()

    /**
     * Read by stop id in buildStopRows as the error text for that via row; an id with no entry
     * shows no error.
     */
    val viaNames = LinkedHashMap<String, String>()
    /**
     * Enabled whenever isLoading is false or has no value yet, since null also differs from true.
     */
    val addressEnabled: LiveData<Boolean> = isLoading.map { it != true }
    val saveButtonState = MutableLiveData<PrimaryButtonModel>()

    init {
        // postValue is used because refresh and save run on the IO dispatcher; this keeps every
        // writer on the same posting path.
        isLoading.postValue(false)

        toolbarState.postValue(
            ToolbarModel(
                title = getAppString(R.string.prebook_edit_title),
                toolbarNavigationIconModel = IconModel(
                    R.drawable.ic_arrow_left, onClick = ::requestDismiss
                ),
            )
        )


        saveButtonState.postValue(
            PrimaryButtonModel(
                title = getAppString(R.string.prebook_save_cta),
                onClick = {
                    booking?.let { current ->
                        viewModelScope.launch(Dispatchers.IO) { submitBooking(current) }
                    }
                }
            )
        )

        // Started last, after the button and toolbar are posted, so those two exist before any row
        // data arrives.
        viewModelScope.launch(Dispatchers.IO) { refreshBooking() }
    }

    /**
     * Returns true only when the booking has a pickup time and the availability check succeeds
     * with true. An ASAP booking or an error outcome gives false.
     */
    suspend fun canDisplayFlightInfo(booking: Booking2): Boolean {
        val isAsap = booking.pickupTime == null
        val isAvailable = when (val result = addressValidator.isAvailable(booking.pickupAddress)) {
            is Outcome.SuccessOutcome -> result.data
            is Outcome.ErrorOutcome -> false
        }
        return !isAsap && isAvailable
    }

    fun onPaymentMethodChange(paymentMethod: PaymentMethod) {
        // The Google Pay branch only starts a payment data request priced from fareQuote, the
        // first fare seen, and leaves booking and paymentMethodState untouched.
        if (paymentMethod is GooglePayMethod) {
            viewModelScope.launch {
                googlePayUseCase.session.createPaymentDataRequest(fareQuote?.price)
            }
        } else {
            // Other methods are copied into the working booking, persisted on IO and posted back.
            // With no booking yet, all three steps see null and nothing is saved.
            booking = booking?.copy(paymentMethod = paymentMethod)
            booking?.let { updated ->
                viewModelScope.launch(Dispatchers.IO) { saveBookingUseCase.load(updated) }
            }
            paymentMethodState.postValue(booking?.paymentMethod)
        }
    }

    /**
     * Subclasses decide how each screen or dialog opens; nothing in this class calls these
     * methods.
     */
    abstract fun showPickupSearch()

    abstract fun showDestinationSearch()

    abstract fun showVehiclePicker()

    abstract fun showTelteRex()

    abstract fun showAddStopScreen()

    abstract fun showFlightInfoScreen()

    abstract fun showFareInfo()

    abstract fun showDiscardDialog()

    /**
     * Both button posts are copies of the state read on entry, so the loading flag is switched on
     * and off around the same model.
     */
    private suspend fun submitBooking(booking: Booking2) =
        saveButtonState.value.let { state ->
            saveButtonState.postValue(state?.copy(isLoading = true))
            // Stored before persisting so the working copy matches what is about to be saved and
            // confirmed.
            this@EditPrebookingViewModel.booking = booking
            saveBookingUseCase.load(booking)
            val result = fareCalculator.confirmSytaTra(booking)
            saveButtonState.postValue(state?.copy(isLoading = false))
            // Only an error result opens a dialog. A display message from the error gives a titled
            // error dialog; without one a generic error event is posted.
            if (result != Result.Loading && result is Result.ErrorResult) {
                val error = result.error
                primaryEvent.postValue(
                    Event(
                        if (error?.displayMessage != null) {
                            object : ErrorDialogEvent(titleRes = R.string.generic_error_title, messageString = error.displayMessage) {}
                        } else {
                            GenericDialogErrorEvent()
                        }
                    )
                )
            }
        }

    /**
     * Posts the date row first, then the address rows in pickup, vias and destination order. The
     * flight row is updated before the address list is posted.
     */
    suspend fun buildStopRows(booking: Booking2) {
        dateTimeRow.postValue(
            InputFieldModel(title = getAppString(R.string.generic_header_date_time),
                            value = booking.pickupTime?.let { dateFormatter.formatDateTime(it) }
                                ?: getAppString(R.string.prebook_when_asap_status),
                            hint = getAppString(R.string.generic_header_date_time),
                            onClick = EditDateRef(this))
        )

        val rows = mutableListOf<AddressInputFieldModel>()

        rows += AddressInputFieldModel(inputFieldModel = InputFieldModel(title = getAppString(R.string.generic_header_pickup),
                                                               value = booking.pickupAddress?.description,
                                                               hint = getAppString(R.string.generic_header_pickup),
                                                               onClick = onCancelled),
                                       action = if (allowsExtraStops) IconModel(resourceId = R.drawable.ic_add,
                                                                                      onClick = AddViaRef(this))
                                       else null)

        booking.viaAddresses?.forEach { stop ->
            val id = stop.id.orEmpty()
            val name = stop.description
            val errorText = viaNames[id]

            // The clear action passes this captured id, so each row removes its own stop even if
            // rows are rebuilt later.
            val removedField = ViaFieldType(id)
            rows += AddressInputFieldModel(inputFieldModel = InputFieldModel(title = getAppString(R.string.generic_header_via),
                                                                   value = name,
                                                                   hint = getAppString(R.string.generic_header_via),
                                                                   tag = ViaFieldType(id),
                                                                   errorText = errorText,
                                                                   onClick = { onPickupSelected(id) }),
                                           action = IconModel(resourceId = R.drawable.ic_clear,
                                                                    onClick = { onStopRemoved(removedField.id) }))
        }

        rows += AddressInputFieldModel(inputFieldModel = InputFieldModel(title = getAppString(R.string.generic_header_destination),
                                                               value = booking.destinationAddress?.description,
                                                               hint = getAppString(R.string.generic_header_destination),
                                                               onClick = onDismissed))

        updateFlightInfo(booking)
        stopRows.postValue(rows)
    }

    private fun reloadBooking() {
        // Updates the base state before starting a fresh fetch. The fetch runs on IO and repeats
        // the full refresh sequence.
        updateState(2)
        viewModelScope.launch(Dispatchers.IO) { refreshBooking() }
    }

    suspend fun refreshBooking() {
        val fetched = addressUseCase.fetchCurrentBooking()
        // Any lookup other than a placed booking returns silently, leaving earlier rows, booking
        // and dismissBooking unchanged.
        if (fetched !is BookingLookupResult.PlacedBooking) return
        val bookingData = fetched.domainBooking

        booking = bookingData
        dismissBooking = bookingData

        // Runs in sequence: rows first, then the offer, then the fare. updateFare posts the
        // payment method from booking, which has already been replaced here.
        buildStopRows(bookingData)
        updateVehicleOffer()
        updateFare()
    }

    private suspend fun updateFare() {
        when (val outcome = fareQuoteUseCase.fetchFare()) {
            is Outcome.SuccessOutcome -> {
                val fare = outcome.data
                pendingFareQuote = fare

                // Builds the subtitle as the type label, a space and the formatted fare title, for
                // example the fixed-fare label followed by the fare formatted with the configured
                // currency code.
                val fareLabel = buildString {
                    append(
                        when (fare.type) {
                            FareType.FIXED -> getAppString(R.string.prebook_offer_fixed_fare)
                            FareType.ESTIMATED -> getAppString(R.string.prebook_offer_estimated_fare)
                            FareType.RANGE -> getAppString(R.string.prebook_offer_range_fare)
                        }
                    )
                    append(' ')
                    val currencyCode = fareFormatter.getCurrencyCode()
                    append(fareDescriber.formatFare(fare, currencyCode).title)
                }
                subtitle.postValue(fareLabel)

                // Only the first fetch since the last reset fills fareQuote. Later fetches leave
                // it as the reference price for the banner.
                if (!fareCalculated) {
                    fareQuote = pendingFareQuote
                }
            }

            is Outcome.ErrorOutcome -> pendingFareQuote = null
        }

        fareCalculated = true

        paymentMethodState.postValue(booking?.paymentMethod)
        updateBanner()
    }

    private suspend fun updateVehicleOffer() {
        var offer: DomainOffer? = null
        when (val outcome = offersRepository.fetchFleets()) {
            is UseCaseResult.Success -> {
                val fleets = outcome.data.fleets
                val currentOffer = booking?.offer

                if (currentOffer != null) {
                    // The first pass matches by offer name across all fleets in list order, and
                    // the first fleet containing that name wins.
                    for (fleet in fleets) {
                        offer = fleet.offers.firstOrNull { it.name == currentOffer.name }
                        if (offer != null) {
                            // This variable receives a fleet id in both branches, taken from the
                            // booked offer here and from the chosen fleet below.
                            selectedOfferId = currentOffer.fleetId
                            break
                        }
                    }
                }

                if (offer == null) {
                    // Without a name match, the fleet with the booked offer's fleet id is used, or
                    // else the first fleet. An offer is then looked up there by id, and none is
                    // chosen when the booking had no offer.
                    val fleet = fleets.firstOrNull { it.id == booking?.offer?.fleetId } ?: fleets.first()
                    val previousOffer = booking?.offer
                    offer = if (previousOffer != null) {
                        fleet.offers.firstOrNull { it.id == previousOffer.id }
                    } else {
                        null
                    }
                    selectedOfferId = fleet.id
                }
            }

            is UseCaseResult.Empty -> primaryEvent.postValue(Event(NoCoverageNativeError(onDismiss = { reloadBooking() })))

            is UseCaseResult.Error -> Unit
        }

        // Only a matched offer is saved; a null result saves nothing but still clears
        // matchedOffer.
        offer?.let { vehicleSelectionUseCase.saveOffer(it) }
        matchedOffer = offer
        offer?.let { selected ->
            selectedOffer = selected
            vehicleState.postValue(
                OfferCellModel(
                    id = selected.id, name = selected.name, eta = selected.eta?.toString().orEmpty(), fallbackIcon = when {
                        // Seat counts up to 6 use the car icon and larger ones the van icon, so 4
                        // seats shows a car and 7 a van.
                        selected.seats <= 6 -> R.drawable.ic_offer_car
                        else -> R.drawable.ic_offer_van
                    }, seats = getPluralString(selected.seats, selected.seats.toString()), isAccessible = VehicleType.WHEELCHAIR == selected.vehicleType, onOfferItemSelected = selected.fleetId?.let { fleetId ->
                        { onStopRemoved(fleetId) }
                    })
            )
        } ?: run {
            vehicleState.postValue(
                OfferCellModel(
                    id = "", name = getAppString(R.string.prebook_vehicle_type_selector), fallbackIcon = R.drawable.ic_offer_car, onOfferItemSelected = selectedOfferId?.let { fleetId ->
                        { onStopRemoved(fleetId) }
                    }
                )
            )
        }
    }

    suspend fun updateBanner() {
        val fare = fareQuote
        val defaultMessage = getAppString(R.string.prebook_fare_hint_description)
        // The change text appears only when both fares exist and differ. For example, a first fare
        // of 20 and a later fare of 25 put 20 as the old value and 25 as the new one; any other
        // case shows the default hint.
        val body = if (pendingFareQuote != null && fare != null && fare != pendingFareQuote) {
            fareDescriber.formatFare(fare, fareFormatter.getCurrencyCode()).title.let { oldFare ->
                getFormattedString(R.string.prebook_fare_change_description,
                                   oldFare.orEmpty(),
                                   fareDescriber.formatFare(pendingFareQuote!!,
                                                            fareFormatter.getCurrencyCode()).title.orEmpty())
            }
        } else {
            defaultMessage
        }
        bannerState.postValue(BannerModel(cellModel = CellModel(title = body), bannerType = BannerStyle.Info))
    }

    suspend fun updateFlightInfo(booking: Booking2) {
        val allowed = canDisplayFlightInfo(booking)

        val (info, model) =
            if (allowed) {
                val flightInfo = booking.flightInfo
                listOf(
                    flightInfo,
                    if (flightInfo != null) mapFlightInfo(getApplication(), flightInfo, stringFormatter) { onAddFlightInfo() }
                    else FlightInfoModel(getAppString(R.string.prebook_edit_flight_details_add), onClick = { onAddFlightInfo() })
                )
            } else {
                listOf(null, null)
            }

        (info as? DomainFlightInfo)?.let { flightInfoUseCase.save(it) }
        // When flight info is not allowed this posts null instead of a model.
        flightInfoRow.postValue(model as? FlightInfoModel)
    }

    override fun requestDismiss() {
        // Clears the working state and fare tracking so the next refresh starts over, including a
        // new first fareQuote.
        booking = null
        selectedOfferId = null
        selectedOffer = null
        matchedOffer = null
        fareCalculated = false
        fareQuote = null
        pendingFareQuote = null

        viewModelScope.launch(Dispatchers.IO) {
            // Writes back the booking as last fetched, which discards unsaved payment edits made
            // to the working copy.
            dismissBooking?.let { saveBookingUseCase.load(it) }
        }


        // A separate coroutine from the save above, so onDismissConfirmed can run before that save
        // finishes.
        viewModelScope.launch(Dispatchers.IO) {
            onDismissConfirmed()
        }
    }
}
