package app.delivery

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.navigation.fragment.NavHostFragment
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import app.address.DomainCoordinates
import app.flow.DelegatingLoader
import app.offer.OfferFlow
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
import org.robolectric.Robolectric
import repository.CurrentBookingRepository
import testing.idleUntil

/**
 * The delivery form as the booking screen opens it: the booking coordinator's goToDelivery (the delivery banner's action)
 * hands over to the delivery coordinator, which opens nav_graph_delivery_action_order_form in BookingActivity's nav host.
 * The harness is the offer's (OfferFlow): the test hands the nav host nav_graph_booking, with a plain fragment in the place
 * of each destination whose class is not in the build yet.
 */
abstract class DeliveryFlow : OfferFlow() {
    protected val courier = DomainOffer(null, "courier", "Courier", 1, VehicleType.REGULAR, null, 10, "fleet-1", "City Cabs", null, false)

    /** BookingActivity with the booking sheet's graph, a route and the delivery offer on the current booking, then the delivery form. */
    protected fun openDeliveryForm(pickup: DomainAddress?, destination: DomainAddress?): BookingActivity {
        app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()
        val activity = Robolectric.buildActivity(BookingActivity::class.java).setup().get()
        val navController = navController(activity)
        val graph = navController.navInflater.inflate(R.xml.nav_graph_booking)
        graph.forEach { destination ->
            if (runCatching { Class.forName((destination as? FragmentNavigator.Destination)?.className ?: "") }.isFailure) {
                (destination as? FragmentNavigator.Destination)?.setClassName(Fragment::class.java.name)
            }
            if (runCatching { Class.forName((destination as? DialogFragmentNavigator.Destination)?.className ?: "") }.isFailure) {
                (destination as? DialogFragmentNavigator.Destination)?.setClassName(DialogFragment::class.java.name)
            }
        }
        navController.graph = graph
        idleUntil { component.placeBookingCoordinatorImpl().getNavController() != null }
        runBlocking {
            DelegatingLoader(component.currentBookingRepositoryProvider.get() as CurrentBookingRepository)
                .load(Booking2(pickupAddress = pickup, destinationAddress = destination, offer = courier))
            component.placeBookingCoordinatorImpl().goToDelivery()
        }
        idleUntil { sheetTexts(activity).contains(app.getString(R.string.delivery_form_title)) }
        assertEquals(R.id.nav_graph_delivery_order_form, navController.currentDestination?.id)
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
