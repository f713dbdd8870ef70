package app.offer

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.auth4.LoginTokenRepository
import app.di2.AppComponent
import app.pickup.openBookingFromLauncher
import com.belronex.core.data.model.auth.Tokens
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.data.model.configuration.AppRemoteSettings
import com.belronex.core.data.model.configuration.PaymentMethodSettings
import com.belronex.core.data.model.eta.EtaResponse
import com.belronex.core.data.model.offer.FleetType
import com.belronex.core.data.model.offer.Offer
import com.belronex.core.data.model.offer.OfferProperty
import com.belronex.core.data.model.payment.PaymentAccountType
import com.belronex.core.data.model.payment.PaymentMethodV2
import com.belronex.core.data.model.payment.ProviderPaymentMethod
import com.belronex.core.data.model.user.User
import com.belronex.fleetcars.R
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.google.firebase.FirebaseApp
import domain.Booking2
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import preferences.KeyValueStore
import repository.CurrentBookingRepository
import result.Outcome
import standin.PassengerApiServer
import testing.FusedLocation
import testing.composeNode
import testing.idleUntil
import testing.screenTexts

/**
 * The offer as the booking screen opens it once the pickup sheet has a pickup and a destination: the sheet saves both on the
 * current booking and the booking coordinator opens the offer (nav_graph_booking_action_offer) in BookingActivity's nav host,
 * against the passenger-API stand-in. One job per class (each class runs in its own JVM: Compose's frame clock).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FusedLocation::class])
abstract class OfferFlow {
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

    /** A signed-in account with a card chosen for bookings, and the fleet's offers (a sedan and a van) at the stand-in. */
    protected fun signedInWithOffers() {
        api.setAppSettings(AppRemoteSettings(currencyCode = "EUR", paymentMethodSettings = PaymentMethodSettings(isCreditCardEnabled = true)))
        api.addOffer("standard", offer("sedan", "Sedan", 4, 5), baseFare = 5.0, perKm = 2.0)
        api.addOffer("standard", offer("van", "Van", 8, 12), baseFare = 8.0, perKm = 3.0)
        val user = User("u-1", "Ana", "Silva", "ana@example.com")
        api.addAccount(user)
        api.addAccessToken("access-1", user.userId!!)
        api.addPaymentMethod("u-1", PaymentMethodV2(id = "card-1", ownerType = PaymentAccountType.PERSONAL,
            paymentMethodType = PaymentMethodTypeV2.personalCard, displayName = "Visa 4242",
            stripePaymentMethod = ProviderPaymentMethod(brand = "visa", last4 = "4242")))
        LoginTokenRepository(userPreferences, userPreferences).saveTokens(Tokens("access-1", "refresh-1", "id-1"))
        userPreferences.putString("SELECTED_PAYMENT_METHOD_ID", "card-1", null)
    }

    protected fun offer(id: String, name: String, seats: Int, etaMinutes: Int) = Offer(id = id, fleetId = "fleet-1",
        fleetType = FleetType.standard, name = name, eta = EtaResponse(etaMinutes),
        properties = OfferProperty(seats = seats, vehicleType = null, vehicleAlias = null, companyName = "City Cabs"))

    /** The offer as a user opens it: the booking screen from the launcher (pickup sheet, the device at Damrak), "Where to?",
     * "museum" typed in the destination field and the stand-in's match chosen (confirmed with OK where the sheet asks). */
    protected fun openOffer(shown: String): BookingActivity {
        api.addAddress("p-1", "Damrak 1, Amsterdam", 52.3760, 4.8970)
        api.addAddress("d-1", "Museumplein 6, Amsterdam", 52.3579, 4.8816)
        return offerFromPickupSheet(openBookingFromLauncher(app, userPreferences), shown)
    }

    /** From the pickup sheet at the device's pickup (Damrak), the offer of the route to "museum", chosen as [openOffer] does. */
    protected fun offerFromPickupSheet(activity: BookingActivity, shown: String): BookingActivity {
        idleUntil { navController(activity).currentDestination?.id == R.id.nav_graph_booking_pickup_address &&
            screenTexts(activity).contains("Damrak 1, Amsterdam") }
        // the sheet shows the resolved pickup before the booking holds it: a destination chosen earlier can't open the offer
        idleUntil { runCatching { runBlocking { currentBooking() } }.getOrNull()?.pickupAddress?.description == "Damrak 1, Amsterdam" }
        clickOnSheet(activity, app.getString(R.string.pickup_screen_label_anonymousEnterDestination))
        // the destination field (its hint is its description)
        val destinationHint = app.getString(R.string.addresses_screen_hint_destination)
        idleUntil { composeNode(activity, destinationHint) != null }
        var field = composeNode(activity, destinationHint)
        while (field != null && field.config.getOrNull(SemanticsActions.SetText) == null) field = field.parent
        field!!.config[SemanticsActions.SetText].action!!(AnnotatedString("museum"))
        idleUntil { sheetTexts(activity).contains("Museumplein 6, Amsterdam") }
        clickOnSheet(activity, "Museumplein 6, Amsterdam")
        // the complete route goes on by itself unless the sheet's toolbar already shows OK (the address view model
        // reads its menu state after posting it, so either can happen): then the user confirms with OK
        val atOffer = { navController(activity).currentDestination?.id == R.id.nav_graph_booking_offer }
        val ok = app.getString(R.string.generic_menu_ok)
        idleUntil { atOffer() || ok in sheetTexts(activity) }
        idleUntil(3_000) { atOffer() }
        if (!atOffer()) clickOnSheet(activity, ok)
        idleUntil { atOffer() && sheetTexts(activity).any { it.contains(shown) } }
        assertEquals(R.id.nav_graph_booking_offer, navController(activity).currentDestination?.id)
        assertTrue(sheetTexts(activity).toString(), sheetTexts(activity).any { it.contains(shown) })
        return activity
    }

    /** The Compose roots of the booking sheet's screen on top (its view, or its dialog's window): the menu screen hosts the
     * booking layout in an AndroidView, which the activity-wide helpers of testing/Screen.kt don't look into. */
    protected fun sheetRoots(activity: BookingActivity): List<ViewRootForTest> {
        val host = activity.supportFragmentManager.findFragmentById(R.id.activity_booking_nav_host) as NavHostFragment
        val top = host.childFragmentManager.fragments.lastOrNull() ?: return emptyList()
        val view = (top as? DialogFragment)?.dialog?.window?.decorView ?: top.view ?: return emptyList()
        fun roots(v: View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        // with the dialogs the screen shows over itself (Compose's AlertDialog has its own window)
        val dialogs = ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }
        return (roots(view) + dialogs.flatMap { roots(it) }).onEach { it.measureAndLayoutForTest() }
    }

    protected fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** Whether a field of the sheet on top shows [text] as typed. */
    protected fun typedOnSheet(activity: BookingActivity, text: String): Boolean = sheetRoots(activity)
        .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == text }

    protected fun sheetTexts(activity: BookingActivity): List<String> = sheetRoots(activity)
        .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }

    /** Clicks the node of the sheet on top that shows [text] (or the clickable node around it). */
    protected fun clickOnSheet(activity: BookingActivity, text: String) {
        var node = sheetRoots(activity).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .firstOrNull { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        checkNotNull(node) { "no '$text' to click on the sheet: ${sheetTexts(activity)}" }.config[SemanticsActions.OnClick].action!!()
    }

    /** Whether the clickable node of the sheet on top that shows [text] (or the one around it) is enabled. */
    protected fun enabledOnSheet(activity: BookingActivity, text: String): Boolean = sheetRoots(activity)
        .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        .firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        ?.let { generateSequence(it) { n -> n.parent }.firstOrNull { n -> SemanticsActions.OnClick in n.config } }
        ?.config?.contains(SemanticsProperties.Disabled) == false

    /** Types [text] into the sheet's first text field (the screen on top or its dialog). */
    protected fun enterTextOnSheet(activity: BookingActivity, text: String) {
        val field = sheetRoots(activity).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    }

    protected suspend fun currentBooking(): Booking2 =
        ((component.currentBookingRepositoryProvider.get() as CurrentBookingRepository).observeFields() as Outcome.SuccessOutcome).data

    /** A user's tap on the map's marker of the route's [address] (the consumer SDK's stand-in map holds the markers). */
    protected fun tapMarker(activity: BookingActivity, address: String) {
        val map = activity.consumerMap!!
        idleUntil { map.markers.any { it.title == address } }
        assertTrue(map.tapMarker(map.markers.single { it.title == address }))
    }

    protected fun navController(activity: BookingActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.activity_booking_nav_host) as NavHostFragment).navController
}

