/*
 * Covers the history screen's tabs and what a row in each opens. An active ride relaunches
 * tracking through LauncherActivity, a past ride shows its details, and an upcoming pre-booking
 * shows a summary with a fare; other tests show the error states when a fetch fails. Every test
 * signs in and seeds bookings in the PassengerApiServer before calling openHistoryFromTheMenu.
 * That helper returns only once the list's view model is idle and the past-rides tab has a
 * currency, so tabs are clicked after that. The single HistoryActivity controller is kept in
 * screen for tearDown.
 */
package app.history

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import app.events.Action
import app.auth4.LoginTokenRepository
import app.di2.AppComponent
import app.menu.MenuNavigator
import app.navigation2.CustomTabUrlOpener
import app.navigation2.FlowLauncherImpl
import com.belronex.core.data.model.auth.Tokens
import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.BookingDriver
import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.booking.network.BookingPricing
import com.belronex.core.data.model.booking.network.BookingVehicle
import com.belronex.core.data.model.booking.network.BookingScheduleType
import com.belronex.core.data.model.booking.network.BookingStatus
import com.belronex.core.data.model.history.HistoryResponseItem
import com.belronex.core.data.model.monetary.MonetaryAmount
import com.belronex.core.data.model.offer.Offer
import com.belronex.core.data.model.user.User
import com.belronex.fleetcars.R
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.history.presentation.HistoryActivity
import com.belronex.passengerapp.presentation.screens.history.presentation.historylist.HistoryListFragment
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import kotlinx.coroutines.Job
import com.google.firebase.FirebaseApp
import lifecycle.ActivityContextProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import preferences.KeyValueStore
import standin.PassengerApiServer
import testing.click
import testing.composeNode
import testing.screenTexts
import java.time.Duration
import testing.idleUntil

/**
 * The booking history as the side menu opens it: HistoryActivity from the intent MenuNavigator sends, its nav host's
 * HistoryListFragment injected by the fragment component, against the passenger-API stand-in's history.
 */
@RunWith(RobolectricTestRunner::class)
class HistoryFlowTest {
    /**
     * A new test instance per method gives each test its own server, which tearDown stops.
     */
    private val api = PassengerApiServer().start()
    private val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
    private val component = app.generatedComponent() as AppComponent
    /**
     * The cast fails if the provider returns another type; the store takes the tokens and, in one
     * test, the onboarding flags.
     */
    private val userPreferences = component.userPreferencesProvider.get() as KeyValueStore

    init {
        // Set in init, so it is in effect before the history activity is built.
        ShadowChoreographer.setPaused(true)
    }

    /**
     * Stays null until openHistoryFromTheMenu runs; tearDown's ?. chain skips it otherwise.
     */
    private var screen: ActivityController<HistoryActivity>? = null

    @After
    fun tearDown() {
        // Compose's frame clock outlives the test: let the screen go and its last frame run, so the next test's frames come
        screen?.pause()?.stop()?.destroy()
        // One second of main-looper time after destroy lets pending frames and posted work finish
        // before the server stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        api.stop()
        // Drops the FirebaseApp instances, so the next test's application can initialise Firebase
        // again.
        FirebaseApp.clearInstancesForTest()
    }

    private fun signIn(user: User) {
        api.addAccount(user)
        // The token registered for the user's id and the saved access token must be the same
        // string for the app's requests to pass.
        api.addAccessToken("access-1", user.userId!!)
        LoginTokenRepository(userPreferences, userPreferences).saveTokens(Tokens("access-1", "refresh-1", "id-1"))
    }

    /**
     * Builds a history item with only what these tests read. bookingId is the id with a B- prefix,
     * so "p1" becomes "B-p1", which the details test expects in its booking-id line. Every item
     * shares one pickup time, and scheduleType defaults to ASAP.
     */
    private fun booking(id: String, status: BookingStatus, pickup: String, destination: String, type: BookingScheduleType = BookingScheduleType.ASAP) =
        HistoryResponseItem(
            id = id, bookingId = "B-$id", pickupTime = "2026-12-01T10:30:00Z", status = status,
            origin = BookingLocation(address = pickup), destination = BookingLocation(address = destination), scheduleType = type,
        )

