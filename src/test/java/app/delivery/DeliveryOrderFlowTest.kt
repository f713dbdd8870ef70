package app.delivery

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.navigation.fragment.NavHostFragment
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.address.DomainCoordinates
import app.offer.OfferFlow
import app.pickup.openBookingFromLauncher
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import testing.FusedLocation
import testing.click
import testing.composeNode
import testing.idleUntil

/**
 * The delivery form as a user opens it: from the launcher, the device at the parcel's pickup, the booking screen's delivery
 * banner (the booking coordinator's goToDelivery, which swaps the booking's addresses and hands over to the delivery
 * coordinator: nav_graph_delivery_action_order_form in BookingActivity's nav host), then the form's pickup and drop-off rows,
 * each address searched in the stand-in's address book and chosen. The form fetches the delivery offer for the route itself.
 */
@Config(shadows = [FusedLocation::class])
abstract class DeliveryFlow : OfferFlow() {
    /** The delivery form from the banner, its pickup and drop-off set to [pickup] and [destination] through its rows. */
    protected fun openDeliveryForm(pickup: DomainAddress, destination: DomainAddress): BookingActivity {
        api.setCoveredArea(52.2..52.5, 4.7..5.1)
        for (address in listOf(pickup, destination)) {
            api.addAddress(address.id!!, address.description!!, address.coordinates!!.latitude, address.coordinates!!.longitude)
        }
        val activity = openBookingFromLauncher(app, userPreferences, pickup.coordinates!!.latitude, pickup.coordinates!!.longitude)
        idleUntil { runCatching { runBlocking { currentBooking() } }.getOrNull()?.pickupAddress?.description == pickup.description }
        // the booking screen reads the booking again 2 s after its map is ready (OnMapLoadedCoroutine), and looks the pickup
        // up again if it has none, which the banner's swap leaves: the passenger taps the banner once the screen has started
        idleUntil { activity.consumerMap != null }
        val started = System.currentTimeMillis() + 3_000
        idleUntil { System.currentTimeMillis() > started }
        val banner = app.getString(R.string.delivery_banner_label_accessibility)
        idleUntil { composeNode(activity, banner) != null }
        click(activity, banner)
        idleUntil { sheetTexts(activity).contains(app.getString(R.string.delivery_form_title)) }
        assertEquals(R.id.nav_graph_delivery_order_form, navController(activity).currentDestination?.id)
        chooseOnForm(activity, R.string.delivery_form_pickup_title, R.id.nav_graph_delivery_search_delivery_pickup_address, pickup.description!!)
        chooseOnForm(activity, R.string.delivery_form_destination_title, R.id.nav_graph_delivery_search_delivery_destination_address, destination.description!!)
        return activity
    }

    /** The form's [row] opens the address search ([search]); [address] found by its street and chosen, back on the form. */
    protected fun chooseOnForm(activity: BookingActivity, row: Int, search: Int, address: String) {
        idleUntil { runCatching { clickOnSheet(activity, app.getString(row)) }.isSuccess }
        // typed once the search screen lists what it shows before anything is typed (the favourites)
        idleUntil { navController(activity).currentDestination?.id == search &&
            sheetTexts(activity).contains(app.getString(R.string.favourites_label).uppercase()) }
        enterTextOnSheet(activity, address.substringBefore(",").lowercase())
        idleUntil { sheetTexts(activity).contains(address) }
        clickOnSheet(activity, address)
        idleUntil { navController(activity).currentDestination?.id == R.id.nav_graph_delivery_order_form && sheetTexts(activity).contains(address) }
    }

