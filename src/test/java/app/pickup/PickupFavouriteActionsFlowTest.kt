package app.pickup

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.offer.OfferFlow
import com.belronex.core.data.model.favourites.Favourite
import com.belronex.core.data.model.favourites.FavouriteType
import com.belronex.fleetcars.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.FusedLocation
import testing.composeNode
import testing.idleUntil

/** F5 from the pickup sheet: a favourite deleted from its actions sheet leaves the sheet's favourites (MainBottomSheetState's refresh). */
@Config(shadows = [FusedLocation::class])
class PickupFavouriteActionsFlowTest : OfferFlow() {

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    @Test
    fun aFavouriteDeletedFromItsActionsSheetLeavesThePickupSheet() {
        signedInWithOffers()
        api.addFavourite("u-1", Favourite("f-gym", "Gym", "5 Avenida da Liberdade, Lisboa", 38.72, -9.145, type = FavouriteType.CUSTOM))
        val screen = openBookingFromLauncher(app, userPreferences)
        idleUntil { "Gym" in sheetTexts(screen) }

        // the favourite row's "more" button, beside its texts
        var row = composeNode(screen, "Gym")!!
        while (row.config.getOrNull(SemanticsActions.OnClick) == null) row = row.parent!!
        nodes(row).first { it != row && it.config.getOrNull(SemanticsProperties.Role) == Role.Button &&
            it.config.getOrNull(SemanticsProperties.Disabled) == null }.config[SemanticsActions.OnClick].action!!()
        idleUntil { sheetTexts(screen).contains("Delete") }
        clickOnSheet(screen, "Delete")
        idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        idleUntil { api.favourites("u-1").isEmpty() && navController(screen).currentDestination?.id == R.id.nav_graph_booking_pickup_address &&
            "Gym" !in sheetTexts(screen) }
        assertEquals(R.id.nav_graph_booking_pickup_address, navController(screen).currentDestination?.id)
        assertTrue(sheetTexts(screen).toString(), "Gym" !in sheetTexts(screen))
    }
}
