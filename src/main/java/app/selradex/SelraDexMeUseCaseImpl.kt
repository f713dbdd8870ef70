/*
 * Polls the Locator for drivers near the stored location, one loop on Dispatchers.IO that fetches
 * every ten seconds. Each driver is matched by id to its entry from the previous successful fetch,
 * and a bearing is computed from the two positions. The resulting markers are kept for getDrivers
 * and posted to LiveData wrapped in Event. start sets the location and launches the loop, and
 * restart reuses the stored location. clear forgets the location and history, so polls do nothing
 * until start is called again, and stop cancels the loop.
 */
package app.selradex

import androidx.lifecycle.MutableLiveData
import app.address.DomainCoordinates
import app.map.models.DriverMarkerModel
import app.util2.Event
import domain.DomainDriver
import geo.bearingTo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import location.Locator
import location.LocatorImpl
import result.Outcome

/**
 * Time between fetches in milliseconds: 10000 ms gives one poll every 10 seconds.
 */
private const val driverPollingInterval = 10000L

class SelraDexMeUseCaseImpl(
    driversRepository: LocatorImpl
) : SelraDexMeUseCase {

    private val driversRepository: Locator = driversRepository

    val driversLiveData = MutableLiveData<Event<List<DriverMarkerModel>>>()

    private var job: Job? = null

    /**
     * Drivers from the last successful fetch, used for matching by id. It is null before the first
     * success and after clear.
     */
    private var previousDrivers: List<DomainDriver>? = null

    private var drivers = arrayListOf<DriverMarkerModel>()

    /**
     * While this is null, each loop iteration skips the fetch but keeps waiting.
     */
    private var location: DomainCoordinates? = null

    override fun start(
        scope: CoroutineScope,
        location: DomainCoordinates,
    ) {
        this.location = location
        launchPolling(scope)
    }

    override fun restart(scope: CoroutineScope) {
        launchPolling(scope)
    }

    override fun getDrivers(): List<DriverMarkerModel> = drivers

    override fun clear() {
        // Posts an empty list only; the drivers field returned by getDrivers keeps its last
        // markers.
        driversLiveData.postValue(Event(listOf()))
        previousDrivers = null
        location = null
    }

    private fun launchPolling(scope: CoroutineScope) {
        // Only one loop runs. If start is called on an active job, it just replaces the location,
        // and the running loop picks it up on its next iteration.
        if (job?.isActive == true) return

        if(job?.isCompleted == false) job?.cancel()

        job = scope.launch(Dispatchers.IO) {
            while(isActive) {
                // The location is read afresh on each iteration, so changes made by start or clear
                // take effect on the next poll.
                fetchSelraDexMe(location)
                delay(driverPollingInterval)
            }
        }
    }

    private suspend fun fetchSelraDexMe(defaultLocation: DomainCoordinates?) {
        defaultLocation?.run {
            when (val response = driversRepository.fetch(latitude, longitude)) {
                is Outcome.SuccessOutcome -> {
                    val newDrivers = response.data
                    val previousDrivers = previousDrivers

                    val driversWithPrevious: List<Pair<DomainDriver, DomainDriver?>> =
                        newDrivers.map { driver ->
                            driver to previousDrivers?.find { it.id == driver.id }
                        }

                    val driverMarkers = driversWithPrevious.map { (driver, previousDriver) ->
                        val driverPosition = driver.currentPosition?.coordinates
                        val previousDriverPosition = previousDriver?.currentPosition?.coordinates
                        // Distance moved since the previous poll
                        val distance =
                            if (previousDriverPosition != driverPosition && previousDriverPosition != null) {
                                previousDriverPosition.bearingTo(driverPosition)?.toFloat()
                            } else {
                                null
                            }

                        DriverMarkerModel(
                            id = driver.id,
                            position = driverPosition,
                            bearing = distance,
                            iconUrl = driver.iconUrl
                        )
                    }

                    drivers = driverMarkers as ArrayList<DriverMarkerModel>

                    // Saved after the markers are built, so the next poll compares against this
                    // fetch.
                    this@SelraDexMeUseCaseImpl
                        .previousDrivers = newDrivers

                    driversLiveData.postValue(Event(driverMarkers))
                }

                // Errors are ignored
                is Outcome.ErrorOutcome -> Unit
            }
        }
    }

    override fun stop() {
        // Only cancels the loop; location and previousDrivers are kept, so restart resumes at the
        // same location.
        job?.cancel()
    }
}
