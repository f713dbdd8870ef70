package app.offer

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.flow.DelegatingLoader
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.stripe.android.PaymentIntents
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import repository.CurrentBookingRepository
import testing.completeBankChallenge
import testing.idleUntil

/**
 * A prebooking from an airport: the edit screen's flight row opens the flight form
 * (nav_graph_booking_edit_pre_booking_confirmation_flight_tracker, EditPrebookingConfirmationCaltaRixFragment); the flight saved
 * there shows on the edit screen and Save sends it (PUT v1/bookings/{id}/request, its booking properties).
 */
class PrebookingFlightEditFlowTest : PrebookFlow() {
    @Test
    fun theFlightSavedOnTheEditScreenIsSentWithTheUpdate() {
        signedInWithPrebooking()
        val screen = prebookSedan()
        // the booked pickup is an airport (its location types say so)
        runBlocking {
            val booking = currentBooking()
            DelegatingLoader(component.currentBookingRepositoryProvider.get() as CurrentBookingRepository)
                .load(booking.copy(pickupAddress = booking.pickupAddress!!.copy(types = listOf("airport"))))
        }
        clickOnSheet(screen, app.getString(R.string.prebook_edit_cta))
        idleUntil { sheetTexts(screen).contains(app.getString(R.string.prebook_edit_flight_details_add)) }

        clickOnSheet(screen, app.getString(R.string.prebook_edit_flight_details_add))
        idleUntil { sheetTexts(screen).contains(app.getString(R.string.flight_tracker_title)) }
        assertEquals(R.id.nav_graph_booking_edit_pre_booking_confirmation_flight_tracker, navController(screen).currentDestination?.id)
        enterInField(screen, app.getString(R.string.flight_tracker_airline_input), 0, "KLM")
        enterInField(screen, app.getString(R.string.flight_tracker_number_input), 1, "kl1234", shown = "KL1234")
        clickOnSheet(screen, app.getString(R.string.flight_tracker_save))

        // back on the edit screen, which shows the flight; Save sends it
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_booking_edit_pre_booking_confirmation &&
            sheetTexts(screen).contains("KLM - KL1234") }
        assertTrue(sheetTexts(screen).toString(), sheetTexts(screen).contains("KLM - KL1234"))
        PaymentIntents.acceptNextPayment()
        clickOnSheet(screen, app.getString(R.string.prebook_save_cta))
        completeBankChallenge(screen)
        idleUntil { api.requestedBookings()["booking-1"]?.second?.bookingProperties?.flightInfo != null }
        val flight = api.requestedBookings()["booking-1"]?.second?.bookingProperties?.flightInfo
        assertEquals("KLM" to "KL1234", flight?.airline to flight?.number)
    }

    /** Types [text] into the flight form's field described as [label] (the form's [index]th text field), until it shows [shown]. */
    private fun enterInField(screen: BookingActivity, label: String, index: Int, text: String, shown: String = text) {
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
        fun typed(node: SemanticsNode) = node.config.getOrNull(SemanticsActions.SetText) != null
        fun field(): SemanticsNode {
            val all = sheetRoots(screen).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            // the node typed into, around or under the node that shows or describes it as [label]; else the form's [index]th
            return all.filter { node -> (node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }).contains(label) }
                .firstNotNullOfOrNull { labelled -> (nodes(labelled) + generateSequence(labelled) { it.parent }).firstOrNull(::typed) }
                ?: all.filter(::typed).getOrNull(index)
                ?: throw AssertionError("no field $label in " + all.map { it.config.getOrNull(SemanticsProperties.Text) })
        }
        field().config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        idleUntil { field().config.getOrNull(SemanticsProperties.EditableText)?.text == shown }
    }
}
