package app.offer

import com.belronex.fleetcars.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.idleUntil

/** The offer's vehicle row opens the fleet's vehicle types, the current one priced; the one picked and confirmed is the booking's and the offer's. */
class OfferVehicleListFlowTest : OfferFlow() {
    @Test
    fun theVehicleListOpensFromTheOfferAndPricesTheVehiclePicked() {
        signedInWithOffers()
        val screen = openOffer("Sedan")
        idleUntil { sheetTexts(screen).contains("€9.54") }

        clickOnSheet(screen, "Sedan")
        // the list's own texts (the offer stays on screen until the fragment transaction runs), its current card priced
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_booking_offers && sheetTexts(screen).containsAll(listOf("Van", "€9.54")) }
        val list = sheetTexts(screen)
        assertTrue(list.toString(), list.containsAll(listOf(app.getString(R.string.offers_screen_title), "Sedan", "Van")))

        // the van: 8 + 3 a km over the stand-in's great-circle distance from Damrak to Museumplein (the sedan's 5 + 2 a km is €9.54)
        clickOnSheet(screen, "Van")
        idleUntil { sheetTexts(screen).contains("€14.80") }
        assertTrue(sheetTexts(screen).toString(), sheetTexts(screen).containsAll(listOf("Van", "€14.80", "8 passengers · 12 min")))

        // Confirm puts the van on the booking and goes back to the offer
        clickOnSheet(screen, app.getString(R.string.offers_screen_button_confirm))
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_booking_offer && runBlocking { currentBooking() }.offer?.id == "van" }
        assertEquals(R.id.nav_graph_booking_offer, navController(screen).currentDestination?.id)
        assertEquals("van", runBlocking { currentBooking() }.offer?.id)
        // the offer's row shows the van, priced
        idleUntil { sheetTexts(screen).containsAll(listOf("Van", "€14.80")) }
        assertTrue(sheetTexts(screen).toString(), sheetTexts(screen).containsAll(listOf("Van", "€14.80")))
    }
}
