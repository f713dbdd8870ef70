/*
 * Supplies device coordinates from Google Play services' fused location client and checks whether
 * the device's location settings satisfy one balanced-power request. When coarse location
 * permission is granted at construction, it asks for the cached fix and subscribes to updates on
 * the main looper, handing this instance to both listeners. getLocationState subscribes once if
 * construction did not, then reads lastLocation and currentLocation, preferring the live fix.
 * requestLocation suspends until the settings check completes, then resumes with Loading on
 * success or an error otherwise.
 */
package app.location5

import android.annotation.SuppressLint
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity as ActivityContext
import app.address.DomainCoordinates
import app.error.AppError
import app.location3.LocationResult
import app.logging.AppLogger
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import lifecycle.ActivityContextProvider
import result.Result

/**
 * Lint's missing-permission warning is suppressed for the whole class; the only explicit
 * permission test is the coarse-location check in init.
 */
@SuppressLint("MissingPermission")
class LocationRepositoryImpl(
    private val activity: ActivityContextProvider,
) : LocationProvider {

    /**
     * Built on first access without locking; init reaches it only when permission is granted,
     * otherwise the first getLocationState call does.
     */
    private val fusedClient: FusedLocationProviderClient by lazy(LazyThreadSafetyMode.NONE) {
        LocationServices.getFusedLocationProviderClient(activity.application)
    }
    /**
     * Created eagerly at construction, so requestLocation can use it whether or not a location
     * subscription exists.
     */
    private val settingsClient: SettingsClient = LocationServices.getSettingsClient(activity.application)
    /**
     * Balanced-power priority with a 1000 ms update interval; setWaitForAccurateLocation holds
     * back the first fix until an accurate one is available, and the same request serves both the
     * updates subscription and the settings check.
     */
    private val locationRequest: LocationRequest by lazy(LazyThreadSafetyMode.NONE) {
        LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 1000L)
            .setWaitForAccurateLocation(true)
            .build()
    }
    /**
     * Exposed as a plain Java field with no accessor; getLocationState uses it only when
     * currentLocation is null.
     */
    @JvmField
    var lastLocation: Location? = null
    /**
     * getLocationState prefers this value over lastLocation whenever it is non-null.
     */
    @JvmField
    var currentLocation: Location? = null
    /**
     * Prevents a second update subscription; set by init or the first getLocationState call and
     * never reset.
     */
    private var locationUpdatesStarted: Boolean = false

    init {
        // Start listening right away when the location permission is already granted.
        if (activity.application.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") ==
            PackageManager.PERMISSION_GRANTED
        ) {
            // Any exception here is logged and swallowed, and locationUpdatesStarted stays false,
            // so getLocationState tries the subscription again.
            try {
                // The cached fix is requested asynchronously, and its result goes to
                // LastLocationListener, which receives this instance.
                fusedClient.lastLocation.addOnCompleteListener(LastLocationListener(this))
                fusedClient.requestLocationUpdates(
                    /* request = */ locationRequest,
                    /* locationCallback = */ LocationUpdateListener(this),
                    /* looper = */ Looper.getMainLooper(),
                )
                locationUpdatesStarted = true
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.error("LocationRepositoryImpl", "Error in getting location", e, true)
            }
        }
    }

    /**
     * Returns an ErrorResult at once when there is no current activity, because starting the
     * resolution dialog needs one.
     */
    override suspend fun requestLocation(showResolutionDialog: Boolean): Result {
        val activityContext = activity.currentActivity ?: return Result.ErrorResult(
            error = AppError("Missing activity."),
        )

        val settingsRequest: LocationSettingsRequest =
            LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build()

        // The caller stays suspended until SettingsResultListener resumes the continuation; on
        // completion every branch of the listener resumes it exactly once.
        return suspendCoroutine { continuation: Continuation<Result> ->
            settingsClient.checkLocationSettings(settingsRequest)
                .addOnCompleteListener(SettingsResultListener(continuation, showResolutionDialog, activityContext))
        }
    }

    /**
     * Returns the stored fields as they are at this moment rather than waiting for a fix.
     */
    override fun getLocationState(): LocationResult {
        if (!locationUpdatesStarted) {
            fusedClient.requestLocationUpdates(
                /* request = */ locationRequest,
                /* locationCallback = */ LocationUpdateListener(this),
                /* looper = */ Looper.getMainLooper(),
            )
            locationUpdatesStarted = true
        }

        val location = currentLocation ?: lastLocation
        // Flags the fallback case: currentLocation null with lastLocation set gives true, both set
        // gives false, and both null yields LocationNotFound.
        val useDefault = currentLocation == null && lastLocation != null
        return if (location == null) {
            LocationResult.LocationNotFound
        } else {
            LocationResult.Location(
                coordinates = DomainCoordinates(location.latitude, location.longitude),
                isLastKnowLocation = useDefault,
            )
        }
    }

    /**
     * Generic over the task result so it can listen to the checkLocationSettings task; it reads
     * only the success flag and the exception.
     */
    private class SettingsResultListener<TResult>(
        private val continuation: Continuation<Result>,
        private val showResolutionDialog: Boolean,
        private val activityContext: ActivityContext,
    ) : OnCompleteListener<TResult> {
        override fun onComplete(task: Task<TResult>) {
            if (task.isSuccessful) {
                // Satisfied settings map to Loading; this path never returns coordinates.
                continuation.resume(Result.Loading)
                return
            }
            if (showResolutionDialog) {
                try {
                    // The cast gives null for failures that cannot be resolved, so no dialog
                    // starts; the dialog's outcome goes to the activity's result callback, not to
                    // this continuation.
                    val exception = task.exception as? ResolvableApiException
                    exception?.startResolutionForResult(
                        activityContext,
                        /* requestCode = */ 777,
                    )
                } catch (error: IntentSender.SendIntentException) {
                    // Ignore the error.
                }
            }
            // Resumes with an error even after launching the dialog; AppError receives null when
            // the task carries no exception.
            continuation.resume(Result.ErrorResult(AppError(task.exception?.message)))
        }
    }
}
