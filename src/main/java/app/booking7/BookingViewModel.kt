/*
 * Drives a booking screen: it turns device location into a pickup address and turns the current
 * booking into map models, markers and chips for the view. Startup runs BookingStateLoader on IO.
 * setupUiBasedOnCurrentBookingState reads the in-memory booking and either draws it or asks for
 * location. updateBookingState then feeds fetchLocationInfoForCoordinates, which reverse-geocodes
 * the fix and, once it completes without error, starts a coverage check. A polling loop re-reads
 * location every 3 seconds and repeats this only when the device has moved. The mutable `booking`
 * field, the cancellable job fields and the two atomic flags are shared by all these coroutines.
 */
package app.booking7

import android.app.Application
import android.location.Location
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.BaseFlowViewModel
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import domain.Booking2
import domain.DomainDriver
import app.address.DomainCoordinates
import app.cell.model.BadgeModel
import app.cell.model.ChipModel
import app.cell.model.DrawableResourceImageModel
import app.dialogs.LocationEvent
import app.map.models.AddressMapMarkerModel
import app.map.models.DriverMarkerModel
import app.map.models.Direction
import app.map.models.GoogleFleetSession
import app.map.models.MapMarker
import app.map.models.MapMarkerChipEtaModel
import app.map.models.MapMarkerChipPrebookingModel
import app.map.models.MapModel
import app.map.models.MapSettingsModel
import app.map.models.MarkerType2
import app.map.models.MapMarkerOnClickListener
import app.map.models.ViaMapMarkerModel
import app.map.RequestMapLoadEvent
import app.util2.Event
import app.flow.DelegatingLoader
import app.location.CurrentCoordinatesUseCase
import app.booking.inprogress.FetchBookingsInProgressUseCase
import app.ui.decor.getAppString as getString
import app.flow2.FlowNavigator
import app.navigation7.GoBackReferenceBooking
import app.navigation7.GoToAppSettingsReferenceBooking
import app.navigation7.GoToLocationSettingsReferenceBooking
import app.navigation7.StartReferenceBooking
import app.mapping2.BookingResultMapper
import app.analytics2.TrackAnalyticsEventUseCase
import booking2.BookingLookupResult
import fieldmodel.SheetMode
import geo.bearingTo
import location2.LocationResult
import sytatra.SytaTraAuthorizationUseCase
import address2.FetchAddressForCoordinatesUseCaseImpl
import app.eta.GetEtaUseCaseImpl
import app.location2.LocationRangeUseCaseImpl
import app.selradex.SelraDexMeUseCaseImpl
import app.state.StateProvider
import app.tipping.NavigateToTipPostTripUseCaseImpl
import booking4.DelegatingBookingStateProvider
import customfields.fetch.CustomFieldsFetcherImpl
import app.booking3.FetchCurrentInMemoryBookingUseCaseImpl as CurrentInMemoryBookingUseCaseImpl
import sdk.RaltaRaUseCaseImpl
import app.booking7.BookingViewEvent as BookingEvent
import app.booking7.FirstMapLocation as InitialCoordinatesResult
import result.Outcome
import result.Result
import domain.configuration.ConfigurationRepository
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

/**
 * The first three constructor arguments go to BaseFlowViewModel. The rest are public vals, and
 * several helper objects built below receive this view model itself as their argument.
 */
