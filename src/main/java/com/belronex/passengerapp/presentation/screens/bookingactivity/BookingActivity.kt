package com.belronex.passengerapp.presentation.screens.bookingactivity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.booking7.ActivityMapInitializer
import app.booking7.BookingActivityViewState
import app.booking7.BookingMapCollector
import app.booking7.MapMarkerClickListener
import app.booking7.MarkerSyncLambda
import app.booking7.PeekHeightRunnable
import app.booking7.ShowGoogleFleetSessionOnMapContinuation
import app.booking7.setupObserversCoroutine
import app.booking7.createNewDriverMarkerJob
import app.booking7.BookingViewModel
import app.booking7.HiltBookingActivity
import app.booking7.MarkerHolder
import app.cell.model.BadgeModel
import app.databinding.ActivityBookingBinding
import app.address.DomainCoordinates
import app.map.markers.DriverMapMarkerOptions
import app.map.models.AddressMapMarkerModel
import app.map.models.MapMarker
import app.map.models.MapModel
import app.map.models.ViaMapMarkerModel
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import app.ui.observeModel
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.BaseScreenFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import fieldmodel.SheetMode
import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerController
import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerGoogleMap
import kotlinx.coroutines.launch
import theme.PassengerTheme

/**
 * The booking map screen: activity_booking inside the side menu (MenuBaseActivity), with its menu button (carrying the
 * active-bookings badge) and locate-me button. The map is the consumer SDK's (its stand-in in stubs/), asked for when
 * the view model posts mapLoadEvent (ActivityMapInitializer -> MapReadyCallback, which starts the screen the booking
 * state opens); the bottom sheet's graph comes with its start destination, and the screen's navigation params
 * (EXTRA_NAVIGATION_PARAMS) go to the booking flow's coordinator through loadScreen.
 */
class BookingActivity : HiltBookingActivity<BookingViewModel>() {

    lateinit var binding: ActivityBookingBinding

    val markerHolder = MarkerHolder()

    var pickupModel: AddressMapMarkerModel? = null

    var dropoffModel: AddressMapMarkerModel? = null

    var consumerController: ConsumerController? = null

    var consumerMap: ConsumerGoogleMap? = null

    /** The map as the map's collector (BookingMapCollector) names it. */
    val googleMap: ConsumerGoogleMap? get() = consumerMap

    /** A tap on a marker runs the click its model carries (the marker's tag). */
    val markerClickListener = MapMarkerClickListener(0)

    /** The route's pairs of stops that the map's arcs are drawn for. */
    var routeMarkers: List<Pair<MapMarker, MapMarker>>? = null

    /** The map's centre that the pickup address was last looked up for (MapCameraUpdateLambda). */
    var lastCenter: LatLng? = null

    val driverMapMarkerFactory = lazy { DriverMapMarkerOptions(this) }

    var driverMarkerOptions: MarkerOptions? = null

    private var showingRoute = false

    private val menuBadge = mutableStateOf<BadgeModel?>(null)

