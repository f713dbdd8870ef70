package app.favourites2

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.offer.OfferFlow
import com.belronex.core.data.model.favourites.Favourite
import com.belronex.core.data.model.favourites.FavouriteType
import com.belronex.fleetcars.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import testing.click
import testing.composeNode
import testing.idleUntil
import testing.screenTexts

/**
 * A favourite's quick-actions sheet from address search (the offer's address screen): the favourite row's
 * "more" button opens FavouriteActionsBottomSheetFragment (nav_graph_booking_action_favourite_actions) with Edit and
 * Delete; Delete asks "Remove favourite?", removes it at the stand-in and the address screen's list refreshes without it.
 */
class FavouriteActionsFlowTest : OfferFlow() {


    @Test
    fun aFavouriteDeletedFromItsActionsSheetLeavesTheAddressList() {
        signedInWithOffers()
        api.addFavourite("u-1", Favourite("f-gym", "Gym", "5 Avenida da Liberdade, Lisboa", 38.72, -9.145, type = FavouriteType.CUSTOM))
        val screen = openOffer("Sedan")
        tapMarker(screen, "Museumplein 6, Amsterdam")
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_booking_offer_address_on_error }
        val destinationHint = app.getString(R.string.addresses_screen_hint_destination)
        click(screen, app.getString(R.string.address_field_clear, destinationHint))
        idleUntil { screenTexts(screen).contains("Gym") }

        // the favourite row's "more" button, beside its texts (its place icon is a button without an action)
        var row = composeNode(screen, "Gym")!!
        while (row.config.getOrNull(SemanticsActions.OnClick) == null) row = row.parent!!
        val more = nodes(row).first { it != row && it.config.getOrNull(SemanticsProperties.Role) == Role.Button &&
            it.config.getOrNull(SemanticsProperties.Disabled) == null }
        more.config[SemanticsActions.OnClick].action!!()
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_booking_favourite_actions &&
            sheetTexts(screen).contains("Delete") }
        // (the sheet's window is both the top fragment's dialog and a shown dialog to OfferFlow's helpers)
        assertEquals(listOf("Edit", "Delete"), sheetTexts(screen).distinct())

        clickOnSheet(screen, "Delete")
        idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(ShadowDialog.getLatestDialog().toString(), dialog.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)?.text == "Remove favourite?")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        idleUntil { api.favourites("u-1").isEmpty() && !screenTexts(screen).contains("Gym") &&
            navController(screen).currentDestination?.id == R.id.nav_graph_booking_offer_address_on_error }
        assertEquals(emptyList<Favourite>(), api.favourites("u-1"))
        assertTrue(screenTexts(screen).toString(), "Gym" !in screenTexts(screen))
        assertEquals(R.id.nav_graph_booking_offer_address_on_error, navController(screen).currentDestination?.id)
    }
}