    /** Types [text] into the form's [index]th text field (0: the order id, 1: the customer name). */
    protected fun enterTextInField(activity: BookingActivity, index: Int, text: String) {
        val host = activity.supportFragmentManager.findFragmentById(R.id.activity_booking_nav_host) as NavHostFragment
        fun roots(v: View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
        val field = roots(host.childFragmentManager.fragments.last().requireView())
            .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    }
}

/** The form shows the route and the fare of the delivery offer it fetched for it, and the card; an empty customer name is
 * refused; sending requests the delivery offer with the customer's name and the order id, and the delivery is confirmed. */
class DeliveryOrderFlowTest : DeliveryFlow() {
    @Test
    fun theDeliveryFormRefusesAnEmptyNameAndSendsTheDelivery() {
        signedInWithOffers()
        api.addOffer("delivery", offer("courier", "Courier", 1, 10), baseFare = 4.0, perKm = 1.0)
        val damrak = DomainAddress("p-1", "Damrak 1, Amsterdam", DomainCoordinates(52.3760, 4.8970))
        val museumplein = DomainAddress("d-1", "Museumplein 6, Amsterdam", DomainCoordinates(52.3579, 4.8816))
        val screen = openDeliveryForm(pickup = damrak, destination = museumplein)

        idleUntil { sheetTexts(screen).any { it.contains("€6.27") } }
        val texts = sheetTexts(screen)
        assertTrue(texts.toString(), texts.containsAll(listOf("Damrak 1, Amsterdam", "Museumplein 6, Amsterdam")))
        // the delivery offer's fare for the route (4 + 1 a km over 2.27 km) in the payment cell, the card under it
        assertTrue(texts.toString(), texts.any { it.contains("Fixed price €6.27") } && texts.any { it.contains("Visa 4242") })

        // the customer name is required
        enterTextInField(screen, 0, "ORD-77")
        enterTextInField(screen, 1, "")
        clickOnSheet(screen, app.getString(R.string.delivery_form_confirmation_link))
        idleUntil { sheetTexts(screen).contains(app.getString(R.string.delivery_form_inline_error_message)) }
        assertTrue(api.requestedBookings().isEmpty())

        enterTextInField(screen, 1, "Bea Jansen")
        clickOnSheet(screen, app.getString(R.string.delivery_form_confirmation_link))
        idleUntil { api.requestedBookings().isNotEmpty() && navController(screen).currentDestination?.id != R.id.nav_graph_delivery_order_form }
        val (userId, request) = api.requestedBookings().values.single()
        assertEquals("u-1", userId)
        assertEquals("courier", request.offer)
        assertTrue(request.notes.toString(), request.notes.orEmpty().contains("Bea Jansen"))
        assertEquals("ORD-77", request.deliveryReference)
        assertEquals("Damrak 1, Amsterdam", request.origin?.address)
        assertEquals("Museumplein 6, Amsterdam", request.destination?.address)
        assertEquals(R.id.nav_graph_ride_tracking_pending_ride_tracking, navController(screen).currentDestination?.id)
    }
}

/** The delivery form closed by the device's Back: the form's booking is cleared and the pickup sheet looks up the device's pickup again, from
 * which a ride books. */
class DeliveryFormClosedFlowTest : DeliveryFlow() {
    @Test
    fun theClosedFormLeavesAPickupSheetThatBooks() {
        signedInWithOffers()
        api.addOffer("delivery", offer("courier", "Courier", 1, 10), baseFare = 4.0, perKm = 1.0)
        val screen = openDeliveryForm(DomainAddress("p-1", "Damrak 1, Amsterdam", DomainCoordinates(52.3760, 4.8970)),
            DomainAddress("d-1", "Museumplein 6, Amsterdam", DomainCoordinates(52.3579, 4.8816)))

        screen.onBackPressedDispatcher.onBackPressed()
        offerFromPickupSheet(screen, "Sedan")
        // the book button shows once the offer has read the booking's date, after the fare
        val book = app.getString(R.string.booking_screen_button_bookRide)
        idleUntil { sheetTexts(screen).containsAll(listOf("€9.54", book)) }
        clickOnSheet(screen, book)
        idleUntil { api.requestedBookings().isNotEmpty() }
        assertEquals("sedan", api.requestedBookings().values.single().second.offer)
        assertEquals("Damrak 1, Amsterdam", api.requestedBookings().values.single().second.origin?.address)
    }
}
