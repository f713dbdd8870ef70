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
import app.flow.DelegatingLoader
import app.offer.OfferFlow
import app.pickup.openBookingFromLauncher
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import domain.Booking2
import domain.DomainOffer
import fieldmodel.VehicleType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import repository.CurrentBookingRepository
import testing.FusedLocation
import testing.click
import testing.composeNode
import testing.idleUntil

/**
 * The delivery form as the booking screen opens it: from the launcher, the device at the sheet's pickup, its delivery banner
 * (the booking coordinator's goToDelivery, which swaps the booking's addresses and hands over to the delivery coordinator:
 * nav_graph_delivery_action_order_form in BookingActivity's nav host). The form doesn't fetch its offer yet (the first
 * commit's FetchOfferCoroutine waits in pending/): the route and the delivery offer are put on the current booking first.
 */
@Config(shadows = [FusedLocation::class])
abstract class DeliveryFlow : OfferFlow() {
    protected val courier = DomainOffer(null, "courier", "Courier", 1, VehicleType.REGULAR, null, 10, "fleet-1", "City Cabs", null, false)

    /** The delivery form from the banner, the device at [pickup], the booking holding [pickup], [destination] and the delivery offer. */
    protected fun openDeliveryForm(pickup: DomainAddress, destination: DomainAddress): BookingActivity {
        api.setCoveredArea(52.2..52.5, 4.7..5.1)
        api.addAddress(pickup.id!!, pickup.description!!, pickup.coordinates!!.latitude, pickup.coordinates!!.longitude)
        val activity = openBookingFromLauncher(app, userPreferences, pickup.coordinates!!.latitude, pickup.coordinates!!.longitude)
        idleUntil { runCatching { runBlocking { currentBooking() } }.getOrNull()?.pickupAddress?.description == pickup.description }
        runBlocking {
            DelegatingLoader(component.currentBookingRepositoryProvider.get() as CurrentBookingRepository)
                .load(Booking2(pickupAddress = pickup, destinationAddress = destination, offer = courier))
        }
        val banner = app.getString(R.string.delivery_banner_label_accessibility)
        idleUntil { composeNode(activity, banner) != null }
        click(activity, banner)
        idleUntil { sheetTexts(activity).contains(app.getString(R.string.delivery_form_title)) }
        assertEquals(R.id.nav_graph_delivery_order_form, navController(activity).currentDestination?.id)
        return activity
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

/** D1: the form shows the route, the fare and the card; an empty customer name is refused; sending requests the delivery. */
class DeliveryOrderFlowTest : DeliveryFlow() {
    @Test
    fun theDeliveryFormRefusesAnEmptyNameAndSendsTheDelivery() {
        signedInWithOffers()
        api.addOffer("delivery", offer("courier", "Courier", 1, 10), baseFare = 4.0, perKm = 1.0)
        val damrak = DomainAddress("p-1", "Damrak 1, Amsterdam", DomainCoordinates(52.3760, 4.8970))
        val museumplein = DomainAddress("d-1", "Museumplein 6, Amsterdam", DomainCoordinates(52.3579, 4.8816))
        // goToDelivery swaps the booking screen's addresses (its pickup becomes the parcel's drop-off)
        val screen = openDeliveryForm(pickup = museumplein, destination = damrak)

        idleUntil { sheetTexts(screen).any { it.contains("€6.27") } }
        val texts = sheetTexts(screen)
        assertTrue(texts.toString(), texts.containsAll(listOf("Damrak 1, Amsterdam", "Museumplein 6, Amsterdam")))
        // the fare of the route (4 + 1 a km over 2.27 km) in the payment cell, the card under it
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
        assertEquals("Damrak 1, Amsterdam", request.origin?.address)
        assertEquals("Museumplein 6, Amsterdam", request.destination?.address)
        assertEquals(R.id.nav_graph_ride_tracking_pending_ride_tracking, navController(screen).currentDestination?.id)
    }
}
