package app.history

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.belronex.core.data.model.favourites.Favourite
import com.belronex.core.data.model.favourites.FavouriteType
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.screens.history.presentation.HistoryActivity
import com.stripe.android.PaymentIntents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import testing.click
import testing.composeNode
import testing.completeBankChallenge
import testing.idleUntil
import testing.screenTexts

/**
 * The history edit screen's destination row opens the address search
 * (SearchHistoryEditPrebookingDestinationAddressFragment, nav_graph_history's action_to_set_destination_address); the match
 * chosen from the stand-in's address book replaces the destination on the history's edit screen, and Save (the card
 * authorized again for the new price) sends it (PUT v1/bookings/{id}/request): the stand-in's booking goes to the new
 * destination, at the new price.
 */
class HistoryPrebookingAddressEditFlowTest : HistoryAddressSearchFlow() {
    @Test
    fun aDestinationSearchedFromTheHistoryEditScreenIsSaved() {
        val pickup = bookedForTomorrow()
        api.addAddress("a-1", "Vondelpark 1, Amsterdam", 52.3584, 4.8686)
        val screen = openEditFromHistory(pickup)
        idleUntil { screenTexts(screen).contains("Museumplein 6, Amsterdam") }

        click(screen, "Museumplein 6, Amsterdam")
        idleUntil { historyNav(screen).currentDestination?.id == R.id.history_edit_prebooking_destination_address &&
            screenTexts(screen).contains(app.getString(R.string.generic_header_destination)) }
        assertEquals(R.id.history_edit_prebooking_destination_address, historyNav(screen).currentDestination?.id)
        // what the search lists before anything is typed (the favourites: the stand-in has none, it offers to add them)
        idleUntil { screenTexts(screen).contains(app.getString(R.string.favourites_label).uppercase()) }
        enterSearch(screen, "vondel")
        idleUntil { screenTexts(screen).contains("Vondelpark 1, Amsterdam") }
        assertTrue(screenTexts(screen).toString(), screenTexts(screen).contains("Vondelpark 1, Amsterdam"))
        click(screen, "Vondelpark 1, Amsterdam")

        // back on the history's edit screen: the new destination
        idleUntil { historyNav(screen).currentDestination?.id == R.id.history_edit_prebooking &&
            screenTexts(screen).containsAll(listOf("Vondelpark 1, Amsterdam", app.getString(R.string.prebook_save_cta))) }
        assertTrue(screenTexts(screen).toString(), screenTexts(screen).containsAll(listOf(pickup, "Vondelpark 1, Amsterdam")))

        PaymentIntents.acceptNextPayment()
        click(screen, app.getString(R.string.prebook_save_cta))
        completeBankChallenge(screen)
        idleUntil { api.activeBooking("booking-1")?.destination?.address == "Vondelpark 1, Amsterdam" }
        val booking = api.activeBooking("booking-1")
        assertEquals("Vondelpark 1, Amsterdam", booking?.destination?.address)
        assertEquals(pickup, booking?.origin?.address)
        // the sedan's 5 + 2 a km from Damrak to the Vondelpark
        assertEquals(10.49, booking?.pricing?.price)
    }
}

