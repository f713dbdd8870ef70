/*
 * Drives the booking screen's pickup sheet end to end under Robolectric. A custom favourite held
 * by the test API is deleted through its row's actions sheet and a confirmation dialog. The
 * sheet's "Add home" then starts the add-favourite activity, where an address is searched, chosen
 * and saved. Every step first waits with idleUntil for sheet texts, the navigation destination or
 * the API's state. The booking activity is paused while the second activity runs and resumed
 * afterwards, before its sheet is checked for the saved home.
 */
package app.pickup

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.offer.OfferFlow
import com.belronex.core.data.model.favourites.Favourite
import com.belronex.core.data.model.favourites.FavouriteType
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.screens.favourites.presentation.AddFavouriteFlowActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.FusedLocation
import testing.click
import testing.composeNode
import testing.idleUntil
import testing.screenTexts

/**
 * From the pickup sheet: a favourite deleted from its actions sheet leaves the sheet's favourites (MainBottomSheetState's
 * refresh); its "Add home" opens the add-favourite flow, and the home saved there shows when the sheet is back.
 */
@Config(shadows = [FusedLocation::class])
class PickupFavouriteActionsFlowTest : OfferFlow() {


    @Test
    fun aFavouriteDeletedFromItsActionsSheetLeavesThePickupSheet() {
        signedInWithOffers()
        api.addFavourite("u-1", Favourite("f-gym", "Gym", "5 Avenida da Liberdade, Lisboa", 38.72, -9.145, type = FavouriteType.CUSTOM))
        // Registered so that the later "dam square" search in the add-favourite flow has one
        // match.
        api.addAddress("a-7", "Dam Square 1, Amsterdam", 52.3731, 4.8926)
        val booking = bookingScreenFromLauncher(app, userPreferences)
        val screen = booking.get()
        idleUntil { "Gym" in sheetTexts(screen) }

        // the favourite row's "more" button, beside its texts
        var row = composeNode(screen, "Gym")!!
        // Climbs from the "Gym" text node to its nearest clickable ancestor, the row; with none,
        // parent!! throws.
        while (row.config.getOrNull(SemanticsActions.OnClick) == null) row = row.parent!!
        // Within the row, the first enabled button other than the row itself is the "more" button,
        // and its click action is invoked directly.
        nodes(row).first { it != row && it.config.getOrNull(SemanticsProperties.Role) == Role.Button &&
            it.config.getOrNull(SemanticsProperties.Disabled) == null }.config[SemanticsActions.OnClick].action!!()
        idleUntil { sheetTexts(screen).contains("Delete") }
        clickOnSheet(screen, "Delete")
        // Delete is confirmed in an AlertDialog, so the test waits for it to show before pressing
        // its positive button.
        idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // All three must hold together: the server list is empty, the sheet is still the pickup
        // destination and it no longer lists "Gym".
        idleUntil { api.favourites("u-1").isEmpty() && navController(screen).currentDestination?.id == R.id.nav_graph_booking_pickup_address &&
            "Gym" !in sheetTexts(screen) }
        assertEquals(R.id.nav_graph_booking_pickup_address, navController(screen).currentDestination?.id)
        assertTrue(sheetTexts(screen).toString(), "Gym" !in sheetTexts(screen))

        // "Add home", the place searched and saved in the add-favourite flow, then back on the sheet
        clickOnSheet(screen, "Add home")
        var started: Intent? = null
        // Robolectric only records the started intent, so it is captured here and used to build
        // the flow activity by hand.
        idleUntil { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        // Paused so that resume() later runs the return-to-screen lifecycle step.
        booking.pause()
        val flow = Robolectric.buildActivity(AddFavouriteFlowActivity::class.java, started).setup().get()
        idleUntil { composeNode(flow, "Search address") != null }
        var field = composeNode(flow, "Search address")!!
        // Climbs to the root so the search for the editable node covers the whole tree, not only
        // the hint's node.
        while (field.parent != null) field = field.parent!!
        nodes(field).first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString("dam square"))
        idleUntil { "Dam Square 1, Amsterdam" in screenTexts(flow) }
        click(flow, "Dam Square 1, Amsterdam")
        idleUntil { "Save" in screenTexts(flow) }
        click(flow, "Save")
        idleUntil { flow.isFinishing }
        booking.resume()
        idleUntil { "Home" in sheetTexts(screen) && "Add home" !in sheetTexts(screen) }
        // single() also fails if more than one favourite remains, so the deleted "Gym" must stay
        // gone.
        assertEquals(FavouriteType.HOME, api.favourites("u-1").single().type)
        assertTrue(sheetTexts(screen).toString(), "Home" in sheetTexts(screen) && "Add home" !in sheetTexts(screen))
    }
}
