package app.tracking

import android.content.Intent
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import app.auth4.LoginTokenRepository
import app.di2.AppComponent
import com.belronex.core.data.model.auth.Tokens
import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.BookingDriver
import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.booking.network.BookingPayment
import com.belronex.core.data.model.booking.network.BookingPaymentMethod
import com.belronex.core.data.model.booking.network.BookingPaymentType
import com.belronex.core.data.model.booking.network.BookingStatus
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.data.model.configuration.AppRemoteSettings
import com.belronex.core.data.model.monetary.MonetaryAmount
import com.belronex.core.data.model.configuration.PaymentMethodSettings
import com.belronex.core.data.model.payment.PaymentAccountType
import com.belronex.core.data.model.payment.PaymentMethodV2
import com.belronex.core.data.model.payment.ProviderPaymentMethod
import com.belronex.core.data.model.user.User
import com.belronex.fleetcars.R
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import preferences.KeyValueStore
import repository.CurrentBookingRepository
import result.Outcome
import standin.PassengerApiServer
import testing.click
import testing.screenTexts
import testing.idleUntil

/**
 * Ride tracking in the booking screen's bottom sheet, from the launcher with a ride in progress: the screens follow the
 * booking's status as the passenger-API stand-in moves it on, through the fragments' own polling and ElnoViaCoordinatorImpl.
 */
abstract class RideTrackingHarness {
    protected val api = PassengerApiServer().start()
    protected val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
    protected val component = app.generatedComponent() as AppComponent
    protected val userPreferences = component.userPreferencesProvider.get() as KeyValueStore

    init {
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        api.stop()
        FirebaseApp.clearInstancesForTest()
    }

    /**
     * Signs in an onboarded passenger with [booking] in progress and starts the app at its launcher (with [intent]: a ride
     * push's tap, a ride's link): the launcher loads the ride it finds or the one named, and the booking screen it opens
     * shows the ride's tracking (ElnoVia).
     */
    protected fun openTracking(booking: Booking, intent: Intent? = null): BookingActivity {
        api.addActiveBooking("u-1", booking)
        val screen = startApp(intent).get()
        idleUntil { currentScreen(screen).let { it != null && it != R.id.nav_graph_booking_pickup_address } }
        return screen
    }

    /** A ride paid by card, with [tip] set, whose driver is on the way: the driver details show. */
    protected fun rideWithDriver(bookingId: String, tip: MonetaryAmount? = null): BookingActivity {
        val card = BookingPayment(type = BookingPaymentType.creditCard, paymentMethod = BookingPaymentMethod(id = "card-1", number = "4242", brand = "visa"))
        val screen = openTracking(Booking(id = bookingId, status = BookingStatus.NEW, payment = card, tip = tip))
        api.moveBooking(bookingId) { it.copy(status = BookingStatus.ENROUTE, driver = BookingDriver(id = "d-1", name = "Travis Bickle"),
            origin = BookingLocation(address = "1 Pickup Street")) }
        idleUntil { currentScreen(screen) == R.id.nav_graph_ride_tracking_driver_details }
        return screen
    }

