/*
 * Backs the offer sheet. On IO coroutines it loads the current offer, the fleets and the payment
 * method, and publishes the offer row, banner, option cells, payment row and book button as
 * LiveData for the screen. Three loading states, for fleets, offer and payment, are folded by
 * updateLoadingState into one overall state. updateSelection picks the fleet and offer, seeds fare
 * states and starts fare jobs, and updateOfferItems rebuilds the row and then the banner. A
 * booking runs sendBookingRequest, then a price-increase check, then createBooking, which turns
 * each BookingResult into navigation, a dialog or a reset button; bookingJob allows one request at
 * a time.
 */
package app.booking.offer

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.analytics2.TrackAnalyticsEventUseCase as TrackBookingCreationContextAnalyticsEventUseCase
import app.analytics2.TrackBookingCreationContextAnalyticsEventUseCaseImpl
import app.analytics.events.BookingViewed
import app.analytics.events.PartnerFleetMessageViewed
import app.analytics.events.SurgePricingMessageViewedEvent
import app.booking.paymentmethods.PaymentMethodItemModel
import app.daldevan.CurrentBookingAddressesFetcher as FetchBookingAddressesUseCase
import app.daldevan.FetchCurrentBookingAddressesUseCase as FetchCurrentBookingAddresses
import app.coupon2.GetBookingCouponUseCase as BookingCouponUseCase
import app.coupon2.BookingCouponSource as FetchBookingCouponUseCase
import app.booking4.CreateOrUpdateBookingUseCase as CreateBookingUseCase
import app.booking4.CreateBookingUseCaseImpl
import bookingdate.BookingDateSource
import bookingdate.BookingDateSourceImpl
import app.booking.eta.SaveBookingEtaUseCaseContract as SaveBookingEtaUseCase
import app.booking.eta.SaveCurrentBookingEtaUseCase
import app.notes.check.NotesCheck as HasAlraVelUseCase
import app.notes.check.HasCurrentAlraVelUseCase
import booking.BookingResult
import businesspayment.ShouldShowBusinessPaymentSelectedPromptUseCase
import cellmodel.CellModel
import cellmodel.IconModel
import app.cell.model.BadgeModel
import app.cell.model.BannerModel
import app.cell.model.BannerType as BannerStyle
import app.cell.model.OptionCellModel
import app.cell.model.PrimaryButtonModel
import app.common.OfferSupport
import app.support.BookingLogHelper.logTag
import app.offer.FetchCurrentOfferUseCaseImpl as CurrentOfferUseCase
import app.offer.CurrentOfferFetcher as FetchCurrentOfferUseCase
import app.dialogs.BookingCountValidationError
import app.dialogs.BookingDateValidationError
import app.dialogs.BusinessPaymentSelectedDialogEvent
import app.dialogs.CustomFieldsErrorEvent
import app.dialogs.ErrorDialogEvent
import app.dialogs.GenericDialogErrorEvent
import app.dialogs.GenericDialogErrorEventMessageFromBE
import app.dialogs.NoCoverageNativeError
import app.errordialogs.createErrorDialogEvent
import app.util2.Event
import app.ui.mapper.formatFare
import ixderia.FareFormatter
import ixderia.FareFormatterImpl
import app.result.UseCaseResult as FetchFleetsResult
import fleet2.FetchFleetsUseCase as FetchStandardFleetsUseCase
import fleet2.FetchStandardFleetsUseCase as FetchStandardFleetsUseCaseImpl
import format.DateTimeFormatter2 as BookingDateFormatter
import format.ContextPercentageFormatter
import format.DateTimeWithTimeFormatter
import format.PercentageFormatter
import format.PriceFormatter
import format.TipPriceFormatter
import app.payment3.RequestGooglePayPromptUseCaseImpl
import app.logging.AppLogger
import payment3.PaymentMethodCreator as CreateNativePaymentMethodUseCase
import payment3.CreateStripeNativePaymentMethod
import app.navigation7.GoToAddressFromOfferAdapter
import app.navigation7.GoToCouponsAdapter
import app.navigation7.GoToCustomFieldsReferenceBooking
import app.navigation7.GoToDateSelectionReferenceBooking
import app.navigation7.GoToCaltaRixReferenceBooking
import app.navigation7.GoToNotesReferenceBooking
import app.navigation7.GoToOfferListAdapter
import app.navigation7.GoToPaymentAuthorizationReferenceBooking
import app.navigation7.GoToPaymentSelectorReferenceBooking
import app.navigation7.OnBookingConfirmedReferenceBooking
import app.navigation7.OnOfferScreenDismissedReferenceBooking
import fieldmodel.SheetMode
import fieldmodel.VehicleType
import app.fare.usecase.OfferFareUseCase
import app.fare.usecase.OfferFareUseCaseImpl
import app.offers.OfferCellModel
import app.booking.offer2.SaveNotPlacedOfferUseCase
import app.booking.offer2.SaveOfferUseCase
import paymentmethods.PaymentMethodUtils
import app.payment.method.FetchPaymentMethodUseCase as FetchBookingPaymentMethodUseCase
import app.payment.method.FetchCurrentBookingPaymentMethodWithFallbackUseCase
import payment.SetPaymentMethodUseCase as SetBookingPaymentMethodUseCase
import payment.SetCurrentSelectedPaymentMethodOnCurrentBookingUseCase as SetPaymentMethodOnBookingUseCase
import app.pricechange.PriceIncreaseChecker
import app.promocode.PromoCodeVisibility
import result.Outcome
import result.Result
import data.store.DataStore
import app.util.SheetCollapseEvent
import app.ui.decor.getAppString
import app.ui.decor.getCardIconRes
import app.ui.decor.getFareTypeLabel
import app.ui.decor.getFormattedString
import app.ui.decor.getPassengersLabel
import com.belronex.core.presentation.AddressFieldType
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.PropertyState
import com.belronex.passengerapp.presentation.base.trackAsync
import domain.DomainBookingAddresses
import domain.DomainFleet
import domain.DomainFleets
import domain.DomainOffer
import domain.DuplicateBookingDialogState
import domain.FleetType2 as FleetType
import domain.configuration.ConfigurationRepository
import coupon3.DomainCoupon
import com.belronex.core.domain.model.payment.PaymentMethod2 as DomainPaymentMethod
import app.tip.TipType
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

private const val EMPTY_CURRENCY_CODE = ""

/**
 * The constructor takes concrete implementations. The fields below keep each one under the same
 * name, but typed as the interface or function type that the class calls through.
 */
