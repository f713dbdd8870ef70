package app.pickup

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.offer.OfferFlow
import com.belronex.core.data.model.configuration.AppRemoteSettings
import com.belronex.core.data.model.configuration.PaymentMethodSettings
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.idleUntil
import testing.screenTexts

/**
 * The stops: with the stand-in's vias feature on, the pickup field's "+" (AddViaAction) adds an "Add a stop" field
 * (three at most); the stop searched and chosen there goes between pickup and destination on the offer's route and in the
 * booking request; a stop field's remove icon (RemoveViaAction) takes it away.
 */
class PickupStopFlowTest : OfferFlow() {

    /** The sheet's fields whose hint (their description) is [hint]. */
    private fun fields(activity: BookingActivity, hint: String) = sheetRoots(activity).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        .filter { hint in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

    /** The icon beside the field (the node after it: the pickup's "+", a stop's remove icon). */
    private fun iconBeside(field: SemanticsNode): SemanticsNode? =
        field.parent!!.children.let { row -> row.getOrNull(row.indexOfFirst { it.id == field.id } + 1) }
            ?.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsActions.SetText) == null }

    private fun tap(node: SemanticsNode?) = node!!.config[SemanticsActions.OnClick].action!!()

    private fun type(field: SemanticsNode, text: String) = field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))

    @Test
    fun theStopAddedWithThePickupsPlusGoesBetweenPickupAndDestination() {
        signedInWithOffers()
        api.setAppSettings(AppRemoteSettings(currencyCode = "EUR", isAddressViasFeatureEnabled = true,
            paymentMethodSettings = PaymentMethodSettings(isCreditCardEnabled = true)))
        api.addAddress("p-1", "Damrak 1, Amsterdam", 52.3760, 4.8970)
        api.addAddress("s-1", "Vondelpark 1, Amsterdam", 52.3584, 4.8686)
        api.addAddress("d-1", "Museumplein 6, Amsterdam", 52.3579, 4.8816)
        val controller = bookingScreenFromLauncher(app, userPreferences)
        val screen = controller.get()
        idleUntil { screenTexts(screen).contains("Damrak 1, Amsterdam") }
        idleUntil { runBlocking { currentBooking() }.pickupAddress?.description == "Damrak 1, Amsterdam" }
        clickOnSheet(screen, app.getString(R.string.pickup_screen_label_anonymousEnterDestination))
        val pickup = { fields(screen, app.getString(R.string.addresses_screen_hint_pickup)).single() }
        val stop = app.getString(R.string.via_address_input)
        idleUntil { fields(screen, app.getString(R.string.addresses_screen_hint_pickup)).isNotEmpty() && iconBeside(pickup()) != null }

        // "+": an "Add a stop" field, whose search finds the stop
        tap(iconBeside(pickup()))
        idleUntil { fields(screen, stop).size == 1 }
        type(fields(screen, stop).single(), "vondel")
        idleUntil { sheetTexts(screen).contains("Vondelpark 1, Amsterdam") }
        clickOnSheet(screen, "Vondelpark 1, Amsterdam")
        idleUntil { typedOnSheet(screen, "Vondelpark 1, Amsterdam") }

        // three stop fields at most; a stop field's remove icon takes it away
        repeat(3) { n -> tap(iconBeside(pickup())); idleUntil(3_000) { fields(screen, stop).size == n + 2 } }
        assertEquals(3, fields(screen, stop).size)
        repeat(2) { n -> tap(iconBeside(fields(screen, stop).last())); idleUntil { fields(screen, stop).size == 2 - n } }
        assertEquals(1, fields(screen, stop).size)
        assertTrue(typedOnSheet(screen, "Vondelpark 1, Amsterdam"))

        // the destination: the complete route waits on screen for the toolbar's OK (the "+" put it there), its stop shown
        // once, and once still when the user leaves the app and comes back (the sheet refreshes); then OK: the offer, the
        // map's route through the stop
        type(fields(screen, app.getString(R.string.addresses_screen_hint_destination)).single(), "museum")
        idleUntil { sheetTexts(screen).contains("Museumplein 6, Amsterdam") }
        clickOnSheet(screen, "Museumplein 6, Amsterdam")
        val ok = app.getString(R.string.generic_menu_ok)
        idleUntil { enabledOnSheet(screen, ok) && typedOnSheet(screen, "Museumplein 6, Amsterdam") }
        assertEquals(1, fields(screen, stop).size)
        controller.pause().stop()
        controller.restart().resume()
        idleUntil(3_000) { fields(screen, stop).size > 1 }
        assertEquals(1, fields(screen, stop).size)
        assertTrue(enabledOnSheet(screen, ok))
        clickOnSheet(screen, ok)
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_booking_offer && sheetTexts(screen).contains("Sedan") }
        val map = screen.consumerMap!!
        val route = setOf(52.3760, 52.3584, 52.3579)
        idleUntil { map.markers.map { it.position.latitude }.toSet() == route }
        assertEquals(route, map.markers.map { it.position.latitude }.toSet())

        // Book (once its button shows): the stand-in receives the stop between pickup and destination
        val book = app.getString(R.string.booking_screen_button_bookRide)
        idleUntil { sheetTexts(screen).contains(book) }
        clickOnSheet(screen, book)
        idleUntil { api.requestedBookings().isNotEmpty() }
        val request = api.requestedBookings().values.single().second
        assertEquals(listOf("Damrak 1, Amsterdam", "Vondelpark 1, Amsterdam", "Museumplein 6, Amsterdam"),
            listOf(request.origin?.address) + request.waypoints.orEmpty().map { it.address } + request.destination?.address)
    }
}
