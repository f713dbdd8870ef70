/*
 * Runs once the consumer map is ready, and the order matters. The activity gets the controller and
 * map first, because the later steps read activity.consumerMap. Map-dependent work starts only
 * after the camera has been placed.
 */
package app.booking7

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerGoogleMap
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import app.map.models.MapSettingsModel
import kotlinx.coroutines.launch

/**
 * Stores the consumer controller and map, enables the location layer when permitted,
 * restores the camera position and starts the view model's map work.
 */
internal class MapReadyCallback(
    private val activity: BookingActivity,
    private val savedState: MapSettingsModel?,
) : ConsumerGoogleMap.ConsumerMapReadyCallback() {

    override fun onConsumerMapReady(consumerGoogleMap: ConsumerGoogleMap) {
        // The !! throws if the map carries no controller, before anything is stored on the
        // activity.
        val wrapper = consumerGoogleMap.consumerController!!
        activity.consumerController = wrapper
        activity.consumerMap = consumerGoogleMap

        // The location layer is turned on if either fine or coarse permission is granted; with
        // neither, it stays off.
        if (ContextCompat.checkSelfPermission(
                activity,
                ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                activity,
                ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            activity.consumerMap?.setMyLocationEnabled(true)
        }

        // Without saved settings or initial coordinates, the camera stays put; otherwise it
        // centres there at the default_map_zoom resource level.
        savedState?.initialCoordinates?.let { savedPosition ->
            activity.consumerMap?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(savedPosition.latitude, savedPosition.longitude),
                    activity.resources.getInteger(R.integer.default_map_zoom).toFloat()
                )
            )
        }

        val model = activity.viewModel
        model.viewModelScope.launch {
            model.OnMapLoadedCoroutine()
        }
        model.startRefreshCurrentLocationJob()
        activity.onMapReady()
        // Attaching the activity runs in the activity's lifecycleScope, so it is cancelled when
        // the activity is destroyed rather than with the view model.
        activity.lifecycleScope.launch {
            activity.viewModel.attachActivity(activity)
        }
    }
}
