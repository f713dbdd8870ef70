/*
 * Turns each map model that the booking view model emits into changes on the activity's Google
 * map. collect narrows the event flow to MapModel and passes each value to MapStateCollector. Its
 * emit reapplies UI settings, camera listeners, style and gesture flags. It then places markers
 * and route arcs, recenters the camera on a chosen set of points, and starts or hides the fleet
 * session view. The activity owns the map, the marker state and the padding, so every step reads
 * or changes activity state.
 */
package app.booking7

import android.location.Location
import app.address.DomainCoordinates
import app.map.models.MapModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import app.util2.letIfBothNonNull
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterIsInstance
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.map.CameraIdleListener
import app.map.CameraMoveStartedListener
import wrapper.ValueHolder

class BookingMapCollector(private val activity: BookingActivity) {

    /**
     * Suspends for as long as the events flow keeps emitting; values that are not MapModel are
     * dropped before they reach the collector.
     */
    suspend fun collect() {
        activity.viewModel.events.filterIsInstance<MapModel>().collect(MapStateCollector(activity))
    }

    /**
     * Keeps nothing between emissions except the activity, so each MapModel is applied on top of
     * whatever the previous one left on the activity.
     */
    class MapStateCollector(private val activity: BookingActivity) : FlowCollector<MapModel> {

