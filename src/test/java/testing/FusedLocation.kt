/*
 * Serves the fused location client and the settings client from Robolectric's LocationManager,
 * through dynamic proxies that dispatch on the called method's name. The last location is the
 * newest fix across all providers. An update request wraps the app's callback in a
 * LocationListener on the GPS provider and keeps it in a map keyed by that callback, so a later
 * removal through the same client unregisters it. Settings pass while location is enabled, and any
 * other method throws UnsupportedOperationException.
 */
package testing

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Tasks
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.lang.reflect.Proxy

/**
 * Play services' fused location provider for Robolectric, which has no Play services: the fused client and the
 * settings client that `LocationServices` hands out answer from the device's LocationManager (Robolectric's
 * ShadowLocationManager: a test places the device with simulateLocation). Only the calls the app makes.
 */
@Implements(LocationServices::class)
class FusedLocation {
    companion object {
        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // The map is per client, so removeLocationUpdates only finds callbacks registered
            // through the same client instance.
            val listeners = mutableMapOf<Any, LocationListener>()
            return proxy(FusedLocationProviderClient::class.java) { name, args ->
                when (name) {
                    "getLastLocation" -> Tasks.forResult(lastLocation(locationManager))
                    "requestLocationUpdates" -> {
                        // The arguments are the request, the callback and a Looper; the request's
                        // interval is not used.
                        val callback = args[1]!!
                        // A LocationCallback gets a result holding one location; any other
                        // callback is cast to Play services' LocationListener.
                        val listener = LocationListener { location ->
                            if (callback is LocationCallback) callback.onLocationResult(LocationResult.create(listOf(location)))
                            else (callback as com.google.android.gms.location.LocationListener).onLocationChanged(location)
                        }
                        listeners[callback] = listener
                        // A zero interval and zero distance pass every simulated GPS location on
                        // to the callback, on the given Looper.
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, args[2] as Looper)
                        Tasks.forResult(null)
                    }
                    "removeLocationUpdates" -> {
                        // An unknown callback is ignored, and the task still completes.
                        listeners.remove(args[0]!!)?.let { locationManager.removeUpdates(it) }
                        Tasks.forResult(null)
                    }
                    else -> throw UnsupportedOperationException(name)
                }
            }
        }

        /** Location settings are satisfied while a provider is on. */
        @JvmStatic
        @Implementation
        fun getSettingsClient(context: Context): SettingsClient {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return proxy(SettingsClient::class.java) { name, _ ->
                when (name) {
                    "checkLocationSettings" ->
                        if (locationManager.isLocationEnabled) Tasks.forResult(null) else Tasks.forException(IllegalStateException("location off"))
                    else -> throw UnsupportedOperationException(name)
                }
            }
        }

        /**
         * The newest fix by time wins: a GPS fix at 1000 and a network fix at 2000 give the
         * network one, and no fixes give null.
         */
        private fun lastLocation(locationManager: LocationManager): Location? =
            locationManager.allProviders.mapNotNull { locationManager.getLastKnownLocation(it) }.maxByOrNull { it.time }

        /**
         * Methods without parameters pass null arguments, which are replaced by an empty array.
         */
        private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>) -> Any?): T =
            type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
                answer(method.name, args ?: emptyArray())
            })
    }
}