class BookingViewModel(
    application: Application,
    bookingStateProvider: DelegatingBookingStateProvider,
    startReferenceBooking: StartReferenceBooking,
    val selraDexMe: SelraDexMeUseCaseImpl,
    val fetchBookings: FetchBookingsInProgressUseCase,
    val currentBooking: CurrentInMemoryBookingUseCaseImpl,
    val loaderUseCase: DelegatingLoader,
    val customFields: CustomFieldsFetcherImpl,
    val currentCoordinates: CurrentCoordinatesUseCase,
    val fetchAddress: FetchAddressForCoordinatesUseCaseImpl,
    val eta: GetEtaUseCaseImpl,
    val locationRange: LocationRangeUseCaseImpl,
    val goBack: GoBackReferenceBooking,
    val goToAppSettings: GoToAppSettingsReferenceBooking,
    val goToLocationSettings: GoToLocationSettingsReferenceBooking,
    val resultMapper: BookingResultMapper,
    val stateWrapper: StateProvider<*>,
    val trackEvent: TrackAnalyticsEventUseCase,
    val navigateToTip: NavigateToTipPostTripUseCaseImpl,
    val navigator: FlowNavigator,
    val prebookingAuth: SytaTraAuthorizationUseCase,
    val configuration: ConfigurationRepository,
    val sdk: RaltaRaUseCaseImpl
) : BaseFlowViewModel(application, bookingStateProvider, startReferenceBooking) {

    /**
     * Set to false when the remote config fetch ends in an error, and to true when SDK
     * initialization reports Loading. While it is true, attachActivity returns before initializing
     * again.
     */
    var isFetching = false
    /**
     * Reset to null whenever an address lookup finishes without an exception.
     */
    var pendingRequestId: Int? = null
    var pendingJob: Job? = null

    /**
     * Coverage check launched after a completed address lookup. The previous one is cancelled
     * first, so only the latest coordinates are checked.
     */
    var fetchLocationJob: Job? = null
    /**
     * The 3-second location polling loop. cancelRefreshLocationJob looks at whether it is active
     * to decide if the locate-me button must reappear.
     */
    var refreshLocationJob: Job? = null
    /**
     * The reverse-geocoding job. Each new request cancels the previous one, so during fast map
     * moves only the last position gets resolved.
     */
    var fetchLocationInfoJob: Job? = null
    /**
     * The job started by setupUiBasedOnCurrentBookingState; onRetry cancels it before starting a
     * new setup.
     */
    var refreshJob: Job? = null

    /**
     * Last polled coordinates. A failed poll sets it to null, which makes the next successful fix
     * count as a move.
     */
    var currentLocation: DomainCoordinates? = null
    /**
     * Written by fetchInitialCoordinates; its second value is true when the configured default
     * location replaced a real fix.
     */
    var pendingAddressResult: InitialCoordinatesResult? = null
    /**
     * Passed as the first map setting when an active booking's map is built; updateBookingState
     * sets or clears it.
     */
    var hasLocationFix = false

    private val _uiState = MutableStateFlow(BookingActivityViewState())
    /**
     * Exposes the private state read-only. It starts from the current value, and every change goes
     * through _uiState.update.
     */
    val uiState: StateFlow<BookingActivityViewState> =
        _uiState.asStateFlow().stateIn(viewModelScope, SharingStarted.Lazily, _uiState.value)

    internal val _events = MutableSharedFlow<Any>()
    /**
     * shareIn with SharingStarted.Lazily subscribes to _events only when the first collector
     * arrives. Emissions before that are dropped, and later collectors get up to the last 5 events
     * replayed.
     */
    val events: Flow<Any> = _events.asSharedFlow().shareIn(viewModelScope, SharingStarted.Lazily, 5)

    /**
     * The working booking. Setup replaces it, while the address lookup edits its pickupAddress in
     * place.
     */
    var booking = Booking2()
    /**
     * A polled fix triggers updateBookingState only if it lies more than this distance from the
     * last one. For example, a move of 2.5 m is ignored and a move of 4 m refreshes.
     */
    var locationThresholdMeters = 3.0f

    /**
     * Atomic because IO coroutines and main-thread calls both set it. updatePickupMarker reads it
     * to clear a stale loading state on the marker.
     */
    val isPickupLoading = AtomicBoolean(false)
    /**
     * Passed as the locate-me button's visibility: true shows the button and false hides it.
     * Starting the polling loop sets it to false; stopping the loop or losing permission sets it
     * to true.
     */
    val isRefreshing = AtomicBoolean(false)

    val locateMeButton = MutableLiveData<ChipModel?>()
    val mapLoadEvent = MutableLiveData<Event<RequestMapLoadEvent>>()
    val selraDexEvents = selraDexMe.driversLiveData
    /**
     * Starts with an approximate-location event, so an observer gets that event before any fix has
     * arrived.
     */
    val locationEvent = MutableLiveData<Event<LocationEvent>>(
        Event(LocationEvent.ApproximateLocationEvent)
    )
    val coordinatesFetchedEvent = MutableLiveData<Event<BookingEvent.CoordinatesFetchedEvent>>()
    val etaFetchedEvent = MutableLiveData<Event<BookingEvent.EtaFetchedEvent>>()
    val markerSelectedEvent = MutableLiveData<Event<BookingEvent.OnMarkerSelectedEvent>>()
    val pickupMapPinSelectedEvent = MutableLiveData<Event<BookingEvent.PickupMapPinSelectedEvent>>()
    val activeBookingsBadge = MutableLiveData<BadgeModel>()
    val contentUpdatedEvent = MutableLiveData<Event<BookingEvent.ContentUpdatedEvent>>()
    val etaChip = MutableLiveData<ChipModel?>()
    val destinationChip = MutableLiveData<ChipModel?>()
    val tipChip = MutableLiveData<ChipModel?>()
    val pickupChip = MutableLiveData<ChipModel?>()
    val refreshEvent = MutableLiveData<Event<BookingEvent.ContentUpdatedEvent>>()

    /**
     * Null at start. onBottomSheetResized treats null like any mode other than HIDDEN, so it
     * rebuilds the UI.
     */
    val bottomSheetState = MutableStateFlow<SheetMode?>(null)

    /** The map's start navigation (StartScreenNavigationCoroutine) leaves a screen that already holds a placed booking. */
    val eligibility = PlacedBookingEligibility(currentBooking)

    /**
     * Loads the stored booking state off the main thread as soon as the view model exists.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) { BookingStateLoader(this@BookingViewModel).load() }
    }

    // --- Entry points -------------------------------------------------------
    // The first commit's cancelRetry() (no file declares it) stops the setup that a retry replaces (onRetry); refresh()
    // starts none, so the setup its callers start just before it (the ride's screens: loadMessages()/onRetry()) goes on
    override fun refresh() {
        refreshAll()
    }

    /**
     * Cancels an unfinished setup so that two setups cannot both assign `booking` and redraw in an
     * unpredictable order.
     */
    override fun onRetry() {
        refreshJob?.cancel()
        setupUiBasedOnCurrentBookingState()
    }

    /**
     * Tells the view that content changed, then rebuilds everything from the stored booking.
     */
    fun onSearchCleared() {
        refreshEvent.postValue(Event(BookingEvent.ContentUpdatedEvent))
        setupUiBasedOnCurrentBookingState()
    }

    /**
     * Always puts the pickup text into a loading state with no text. Only when visible does it
     * also stop polling, show the locate-me button and mark the marker as loading. Setup calls it
     * with false, so only the first step runs there.
     */
    fun onFlowChanged(isVisible: Boolean) {
        setPickupText(null, true)
        if (isVisible) {
            cancelRefreshLocationJob()
            isRefreshing.set(true)
            showLocateMeButton(isRefreshing.get())
            updatePickupMarker(true)
        }
    }

    /**
     * Rebuilds the UI without recentering and without a previous booking, so a driver marker built
     * here gets no bearing.
     */
    fun onBottomSheetResized() {
        if (bottomSheetState.value != SheetMode.HIDDEN) {
            viewModelScope.launch {
                createBookingUiState(booking, null, false)
            }
        }
    }

    /**
     * Initializes the SDK only when the remote config succeeds, carries data with a non-null
     * projectId, and no initialization is already outstanding. An outcome that is neither success
     * nor error returns without changing isFetching.
     */
    suspend fun attachActivity(activity: BookingActivity) {
        val result = configuration.getGoogleFleetEngineConfigRemote()
        if (result !is Outcome.SuccessOutcome) {
            if (result is Outcome.ErrorOutcome) {
                isFetching = false
            }
            return
        }
        val config = result.data ?: return
        val providerId = config.projectId
        if (providerId == null || isFetching) return
        val application = getApplication<Application>()
        val outcome = sdk.initializeSdk(activity, application, providerId)
        // Loading blocks further attempts until a later config error resets the flag. ErrorResult
        // lets the next call try again.
        isFetching = when (outcome) {
            Result.Loading -> true
            is Result.ErrorResult -> false
        }
    }

    // --- Public flows -------------------------------------------------------

    fun refreshLocation() {
        // Restarts the polling loop and also runs one immediate location update instead of waiting
        // for the loop.
        startRefreshCurrentLocationJob()
        viewModelScope.launch(Dispatchers.IO) { updateBookingState() }
    }

    fun setupUiBasedOnCurrentBookingState() {
        refreshJob = viewModelScope.launch(Dispatchers.IO) {
            onFlowChanged(false)

            // Each branch builds the UI with recentering enabled. The branches differ in which
            // booking they keep and whether they ask for location.
            when (val result = currentBooking.getCurrentBookingFromMemory()) {
                is BookingLookupResult.PlacedBooking -> {
                    // The old `booking` is passed as the previous booking before it is replaced,
                    // so the driver marker can compute a bearing from the driver's earlier
                    // position.
                    createBookingUiState(result.domainBooking, booking, true)
                    booking = result.domainBooking
                }
                is BookingLookupResult.NotPlacedBooking -> {
                    booking = result.domainBooking
                    createBookingUiState(booking, null, true)
                    // Keeps a pickup that is already set and looks up the location only when none
                    // exists.
                    if (booking.pickupAddress == null) updateBookingState()
                }
                is BookingLookupResult.NoBooking -> {
                    // Starts from an empty booking and always resolves the pickup from the current
                    // location.
                    booking = Booking2()
                    createBookingUiState(booking, null, true)
                    updateBookingState()
                }
            }
        }
    }

    fun fetchLocationInfoForCoordinates(
        latitude: Double,
        longitude: Double,
        recenterMap: Boolean,
        isFallback: Boolean
    ) {
        // A placed booking's pickup is never replaced by map coordinates.
        if (booking.isPlaced) return
        SetBottomSheetStateCoroutine(SheetMode.WRAP)
        fetchLocationInfoJob?.cancel()
        fetchLocationInfoJob = viewModelScope.launch(Dispatchers.IO) {
            setPickupText(null, true)
            // Acts as a debounce. A new call within one second cancels this job during the delay,
            // so the lookup for these coordinates never runs.
            delay(1000L)
            val result = fetchAddress.fetchAddress(latitude, longitude)
            // On failure the text shows the empty-state label and custom fields are fetched.
            // Returning this way still completes the job normally, so the completion handler below
            // also runs for failed lookups.
            if (result !is Outcome.SuccessOutcome) {
                setPickupText(getString(R.string.pickup_address_empty_state_label), false)
                customFields.fetchCustomFields()
                return@launch
            }
            val address = result.data
            // Plus codes are shown as an unnamed road instead of the raw code
            val resolvedAddress = if (address.isPlusCode) {
                address.copy(description = getString(R.string.pickup_address_unnamed_road))
            } else {
                address
            }
            // This first assignment keeps the geocoder's coordinates, and centerMapOnPickup below
            // starts from those.
            booking.pickupAddress = resolvedAddress
            SetBottomSheetStateCoroutine(SheetMode.WRAP)
            centerMapOnPickup()
            // The stored pickup then takes the exact latitude and longitude that were requested.
            val pickupAddress = resolvedAddress.copy(coordinates = DomainCoordinates(latitude, longitude))
            booking.pickupAddress = pickupAddress
            setPickupText(pickupAddress.description, false)
            loaderUseCase.load(booking)
            addressSelectedEvent.postValue(pickupAddress)
            refreshEvent.postValue(Event(BookingEvent.ContentUpdatedEvent))
            createBookingUiState(booking, null, recenterMap)
        }.apply {
            invokeOnCompletion { throwable ->
                if (throwable == null) {
                    coordinatesFetchedEvent.postValue(Event(BookingEvent.CoordinatesFetchedEvent))
                    pendingRequestId = null
                    updatePickupMarker(copyFunc = BookingMapStateLambda(this@BookingViewModel))
                    fetchLocationJob?.cancel()
                    // The coverage check carries isFallback along, so it knows whether the
                    // position came from an approximate fix.
                    fetchLocationJob = viewModelScope.launch {
                        fetchCoverage(latitude, longitude, isFallback)
                    }.apply {
                        invokeOnCompletion(ErrorNotifyLambda(this@BookingViewModel))
                    }
                }
            }
        }
    }

    // --- Location heartbeat -------------------------------------------------

    internal fun startRefreshCurrentLocationJob() {
        // Hides the locate-me button by clearing the flag. The button itself is only re-posted by
        // a later call that shows it.
        isRefreshing.set(false)
        refreshLocationJob?.cancel() ?: Unit
        refreshLocationJob = viewModelScope.launch {
            while (true) {
                // Each cycle reads the coordinates on the IO dispatcher through
                // FetchCoordinatesResultCoroutine.
                val result = withContext(Dispatchers.IO, FetchCoordinatesResultCoroutine(this@BookingViewModel))
                if (result is LocationResult.Coordinates) {
                    updatePickupMarker(true)
                    val previous = currentLocation
                    val prevCoord = previous?.let {
                        Location("").apply { latitude = it.latitude; longitude = it.longitude }
                    }
                    val currentCoordinate = Location("").apply {
                        latitude = result.coordinates.latitude
                        longitude = result.coordinates.longitude
                    }
                    // With no previous fix, prevCoord is null and the result counts as moved. For
                    // example, fixes 10 m apart exceed 3.0 m, so updateBookingState runs; fixes 1
                    // m apart do not.
                    val distanceChanged = prevCoord?.distanceTo(currentCoordinate)?.let { it > locationThresholdMeters } ?: true
                    currentLocation = result.coordinates
                    if (distanceChanged) updateBookingState()
                } else {
                    // Clearing the last fix means the next successful poll always triggers an
                    // update.
                    currentLocation = null
                }
                // Polls every 3 seconds until the job is cancelled.
                delay(3_000L)
            }
        }
    }

    internal fun cancelRefreshLocationJob() {
        // Acts only on a running loop, so repeated calls do not re-post the button.
        if (refreshLocationJob?.isActive == true) {
            refreshLocationJob?.cancel()
            isRefreshing.set(true)
            showLocateMeButton(isRefreshing.get())
        }
    }

    internal suspend fun updateBookingState() {
        // Passes false here, while fetchInitialCoordinates passes true. Each result type sets the
        // location flag, the locate-me button, the pickup marker and a location event differently.
        when (val result = currentCoordinates.fetchCurrentLocationCoordinates(false)) {
            is LocationResult.Coordinates -> {
                hasLocationFix = true
                // Always recenters the map, and marks the fix as a fallback when the provider
                // reports it as approximate.
                fetchLocationInfoForCoordinates(
                    result.coordinates.latitude,
                    result.coordinates.longitude,
                    true,
                    result.isApproximate
                )
                if (result.isApproximate) {
                    locationEvent.postValue(Event(LocationEvent.FallbackLocationEvent))
                }
                showLocateMeButton(isRefreshing.get())
            }
            is LocationResult.LocationPermissionMissing -> {
                // Without permission the button is shown with an action for the missing
                // permission, and the pickup marker stops loading.
                hasLocationFix = false
                isRefreshing.set(true)
                updateLocateMeButton(MissingLocationPermissionAction(this), isRefreshing.get())
                locationEvent.postValue(Event(LocationEvent.PermissionDeniedEvent))
                updatePickupMarker(false)
            }
            is LocationResult.LocationDisabled -> {
                // Like the missing-permission case, but the button action and the event are for
                // disabled location.
                hasLocationFix = false
                isRefreshing.set(true)
                updateLocateMeButton(LocationDisabledAction(this), isRefreshing.get())
                updatePickupMarker(false)
                locationEvent.postValue(Event(LocationEvent.LocationDisabledEvent))
            }
            is LocationResult.Error -> {
                // Unlike the two cases above, a plain error hides the locate-me button and leaves
                // hasLocationFix unchanged.
                isRefreshing.set(false)
                showLocateMeButton(isRefreshing.get())
                locationEvent.postValue(Event(LocationEvent.LocationErrorEvent))
                updatePickupMarker(false)
            }
        }
    }

    // Falls back to the configured default coordinates when no location is available
    internal suspend fun fetchInitialCoordinates(): Outcome<Unit> {
        // A real fix is recorded with the fallback flag false and returns success. Otherwise the
        // configured default, which may be null, is recorded with the flag true and an
        // ErrorOutcome is returned.
        val result = currentCoordinates.fetchCurrentLocationCoordinates(true)
        if (result is LocationResult.Coordinates) {
            pendingAddressResult = InitialCoordinatesResult(result.coordinates, false)
            return Outcome.SuccessOutcome(Unit)
        }
        val coordinates = configuration.getDefaultLocationOrNull()
        pendingAddressResult = InitialCoordinatesResult(coordinates, true)
        return Outcome.ErrorOutcome(null)
    }

    // --- Annotation updates -------------------------------------------------

    internal fun updatePickupMarker(
        isLoading: Boolean? = null,
        copyFunc: AddressMapMarkerModel.() -> AddressMapMarkerModel = { this }
    ) {
        // A null isLoading leaves the flag as it is. After copyFunc runs, the marker is forced out
        // of loading whenever the flag is false, so a copyFunc that leaves it loading is
        // overridden.
        if (isLoading != null) isPickupLoading.set(isLoading)
        _uiState.update { it.copy(pickupMarker = it.pickupMarker.copyFunc()) }
        if (!isPickupLoading.get() && _uiState.value.pickupMarker.isLoading) {
            _uiState.update { it.copy(pickupMarker = it.pickupMarker.copy(isLoading = false)) }
        }
    }

    internal fun centerMapOnPickup() {
        // Does nothing while the pickup has no coordinates.
        booking.pickupAddress?.coordinates
            ?.let { selraDexMe.start(viewModelScope, it) }
    }

    private fun showLocateMeButton(isVisible: Boolean) {
        updateLocateMeButton(RefreshLocationAction(this), isVisible)
    }

    private fun updateLocateMeButton(onClick: () -> Unit, isVisible: Boolean) {
        // A null chip removes the button. A visible chip always gets the crosshair image and the
        // given click action.
        val chip = if (isVisible) {
            val description = getString(R.string.pickup_screen_button_locateMe_accessibility)
            val image = DrawableResourceImageModel(description, R.drawable.ic_crosshair)
            ChipModel(image, false, onClick)
        } else {
            null
        }
        locateMeButton.postValue(chip)
    }

    private fun setPickupText(text: String?, loading: Boolean) {
        updatePickupMarker(copyFunc = UpdatePickupAddressFunction(this, text, loading))
    }

    // --- Map models ---------------------------------------------------------

    private suspend fun createBookingUiState(booking: Booking2, previousBooking: Booking2?, recenterMap: Boolean) {
        // BookingUiUpdater runs on the main thread, so callers on IO may call this directly.
        withContext(Dispatchers.Main) { BookingUiUpdater(this@BookingViewModel, booking, previousBooking, recenterMap).update() }
    }

    internal fun updateMapModel(mapModel: MapModel) {
        viewModelScope.launch { updateMapState(mapModel) }
    }

    internal fun createActiveBookingMapModel(booking: Booking2, previousBooking: Booking2?): MapModel {
        val settings = MapSettingsModel(hasLocationFix, false, true, false, false, null, true)
        val driver = booking.driver
        // Points the pickup marker relative to the driver's position. It is disabled and shows the
        // pickup ETA when there is one.
        val pickupMarker = createAddressMarker(
            MarkerType2.PICKUP,
            getMarkerDirection(booking.pickupAddress?.coordinates, driver?.currentPosition?.coordinates),
            booking.pickupAddress,
            etaMinutes = booking.pickupEta?.etaMinutes,
            isDisabled = true
        )
        val nearbyJobMarker = createAddressMarker(
            MarkerType2.NEARBY,
            Direction.BOTTOM,
            booking.currentActiveBooking?.addresses,
            etaMinutes = booking.pickupEta?.etaMinutes,
            isDisabled = true
        )
        val driverMarker = createDriverMarker(driver, previousBooking?.driver)
        // A fleet session is created only when the booking carries a trip id; otherwise the map
        // gets none.
        val session = booking.googlePayTripData?.tripId
            ?.let { sdk.createSession(it) }
            ?.let { GoogleFleetSession(it) }
        return MapModel(
            settings,
            null,
            pickupMarker,
            null,
            nearbyJobMarker,
            null,
            emptyList(),
            driverMarker,
            false,
            emptyList(),
            session
        )
    }

    internal fun createBookingMapModel(
        booking: Booking2,
        isLoading: Boolean = false,
        showSelraDex: Boolean = false
    ): MapModel {
        val settings = MapSettingsModel(false, true, false, !isLoading, false, null, false)
        // A booking with a pickup time gets a prebooking chip and no ETA. An immediate booking
        // shows its pickup ETA if known.
        val pickupMarker = createAddressMarker(
            MarkerType2.PICKUP,
            getMarkerDirection(booking.pickupAddress?.coordinates, booking.destinationAddress?.coordinates),
            booking.pickupAddress,
            booking.pickupTime != null,
            if (booking.pickupTime == null) booking.pickupEta?.etaMinutes else null,
            onClick = PickupMarkerClickAction(this)
        )
        val destinationMarker = createAddressMarker(
            MarkerType2.DESTINATION,
            getMarkerDirection(booking.destinationAddress?.coordinates, booking.pickupAddress?.coordinates),
            booking.destinationAddress,
            onClick = DestinationMarkerClickAction(this)
        )
        // Via markers are numbered from 1 in list order.
        val viaMarkers = booking.viaAddresses?.mapIndexed { index, address ->
            ViaMapMarkerModel(address.coordinates, MapMarkerOnClickListener(PostAddressAction(this, address)), index + 1)
        }
        // Building any unplaced booking's map stops the SDK.
        sdk.stop()
        // Route segments connect each marker to the next one
        val routes = ArrayList<Pair<MapMarker, MapMarker>>()
        // The destination marker is always added, even without an address. For example, pickup,
        // two vias and a destination give 4 markers and 3 segments: (P,V1), (V1,V2), (V2,D).
        val markers = ArrayList<MapMarker>()
        markers.add(pickupMarker)
        if (viaMarkers != null) {
            markers.addAll(viaMarkers)
        }
        markers.add(destinationMarker)
        var previous: MapMarker? = null
        for (marker in markers) {
            if (previous != null) {
                routes.add(Pair(previous, marker))
            }
            previous = marker
        }
        // Drivers are included only when asked for; otherwise the list is empty.
        val drivers = if (showSelraDex) selraDexMe.getDrivers() else emptyList()
        return MapModel(
            settings,
            null,
            pickupMarker,
            destinationMarker,
            null,
            viaMarkers,
            routes,
            null,
            showSelraDex,
            drivers,
            null
        )
    }

    internal fun createAddressMarker(
        type: MarkerType2,
        direction: Direction,
        address: DomainAddress?,
        isPrebooking: Boolean = false,
        etaMinutes: Int? = null,
        isDisabled: Boolean = false,
        onClick: () -> Unit = {}
    ): AddressMapMarkerModel {
        val coordinates = address?.coordinates
        // A missing address gives an empty description and null coordinates. The ETA chip's first
        // argument is true exactly when minutes are known.
        val description = address?.description ?: ""
        val chip = if (isPrebooking) {
            MapMarkerChipPrebookingModel()
        } else {
            MapMarkerChipEtaModel(etaMinutes != null, etaMinutes)
        }
        return AddressMapMarkerModel(coordinates, MapMarkerOnClickListener(onClick), description, type, direction, chip, false, isDisabled)
    }

    internal fun createDriverMarker(driver: DomainDriver?, previousDriver: DomainDriver?): DriverMarkerModel {
        val coordinates = driver?.currentPosition?.coordinates
        val previousCoordinates = previousDriver?.currentPosition?.coordinates
        // Bearing from the current to the previous position, turned around to face the direction of travel
        val bearing = if (coordinates != previousCoordinates && coordinates != null) {
            coordinates.bearingTo(previousCoordinates)?.let { it.toFloat() + 180 }
        } else {
            null
        }
        return DriverMarkerModel(driver?.id, coordinates, bearing, driver?.iconUrl)
    }

    internal fun getMarkerDirection(first: DomainCoordinates?, second: DomainCoordinates?): Direction {
        // With first latitude 51.5 and second 51.4 the result is BOTTOM. Equal latitudes give TOP,
        // and either value missing gives BOTTOM.
        val direction = if (first != null && second != null) {
            if (first.latitude > second.latitude) Direction.BOTTOM else Direction.TOP
        } else {
            null
        }
        return direction ?: Direction.BOTTOM
    }

    // --- Refresh ------------------------------------------------------------

    private fun refreshAll() {
        // Three independent coroutines: the badge refresh, a restart of selraDexMe, and a delayed
        // prebooking check. None waits for another.
        viewModelScope.launch(Dispatchers.IO) {
            val bookings = withContext(Dispatchers.IO) { BookingInProgressFetcher(this@BookingViewModel).fetch() }
            updateActiveBookingsBadge(bookings)
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Restarts only while a pickup is chosen and no destination is set yet.
            if (booking.pickupAddress != null && booking.destinationAddress == null) {
                selraDexMe.restart(viewModelScope)
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Waits 3 seconds before asking whether a prebooking needs authorization.
            delay(3_000L)
            if (prebookingAuth.doWeHavePrebookingThatNeedsAuthorization()) prebookingAuth.showPrebookingAuthorization()
        }
    }

    internal suspend fun updateActiveBookingsBadge(bookings: List<*>?) {
        // Badge shows the count up to 9, then "9+"
        val badgeText = if (bookings != null) {
            val size = bookings.size
            if (size in 1..9) {
                size.toString()
            } else if (size > 9) {
                "9+"
            } else {
                null
            }
        } else {
            null
        }
        // Hands the list and the text to the two-argument overload on the main thread.
        withContext(Dispatchers.Main) { updateActiveBookingsBadge(bookings, badgeText) }
    }

    // --- The main bottom sheet (PickupAddressFragment) ----------------------
    /** The pickup map pin was tapped: the sheet goes back to the pickup screen. */
    val pickupResultEvent get() = pickupMapPinSelectedEvent
    /** The pickup address at the chosen position (the sheet shows its pin). */
    val addressSelectedEvent = MutableLiveData<DomainAddress>()
    val pairingChipEvent = MutableLiveData<Event<ChipModel>>()
    /** The pickup sheet's pair-pay and delivery banners, drawn on the map (activity_booking_pairing_btn, _delivery_btn). */
    val pairingChipLiveData = MutableLiveData<ChipModel?>()
    val zenvoZoLiveData = MutableLiveData<ChipModel?>()
    val pendingPickup = MutableLiveData<DomainAddress?>()
    val pendingResult = MutableLiveData<InitialCoordinatesResult?>()
    val pendingAddress = MutableLiveData<DomainAddress?>()
}
