package app.offer

import com.belronex.core.data.model.configuration.AppRemoteSettings
import com.belronex.core.data.model.configuration.PaymentMethodSettings
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.stripe.android.PaymentIntents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.click
import testing.completeBankChallenge
import testing.composeNode
import testing.idleUntil

/** A ride booked for later from the offer (tomorrow, 10:30), then the "ride scheduled" confirmation's Edit. */
abstract class PrebookingEditRowFlow : PrebookFlow() {
    /** The prebooking's edit screen (its Save shown), for the sedan from Damrak to Museumplein booked for tomorrow. */
    protected fun openPrebookingEdit(): BookingActivity {
        val screen = prebookSedan()
        clickOnSheet(screen, app.getString(R.string.prebook_edit_cta))
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_booking_edit_pre_booking_confirmation &&
            sheetTexts(screen).containsAll(listOf(app.getString(R.string.prebook_save_cta), "Museumplein 6, Amsterdam")) }
        assertEquals(R.id.nav_graph_booking_edit_pre_booking_confirmation, navController(screen).currentDestination?.id)
        return screen
    }

    /** Save on the edit screen, the card authorized again through the Stripe stand-in's bank challenge. */
    protected fun saveEdit(screen: BookingActivity) {
        PaymentIntents.acceptNextPayment()
        clickOnSheet(screen, app.getString(R.string.prebook_save_cta))
        completeBankChallenge(screen)
    }
}

/**
 * The prebooking edit's destination row opens the address search (SearchPrebookingConfirmationDestinationAddressFragment,
 * nav_graph_booking_action_search_prebooking_confirmation_destination_address); the match chosen from the stand-in's address
 * book replaces the destination on the edit screen, which prices the ride anew, and Save sends it
 * (PUT v1/bookings/{id}/request): the stand-in's booking goes to the new destination, at the new price.
 */
class PrebookingAddressEditFlowTest : PrebookingEditRowFlow() {
    @Test
    fun aDestinationSearchedFromTheEditScreenIsPricedAndSaved() {
        signedInWithPrebooking()
        api.addAddress("a-1", "Vondelpark 1, Amsterdam", 52.3584, 4.8686)
        val screen = openPrebookingEdit()

        clickOnSheet(screen, "Museumplein 6, Amsterdam")
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_booking_search_prebooking_confirmation_destination_address &&
            sheetTexts(screen).contains(app.getString(R.string.generic_header_destination)) }
        // what the search lists before anything is typed (the favourites: the stand-in has none, it offers to add them)
        idleUntil { sheetTexts(screen).contains(app.getString(R.string.favourites_label).uppercase()) }
        enterTextOnSheet(screen, "vondel")
        idleUntil { sheetTexts(screen).contains("Vondelpark 1, Amsterdam") }
        clickOnSheet(screen, "Vondelpark 1, Amsterdam")

        // back on the edit screen: the new destination, and the fare for it (the sedan's 5 + 2 a km from Damrak)
        val repriced = app.getString(R.string.prebook_fare_change_description, "€9.54", "€10.49")
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_booking_edit_pre_booking_confirmation &&
            sheetTexts(screen).containsAll(listOf("Vondelpark 1, Amsterdam", repriced)) }
        assertTrue(sheetTexts(screen).toString(), sheetTexts(screen).containsAll(listOf("Damrak 1, Amsterdam", "Vondelpark 1, Amsterdam", repriced)))

        saveEdit(screen)
        idleUntil { api.activeBooking("booking-1")?.destination?.address == "Vondelpark 1, Amsterdam" }
        val booking = api.activeBooking("booking-1")
        assertEquals("Vondelpark 1, Amsterdam", booking?.destination?.address)
        assertEquals("Damrak 1, Amsterdam", booking?.origin?.address)
        assertEquals(10.49, booking?.pricing?.price)
    }
}

/**
 * The stop: with the fleet's stops enabled, the prebooking edit's pickup row has an add icon that puts an empty stop row
 * on the edit screen; the row opens the stop's search (SearchPrebookingConfirmationViaAddressFragment,
 * nav_graph_booking_action_search_prebooking_confirmation_via_address), the match chosen from the stand-in's address book
 * takes the stop's place between pickup and destination, and Save sends it (PUT v1/bookings/{id}/request): the stand-in's
 * booking has it as its waypoint. (A class of its own: one job's flow per class, each in its own JVM.)
 */
class PrebookingStopEditFlowTest : PrebookingEditRowFlow() {
    @Test
    fun aStopAddedOnTheEditScreenIsSearchedAndSaved() {
        signedInWithPrebooking()
        api.setAppSettings(AppRemoteSettings(currencyCode = "EUR", isPreBookingEnabled = true, isAddressViasFeatureEnabled = true,
            paymentMethodSettings = PaymentMethodSettings(isCreditCardEnabled = true)))
        api.addAddress("a-1", "Vondelpark 1, Amsterdam", 52.3584, 4.8686)
        val screen = openPrebookingEdit()

        // the pickup row's add icon: an empty stop row below it, which opens the stop's search
        val via = app.getString(R.string.generic_header_via)
        idleUntil { composeNode(screen, app.getString(R.string.via_address_input)) != null }
        click(screen, app.getString(R.string.via_address_input))
        idleUntil { sheetTexts(screen).contains(via) }
        clickOnSheet(screen, via)
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_booking_search_prebooking_confirmation_via_address &&
            sheetTexts(screen).contains(app.getString(R.string.favourites_label).uppercase()) }
        assertEquals(R.id.nav_graph_booking_search_prebooking_confirmation_via_address, navController(screen).currentDestination?.id)
        enterTextOnSheet(screen, "vondel")
        idleUntil { sheetTexts(screen).contains("Vondelpark 1, Amsterdam") }
        clickOnSheet(screen, "Vondelpark 1, Amsterdam")

        // back on the edit screen: the stop between the pickup and the destination
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_booking_edit_pre_booking_confirmation &&
            sheetTexts(screen).contains("Vondelpark 1, Amsterdam") }
        val texts = sheetTexts(screen)
        assertTrue(texts.toString(), texts.indexOf("Damrak 1, Amsterdam") < texts.indexOf("Vondelpark 1, Amsterdam") &&
            texts.indexOf("Vondelpark 1, Amsterdam") < texts.indexOf("Museumplein 6, Amsterdam"))

        saveEdit(screen)
        idleUntil { api.activeBooking("booking-1")?.waypoints?.isNotEmpty() == true }
        val booking = api.activeBooking("booking-1")
        assertEquals(listOf("Vondelpark 1, Amsterdam"), booking?.waypoints?.map { it.address })
        assertEquals("Damrak 1, Amsterdam", booking?.origin?.address)
        assertEquals("Museumplein 6, Amsterdam", booking?.destination?.address)
    }
}
