/*
 * A Robolectric flow test on the OfferFlow base. After the offer opens, the current booking is
 * reloaded with the pickup's location types set to airport. Book then opens the flight details
 * form instead of booking at once. The airline and the flight number are typed into Compose fields
 * and saved, and the booking request sent to the server must carry them. enterInField finds the
 * fields through Compose semantics, across the nav host's top screen and every showing dialog
 * window.
 */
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
import androidx.navigation.fragment.NavHostFragment
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import app.flow.DelegatingLoader
import com.belronex.fleetcars.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import repository.CurrentBookingRepository
import testing.idleUntil

/**
 * Booking from an airport asks for the flight (the flight details dialog, nav_graph_booking_flight_tracker); the
 * saved flight is on the booking and goes with POST v2/bookings/request.
 */
class OfferFlightFlowTest : OfferFlow() {
    @Test
    fun theFlightEnteredForAnAirportPickupIsSentWithTheBookingRequest() {
        signedInWithOffers()
        val screen = openOffer("Sedan")
        idleUntil { sheetTexts(screen).contains("€9.54") }
        // the pickup is an airport (its location types say so)
        runBlocking {
            // The booking is read once the fare shows, so the copy below keeps the pickup and
            // destination already saved on it.
            val booking = currentBooking()
            // Loading a copy whose pickup has types ["airport"] replaces the current booking, and
            // that is what makes Book ask for the flight.
            DelegatingLoader(component.currentBookingRepositoryProvider.get() as CurrentBookingRepository)
                .load(booking.copy(pickupAddress = booking.pickupAddress!!.copy(types = listOf("airport"))))
        }

        clickOnSheet(screen, app.getString(R.string.booking_screen_button_bookRide))
        // The form's title shows before the fields are checked, so the destination asserted next
        // is already current.
        idleUntil { sheetTexts(screen).contains(app.getString(R.string.flight_tracker_title)) }
        assertEquals(R.id.nav_graph_booking_flight_tracker, navController(screen).currentDestination?.id)
        // The index is the fallback when no node carries the label: 0 is the form's first text
        // field and 1 its second.
        enterInField(screen, app.getString(R.string.flight_tracker_airline_input), 0, "KLM")
        // The number is typed in lower case and expected back in upper case, so the wait below is
        // for the shown form.
        enterInField(screen, app.getString(R.string.flight_tracker_number_input), 1, "kl1234", shown = "KL1234")
        clickOnSheet(screen, app.getString(R.string.flight_tracker_save))

        idleUntil { api.requestedBookings().isNotEmpty() }
        // The flight goes inside the request's booking properties; a null anywhere on the way
        // fails the assert below.
        val flight = api.requestedBookings().values.single().second.bookingProperties?.flightInfo
        // Comparing a pair reports the airline and the number in one failure message.
        assertEquals("KLM" to "KL1234", flight?.airline to flight?.number)
    }

    /** Types [text] into the flight form's field described as [label] (the form's [index]th text field), until it shows [shown]. */
    private fun enterInField(screen: BookingActivity, label: String, index: Int, text: String, shown: String = text) {
        // Walks the view tree and collects every Compose root, because the form's fields can sit
        // under plain ViewGroups.
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        // Flattens a semantics tree with each node before its children.
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
        // A node counts as a text field when it offers the SetText action.
        fun typed(node: SemanticsNode) = node.config.getOrNull(SemanticsActions.SetText) != null
        // The field is looked up again on each call, because recomposition can replace the node
        // between typing and the wait below.
        fun field(): SemanticsNode {
            // The nav host's last child fragment is the screen on top.
            val host = screen.supportFragmentManager.findFragmentById(R.id.activity_booking_nav_host) as NavHostFragment
            val top = host.childFragmentManager.fragments.last()
            // A dialog fragment's window or the fragment's view is searched with every showing
            // dialog, each measured and laid out first so its semantics are current.
            val all = (listOfNotNull((top as? DialogFragment)?.dialog?.window?.decorView ?: top.view) +
                ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }).flatMap { roots(it) }
                .onEach { it.measureAndLayoutForTest() }
                .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            // the node typed into, around or under the node that shows or describes it as [label]; else the form's [index]th
            return all.filter { node -> (node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }).contains(label) }
                .firstNotNullOfOrNull { labelled -> (nodes(labelled) + generateSequence(labelled) { it.parent }).firstOrNull(::typed) }
                ?: all.filter(::typed).getOrNull(index)
                ?: throw AssertionError("no field $label in " + all.map { it.config.getOrNull(SemanticsProperties.Text) })
        }
        // SetText replaces the field's whole text with the given one.
        field().config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        // Waits until the field's editable text is the expected shown form, which it reaches only
        // after formatting.
        idleUntil { field().config.getOrNull(SemanticsProperties.EditableText)?.text == shown }
    }
}
