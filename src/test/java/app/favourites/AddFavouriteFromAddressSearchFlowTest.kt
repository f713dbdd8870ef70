/*
 * Reuses OfferFlow's sign-in, offer and map helpers to reach the booking address screen, then
 * follows one intent into the add-favourite flow. Unlike the path from the favourites list, no
 * launcher sits between the tap and the flow's intent.
 */
package app.favourites

import app.events.Action
import app.offer.OfferFlow
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.screens.favourites.presentation.AddFavouriteFlowActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testing.click
import testing.idleUntil
import testing.screenTexts

/**
 * From address search: with no home saved, the address screen (the offer's) lists "Add home"; choosing it hands
 * the create-favourite action to the booking coordinator's goToCreateFavourite (SecondaryFlowStarter), which opens the
 * add-favourite flow on its address search for a home.
 */
class AddFavouriteFromAddressSearchFlowTest : OfferFlow() {

    @Test
    fun addHomeInTheAddressSearchOpensTheAddFavouriteFlowForAHome() {
        signedInWithOffers()
        val screen = openOffer("Sedan")
        tapMarker(screen, "Museumplein 6, Amsterdam")
        // Waits for the marker tap to move the booking graph to the address-on-error destination
        // before touching its fields.
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_booking_offer_address_on_error }
        val destinationHint = app.getString(R.string.addresses_screen_hint_destination)
        // The clear button is matched by its label text, which is the format string filled with
        // the destination hint.
        click(screen, app.getString(R.string.address_field_clear, destinationHint))
        idleUntil { screenTexts(screen).contains("Add home") }

        click(screen, "Add home")
        var started: android.content.Intent? = null
        // nextStartedActivity is consumed when read, so it is captured inside the poll.
        idleUntil { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        val intent = started!!
        assertEquals(AddFavouriteFlowActivity::class.java.name, intent.component?.className)
        assertEquals(Action.CreateFavourite(DomainFavouriteType.HOME), intent.getParcelableExtra<Action>("EXTRA_NAVIGATION_PARAMS"))

        val flowScreen = Robolectric.buildActivity(AddFavouriteFlowActivity::class.java, intent).setup()
        val flow = flowScreen.get()
        idleUntil { screenTexts(flow).contains("Search address") }
        assertTrue(screenTexts(flow).toString(), screenTexts(flow).containsAll(listOf("Add home", "Search address")))
        // The test keeps this controller itself, so it ends the flow here before returning.
        flowScreen.pause().stop().destroy()
    }
}