    /** Opens the history as the side menu's "Your rides" entry does. */
    private fun openHistoryFromTheMenu(): HistoryActivity {
        // Opening and closing a client makes Robolectric create the Firebase init provider before
        // any screen needs Firebase.
        app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()
        MenuNavigator(
            FlowLauncherImpl(app),
            AppComponent.provideLogoutUseCase(component),
            CustomTabUrlOpener(component.contextProvider.get() as ActivityContextProvider),
            AppComponent.provideTextProvider(component),
            component.phoneDialer(),
        ).openBookings()
        var next: Intent? = null
        // nextStartedActivity is consumed when read, so the intent is captured inside the poll.
        idleUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals(HistoryActivity::class.java.name, next!!.component?.className)
        val history = Robolectric.buildActivity(HistoryActivity::class.java, next).setup().also { screen = it }.get()
        // Waiting for the active-rides label first means the nav host and its fragment exist
        // before they are looked up below.
        idleUntil { screenTexts(history).contains(app.getString(R.string.history_tabActiveRides)) }
        // the screen has started once its first two tabs have loaded (idle: a spinner covers the tabs until then, after a
        // first frame that shows them) and "Your rides" holds the currency that it prices rides in, read from the app's
        // settings as the page starts (first commit): its tab tapped before fetches a page that fails on a priced ride
        val host = history.supportFragmentManager.findFragmentById(R.id.activity_history_nav_host) as NavHostFragment
        // primaryNavigationFragment is the nav host's current destination; the cast relies on the
        // history list being the start screen.
        val tabs = (host.childFragmentManager.primaryNavigationFragment as HistoryListFragment).viewModel
        val yourRides = app.getString(R.string.history_tabYourRides)
        // A blank currency means the past-rides page hasn't taken its settings yet; clicking that
        // tab earlier fetches a page that fails on a priced ride.
        idleUntil { tabs.idleState.value == true && tabs.yourRides.currencyCode.isNotEmpty() && composeNode(history, yourRides) != null }
        return history
    }

    @Test
    fun eachBookingShowsInTheTabOfItsStatus() {
        signIn(User("u-1", "Ana", "Silva", "ana@example.com"))
        // One booking for each outcome checked below: completed and customer-cancelled go under
        // past rides, booked pre-booking under upcoming, en-route under active.
        api.addHistoryBooking("u-1", booking("p1", BookingStatus.COMPLETED, "1 Past Street", "2 Done Road"))
        api.addHistoryBooking("u-1", booking("c1", BookingStatus.CUSTOMER_CANCELLED, "3 Called Off Lane", "4 Never Went Way"))
        api.addHistoryBooking("u-1", booking("f1", BookingStatus.BOOKED, "5 Later Avenue", "6 Tomorrow Close", BookingScheduleType.PREBOOKING))
        api.addHistoryBooking("u-1", booking("a1", BookingStatus.ENROUTE, "7 Now Street", "8 Moving Road"))
        val history = openHistoryFromTheMenu()

        // The upcoming tab shows first, so its pre-booked row appears without any click.
        idleUntil { screenTexts(history).contains("5 Later Avenue") }
        val upcoming = screenTexts(history)
        assertTrue(upcoming.toString(), upcoming.contains("6 Tomorrow Close"))
        assertFalse(upcoming.toString(), upcoming.contains("7 Now Street"))

        click(history, app.getString(R.string.history_tabActiveRides))
        idleUntil { screenTexts(history).contains("7 Now Street") }
        assertTrue(screenTexts(history).toString(), screenTexts(history).contains("8 Moving Road"))

        click(history, app.getString(R.string.history_tabYourRides))
        idleUntil { screenTexts(history).contains("2 Done Road") }
        val past = screenTexts(history)
        assertTrue(past.toString(), past.contains("2 Done Road") && past.contains("4 Never Went Way"))
        assertFalse(past.toString(), past.contains("8 Moving Road"))
    }