/** The offer shows the fleet's offer, its fare and ETA, and "Book" places the booking and goes on to ride tracking. */
class OfferFlowTest : OfferFlow() {
    @Test
    fun theOfferShowsTheFareFromTheStandInAndBookingPlacesTheRideAndOpensTracking() {
        signedInWithOffers()
        val screen = openOffer("Sedan")

        // 5 + 2 a km over the 2.27 km from Damrak to Museumplein
        idleUntil { sheetTexts(screen).contains("€9.54") }
        val texts = sheetTexts(screen)
        assertTrue(texts.toString(), texts.containsAll(listOf("Sedan", "€9.54", "Visa 4242")))
        // the offer's ETA goes on the booking (the map's ETA chip shows it)
        assertEquals(5, runBlocking { currentBooking() }.pickupEta?.etaMinutes)

        clickOnSheet(screen, app.getString(R.string.booking_screen_button_bookRide))
        idleUntil { api.requestedBookings().isNotEmpty() && navController(screen).currentDestination?.id != R.id.nav_graph_booking_offer }
        val (userId, request) = api.requestedBookings().values.single()
        assertEquals("u-1", userId)
        assertEquals("sedan", request.offer)
        assertEquals("Damrak 1, Amsterdam", request.origin?.address)
        assertEquals(R.id.nav_graph_ride_tracking_pending_ride_tracking, navController(screen).currentDestination?.id)
    }
}

