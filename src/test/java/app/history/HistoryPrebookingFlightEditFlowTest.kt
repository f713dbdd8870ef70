package app.history

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.screens.history.presentation.HistoryActivity
import com.stripe.android.PaymentIntents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.click
import testing.completeBankChallenge
import testing.composeNode
import testing.idleUntil
import testing.screenTexts

/**
 * A prebooking from an airport (its pickup's location types at the stand-in): the history edit
 * screen's flight row opens the flight form (nav_graph_history's action_to_set_flight_info, HistoryEditPrebookingCaltaRixFragment);
 * the flight saved there (its number alone) shows on the edit screen, Save sends it (PUT v1/bookings/{id}/request, its booking
 * properties) and the prebooking's details show it.
 */
class HistoryPrebookingFlightEditFlowTest : HistoryPrebookingFlow() {
    @Test
    fun theFlightSavedOnTheHistoryEditScreenIsSentWithTheUpdate() {
        val pickup = bookedForTomorrow()
        api.moveBooking("booking-1") { it.copy(origin = it.origin?.copy(locationTypes = listOf("airport"))) }
        val screen = openEditFromHistory(pickup)
        idleUntil { screenTexts(screen).contains(app.getString(R.string.prebook_edit_flight_details_add)) }

        click(screen, app.getString(R.string.prebook_edit_flight_details_add))
        idleUntil { screenTexts(screen).contains(app.getString(R.string.flight_tracker_title)) }
        assertEquals(R.id.history_edit_prebooking_flight, historyNav(screen).currentDestination?.id)
        enterInField(screen, app.getString(R.string.flight_tracker_number_input), 1, "kl1234", shown = "KL1234")
        click(screen, app.getString(R.string.flight_tracker_save))

        // back on the history's edit screen, which shows the flight; Save sends it
        idleUntil { historyNav(screen).currentDestination?.id == R.id.history_edit_prebooking && screenTexts(screen).contains("KL1234") }
        assertTrue(screenTexts(screen).toString(), screenTexts(screen).contains("KL1234"))
        PaymentIntents.acceptNextPayment()
        click(screen, app.getString(R.string.prebook_save_cta))
        completeBankChallenge(screen)
        idleUntil { api.requestedBookings()["booking-1"]?.second?.bookingProperties?.flightInfo != null }
        val flight = api.requestedBookings()["booking-1"]?.second?.bookingProperties?.flightInfo
        assertEquals(null to "KL1234", flight?.airline to flight?.number)
        // back on the prebooking's details, which show the flight by its number alone
        idleUntil { historyNav(screen).currentDestination?.id == R.id.history_prebooking_details &&
            screenTexts(screen).any { it.contains("KL1234") } }
        assertTrue(screenTexts(screen).toString(), screenTexts(screen).contains("KL1234"))
    }

    /** Types [text] into the flight form's field described as [label] (the form's [index]th text field), until it shows [shown]. */
    private fun enterInField(screen: HistoryActivity, label: String, index: Int, text: String, shown: String = text) {
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
        fun typed(node: SemanticsNode) = node.config.getOrNull(SemanticsActions.SetText) != null
        fun field(): SemanticsNode {
            val all = nodes(composeNode(screen, app.getString(R.string.flight_tracker_title))!!.let { generateSequence(it) { n -> n.parent }.last() })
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