    /** Whether the app started another booking screen once the map's start (4 s after its map loads) has run. */
    protected fun secondBookingScreen(): Boolean {
        val until = System.currentTimeMillis() + 6_000
        idleUntil { System.currentTimeMillis() > until }
        return generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == BookingActivity::class.java.name }
    }

    /** Signs in an onboarded passenger and starts the app at its launcher (with [intent]): the booking screen it opens. */
    protected fun startApp(intent: Intent? = null): ActivityController<BookingActivity> {
        api.addAccount(User("u-1", "Ana", "Silva", "ana@example.com"))
        api.addAccessToken("access-1", "u-1")
        LoginTokenRepository(userPreferences, userPreferences).saveTokens(Tokens("access-1", "refresh-1", "id-1"))
        listOf("HAS_SEEN_PAYMENT_METHOD_ONBOARDING", "HAS_SEEN_TC_ONBOARDING", "HAS_SEEN_PERMISSIONS_ONBOARDING")
            .forEach { userPreferences.putBoolean(it, true, null) }
        app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()
        return bookingScreen(Robolectric.buildActivity(LauncherActivity::class.java, intent))
    }

    /** The booking screen that [launcher] routes to, from the intent it sends. */
    private fun bookingScreen(launcher: ActivityController<LauncherActivity>): ActivityController<BookingActivity> {
        val routing = launcher.setup().get().viewModel.viewModelScope.coroutineContext[Job]!!
        idleUntil { routing.children.none { it.isActive } }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(BookingActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(BookingActivity::class.java, intent).setup()
        // The menu screen composes the booking screen's layout inside it
        idleUntil { screenTexts(screen.get()).let { screen.get().findViewById<View>(R.id.activity_booking_nav_host) != null } }
        return screen
    }

    protected fun currentScreen(screen: BookingActivity) =
        screen.findNavController(R.id.activity_booking_nav_host).currentDestination?.id

    /** The ride [bookingId] ended: its screens close on the pickup sheet (under [on]), with no error, and it is no longer the app's booking. */
    protected fun assertRideClosed(screen: BookingActivity, bookingId: String, on: Int = R.id.nav_graph_booking_pickup_address) {
        idleUntil { currentScreen(screen) == on }
        settle()
        assertEquals(on, currentScreen(screen))
        if (on != R.id.nav_graph_booking_pickup_address) assertEquals(R.id.nav_graph_booking_pickup_address,
            screen.findNavController(R.id.activity_booking_nav_host).previousBackStackEntry?.destination?.id)
        assertTrue(screenTexts(screen).toString(), app.getString(R.string.generic_error_title) !in screenTexts(screen) &&
            app.getString(R.string.pickup_screen_label_anonymousEnterDestination) in screenTexts(screen))
        val current = (component.currentBookingRepositoryProvider.get() as CurrentBookingRepository).getCurrentBooking()
        assertTrue((current as? Outcome.SuccessOutcome)?.data?.id != bookingId)
    }

    /**
     * The ride b-7 paid by card-1 (the account has card-1 and card-2) opens on its driver's details, whose payment row
     * opens the picker; card-2 is picked and confirmed. The screen, and the screens it goes to from the confirm on.
     */
    protected fun changeRideCard(): Pair<BookingActivity, List<Int>> {
        api.setAppSettings(AppRemoteSettings(currencyCode = "EUR", paymentMethodSettings = PaymentMethodSettings(isCreditCardEnabled = true)))
        listOf(Triple("card-1", "visa", "4242"), Triple("card-2", "mastercard", "5555")).forEach { (id, brand, last4) ->
            api.addPaymentMethod("u-1", PaymentMethodV2(id = id, ownerType = PaymentAccountType.PERSONAL,
                paymentMethodType = PaymentMethodTypeV2.personalCard, displayName = "${brand.replaceFirstChar { it.uppercase() }} $last4",
                stripePaymentMethod = ProviderPaymentMethod(brand = brand, last4 = last4)))
        }
        val screen = rideWithDriver("b-7")
        val row = app.getString(R.string.payment_method_label_card, "4242")
        idleUntil { screenTexts(screen).contains(row) }
        click(screen, row)

        // The picker lists the account's cards; card-2 is picked, then confirmed
        fun shown(label: String) = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && dialogNode(it, label) != null }
        idleUntil { shown("Mastercard 5555") != null }
        assertTrue(shown("Visa 4242") != null)
        clickInDialog(shown("Mastercard 5555")!!, "Mastercard 5555")
        val confirm = app.getString(R.string.generic_confirm)
        idleUntil { shown(confirm) != null }
        val visited = mutableListOf<Int>()
        screen.findNavController(R.id.activity_booking_nav_host).addOnDestinationChangedListener { _, destination, _ -> visited += destination.id }
        clickInDialog(shown(confirm)!!, confirm)
        return screen to visited
    }
    /** The Compose node showing [label] in the window of [dialog] (a Compose Dialog or a bottom sheet), or null. */
    protected fun dialogNode(dialog: android.app.Dialog, label: String): SemanticsNode? {
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { it.config.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == label } == true }
                ?: node.children.firstNotNullOfOrNull { find(it) }
        return roots(dialog.window!!.decorView).firstNotNullOfOrNull { it.measureAndLayoutForTest(); find(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** Clicks the Compose node showing [label] in the window of [dialog], or the clickable node around it. */
    protected fun clickInDialog(dialog: android.app.Dialog, label: String) {
        var node = dialogNode(dialog, label)
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!()
    }

    /** Lets the screen take in the last action (its view model posts the new state to the main thread). */
    protected fun settle() {
        val until = System.currentTimeMillis() + 300
        idleUntil { System.currentTimeMillis() > until }
    }

    private fun roots(dialog: android.app.Dialog): List<SemanticsNode> {
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        return roots(dialog.window!!.decorView).map { it.measureAndLayoutForTest(); it.semanticsOwner.unmergedRootSemanticsNode }
    }

    /** Every Compose node in the window of [dialog]. */
    private fun nodes(dialog: android.app.Dialog): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return roots(dialog).flatMap { all(it) }
    }

    /** The rating bar's stars, in order: the clickable icons without a description. */
    protected fun stars(dialog: android.app.Dialog): List<SemanticsNode> = nodes(dialog).filter {
        it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") && it.config.getOrNull(SemanticsActions.OnClick) != null
    }

    protected fun enterTextInDialog(dialog: android.app.Dialog, label: String, text: String) {
        var node = dialogNode(dialog, label)
        while (node != null && node.config.getOrNull(SemanticsActions.SetText) == null) node = node.parent
        node!!.config[SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString(text))
    }

    /** Whether a text field in the window of [dialog] shows [text] as typed. */
    protected fun typedInDialog(dialog: android.app.Dialog, text: String): Boolean =
        nodes(dialog).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == text }

    /** Types [text] into the first text field in the window of [dialog]. */
    protected fun enterTextInDialog(dialog: android.app.Dialog, text: String) {
        val field = nodes(dialog).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString(text))
    }
}