/** The offer's price rule: a fare that went up since it was shown asks before booking; "No" books nothing, a known fare books at once. */
class OfferPriceChangeTest : OfferFlow() {
    @Test
    fun aFareThatWentUpIsConfirmedBeforeBooking() {
        signedInWithOffers()
        val screen = openOffer("Sedan")
        idleUntil { sheetTexts(screen).contains("€9.54") }

        api.setFare("sedan", baseFare = 7.0, perKm = 2.0)
        clickOnSheet(screen, app.getString(R.string.booking_screen_button_bookRide))
        idleUntil { sheetTexts(screen).contains(app.getString(R.string.fare_estimate_has_changed_dialog_title)) }
        assertTrue(sheetTexts(screen).toString(), sheetTexts(screen).any { it.contains("€11.54") })

        clickOnSheet(screen, app.getString(R.string.dialog_button_no))
        idleUntil { !sheetTexts(screen).contains(app.getString(R.string.fare_estimate_has_changed_dialog_title)) }
        assertTrue(api.requestedBookings().isEmpty())
        assertTrue(sheetTexts(screen).toString(), sheetTexts(screen).contains("€11.54"))

        clickOnSheet(screen, app.getString(R.string.booking_screen_button_bookRide))
        idleUntil { api.requestedBookings().isNotEmpty() }
        assertEquals("sedan", api.requestedBookings().values.single().second.offer)
    }
}

/** The offer left by the device's Back: the offer's booking is cleared and the pickup sheet looks up the device's pickup again, from
 * which a new ride books. */
class OfferBackFlowTest : OfferFlow() {
    @Test
    fun backFromTheOfferLeavesAPickupSheetThatBooks() {
        signedInWithOffers()
        val screen = openOffer("Sedan")
        idleUntil { sheetTexts(screen).contains("€9.54") }

        screen.onBackPressedDispatcher.onBackPressed()
        offerFromPickupSheet(screen, "Sedan")
        // the book button shows once the offer has read the booking's date, after the fare
        val book = app.getString(R.string.booking_screen_button_bookRide)
        idleUntil { sheetTexts(screen).containsAll(listOf("€9.54", book)) }
        clickOnSheet(screen, book)
        idleUntil { api.requestedBookings().isNotEmpty() }
        assertEquals("Damrak 1, Amsterdam", api.requestedBookings().values.single().second.origin?.address)
    }
}