/** The history edit screen's address searches: typing into the search's field. */
abstract class HistoryAddressSearchFlow : HistoryPrebookingFlow() {
    /** Types [text] into the search's field (the screen's editable Compose node). */
    protected fun enterSearch(screen: HistoryActivity, text: String) {
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        val field = roots(screen.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    }
}

/**
 * The pickup: the history edit screen's pickup row opens the pickup's address search
 * (SearchHistoryEditPrebookingPickupAddressFragment, nav_graph_history's action_to_set_pickup_address); the match chosen
 * replaces the pickup on the history's edit screen and Save sends it: the stand-in's booking is picked up there.
 * (A class of its own: one job's flow per class, each in its own JVM.)
 */
class HistoryPrebookingPickupEditFlowTest : HistoryAddressSearchFlow() {
    @Test
    fun aPickupSearchedFromTheHistoryEditScreenIsSaved() {
        val pickup = bookedForTomorrow()
        api.addAddress("a-1", "Vondelpark 1, Amsterdam", 52.3584, 4.8686)
        val screen = openEditFromHistory(pickup)

        click(screen, pickup)
        idleUntil { historyNav(screen).currentDestination?.id == R.id.history_edit_prebooking_pickup_address &&
            screenTexts(screen).contains(app.getString(R.string.favourites_label).uppercase()) }
        assertEquals(R.id.history_edit_prebooking_pickup_address, historyNav(screen).currentDestination?.id)
        enterSearch(screen, "vondel")
        idleUntil { screenTexts(screen).contains("Vondelpark 1, Amsterdam") }
        click(screen, "Vondelpark 1, Amsterdam")

        idleUntil { historyNav(screen).currentDestination?.id == R.id.history_edit_prebooking &&
            screenTexts(screen).containsAll(listOf("Vondelpark 1, Amsterdam", app.getString(R.string.prebook_save_cta))) }
        assertTrue(screenTexts(screen).toString(), screenTexts(screen).containsAll(listOf("Vondelpark 1, Amsterdam", "Museumplein 6, Amsterdam")))

        PaymentIntents.acceptNextPayment()
        click(screen, app.getString(R.string.prebook_save_cta))
        completeBankChallenge(screen)
        idleUntil { api.activeBooking("booking-1")?.origin?.address == "Vondelpark 1, Amsterdam" }
        val booking = api.activeBooking("booking-1")
        assertEquals("Vondelpark 1, Amsterdam", booking?.origin?.address)
        assertEquals("Museumplein 6, Amsterdam", booking?.destination?.address)
    }
}

/**
 * The stop: on the history edit screen the pickup row's add icon puts an empty stop below it,
 * whose row opens the stop's address search (SearchHistoryEditPrebookingViaAddressFragment, nav_graph_history's
 * action_to_set_via_address); the match chosen takes the stop's place on the history's edit screen and Save sends it: the
 * stand-in's booking stops there on the way.
 */
class HistoryPrebookingStopEditFlowTest : HistoryAddressSearchFlow() {
    @Test
    fun aStopAddedOnTheHistoryEditScreenIsSearchedAndSaved() {
        val pickup = bookedForTomorrow(vias = true)
        api.addAddress("a-1", "Vondelpark 1, Amsterdam", 52.3584, 4.8686)
        val screen = openEditFromHistory(pickup)

        val via = app.getString(R.string.generic_header_via)
        idleUntil { composeNode(screen, app.getString(R.string.via_address_input)) != null }
        click(screen, app.getString(R.string.via_address_input))
        idleUntil { screenTexts(screen).contains(via) }
        click(screen, via)
        idleUntil { historyNav(screen).currentDestination?.id == R.id.history_edit_prebooking_via_address &&
            screenTexts(screen).contains(app.getString(R.string.favourites_label).uppercase()) }
        assertEquals(R.id.history_edit_prebooking_via_address, historyNav(screen).currentDestination?.id)
        enterSearch(screen, "vondel")
        idleUntil { screenTexts(screen).contains("Vondelpark 1, Amsterdam") }
        click(screen, "Vondelpark 1, Amsterdam")

        // back on the history's edit screen: the stop between the pickup and the destination
        idleUntil { historyNav(screen).currentDestination?.id == R.id.history_edit_prebooking &&
            screenTexts(screen).containsAll(listOf("Vondelpark 1, Amsterdam", app.getString(R.string.prebook_save_cta))) }
        val texts = screenTexts(screen)
        assertTrue(texts.toString(), texts.indexOf(pickup) < texts.indexOf("Vondelpark 1, Amsterdam") &&
            texts.indexOf("Vondelpark 1, Amsterdam") < texts.indexOf("Museumplein 6, Amsterdam"))

        PaymentIntents.acceptNextPayment()
        click(screen, app.getString(R.string.prebook_save_cta))
        completeBankChallenge(screen)
        idleUntil { api.activeBooking("booking-1")?.waypoints?.isNotEmpty() == true }
        val booking = api.activeBooking("booking-1")
        assertEquals(listOf("Vondelpark 1, Amsterdam"), booking?.waypoints?.map { it.address })
        assertEquals(pickup, booking?.origin?.address)
        assertEquals("Museumplein 6, Amsterdam", booking?.destination?.address)
    }
}

/**
 * In the history edit screen's pickup search a favourite's "more" button opens its actions sheet
 * (the components' FavouriteActionsBottomSheetFragment, nav_graph_history's action_to_favourite); Delete, once confirmed,
 * removes it at the stand-in and the sheet closes back to the search.
 */
class HistoryFavouriteActionsFlowTest : HistoryAddressSearchFlow() {
    @Test
    fun aFavouriteDeletedFromItsActionsSheetInTheHistorysSearchIsGone() {
        val pickup = bookedForTomorrow()
        api.addFavourite("u-1", Favourite("f-gym", "Gym", "5 Avenida da Liberdade, Lisboa", 38.72, -9.145, type = FavouriteType.CUSTOM))
        val screen = openEditFromHistory(pickup)
        click(screen, pickup)
        idleUntil { historyNav(screen).currentDestination?.id == R.id.history_edit_prebooking_pickup_address && screenTexts(screen).contains("Gym") }

        // the favourite row's "more" button, beside its texts
        var row = composeNode(screen, "Gym")!!
        while (row.config.getOrNull(SemanticsActions.OnClick) == null) row = row.parent!!
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
        nodes(row).first { it != row && it.config.getOrNull(SemanticsProperties.Role) == Role.Button &&
            it.config.getOrNull(SemanticsProperties.Disabled) == null }.config[SemanticsActions.OnClick].action!!()
        idleUntil { historyNav(screen).currentDestination?.id == R.id.history_favourite_actions && dialogTexts().contains("Delete") }
        clickOnDialog("Delete")
        idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        idleUntil { api.favourites("u-1").isEmpty() && historyNav(screen).currentDestination?.id == R.id.history_edit_prebooking_pickup_address }
        assertEquals(emptyList<Favourite>(), api.favourites("u-1"))
        assertEquals(R.id.history_edit_prebooking_pickup_address, historyNav(screen).currentDestination?.id)
    }
}