    @Test
    fun anActiveRidesRowReopensItsTrackingThroughTheLauncher() {
        signIn(User("u-1", "Ana", "Silva", "ana@example.com"))
        // These flags are set only here, because only this test passes through LauncherActivity.
        listOf("HAS_SEEN_PAYMENT_METHOD_ONBOARDING", "HAS_SEEN_TC_ONBOARDING", "HAS_SEEN_PERMISSIONS_ONBOARDING")
            .forEach { userPreferences.putBoolean(it, true, null) }
        api.addHistoryBooking("u-1", booking("a1", BookingStatus.ENROUTE, "7 Now Street", "8 Moving Road"))
        val history = openHistoryFromTheMenu()
        click(history, app.getString(R.string.history_tabActiveRides))
        idleUntil { screenTexts(history).contains("7 Now Street") }

        click(history, "7 Now Street")
        var relaunch: Intent? = null
        idleUntil { shadowOf(app).nextStartedActivity?.also { relaunch = it } != null }
        assertEquals(LauncherActivity::class.java.name, relaunch!!.component?.className)
        // The action carries the history item's id, not its prefixed bookingId.
        assertEquals(Action.ElnoVia("a1"), relaunch!!.getParcelableExtra<Action>("EXTRA_NAVIGATION_PARAMS"))

        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, relaunch).setup().get()
        // Launcher routing runs in its view model scope's coroutines; once no child is active, the
        // tracking intent has been started.
        val routing = launcher.viewModel.viewModelScope.coroutineContext[Job]!!
        idleUntil { routing.children.none { it.isActive } }
        val booking = shadowOf(app).nextStartedActivity
        // The class is compared by name string, since BookingActivity isn't imported.
        assertEquals("com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity", booking.component?.className)
        assertEquals(Action.ElnoVia("a1"), booking.getParcelableExtra<Action>("EXTRA_NAVIGATION_PARAMS"))
    }

    @Test
    fun aPastBookingsRowOpensItsDetailsFromTheStandIn() {
        signIn(User("u-1", "Ana", "Silva", "ana@example.com"))
        // A nonzero booking fee and a zero cancellation fee let the details be checked for one fee
        // line present and the other absent. The driver goes in as a separate argument to
        // addHistoryBooking.
        api.addHistoryBooking(
            "u-1",
            booking("p1", BookingStatus.COMPLETED, "1 Past Street", "2 Done Road").copy(
                pricing = BookingPricing(fare = 12.5, bookingFees = MonetaryAmount(amount = 1.5), cancellationFees = 0.0, totalPrice = 14.0),
                vehicle = BookingVehicle(make = "Toyota", model = "Prius", colour = "Grey", plate = "AB-12-CD"),
            ),
            BookingDriver(givenName = "Joana"),
        )
        val history = openHistoryFromTheMenu()
        click(history, app.getString(R.string.history_tabYourRides))
        idleUntil { screenTexts(history).contains("2 Done Road") }

        click(history, "2 Done Road")
        // The driver's name only comes with the fetched details, so it marks the moment they have
        // loaded.
        idleUntil { screenTexts(history).contains("Joana") }
        val details = screenTexts(history)
        // The id line is filled with the prefixed bookingId from booking().
        assertTrue(details.toString(), details.contains(app.getString(R.string.booking_id_title, "B-p1")))
        assertTrue(details.toString(), details.contains("1 Past Street"))
        assertTrue(details.toString(), details.contains(app.getString(R.string.receipt_fare_amount_title)))
        // a charged fee has its line and the link that explains fees; a fee of nothing has no line
        assertTrue(details.toString(), details.contains(app.getString(R.string.receipt_detail_booking_fees)))
        assertTrue(details.toString(), details.contains(app.getString(R.string.receipt_detail_how_fees_work_row)))
        assertFalse(details.toString(), details.contains(app.getString(R.string.receipt_detail_cancellation_fees)))
    }

    @Test
    fun detailsThatCantBeFetchedShowTheError() {
        signIn(User("u-1", "Ana", "Silva", "ana@example.com"))
        api.addHistoryBooking("u-1", booking("p1", BookingStatus.COMPLETED, "1 Past Street", "2 Done Road"))
        val history = openHistoryFromTheMenu()
        click(history, app.getString(R.string.history_tabYourRides))
        idleUntil { screenTexts(history).contains("2 Done Road") }

        // Stopping the server after the list has loaded makes only the detail request fail, so the
        // error shown comes from that fetch.
        api.stop()
        click(history, "2 Done Road")
        idleUntil { screenTexts(history).contains(app.getString(R.string.generic_error_title)) }
        assertTrue(screenTexts(history).toString(), screenTexts(history).contains(app.getString(R.string.generic_error_message)))
    }

    @Test
    fun anUpcomingBookingsRowOpensItsSummaryWithTheEstimatedFare() {
        signIn(User("u-1", "Ana", "Silva", "ana@example.com"))
        api.addHistoryBooking("u-1", booking("f1", BookingStatus.WAIT, "5 Later Avenue", "6 Tomorrow Close", BookingScheduleType.PREBOOKING))
        // The summary reads the booking the server serves by id, seeded with the same id as the
        // history item; without it, the next test gets the error dialog. The offer id ties it to
        // the fare set below.
        api.addActiveBooking("u-1", Booking(
            id = "f1", status = BookingStatus.WAIT, scheduleType = BookingScheduleType.PREBOOKING, pickupTime = "2026-12-01T10:30:00Z",
            origin = BookingLocation(38.70, -9.14, "5 Later Avenue"), destination = BookingLocation(38.80, -9.14, "6 Tomorrow Close"),
            offer = Offer("o-std", "fleet-1", null, "Standard", null, null),
        ))
        // 25.24 = 3.00 + 2.00 × 11.12, where 11.12 km is the great-circle length of the 0.10° of
        // latitude between the two seeded stops, which share one longitude.
        api.setFare("o-std", baseFare = 3.0, perKm = 2.0)
        val history = openHistoryFromTheMenu()
        idleUntil { screenTexts(history).contains("5 Later Avenue") }

        click(history, "5 Later Avenue")
        idleUntil { screenTexts(history).any { it.contains("25.24") } }
        val summary = screenTexts(history)
        assertTrue(summary.toString(), summary.contains(app.getString(R.string.prebook_screen_title)))
        assertTrue(summary.toString(), summary.contains("6 Tomorrow Close"))
        // 3.00 + 2.00 a km over the 11.1 km between the two stops, as the stand-in's fare table prices it
        assertTrue(summary.toString(), summary.any { it.contains("25.24") })
    }

    @Test
    fun anUpcomingBookingThatCantBeFetchedShowsTheErrorDialog() {
        signIn(User("u-1", "Ana", "Silva", "ana@example.com"))
        // listed in the history, but not among the bookings the stand-in serves by id
        api.addHistoryBooking("u-1", booking("f1", BookingStatus.WAIT, "5 Later Avenue", "6 Tomorrow Close", BookingScheduleType.PREBOOKING))
        val history = openHistoryFromTheMenu()
        idleUntil { screenTexts(history).contains("5 Later Avenue") }

        click(history, "5 Later Avenue")
        // Any dialog ends the wait; it must be showing, and the destination must not have
        // appeared, so no summary was drawn.
        idleUntil { ShadowDialog.getLatestDialog() != null }
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        assertFalse(screenTexts(history).toString(), screenTexts(history).contains("6 Tomorrow Close"))
    }

    @Test
    fun howFeesWorkOpensTheSheetExplainingTheFeesOfThatRide() {
        signIn(User("u-1", "Ana", "Silva", "ana@example.com"))
        // No cancellation fee is given here, so the booking fee is the only charge the sheet can
        // explain.
        api.addHistoryBooking(
            "u-1",
            booking("p1", BookingStatus.COMPLETED, "1 Past Street", "2 Done Road").copy(
                pricing = BookingPricing(fare = 12.5, bookingFees = MonetaryAmount(amount = 1.5), totalPrice = 14.0),
            ),
            BookingDriver(givenName = "Joana"),
        )
        val history = openHistoryFromTheMenu()
        click(history, app.getString(R.string.history_tabYourRides))
        idleUntil { screenTexts(history).contains("2 Done Road") }
        click(history, "2 Done Road")
        idleUntil { screenTexts(history).contains(app.getString(R.string.receipt_detail_how_fees_work_row)) }

        click(history, app.getString(R.string.receipt_detail_how_fees_work_row))
        // The sheet lives in a dialog's window, so its texts are collected from every Compose root
        // under that window's decor view. Each root is measured and laid out first so its
        // semantics match the current state. The unmerged tree keeps each text node separate. With
        // no showing dialog the list is empty, and idleUntil keeps waiting.
        fun sheetTexts(): List<String> {
            fun texts(node: SemanticsNode): List<String> =
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
            // Walks the view tree depth-first and stops descending at each Compose root, since
            // that root's own content is read through its semantics.
            fun roots(view: View): List<ViewRootForTest> = when (view) {
                is ViewRootForTest -> listOf(view)
                is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
                else -> emptyList()
            }
            val window = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window ?: return emptyList()
            return roots(window.decorView).onEach { it.measureAndLayoutForTest() }.flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }
        }
        idleUntil { sheetTexts().contains(app.getString(R.string.how_fees_work_box_header)) }
        // only the fee this ride was charged is explained, in the app's words
        val bookingFee = app.getString(R.string.how_fees_work_bottom_sheet_detail_booking_fees_title) + "\n" +
            app.getString(R.string.how_fees_work_bottom_sheet_detail_booking_fees_description, app.getString(R.string.app_name))
        assertTrue(sheetTexts().toString(), sheetTexts().contains(bookingFee))
        // The ride was priced with a booking fee only, so no no-show fee entry may appear in the
        // sheet.
        assertFalse(sheetTexts().toString(), sheetTexts().any { it.contains(app.getString(R.string.how_fees_work_bottom_sheet_detail_noshow_fee_title)) })

    }
}
