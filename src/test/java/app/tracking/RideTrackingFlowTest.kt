package app.tracking

import android.app.DatePickerDialog
import android.os.Looper
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import app.auth4.LoginTokenRepository
import app.di2.AppComponent
import com.belronex.core.data.model.auth.Tokens
import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.booking.network.BookingStatus
import com.belronex.core.data.model.booking.network.BookingWaitingTime
import com.belronex.core.data.model.booking.network.BookingWaitingType
import com.belronex.core.data.model.user.User
import com.belronex.fleetcars.R
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import preferences.KeyValueStore
import result.Outcome
import standin.PassengerApiServer
import testing.click
import testing.screenTexts
import java.time.Duration

/**
 * Ride tracking in the booking screen's bottom sheet, from the launcher with a ride in progress: the screens follow the
 * booking's status as the passenger-API stand-in moves it on, through the fragments' own polling and ElnoViaCoordinatorImpl.
 */
@RunWith(RobolectricTestRunner::class)
class RideTrackingFlowTest {
    private val api = PassengerApiServer().start()
    private val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
    private val component = app.generatedComponent() as AppComponent
    private val userPreferences = component.userPreferencesProvider.get() as KeyValueStore

    init {
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        api.stop()
        FirebaseApp.clearInstancesForTest()
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    /**
     * Signs in an onboarded passenger with [booking] in progress and starts the app at its launcher, then opens the
     * booking screen from the intent the launcher sends. Assumed here, until the booking screen's start builds: it
     * makes the ride in progress the current booking (lastBookingNavigationCoroutine: loader.load) and its bottom
     * sheet holds nav_graph_booking (app:navGraph, whose start, the pickup sheet, does not build yet) on the ride's
     * tracking, where the coordinator opens it for a ride not yet on its way (pending ride tracking).
     */
    private fun openTracking(booking: Booking): BookingActivity {
        api.addAccount(User("u-1", "Ana", "Silva", "ana@example.com"))
        api.addAccessToken("access-1", "u-1")
        LoginTokenRepository(userPreferences, userPreferences).saveTokens(Tokens("access-1", "refresh-1", "id-1"))
        listOf("HAS_SEEN_PAYMENT_METHOD_ONBOARDING", "HAS_SEEN_TC_ONBOARDING", "HAS_SEEN_PERMISSIONS_ONBOARDING")
            .forEach { userPreferences.putBoolean(it, true, null) }
        api.addActiveBooking("u-1", booking)
        app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val routing = launcher.viewModel.viewModelScope.coroutineContext[Job]!!
        idleUntil { routing.children.none { it.isActive } }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(BookingActivity::class.java.name, intent.component?.className)

        val screen = Robolectric.buildActivity(BookingActivity::class.java, intent).setup().get()
        runBlocking {
            val rides = (screen.viewModel.fetchBookings.fetch(null) as Outcome.SuccessOutcome).data
            screen.viewModel.loaderUseCase.load(rides.first())
        }
        // The menu screen composes the booking screen's layout inside it
        idleUntil { screenTexts(screen).let { screen.findViewById<View>(R.id.activity_booking_nav_host) != null } }
        val navController = screen.findNavController(R.id.activity_booking_nav_host)
        navController.graph = navController.navInflater.inflate(R.xml.nav_graph_booking)
            .apply { setStartDestination(R.id.nav_graph_ride_tracking_pending_ride_tracking) }
        return screen
    }

    private fun currentScreen(screen: BookingActivity) =
        screen.findNavController(R.id.activity_booking_nav_host).currentDestination?.id

    @Test
    fun theScreensFollowTheRidesStatus() {
        val screen = openTracking(Booking(id = "b-7", status = BookingStatus.NEW,
            origin = BookingLocation(address = "1 Pickup Street"), destination = BookingLocation(address = "2 Drop Road")))
        idleUntil { screenTexts(screen).contains(app.getString(R.string.elnoVia_screen_loadingText_sendingBookingInformation)) }
        assertTrue(screenTexts(screen).toString(),
            screenTexts(screen).contains(app.getString(R.string.elnoVia_screen_loadingText_sendingBookingInformation)))

        // The dispatcher confirms the ride: the passenger waits while a driver is assigned
        api.moveBooking("b-7") { it.copy(waitingTime = BookingWaitingTime(BookingWaitingType.short_, 5)) }
        idleUntil { currentScreen(screen) == R.id.nav_graph_ride_tracking_assigning_driver }
        assertEquals(R.id.nav_graph_ride_tracking_assigning_driver, currentScreen(screen))
        idleUntil { screenTexts(screen).contains(app.getString(R.string.elnoVia_screen_main_title_searchDriver)) }
        assertTrue(screenTexts(screen).toString(), screenTexts(screen).contains(app.getString(R.string.elnoVia_screen_main_title_searchDriver)))
    }

    @Test
    fun whenNoDriverIsFoundThePassengerIsOfferedToScheduleTheRide() {
        val screen = openTracking(Booking(id = "b-8", status = BookingStatus.NEW, waitingTime = null))
        api.moveBooking("b-8") { it.copy(waitingTime = BookingWaitingTime(BookingWaitingType.long_, 20)) }
        idleUntil { currentScreen(screen) == R.id.nav_graph_ride_tracking_assigning_driver }

        // The dispatcher gives up: the assigning screen hands over to the driver-not-found one
        api.moveBooking("b-8") { it.copy(status = BookingStatus.DISPATCH_CANCELLED) }
        idleUntil { screenTexts(screen).contains(app.getString(R.string.elnoVia_driverNotFound_screen_title)) }
        assertEquals(R.id.nav_graph_ride_tracking_driver_not_found, currentScreen(screen))
        val texts = screenTexts(screen)
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.elnoVia_driverNotFound_screen_cta)))

        click(screen, app.getString(R.string.elnoVia_driverNotFound_screen_cta))
        idleUntil { ShadowDialog.getLatestDialog() is DatePickerDialog }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