        override suspend fun emit(mapModel: MapModel) {
            // Destructuring follows MapModel's component order, so reordering its first five
            // properties would silently rebind these names.
            val (mapSettings, pickupPinCoordinates, pickupMarker, destinationMarker, jobNearbyMarker) = mapModel
            // Settings and listeners are installed again on every emission; while googleMap is
            // null this block and every later googleMap?. call are skipped, but marker and
            // activity updates still run.
            activity.googleMap?.also { googleMap ->
                val mapMoveStarted =
                    MapMoveStartedFunction(activity.viewModel)
                val cameraUpdate =
                    MapCameraUpdateLambda(activity)
                googleMap.uiSettings.isMapToolbarEnabled = false
                googleMap.uiSettings.isZoomControlsEnabled = false
                googleMap.uiSettings.isMyLocationButtonEnabled = false
                googleMap.uiSettings.isCompassEnabled = false
                // A new holder on each emission is shared by the idle and move-started listeners
                // so both see one moving flag; installing the new pair replaces the previous
                // listeners and their holder.
                ValueHolder(false).also { isCameraMoving: ValueHolder<Boolean> ->
                    googleMap.setOnCameraIdleListener(
                        CameraIdleListener(isCameraMoving, cameraUpdate, googleMap)
                    )
                    googleMap.setOnCameraMoveStartedListener(
                        CameraMoveStartedListener(mapMoveStarted, isCameraMoving)
                    )
                }
            }
            activity.googleMap?.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(activity, R.raw.maps_style)
            )
            activity.googleMap?.isBuildingsEnabled = false
            activity.googleMap?.isMyLocationEnabled = mapSettings.currentLocationEnabled
            activity.googleMap?.isIndoorEnabled = mapSettings.isIndoorLevelPickerEnabled
            activity.googleMap?.uiSettings?.setAllGesturesEnabled(mapSettings.gestureEnabled)
            // Otherwise the activity's listener is replaced, so taps stop reaching
            // activity.markerClickListener until a model with clickable markers arrives.
            if (mapSettings.mapMarkersClickable) {
                activity.googleMap?.setOnMarkerClickListener(activity.markerClickListener)
            } else {
                activity.googleMap?.setOnMarkerClickListener(
                    MapMarkerClickListener(1)
                )
            }
            // While a route is shown, only the bottom sheet and the job-nearby marker change;
            // pickup, destination and driver markers and the whole recentering step are skipped.
            if (activity.isShowingRoute()) {
                activity.updateBottomSheet(
                    hasVehicleLocation = false,
                    shouldRefreshAddress = false,
                )
                activity.setJobNearbyMarker(jobNearbyMarker)
            } else {
                // Without a current driver no markers are set and loading is shown, but the
                // recentering below still runs.
                if (activity.currentDriver() != null) {
                    activity.setPickupMarker(pickupMarker)
                    activity.setDestinationMarker(destinationMarker)
                    activity.setViaMarkers(mapModel.viaMarkers)
                    // Routes are compared by equality, so markers are cleared and arcs redrawn
                    // only when the route list changes, not on every emission.
                    if (mapModel.routes != activity.routeMarkers) {
                        activity.clearMarkers()
                        activity.routeMarkers = mapModel.routes
                        // Each route's pickup and destination positions go to
                        // DrawArcPolygonFunction through letIfBothNonNull; whenever that yields
                        // null, clearMarkers runs.
                        activity.routeMarkers?.forEach { (pickup, destination) ->
                            letIfBothNonNull(
                                pickup.position,
                                destination.position,
                                DrawArcPolygonFunction(activity)
                            ) ?: run {
                                activity.clearMarkers()
                            }
                        }
                    }
                    // Position, bearing and icon are passed separately, and each one is null when
                    // the model has no driver marker.
                    activity.updateDriverMarker(
                        mapModel.driverMarker?.position,
                        mapModel.driverMarker?.bearing,
                        mapModel.driverMarker?.iconUrl
                    )
                    activity.setJobNearbyMarker(jobNearbyMarker)
                } else {
                    activity.setLoading()
                }
                // Recentering first builds a list of points and then frames it: a single point
                // centers the camera, and several points fit a bounds box.
                if (mapSettings.shouldRecenter) {
                    val boundsList: ArrayList<DomainCoordinates> =
                        when {
                            // In random mode the pickup and the drivers within 50 km of it form a
                            // pool; one entry is picked, and the camera frames that entry together
                            // with the pickup.
                            mapModel.moveRandomly -> {
                                val jobCoord = pickupMarker?.position
                                ArrayList<DomainCoordinates>().also { list ->
                                    pickupMarker?.position?.let { list.add(it) }
                                    // Nearby drivers are added twice so they weigh double: a
                                    // pickup plus two nearby drivers gives five entries, so each
                                    // driver is chosen with chance 2/5 and the pickup with chance
                                    // 1/5.
                                    mapModel.selraDex
                                        .mapNotNull { it.position }
                                        .filter { driverLocation ->
                                            if (jobCoord == null) {
                                                // With no pickup position every driver is rejected,
                                                // the pool stays empty, randomOrNull gives null and
                                                // the camera does not move.
                                                return@filter false
                                            }
                                            // distanceBetween writes the distance in metres into
                                            // results[0]; a driver 60 km away gives 60000 and is
                                            // dropped.
                                            val results = FloatArray(1)
                                            Location.distanceBetween(
                                                driverLocation.latitude,
                                                driverLocation.longitude,
                                                jobCoord.latitude,
                                                jobCoord.longitude,
                                                results
                                            )
                                            results[0] < 50000f
                                        }
                                        .let { driverLocations ->
                                            list.addAll(driverLocations)
                                            list.addAll(driverLocations)
                                        }
                                }.randomOrNull()?.let {
                                    // If the pickup itself is picked, this list holds that point
                                    // twice and still takes the multi-point bounds branch.
                                    ArrayList<DomainCoordinates>().also { list ->
                                        list.add(it)
                                        pickupMarker?.position?.let { list.add(it) }
                                    }
                                } ?: ArrayList()
                            }

                            else -> ArrayList<DomainCoordinates>().also { list ->
                                pickupPinCoordinates?.let { list.add(it) }
                                // In normal mode every known point is framed: pin, pickup,
                                // job-nearby, destination, via points and driver, with null ones
                                // left out.
                                pickupMarker?.position?.let { list.add(it) }
                                jobNearbyMarker?.position?.let { list.add(it) }
                                destinationMarker?.position?.let { list.add(it) }
                                mapModel.viaMarkers?.forEach { via -> via.position?.let { list.add(it) } }
                                mapModel.driverMarker?.position?.let { list.add(it) }
                            }
                        }
                    // build() is called only when more than one point exists, because
                    // LatLngBounds.Builder throws when no point was included.
                    val boundsBuilder = LatLngBounds.Builder()
                    for (point in boundsList) {
                        boundsBuilder.include(LatLng(point.latitude, point.longitude))
                    }
                    if (boundsList.isNotEmpty()) {
                        if (boundsList.size > 1) {
                            val screenHeight = activity.resources.displayMetrics.heightPixels
                            // Bounds padding is 40% of screen width, so a screen 1080 pixels wide
                            // gives 432.
                            val padding = (activity.resources.displayMetrics.widthPixels * .4).toInt()
                            // The camera moves only when that padding is less than half the height
                            // left after the top and bottom paddings: with height 2340, top 200
                            // and bottom 800 the limit is 670, so 432 fits. Otherwise the camera
                            // stays where it is.
                            val hasRoomToCenter =
                                padding < (screenHeight - activity.topPadding() - activity.bottomPadding()) / 2
                            if (hasRoomToCenter) {
                                activity.googleMap?.setPadding(
                                    0,
                                    activity.topPadding(),
                                    0,
                                    activity.bottomPadding()
                                )
                                // Random mode animates over 3000 ms and normal updates over 500
                                // ms.
                                activity.googleMap?.animateCamera(
                                    CameraUpdateFactory.newLatLngBounds(
                                        boundsBuilder.build(),
                                        padding
                                    ),
                                    if (mapModel.moveRandomly) 3000 else 500,
                                    null
                                )
                            }
                        } else {
                            // A single point is centered with the same top and bottom map padding
                            // rather than fitted as bounds.
                            activity.googleMap?.setPadding(
                                0,
                                activity.topPadding(),
                                0,
                                activity.bottomPadding()
                            )
                            val position = boundsList[0]
                            val cameraPosition = CameraPosition.Builder()
                                .target(LatLng(position.latitude, position.longitude))
                            // The zoom comes from the default_map_zoom resource when requested;
                            // otherwise the map's current zoom is kept, and if the map is null no
                            // zoom is set on the builder.
                            if (mapSettings.shouldSetDefaultZoom) {
                                cameraPosition.zoom(
                                    activity.resources.getInteger(R.integer.default_map_zoom)
                                        .toFloat()
                                )
                            } else {
                                activity.googleMap?.cameraPosition?.zoom?.let { cameraPosition.zoom(it) }
                            }
                            activity.googleMap?.animateCamera(
                                CameraUpdateFactory.newCameraPosition(cameraPosition.build()),
                                if (mapModel.moveRandomly) 3000 else 500,
                                null
                            )
                        }
                    }
                }
            }
            // The fleet session UI is set up in its own coroutine on the activity's lifecycle
            // scope and is not awaited, so the lines below run before it finishes; it is skipped
            // while a route is shown.
            mapModel.googleFleetSession?.let {
                if (!activity.isShowingRoute()) {
                    activity.lifecycleScope.launch {
                        mapUiSetupCoroutine(activity, mapModel)
                    }
                }
            }
            // A route shown with no session hides all sessions and sets loading, but only when a
            // consumer controller exists.
            if (mapModel.googleFleetSession == null && activity.isShowingRoute()) {
                activity.consumerController?.also {
                    it.hideAllSessions()
                    activity.setLoading(true)
                }
            }
            activity.resetUiState()
            // Padding is applied once more at the end, so every emission leaves the same top and
            // bottom insets whichever branch ran.
            activity.googleMap?.setPadding(0, activity.topPadding(), 0, activity.bottomPadding())
        }

    }

}