    /** The view model's state as the map's overlays read it (the pickup marker: address, ETA). */
    val bookingState = mutableStateOf(BookingActivityViewState())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_booking, null, false)
        setContentView(binding.root)
        binding.activityBookingMenuBtn.setContent { PassengerTheme { MenuBarContent(this, menuBadge)() } }
        // the pin's card (its loading dots animate) goes with the screen, not only once the window lets go of the view
        binding.activityBookingPickupPin.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.activityBookingPickupPin.setContent { PassengerTheme { RideStateContent(bookingState)() } }
        binding.activityBookingLocationBtn.setContent { PassengerTheme { observeModel(viewModel.locateMeButton, padding = true) } }
        binding.activityBookingPairingBtn.setContent { PassengerTheme { observeModel(viewModel.pairingChipLiveData, padding = true) } }
        binding.activityBookingDeliveryBtn.setContent { PassengerTheme { observeModel(viewModel.zenvoZoLiveData, padding = true) } }
        viewModel.activeBookingsBadge.observe(this) { menuBadge.value = it }
        viewModel.mapLoadEvent.observe(this, ActivityMapInitializer(this))
        lifecycleScope.launch { setupObserversCoroutine(this@BookingActivity) }
        lifecycleScope.launch {
            viewModel.attachActivity(this@BookingActivity)
        }
        // the coordinator navigates in the sheet's nav host, there once the menu screen has laid the layout out
        binding.root.post { viewModel.loadScreen() }
    }

    /**
     * The map is there (MapReadyCallback): its overlays follow the view model's state from now on, its markers and
     * camera the map models (BookingMapCollector), and the nearby cars' markers the cars polled (MarkerSyncLambda).
     */
    fun onMapReady() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.uiState.collect { bookingState.value = it } }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { BookingMapCollector(this@BookingActivity).collect() }
        }
        viewModel.selraDexEvents.observe(this, MarkerSyncLambda(this))
    }

    /** The address markers' picture on the map: the map pin (the pickup's card is drawn over the map, RideStateContent). */
    private fun markerIcon() = ContextCompat.getDrawable(this, R.drawable.ic_map_pin)!!.toBitmap()

    fun setPickupMarker(model: AddressMapMarkerModel?) {
        pickupModel = model
        model?.let { PrimaryMarkerUpdater(it, this)(markerIcon()) } ?: markerHolder.pickupMarker?.remove()
    }

    fun setDestinationMarker(model: AddressMapMarkerModel?) {
        dropoffModel = model
        model?.let { LocationMarkerUpdater(it, this)(markerIcon()) } ?: markerHolder.dropoffMarker?.remove()
    }

    fun setViaMarkers(models: List<ViaMapMarkerModel>?) {
        markerHolder.routes.forEach { (it as? Marker)?.remove() }
        markerHolder.routes.clear()
        val icon = markerIcon()
        models?.forEach { MarkerListAdder(it, this)(icon) }
    }

    fun setJobNearbyMarker(model: AddressMapMarkerModel?) {
        markerHolder.driverMarker?.remove()
        model?.takeIf { it.position != null }?.let { NearbyJobMarkerUpdater(it, this)(markerIcon()) }
    }

    /** The ride's car, at its last position (its icon downloaded from [iconUrl]). */
    fun updateDriverMarker(position: DomainCoordinates?, bearing: Float?, iconUrl: String?) {
        if (position == null) {
            markerHolder.etaMarker?.remove()
        } else {
            lifecycleScope.launch { createNewDriverMarkerJob(position, bearing, iconUrl) }
        }
    }

    /** The route's arcs come off the map. */
    fun clearMarkers() {
        markerHolder.polylines.forEach { (it as? Polygon)?.remove() }
        markerHolder.polylines.clear()
    }

    /** The map's controller, which draws a ride's journey-sharing session; there once the map is ready. */
    fun currentDriver() = consumerController

    /** Whether the map shows a journey-sharing session's route (updateMap). */
    fun isShowingRoute() = showingRoute

    /** The map shows a journey-sharing session's route from now on (ShowGoogleFleetSessionCoroutine): the session draws the car. */
    fun showLoader(isShowingRoute: Boolean) {
        showingRoute = isShowingRoute
    }

    /** The controller and the car's marker that a journey-sharing session is shown with (ShowGoogleFleetSessionCoroutine). */
    val raltaRaController: ConsumerController? get() = consumerController

    val currentMarkerOptions: MarkerOptions? get() = driverMarkerOptions

    /** Shows the model's journey-sharing session, styled like the app's own markers and route. */
    suspend fun updateMap(mapModel: MapModel) {
        if (mapModel.googleFleetSession != null) ShowGoogleFleetSessionOnMapContinuation(mapModel)
    }

    /** The pickup marker shows [isLoading]; the collector sets it once it has hidden the sessions, which shows no route. */
    fun setLoading(isLoading: Boolean = false) {
        if (isLoading) showingRoute = false
        viewModel.updatePickupMarker(isLoading)
    }

    /** The sheet is laid out again around its screen; [shouldRefreshAddress] also refreshes the booking's state. */
    fun updateBottomSheet(hasVehicleLocation: Boolean, shouldRefreshAddress: Boolean) {
        binding.activityBookingBottomSheet.requestLayout()
        if (shouldRefreshAddress) viewModel.refresh()
    }

    /** A new model was applied: the next move of the map by the user looks its centre up again. */
    fun resetUiState() {
        lastCenter = null
    }

    val bottomSheetBehaviour: BottomSheetBehavior<View> get() = BottomSheetBehavior.from(binding.activityBookingBottomSheet)

    /** The sheet's mode, as the view model posts it (its bottomSheetState): WRAP fits the sheet to the screen it shows. */
    fun setSheetMode(mode: SheetMode?) {
        when (mode) {
            SheetMode.WRAP -> (supportFragmentManager.findFragmentById(R.id.activity_booking_nav_host)?.childFragmentManager
                ?.fragments?.lastOrNull() as? BaseScreenFragment<*>)?.let { screen ->
                val container = requireViewById<View>(R.id.activity_booking_nav_host)
                container.post(PeekHeightRunnable(this, screen, container))
            }
            SheetMode.EXPANDED -> bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
            SheetMode.HIDDEN -> bottomSheetBehaviour.state = BottomSheetBehavior.STATE_HIDDEN
            null -> Unit
        }
    }

    /** The map's padding: the buttons over its top, the sheet over its bottom. */
    fun topPadding() = binding.activityBookingTopElements.height

    fun bottomPadding() = binding.activityBookingBottomSheet.height

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
        viewModel.setupUiBasedOnCurrentBookingState()
    }

    // What the sheet's screens start from the activity answers here (the bank's challenge of a card payment, under
    // Stripe's request code): the screen on top of the sheet's nav host gets it, as HistoryActivity hands results on
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.findFragmentById(R.id.activity_booking_nav_host)?.childFragmentManager?.fragments?.lastOrNull()
            ?.onActivityResult(requestCode, resultCode, data)
    }
}