class OfferViewModelImpl(
    application: Application,
    offerUseCase: CurrentOfferUseCase,
    clearDataUseCase: SaveNotPlacedOfferUseCase,
    fleetUseCase: FetchStandardFleetsUseCaseImpl,
    paymentUseCase: FetchCurrentBookingPaymentMethodWithFallbackUseCase,
    validatePaymentUseCase: SetPaymentMethodOnBookingUseCase,
    cardUseCase: OfferFareUseCaseImpl,
    profileUseCase: SaveCurrentBookingEtaUseCase,
    priceUseCase: HasCurrentAlraVelUseCase,
    couponUseCase: BookingDateSourceImpl,
    userUseCase: BookingCouponUseCase,
    bookingRequestUseCase: CreateBookingUseCaseImpl,
    resourceManager: TrackBookingCreationContextAnalyticsEventUseCaseImpl,
    configUseCase: ConfigurationRepository,
    promoCodeVisibilityUseCase: PromoCodeVisibility,
    nativePayUseCase: ShouldShowBusinessPaymentSelectedPromptUseCase,
    pickupUseCase: FetchCurrentBookingAddresses,
    offerReportHelper: OfferSupport,
    currencyFormatter: FareFormatterImpl,
    dateFormatter: DateTimeWithTimeFormatter,
    surgeFormatter: ContextPercentageFormatter,
    priceFormatter: TipPriceFormatter,
    dispatchUseCase: RequestGooglePayPromptUseCaseImpl,
    promoCodeUseCase: CreateStripeNativePaymentMethod,
    onAddressFieldUpdate: GoToAddressFromOfferAdapter,
    goToDateSelection: GoToDateSelectionReferenceBooking,
    onPaymentMethodRequired: GoToPaymentSelectorReferenceBooking,
    goToNotes: GoToNotesReferenceBooking,
    onPaymentAuthRequired: GoToPaymentAuthorizationReferenceBooking,
    onBookingConfirmed: OnBookingConfirmedReferenceBooking,
    onCustomFieldsRequired: GoToCustomFieldsReferenceBooking,
    onFlightInfoRequired: GoToCaltaRixReferenceBooking,
    goToOfferList: GoToOfferListAdapter,
    goToCoupons: GoToCouponsAdapter,
    onOfferScreenDismissed: OnOfferScreenDismissedReferenceBooking
) : BaseViewModel(application),
    OfferViewModel {

    // Passed to findRides as its force flag. createBooking sets it back to false after every
    // attempt, including the early return for the business-payment prompt, so a forced request
    // applies to one call.
    var forceBooking = false
    // Non-null while a booking request runs. sendBookingRequest refuses to start another while it
    // is set, requestDismiss cancels it, and createBooking drops the result of a cancelled one.
    // createBooking, showErrorDialog and clearBookingState all clear it.
    var bookingJob: Job? = null
    // Holds the last successful fetch that returned at least one fleet; updateSelection searches
    // it for the fleet holding currentOfferId.
    var fleets: DomainFleets? = null
    var selectedFleet: DomainFleet? = null
    // Recomputed by updateSelection; hasPriceIncreased and updateBanner look up its fare.
    var selectedOffer: DomainOffer? = null
    var paymentMethod: DomainPaymentMethod? = null
    // Set by onOfferSelected. fetchCurrentOffer replaces it with the id of the offer it fetched.
    var currentOfferId: String? = null
    // Takes precedence in updateSelection, which drops it once it no longer matches
    // currentOfferId; resetFleetViewModelData and requestDismiss clear it.
    var selectedOfferId: String? = null
    // Set by onPreBookingTimeChanged; null goes with the plain book-ride button.
    var preBookingTime: ZonedDateTime? = null
    var appliedCoupon: DomainCoupon? = null
    var lastBookingAddresses: DomainBookingAddresses? = null
    // Set when the fleet fetch returns Empty. While it is true, canFetchFleets always reports that
    // a fetch is needed; fetchFleets clears it before each real fetch.
    var fleetsUnavailable = false
    // Makes loadOfferConfiguration launch its block once; clearBookingState re-arms it.
    var hasStartedLoading = false
    // Once true, updateBanner no longer builds the partner-fleet banner, until clearBookingState
    // resets it.
    var partnerMessageDismissed = false
    // Lets createBooking show the business-payment prompt at most once per booking state;
    // clearBookingState resets it.
    var businessPaymentPromptShown = false

    // The types, not the names, tell what each field holds. For example, couponUseCase is a
    // BookingDateSource, userUseCase a BookingCouponSource and priceUseCase a NotesCheck.
    val offerUseCase: FetchCurrentOfferUseCase = offerUseCase
    val clearDataUseCase: SaveOfferUseCase = clearDataUseCase
    val fleetUseCase: FetchStandardFleetsUseCase = fleetUseCase
    val paymentUseCase: FetchBookingPaymentMethodUseCase = paymentUseCase
    val validatePaymentUseCase: SetBookingPaymentMethodUseCase = validatePaymentUseCase
    val cardUseCase: OfferFareUseCase = cardUseCase
    val profileUseCase: SaveBookingEtaUseCase = profileUseCase
    val priceUseCase: HasAlraVelUseCase = priceUseCase
    val couponUseCase: BookingDateSource = couponUseCase
    val userUseCase: FetchBookingCouponUseCase = userUseCase
    val bookingRequestUseCase: CreateBookingUseCase = bookingRequestUseCase
    val resourceManager: TrackBookingCreationContextAnalyticsEventUseCase = resourceManager
    val configUseCase: ConfigurationRepository = configUseCase
    // Read as a DataStore<Boolean> in loadPromoCodeAvailability; a read error counts as not
    // available.
    val promoCodeVisibilityUseCase: DataStore<Boolean> = promoCodeVisibilityUseCase
    // Read at the start of createBooking: true asks for the business-payment prompt, and a read
    // error skips the prompt.
    val nativePayUseCase: DataStore<Boolean> = nativePayUseCase
    val pickupUseCase: FetchBookingAddressesUseCase = pickupUseCase
    // hasPriceIncreased asks it whether the new fare is higher than the fare remembered before the
    // refetch.
    val offerReportHelper: PriceIncreaseChecker = offerReportHelper
    val currencyFormatter: FareFormatter = currencyFormatter
    val dateFormatter: BookingDateFormatter = dateFormatter
    val surgeFormatter: PercentageFormatter = surgeFormatter
    val priceFormatter: PriceFormatter = priceFormatter
    val dispatchUseCase: DataStore<Boolean> = dispatchUseCase
    // Turns the payment-data string passed to onGooglePayIntentResult into a payment method.
    val promoCodeUseCase: CreateNativePaymentMethodUseCase = promoCodeUseCase
    // The adapters are cast with as to plain function types; an adapter that is not that function
    // type fails with ClassCastException when the view model is built. This one,
    // onBookingConfirmed and onOfferScreenDismissed are suspend and can only be called from a
    // coroutine.
    val onAddressFieldUpdate: suspend (AddressFieldType, Boolean) -> Unit = onAddressFieldUpdate as suspend (AddressFieldType, Boolean) -> Unit
    val goToDateSelection: () -> Unit = goToDateSelection
    val onPaymentMethodRequired: () -> Unit = onPaymentMethodRequired
    val goToNotes: () -> Unit = goToNotes
    val onPaymentAuthRequired: (String?, String?) -> Unit = onPaymentAuthRequired as (String?, String?) -> Unit
    val onBookingConfirmed: suspend () -> Unit = onBookingConfirmed as suspend () -> Unit
    val onCustomFieldsRequired: () -> Unit = onCustomFieldsRequired
    val onFlightInfoRequired: () -> Unit = onFlightInfoRequired
    val goToOfferList: (String) -> Unit = goToOfferList
    val goToCoupons: () -> Unit = goToCoupons
    val onOfferScreenDismissed: suspend () -> Unit = onOfferScreenDismissed as suspend () -> Unit

    // Collects every job that fetchFares launches, across all calls.
    val fareJobs = ArrayList<Job>()
    // Starts as WRAP and becomes HIDDEN when fetchFleets finds no coverage.
    var sheetMode = SheetMode.WRAP

    // Fares of every offer of the selected fleet
    val offerFares = LinkedHashMap<DomainOffer, FareState>()

    // Fares of the offers currently shown on the screen
    val displayedFares = LinkedHashMap<DomainOffer, FareState>()

    // Holds only the first row of the sorted displayed offers, or null when no offer is displayed.
    val offerItemLiveData = MutableLiveData<OfferCellModel?>()
    val paymentMethodLiveData = MutableLiveData<PaymentMethodItemModel>()
    val bannerLiveData = MutableLiveData<BannerModel?>()
    // True asks the screen to show the price-change dialog. Both the confirm and the dismiss
    // handler set it back to false.
    val showPriceChangeDialogLiveData = MutableLiveData(false)

    init {
        paymentMethodLiveData.map(ChevronDrawableProvider(this))
    }

    // Gets a new event every time updateOfferItems produces a row, not just the first time.
    val offerLoadedEventLiveData = MutableLiveData<Event<OfferLoadedEvent>>()
    val bookButtonLiveData = MutableLiveData<PrimaryButtonModel?>()
    // Fires a collapse when fetchFleets gets the Empty result.
    val sheetEventLiveData = MutableLiveData<Event<SheetCollapseEvent>>()
    val promoSelectedLiveData = MutableLiveData<Boolean>()
    val preBookingSelectedLiveData = MutableLiveData<Boolean>()
    val notesSelectedLiveData = MutableLiveData<Boolean>()
    val promoAvailableLiveData = MutableLiveData<Boolean>()
    val preBookingAvailableLiveData = MutableLiveData<Boolean>()
    val notesAvailableLiveData = MutableLiveData<Boolean>()

    // updatePromoOption posts the cell here. optionCell returns null unless the promo is
    // available, and a null cell is dropped from optionsLiveData.
    val promoOptionLiveData = MediatorLiveData<OptionCellModel?>().apply {
        addSource(promoSelectedLiveData, FunctionObserver(OfferFlagHandler(this@OfferViewModelImpl)))
        addSource(promoAvailableLiveData, FunctionObserver(OfferFlagHandler(this@OfferViewModelImpl)))
    }

    // Follows the same pattern for pre-booking. Its available flag comes from configuration, and
    // its selected flag follows onPreBookingTimeChanged.
    val preBookingOptionLiveData = MediatorLiveData<OptionCellModel?>().apply {
        addSource(preBookingSelectedLiveData, FunctionObserver(OnToggleHandler(this@OfferViewModelImpl)))
        addSource(preBookingAvailableLiveData, FunctionObserver(OnToggleHandlerTwo(this@OfferViewModelImpl)))
    }

    // Built from the two notes flags; the cell's click goes through OnNotesClickRef.
    val notesOptionLiveData = MediatorLiveData<OptionCellModel?>().apply {
        addSource(notesSelectedLiveData, FunctionObserver(BooleanResultHandler2(this@OfferViewModelImpl)))
        addSource(notesAvailableLiveData, FunctionObserver(BooleanResultHandler2(this@OfferViewModelImpl)))
    }

    // updateOptions fills it with the non-null cells in the fixed order promo, pre-booking, notes.
    // With only pre-booking and notes available, the list has those two entries.
    val optionsLiveData = MediatorLiveData<List<OptionCellModel>>().apply {
        addSource(promoOptionLiveData, FunctionObserver(PaymentResultHandler(this@OfferViewModelImpl)))
        addSource(preBookingOptionLiveData, FunctionObserver(ProfileResultHandler(this@OfferViewModelImpl)))
        addSource(notesOptionLiveData, FunctionObserver(PaymentResultHandler(this@OfferViewModelImpl)))
    }

    // All three states start as STATE_LOADING, so the combined state stays loading until each
    // source reports.
    val fleetsStateLiveData = MutableLiveData<Int>().apply { value = STATE_LOADING }
    val paymentStateLiveData = MutableLiveData<Int>().apply { value = STATE_LOADING }
    val offerStateLiveData = MutableLiveData<Int>().apply { value = STATE_LOADING }

    // Observes all three states. updateLoadingState reads their current values to pick the overall
    // state.
    val loadingStateLiveData = MediatorLiveData<Unit>().apply {
        addSource(offerStateLiveData, FunctionObserver(OfferStateHandler(this@OfferViewModelImpl)))
        addSource(fleetsStateLiveData, FunctionObserver(OfferStateHandler(this@OfferViewModelImpl)))
        addSource(paymentStateLiveData, FunctionObserver(OfferStateHandler(this@OfferViewModelImpl)))
    }

    // createBooking fills it for DuplicateBookingNotAcknowledgedError. This dialog alone goes
    // through this LiveData instead of primaryEvent.
    val duplicateBookingDialogLiveData = MutableLiveData<DuplicateBookingDialogState?>(null)
    var currencyCode: String = EMPTY_CURRENCY_CODE

    // Starts the initial load on the IO dispatcher as soon as the view model exists;
    // viewModelScope cancels it when the view model is cleared.
    init {
        viewModelScope.launch(Dispatchers.IO, block = InitialLoadBlock(this))
    }

    // Posts STATE_LOADING, then asks for the offer by currentOfferId, or by an empty id when none
    // is set. On success, currentOfferId becomes the returned offer's id and is returned. On
    // failure the state becomes STATE_ERROR, the result is null and currentOfferId keeps its old
    // value.
    internal suspend fun fetchCurrentOffer(): String? {
        offerStateLiveData.postValue(STATE_LOADING)
        val result = offerUseCase.fetchOffer(currentOfferId.orEmpty())
        return if (result is Outcome.SuccessOutcome) {
            currentOfferId = result.data.id
            offerStateLiveData.postValue(STATE_SUCCESS)
            currentOfferId
        } else {
            offerStateLiveData.postValue(STATE_ERROR)
            null
        }
    }

    // Fetches the booking's payment method with fallback and hands it to validatePaymentUseCase.
    // Every path that does not keep the method leaves paymentMethod null. The payment state
    // becomes STATE_SUCCESS even after an ErrorOutcome, so a payment failure never blocks loading;
    // the row then shows the select-payment-method title.
    internal suspend fun fetchPaymentMethod() {
        val method: DomainPaymentMethod? = when (val result = paymentUseCase.fetchPaymentMethod()) {
            is Outcome.SuccessOutcome -> {
                if (validatePaymentUseCase.setCurrentSelectedPaymentMethod(result.data) is Result.Loading) {
                    result.data
                } else {
                    null
                }
            }

            is Outcome.ErrorOutcome -> null
        }
        paymentMethod = method
        paymentStateLiveData.postValue(STATE_SUCCESS)
        // Built after paymentMethod is assigned, because buildPaymentMethodItem reads that field
        // for the title and the icon.
        val item = buildPaymentMethodItem()
        paymentMethodLiveData.postValue(item)
    }

    // Remembers the fare of selectedOffer, starts new fare jobs for the displayed offers, and runs
    // AwaitFareJobsBlock inside coroutineScope. That call returns only when the block and every
    // coroutine it starts in that scope are done; the fare is then read again. Either fare is null
    // when selectedOffer is null or has no entry in offerFares. The checker gets the current fare
    // first and the previous one second.
    internal suspend fun hasPriceIncreased(): Boolean {
        val previousFare = offerFares[selectedOffer]?.fare
        fetchFares()
        coroutineScope(AwaitFareJobsBlock(this))
        val currentFare = offerFares[selectedOffer]?.fare
        return offerReportHelper.hasPriceIncreased(currentFare, previousFare)
    }

    // Runs one booking attempt. First comes the business-payment prompt: if the flag reads true
    // and the prompt has not been shown yet, it marks the prompt shown, posts the dialog and
    // returns without booking. Otherwise the book button shows loading, findRides is called with
    // forceBooking, and the result becomes a navigation callback, a dialog or a reset of the
    // button.
    internal suspend fun createBooking() {
        val showBusinessPaymentPrompt = when (val result = nativePayUseCase.read()) {
            is Outcome.SuccessOutcome -> {
                // After a successful read, loading is switched off before the decision. copy keeps
                // the rest of the current model; the ?. skips it when there is no model.
                bookButtonLiveData.postValue(bookButtonLiveData.value?.copy(isLoading = false))
                result.data && !businessPaymentPromptShown
            }

            is Outcome.ErrorOutcome -> false
        }
        if (showBusinessPaymentPrompt) {
            businessPaymentPromptShown = true
            dialogEvent.postValue(
                Event(
                    BusinessPaymentSelectedDialogEvent(
                        BusinessPaymentConfirmedRef(this),
                        BusinessPaymentDismissedRef(this),
                        BusinessPaymentDismissedRefAlt(this)
                    )
                )
            )
            // Clearing both flags on this early exit keeps the next sendBookingRequest from being
            // refused because of a leftover job.
            bookingJob = null
            forceBooking = false
            return
        }
        bookButtonLiveData.postValue(bookButtonLiveData.value?.copy(isLoading = true))
        val result = bookingRequestUseCase.findRides(forceBooking, null)
        // bookingJob is read after findRides returns, so a requestDismiss during the call, which
        // cancels the job, is noticed here and the result is not handled.
        val job = bookingJob
        // A cancelled booking job means the screen was dismissed meanwhile
        if (job != null && !job.isCancelled) {
            when (result) {
                is BookingResult.AuthorizationRequired -> {
                    AppLogger.info(logTag(this), "Booking Payment Authorization required")
                    // When createBooking runs inside bookingJob, as onPriceChangeDialogConfirmed
                    // arranges, this cancels its own coroutine. The non-suspending lines after it
                    // still run, because cancellation only takes effect at a suspension point.
                    bookingJob?.cancel(null)
                    bookingJob = null
                    bookButtonLiveData.postValue(bookButtonLiveData.value?.copy(isLoading = false))
                    // Passes the client secret and the payment method id from the result on to
                    // payment authorization; either may be null.
                    onPaymentAuthRequired(result.authorizationClientSecret, result.paymentMethodId)
                }

                is BookingResult.BookingConfirmed -> {
                    AppLogger.info(logTag(this), "Booking Confirmed")
                    // Resets the selection, coupon and flags before BookingConfirmedBlock runs on
                    // IO.
                    clearBookingState()
                    clearBookingState()
                    viewModelScope.launch(Dispatchers.IO, block = BookingConfirmedBlock(this))
                }

                is BookingResult.BookingDateValidationError -> {
                    AppLogger.error(logTag(this), "Booking Date Validation Error", null, true)
                    val error = result.error
                    // A display message from the server wins; without one, the local
                    // date-validation dialog is used, and both carry DateValidationErrorAction.
                    // showErrorDialog also stops the loading and clears bookingJob.
                    if (error?.displayMessage != null) {
                        showErrorDialog(
                            Event(GenericDialogErrorEventMessageFromBE(error, DateValidationErrorAction(this)))
                        )
                    } else {
                        showErrorDialog(Event(BookingDateValidationError(DateValidationErrorAction(this))))
                    }
                }

                is BookingResult.BookingCountValidationError -> {
                    AppLogger.error(logTag(this), "Booking Count Validation Error", null, true)
                    val error = result.error
                    // Follows the same rule as the date branch, with the count-validation dialog
                    // and CountValidationErrorAction.
                    if (error?.displayMessage != null) {
                        showErrorDialog(
                            Event(GenericDialogErrorEventMessageFromBE(error, CountValidationErrorAction(this)))
                        )
                    } else {
                        showErrorDialog(Event(BookingCountValidationError(CountValidationErrorAction(this))))
                    }
                }

                is BookingResult.RequiresPaymentMethod -> {
                    AppLogger.info(logTag(this), "Booking Requires Payment Method")
                    // The three requirement branches open the matching screen and stop the
                    // spinner. Sending again is up to those screens' callbacks;
                    // onCaltaRixSubmitted, for one, calls sendBookingRequest.
                    onPaymentMethodRequired()
                    bookButtonLiveData.postValue(bookButtonLiveData.value?.copy(isLoading = false))
                }

                is BookingResult.RequiresCustomFields -> {
                    AppLogger.info(logTag(this), "Booking Requires Custom Fields")
                    onCustomFieldsRequired()
                    bookButtonLiveData.postValue(bookButtonLiveData.value?.copy(isLoading = false))
                }

                is BookingResult.RequiresFlightInfo -> {
                    AppLogger.info(logTag(this), "Booking Requires Flight Info")
                    onFlightInfoRequired()
                    bookButtonLiveData.postValue(bookButtonLiveData.value?.copy(isLoading = false))
                }

                is BookingResult.BookingPaymentRequiresActionError -> {
                    AppLogger.info(logTag(this), "Booking Requires Payment Method Update")
                    bookButtonLiveData.postValue(bookButtonLiveData.value?.copy(isLoading = false))
                }

                is BookingResult.CustomFieldsError -> {
                    AppLogger.error(logTag(this), "Booking Custom Fields Error", null, true)
                    // Posts to primaryEvent directly instead of going through showErrorDialog, so
                    // bookingJob is cleared only by the reset after the when.
                    primaryEvent.postValue(Event(CustomFieldsErrorEvent))
                    bookButtonLiveData.postValue(bookButtonLiveData.value?.copy(isLoading = false))
                }

                is BookingResult.BookingCouponValidationError -> {
                    AppLogger.error(logTag(this), "Booking Coupon Validation Error", null, true)
                    val error = result.error
                    // This rule repeats in the error branches below: the server's display message
                    // if there is one, otherwise a generic dialog built from the error's message,
                    // which may be null.
                    if (error?.displayMessage != null) {
                        showErrorDialog(Event(GenericDialogErrorEventMessageFromBE(error)))
                    } else {
                        showErrorDialog(Event(errorDialogEvent(error?.message)))
                    }
                }

                is BookingResult.FullyBookedError -> {
                    AppLogger.error(logTag(this), "Fully Booked Error", null, false)
                    val error = result.error
                    if (error?.displayMessage != null) {
                        showErrorDialog(Event(GenericDialogErrorEventMessageFromBE(error)))
                    } else {
                        showErrorDialog(Event(errorDialogEvent(error?.message)))
                    }
                }

                is BookingResult.BookingDispatchError -> {
                    AppLogger.error(logTag(this), "Booking Dispatch Error", null, true)
                    val error = result.error
                    if (error?.displayMessage != null) {
                        showErrorDialog(Event(GenericDialogErrorEventMessageFromBE(error)))
                    } else {
                        showErrorDialog(Event(errorDialogEvent(result.error?.message)))
                    }
                }

                is BookingResult.NoDriverAvailableError -> {
                    AppLogger.error(logTag(this), "Booking No Driver Available Error", null, true)
                    val error = result.error
                    if (error?.displayMessage != null) {
                        showErrorDialog(Event(GenericDialogErrorEventMessageFromBE(error)))
                    } else {
                        showErrorDialog(Event(errorDialogEvent(result.error?.message)))
                    }
                }

                is BookingResult.DuplicateBookingError -> {
                    AppLogger.error(logTag(this), "Booking Duplicate Booking Error", null, true)
                    val error = result.error
                    if (error?.displayMessage != null) {
                        showErrorDialog(Event(GenericDialogErrorEventMessageFromBE(error)))
                    } else {
                        showErrorDialog(Event(errorDialogEvent(error?.message)))
                    }
                }

                is BookingResult.DuplicateBookingNotAcknowledgedError -> {
                    AppLogger.error(logTag(this), "Booking Duplicate Booking Not Acknowledged Error", null, true)
                    // The dialog state carries the two actions that run on the user's choice;
                    // unlike the branches above, the button's loading is not switched off here.
                    duplicateBookingDialogLiveData.postValue(
                        DuplicateBookingDialogState(
                            result.error,
                            ClearOfferStateAction(this),
                            ClearPaymentState(this)
                        )
                    )
                }

                is BookingResult.TravelRulesError -> {
                    AppLogger.error(logTag(this), "Booking Travel Rules Error", null, true)
                    val error = result.error
                    if (error?.displayMessage != null) {
                        showErrorDialog(Event(GenericDialogErrorEventMessageFromBE(error)))
                    } else {
                        showErrorDialog(Event(errorDialogEvent(error?.message)))
                    }
                }

                is BookingResult.NoCashAllowedError -> {
                    AppLogger.error(logTag(this), "Booking No Cash Allowed Error", null, true)
                    val error = result.error
                    // Unlike errorDialogEvent, this fallback passes the app name to
                    // createErrorDialogEvent.
                    val event: ErrorDialogEvent = if (error?.displayMessage != null) {
                        GenericDialogErrorEventMessageFromBE(error)
                    } else {
                        val message = result.error?.message
                        val appName = getAppString(R.string.app_name)
                        createErrorDialogEvent(message, getApplication(), appName, ErrorDialogAction(this))
                    }
                    showErrorDialog(Event(event))
                }

                is BookingResult.PaymentMethodNotAllowedError -> {
                    AppLogger.error(logTag(this), "Booking Payment Method Not Allowed Error", null, true)
                    val error = result.error
                    if (error?.displayMessage != null) {
                        showErrorDialog(Event(GenericDialogErrorEventMessageFromBE(error)))
                    } else {
                        showErrorDialog(Event(errorDialogEvent(error?.message)))
                    }
                }

                is BookingResult.RequiresNativePay -> {
                    AppLogger.info(logTag(this), "Booking Requires Native Pay")
                    // Only the spinner is reset in this branch.
                    bookButtonLiveData.postValue(bookButtonLiveData.value?.copy(isLoading = false))
                }

                else -> {
                    // Any other result is logged in its string form and shows the generic error
                    // dialog.
                    AppLogger.error(logTag(this), "Booking Error: $result", null, true)
                    primaryEvent.postValue(Event(GenericDialogErrorEvent()))
                    bookButtonLiveData.postValue(bookButtonLiveData.value?.copy(isLoading = false))
                }
            }
        }
        // Reached after every handled or dropped result, so a finished attempt never blocks the
        // next sendBookingRequest.
        bookingJob = null
        forceBooking = false
    }

    // The date sheet saved a time (or cleared it) on the booking: the book button shows it
    fun onDateSelected() {
        viewModelScope.launch(Dispatchers.IO) { fetchDate() }
    }

    // A non-null time switches the button to the pre-book label, with the formatted time beneath
    // it, and marks the pre-booking option selected. Null restores the book-ride label and
    // unselects the option. Each branch posts a new PrimaryButtonModel instead of a copy, so
    // nothing from the old model carries over, including its loading flag.
    internal fun onPreBookingTimeChanged(time: ZonedDateTime?) {
        preBookingTime = time
        if (time != null) {
            val label = getAppString(R.string.booking_screen_button_book_prebook_state)
            val subLabel = dateFormatter.formatDateTime(time)
            bookButtonLiveData.postValue(PrimaryButtonModel(label, subLabel, onClick = BookButtonClickHandlerCopy(this)))
            preBookingSelectedLiveData.postValue(true)
        } else {
            val label = getAppString(R.string.booking_screen_button_bookRide)
            bookButtonLiveData.postValue(PrimaryButtonModel(label, onClick = BookButtonClickHandler(this)))
            preBookingSelectedLiveData.postValue(false)
        }
    }

    // All three in success wins over any error, and any error wins over loading. For example,
    // fleets STATE_SUCCESS, offer STATE_ERROR and payment STATE_LOADING gives updateState(2). It
    // reads value, so a postValue that has not yet been delivered on the main thread is not
    // counted.
    internal fun updateLoadingState() {
        if (fleetsStateLiveData.value == STATE_SUCCESS &&
            offerStateLiveData.value == STATE_SUCCESS &&
            paymentStateLiveData.value == STATE_SUCCESS
        ) {
            updateState(3)
            return
        }
        if (fleetsStateLiveData.value == STATE_ERROR ||
            offerStateLiveData.value == STATE_ERROR ||
            paymentStateLiveData.value == STATE_ERROR
        ) {
            updateState(2)
            return
        }
        if (fleetsStateLiveData.value == STATE_LOADING ||
            offerStateLiveData.value == STATE_LOADING ||
            paymentStateLiveData.value == STATE_LOADING
        ) {
            updateState(1)
        }
    }

    // Posts the notes cell built from the current notes flags; a null flag counts as unavailable
    // or unselected in optionCell.
    internal fun updateNotesOption() {
        notesOptionLiveData.postValue(
            optionCell(
                notesAvailableLiveData.value,
                notesSelectedLiveData.value,
                getAppString(R.string.booking_screen_button_notes),
                R.drawable.ic_note,
                OnNotesClickRef(this)
            )
        )
    }

    // Reads the cells' current values, so a cell posted but not yet delivered is missing from the
    // list.
    internal fun updateOptions() {
        val options = listOf(
            promoOptionLiveData.value,
            preBookingOptionLiveData.value,
            notesOptionLiveData.value
        )
        optionsLiveData.postValue(options.filterNotNull())
    }

    internal fun updatePreBookingOption() {
        preBookingOptionLiveData.postValue(
            optionCell(
                preBookingAvailableLiveData.value,
                preBookingSelectedLiveData.value,
                getAppString(R.string.pre_booking_offer_screen_cta_label),
                R.drawable.ic_calendar,
                OnBookLaterClickRef(this)
            )
        )
    }

    // A read error hides the promo option.
    internal suspend fun loadPromoCodeAvailability() {
        val available = when (val result = promoCodeVisibilityUseCase.read()) {
            is Outcome.SuccessOutcome -> result.data
            is Outcome.ErrorOutcome -> false
        }
        promoAvailableLiveData.postValue(available)
    }

    internal fun updatePromoOption() {
        promoOptionLiveData.postValue(
            optionCell(
                promoAvailableLiveData.value,
                promoSelectedLiveData.value,
                getAppString(R.string.promo_code_offer_button_title),
                R.drawable.ic_tag,
                OnCouponsClickRef(this)
            )
        )
    }

    internal suspend fun loadPreBookingAvailability() {
        preBookingAvailableLiveData.postValue(configUseCase.isPreBookingEnabled())
    }

    // Builds the fallback dialog without an app name, with ErrorDialogAction as its action.
    internal fun errorDialogEvent(message: String?): ErrorDialogEvent {
        return createErrorDialogEvent(message, getApplication(), null, ErrorDialogAction(this))
    }

    // Fleets only need to be fetched again when the pickup or destination changed
    suspend fun canFetchFleets(): Boolean {
        // A failed address fetch counts as null addresses. Every call stores what it read in
        // lastBookingAddresses, so two calls in a row report a change at most once, unless
        // fleetsUnavailable is set. Example: with lastBookingAddresses null, a fetched pickup
        // gives true; the next call with the same pickup and destination gives false.
        val addresses = when (val result = pickupUseCase.fetchAddresses()) {
            is Outcome.SuccessOutcome -> result.data
            is Outcome.ErrorOutcome -> null
        }
        val addressesChanged = addresses?.pickup != lastBookingAddresses?.pickup ||
            addresses?.destination != lastBookingAddresses?.destination
        lastBookingAddresses = addresses
        return addressesChanged || fleetsUnavailable
    }

    // Keeps paymentMethod, currentOfferId, selectedOfferId, preBookingTime and both fare maps.
    // Clearing lastBookingAddresses makes the next canFetchFleets with fetched addresses report a
    // change. Setting hasStartedLoading to false lets loadOfferConfiguration run again.
    fun clearBookingState() {
        selectedFleet = null
        selectedOffer = null
        fleets = null
        partnerMessageDismissed = false
        fleetsUnavailable = false
        hasStartedLoading = false
        appliedCoupon = null
        lastBookingAddresses = null
        bookingJob = null
        businessPaymentPromptShown = false
        bookButtonLiveData.postValue(bookButtonLiveData.value?.copy(isLoading = false))
    }

    // Finds the fleet holding currentOfferId, seeds a fresh fare state for each of its offers,
    // picks the selected offer, fills displayedFares with one offer and starts its fare fetch.
    // When no fleet matches, selectedFleet and selectedOffer become null, displayedFares stays
    // empty and the posted row is null.
    fun updateSelection() {
        val fleetId = fleets?.fleets?.firstOrNull { fleet ->
            fleet.offers.firstOrNull { it.id == currentOfferId } != null
        }?.id
        selectedFleet = fleets?.fleets?.firstOrNull { it.id == fleetId }
        // A coupon applies only to its own fleet, so a change of fleet, or no fleet, drops it.
        if (appliedCoupon?.fleetId != selectedFleet?.id) {
            appliedCoupon = null
        }
        // Entries for this fleet's offers are replaced, so their earlier fares are dropped;
        // entries for other fleets stay in offerFares.
        selectedFleet?.offers?.forEach { offer ->
            val fareState = FareState(0)
            fareState.eta = offer.eta?.toString()
            offerFares[offer] = fareState
        }
        val previousSelectedOfferId = selectedOfferId
        // A selectedOfferId left over from a different current offer is dropped, so it cannot win
        // the lookup below.
        if (previousSelectedOfferId != null && previousSelectedOfferId != currentOfferId) {
            selectedOfferId = null
        }
        // The order of precedence is selectedOfferId, then the previously selected offer, then
        // currentOfferId, then the fleet's first offer. Example: offers A and B, currentOfferId B,
        // selectedOfferId null and previous selection A gives A.
        selectedOffer = selectedFleet?.offers?.firstOrNull { it.id == selectedOfferId }
            ?: selectedFleet?.offers?.firstOrNull { it.id == selectedOffer?.id }
            ?: selectedFleet?.offers?.firstOrNull { it.id == currentOfferId }
            ?: selectedFleet?.offers?.getOrNull(0)
        // OfferSelectionBlock runs on IO with ErrorHandler attached for its completion; the rest
        // of this method goes on at once.
        viewModelScope.launch(Dispatchers.IO, block = OfferSelectionBlock(this))
            .invokeOnCompletion(ErrorHandler(this))
        displayedFares.clear()
        val fleet = selectedFleet
        if (fleet != null) {
            if (currentOfferId != null) {
                // Searches all keys, including offers of earlier fleets. Reusing the found
                // FareState keeps the eta seeded above.
                val currentOffer = offerFares.keys.firstOrNull { it.id == currentOfferId }
                if (currentOffer != null) {
                    displayedFares[currentOffer] = offerFares[currentOffer] ?: FareState(0)
                    fetchFares()
                    updateOfferItems()
                    return
                }
            }
            // Without a current offer in the map, the fleet's first offer is shown instead.
            fleet.offers.firstOrNull()?.let { offer ->
                displayedFares[offer] = offerFares[offer] ?: FareState(0)
            }
        }
        fetchFares()
        updateOfferItems()
    }

    // Starts one IO job for each displayed offer, not for each offer of the fleet. With
    // displayedFares empty, it starts nothing.
    fun fetchFares() {
        for ((offer, _) in displayedFares) {
            val job = viewModelScope.launch(Dispatchers.IO) { OfferFetchFareJob(this@OfferViewModelImpl, offer).invokeSuspend(this) }
            fareJobs.add(job)
        }
    }

    // Unless forced, skips the fetch when canFetchFleets reports no change; that check still
    // records the addresses. Success with fleets stores them with STATE_SUCCESS, while an empty
    // list gives STATE_ERROR after the reset. Empty means no coverage: the sheet hides, the
    // no-coverage error is posted and the state is STATE_SUCCESS, with fleets and the selection
    // left as they were. Error resets and reports STATE_ERROR.
    suspend fun fetchFleets(forceFetch: Boolean) {
        if (!canFetchFleets() && !forceFetch) {
            return
        }
        // Clears the banner before the fetch, so an old surge or partner message does not stay up
        // while loading.
        bannerLiveData.postValue(null)
        fleetsUnavailable = false
        fleetsStateLiveData.postValue(STATE_LOADING)
        val result = fleetUseCase.fetchFleets()
        if (result is FetchFleetsResult.Success) {
            resetFleetViewModelData()
            if (result.data.fleets.isNotEmpty()) {
                fleets = result.data
                fleetsStateLiveData.postValue(STATE_SUCCESS)
            } else {
                fleetsStateLiveData.postValue(STATE_ERROR)
            }
        } else if (result is FetchFleetsResult.Empty) {
            fleetsUnavailable = true
            sheetMode = SheetMode.HIDDEN
            sheetEventLiveData.postValue(Event(SheetCollapseEvent))
            primaryEvent.postValue(Event(NoCoverageNativeError(ShowErrorAction(this), SendBookingAction(this))))
            fleetsStateLiveData.postValue(STATE_SUCCESS)
        } else if (result is FetchFleetsResult.Error) {
            resetFleetViewModelData()
            fleetsStateLiveData.postValue(STATE_ERROR)
        }
    }

    // Without a payment method, the title asks the user to select one; otherwise it is the
    // method's label from PaymentMethodUtils. getCardIconRes gets the possibly null method either
    // way.
    fun buildPaymentMethodItem(): PaymentMethodItemModel {
        val title = if (paymentMethod == null) {
            getAppString(R.string.booking_screen_button_selectPaymentMethod)
        } else {
            paymentMethod?.let { PaymentMethodUtils.getPaymentMethodLabel(it, getApplication(), true) } ?: ""
        }
        val iconRes = getCardIconRes(paymentMethod)
        val icon = IconModel(iconRes)
        val onClick = PaymentMethodClick(this)
        val cell = CellModel(
            title = title,
            startIcon = icon,
            onClick = onClick
        )
        return PaymentMethodItemModel(cell)
    }

    // Every error dialog routed through here stops the button's loading and clears bookingJob
    // before the event is posted.
    fun showErrorDialog(event: Event<out ErrorDialogEvent>) {
        bookButtonLiveData.postValue(bookButtonLiveData.value?.copy(isLoading = false))
        bookingJob = null
        primaryEvent.postValue(event)
    }

    // hasStartedLoading is set before the launch, so a second call returns at once until
    // clearBookingState resets the flag.
    fun loadOfferConfiguration() {
        if (!hasStartedLoading) {
            hasStartedLoading = true
            viewModelScope.launch(Dispatchers.IO, block = LoadOfferConfigurationBlock(this))
        }
    }

    // Suspends while the saved offer is cleared, so fetchFleets goes on only after the store is
    // updated.
    suspend fun resetFleetViewModelData() {
        selectedOfferId = null
        clearDataUseCase.saveOffer(null)
        selectedFleet = null
        selectedOffer = null
        fleets = null
    }

    // The vehicle list's Confirm: the picked offer is the booking's and the offer's row shows it, priced (updateSelection)
    fun onOfferSelected(offer: DomainOffer) {
        // Setting selectedOffer first lets updateSelection keep it through its second fallback,
        // even when selectedOfferId is dropped there for not matching the new id.
        selectedOffer = offer
        currentOfferId = offer.id
        // The save runs on IO and is not awaited before updateSelection.
        viewModelScope.launch(Dispatchers.IO) { saveCurrentOfferCoroutine() }
        updateSelection()
    }

    // Shows loading at once, then works on viewModelScope's main dispatcher. It refuses while a
    // bookingJob is set. If the fare went up, it shows the price-change dialog and leaves the
    // button loading until the dialog is answered. Only then is SendBookingRequestContinuation
    // launched on IO and stored as bookingJob.
    fun sendBookingRequest() {
        bookButtonLiveData.postValue(bookButtonLiveData.value?.copy(isLoading = true))
        viewModelScope.launch {
            if (bookingJob != null) {
                bookButtonLiveData.postValue(bookButtonLiveData.value?.copy(isLoading = false))
                return@launch
            }
            if (hasPriceIncreased()) {
                showPriceChangeDialogLiveData.postValue(true)
                return@launch
            }
            bookingJob = viewModelScope.launch(
                Dispatchers.IO,
                block = SendBookingRequestContinuation(this@OfferViewModelImpl)
            )
        }
    }

    // A surge on the selected offer's displayed fare wins; the partner-fleet message is the
    // fallback; with neither, the banner is cleared. A selectedOffer missing from displayedFares
    // has no surge. Analytics are tracked every time a banner is built, and updateOfferItems calls
    // this after every row update.
    fun updateBanner() {
        val offer = selectedOffer
        var banner: BannerModel? = null
        val surge = if (offer != null) displayedFares[offer]?.fare?.surgePrice else null
        if (surge != null) {
            // Ordinals of the amount type: 0 = currency, 1 = percentage
            val surgeText = when (surge.type) {
                TipType.CURRENCY -> priceFormatter.formatPrice(surge.amount, currencyCode)
                // toInt drops any fraction before formatting, so 12.5 becomes 12; a null amount
                // stays null.
                TipType.PERCENTAGE -> surgeFormatter.formatPercentage(surge.amount?.toInt())
                // An UNKNOWN type gives no text, which lets the partner banner be used instead.
                TipType.UNKNOWN -> null
            }
            if (surgeText != null) {
                trackAsync(resourceManager, SurgePricingMessageViewedEvent)
                val message = getFormattedString(R.string.surge_pricing_message, surgeText)
                banner = BannerModel(CellModel(title = message), BannerStyle.Info)
            }
        }
        if (banner == null) {
            var partnerBanner: BannerModel? = null
            // Built only for partner fleets while partnerMessageDismissed is false; its end icon
            // carries DismissNetworkingBannerRef as the click.
            if (selectedFleet?.type == FleetType.PARTNER && !partnerMessageDismissed) {
                trackAsync(resourceManager, PartnerFleetMessageViewed)
                val message = getAppString(R.string.partner_fleet_message)
                val dismissIcon = IconModel(R.drawable.ic_clear, onClick = DismissNetworkingBannerRef(this))
                partnerBanner = BannerModel(
                    CellModel(title = message, endIcon = dismissIcon),
                    BannerStyle.Info
                )
            }
            banner = partnerBanner
        }
        bannerLiveData.postValue(banner)
    }

    // The fare jobs call it from several IO threads: one at a time, so the row built last, with the fetched fare, is posted last
    @Synchronized
    fun updateOfferItems() {
        // Rows follow OfferItemComparator's order. Each is built from its offer and fare state,
        // but only the first one reaches offerItemLiveData.
        val items = displayedFares.toList().sortedWith(OfferItemComparator()).map { (offer, fareState) ->
            val fare = fareState.fare
            val previousFare = fareState.previousFare
            val coupon = appliedCoupon
            val offerCount = selectedFleet?.offers?.size ?: 0
            // The change-fleet click exists only when the selected fleet has more than one offer;
            // it opens the offer list for that fleet's id.
            val onChangeFleetClick: ((String) -> Unit)? = if (offerCount > 1) {
                { _ -> selectedFleet?.let { goToOfferList(it.id) } }
            } else {
                null
            }
            val isPreferred = offer.isBookingFeeApplied
            val currency = currencyCode
            val vehicleType = offer.vehicleType
            val capacity = offer.seats
            // Six seats or fewer gives the car icon and more gives the van: 4 seats shows the car,
            // 7 the van.
            val iconRes = if (capacity <= 6) R.drawable.ic_offer_car else R.drawable.ic_offer_van
            val capacityText = getPassengersLabel(capacity, capacity.toString())
            val isWheelchairAccessible = VehicleType.WHEELCHAIR == vehicleType
            // A missing fare or previous fare gives a null price text. The content description is
            // still formatted from the possibly null fare and falls back to an empty string.
            val price = if (fare == null) null else formatFare(currencyFormatter, fare, currency).title
            val previousPrice =
                if (previousFare == null) null else formatFare(currencyFormatter, previousFare, currency).title
            val fareText = getFareTypeLabel(getApplication(), fare)
            val priceDescription = formatFare(currencyFormatter, fare, currency).contentDescription
            // Ordinals of the discount type: 0 = currency, 1 = percentage
            val discount = when (coupon?.discount?.type) {
                TipType.CURRENCY -> priceFormatter.formatPrice(coupon.discount?.amount, currency)
                // Percentage discounts are truncated to an integer before formatting, the same way
                // surge amounts are.
                TipType.PERCENTAGE -> surgeFormatter.formatPercentage(coupon.discount?.amount?.toInt())
                else -> null
            }
            // The label is the coupon code, a space and the formatted discount, and exists only
            // when there is discount text; the coupon is shown only when the label is non-empty.
            val couponLabel = if (discount != null) "${coupon?.code} $discount" else null
            val couponState = PropertyState(couponLabel, !couponLabel.isNullOrEmpty())
            OfferCellModel(
                offer.id,
                offer.name,
                offer.iconUrl,
                iconRes,
                capacityText,
                price,
                previousPrice,
                priceDescription.orEmpty(),
                fareType = fareText,
                coupon = couponState,
                isAccessible = isWheelchairAccessible,
                onOfferItemSelected = onChangeFleetClick,
                isBookingFeeApplied = isPreferred
            )
        }
        val firstItem = items.firstOrNull()
        // A null first item is posted as well, which clears the row when nothing is displayed.
        offerItemLiveData.postValue(firstItem)
        if (firstItem != null) {
            offerLoadedEventLiveData.postValue(Event(OfferLoadedEvent))
        }
        // Refreshes the banner after the row, reading the same displayedFares.
        updateBanner()
    }

    override fun getPaymentMethod(): MutableLiveData<PaymentMethodItemModel> = paymentMethodLiveData

    override fun getBanner(): MutableLiveData<BannerModel?> = bannerLiveData

    // Books without running the price check again. The new job is stored in bookingJob, so the
    // single-request guard and requestDismiss apply to it.
    override fun onPriceChangeDialogConfirmed() {
        showPriceChangeDialogLiveData.postValue(false)
        bookingJob = viewModelScope.launch(Dispatchers.IO) {
            createBooking()
        }
    }

    override fun getShowPriceChangeDialog(): MutableLiveData<Boolean> = showPriceChangeDialogLiveData

    override fun getOfferItem(): MutableLiveData<OfferCellModel?> = offerItemLiveData

    override fun getOptions(): MediatorLiveData<List<OptionCellModel>> = optionsLiveData

    override fun getBookButton(): MutableLiveData<PrimaryButtonModel?> = bookButtonLiveData

    // Ends the attempt without booking. The price-change path never sets bookingJob, so only the
    // spinner needs resetting.
    override fun onPriceChangeDialogDismissed() {
        showPriceChangeDialogLiveData.postValue(false)
        bookButtonLiveData.postValue(bookButtonLiveData.value?.copy(isLoading = false))
    }

    // OfferFragment.onResume calls it onRetry (OfferViewModel's name)
    override fun onRetry() = refresh()

    // Tracks BookingViewed and refetches fares for the displayed offers. It fetches the payment
    // method only when none is held, and checks the fleets again only after a first address read
    // has been recorded.
    override fun refresh() {
        trackAsync(resourceManager, BookingViewed)
        fetchFares()
        if (paymentMethod == null) {
            viewModelScope.launch(Dispatchers.IO) {
                fetchPaymentMethod()
            }
        }
        // fetched before, and the route changed since (an address changed from the offer): the fleets again (canFetchFleets)
        if (lastBookingAddresses != null) viewModelScope.launch(Dispatchers.IO) { if (canFetchFleets()) loadOffers(true) }
    }

    // Google Pay's answer (OfferFragment's request 555): its payment data becomes the booking's payment method, then the booking is sent
    fun onGooglePayIntentResult(paymentData: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // On success, the method is set on the booking, paymentMethod and its row are
            // reloaded, and the booking is sent. On error, only the spinner stops.
            when (val result = promoCodeUseCase.createPaymentMethod(paymentData)) {
                is Outcome.SuccessOutcome -> {
                    validatePaymentUseCase.setCurrentSelectedPaymentMethod(result.data)
                    fetchPaymentMethod()
                    sendBookingRequest()
                }
                is Outcome.ErrorOutcome -> bookButtonLiveData.postValue(bookButtonLiveData.value?.copy(isLoading = false))
            }
        }
    }

    override fun requestDismiss() {
        // Cancelling first makes createBooking drop a result still in flight. clearBookingState
        // then also nulls bookingJob, so a new request can start.
        bookingJob?.cancel(null)
        selectedOfferId = null
        clearBookingState()
        viewModelScope.launch(Dispatchers.IO) {
            // Clears the saved offer before onOfferScreenDismissed runs, in that order, on IO.
            clearDataUseCase.saveOffer(null)
            onOfferScreenDismissed()
        }
    }

    // The notes screen saved the notes on the booking: the notes option shows them as chosen
    fun onNotesSubmitted() {
        viewModelScope.launch { fetchAlraVel() }
    }

    // The flight details were saved (or skipped) on the booking they were asked for: the booking request goes on
    fun onCaltaRixSubmitted() {
        sendBookingRequest()
    }

    companion object {
        // Values of the fleets, payment and offer loading states
        const val STATE_SUCCESS = 0
        const val STATE_ERROR = 1
        const val STATE_LOADING = 2

        /**
         * Returns a cell only when isAvailable is true; null or false gives null, which
         * updateOptions filters out. A null isSelected shows an unselected badge.
         */
        fun optionCell(
            isAvailable: Boolean?,
            isSelected: Boolean?,
            title: String,
            iconRes: Int,
            onClick: () -> Unit
        ): OptionCellModel? {
            var cell: OptionCellModel? = null
            if (isAvailable == true) {
                val badge = BadgeModel(isSelected ?: false, icon = R.drawable.ic_check)
                cell = OptionCellModel(iconRes, title, badge, onClick)
            }
            return cell
        }
    }
}
