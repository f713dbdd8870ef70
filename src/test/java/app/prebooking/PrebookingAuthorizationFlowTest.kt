package app.prebooking

import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.offer.OfferFlow
import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.booking.network.BookingPayment
import com.belronex.core.data.model.booking.network.BookingPaymentType
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.data.model.payment.PaymentAccountType
import com.belronex.core.data.model.payment.PaymentMethodV2
import com.belronex.core.data.model.payment.ProviderPaymentMethod
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.history.presentation.HistoryActivity
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import com.stripe.android.PaymentIntents
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import testing.completeBankChallenge
import testing.idleUntil
import java.time.Instant
import java.time.temporal.ChronoUnit

/**
 * A signed-in passenger's card ride for later whose payment the bank must authorize, held by the passenger-API stand-in;
 * the app is started at its launcher.
 */
abstract class PrebookingAuthorizationFlow : OfferFlow() {
    protected lateinit var screenController: ActivityController<BookingActivity>

    protected fun signedInWithPrebookingAwaitingAuthorization() {
        signedInWithOffers()
        listOf("HAS_SEEN_PAYMENT_METHOD_ONBOARDING", "HAS_SEEN_TC_ONBOARDING", "HAS_SEEN_PERMISSIONS_ONBOARDING")
            .forEach { userPreferences.putBoolean(it, true, null) }
        api.addPrebookingAwaitingAuthorization("u-1", Booking(id = "prebooking-1",
            origin = BookingLocation(52.3760, 4.8970, "Damrak 1, Amsterdam"),
            destination = BookingLocation(52.3579, 4.8816, "Museumplein 6, Amsterdam"),
            pickupTime = Instant.now().plus(1, ChronoUnit.DAYS).truncatedTo(ChronoUnit.MINUTES).toString(),
            payment = BookingPayment(type = BookingPaymentType.creditCard, paymentMethodId = "card-1")))
    }

    /**
     * The launcher, then the booking screen it opens, whose check for a prebooking the bank must authorize (three seconds
     * after it shows) finds [bookingId] and opens the "authorize payment" sheet in the sheet's nav host.
     */
    protected fun openFromLauncher(bookingId: String): BookingActivity {
        app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val routing = launcher.viewModel.viewModelScope.coroutineContext[Job]!!
        idleUntil { routing.children.none { it.isActive } }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(BookingActivity::class.java.name, intent.component?.className)

        screenController = Robolectric.buildActivity(BookingActivity::class.java, intent).setup()
        val screen = screenController.get()
        val navController = navController(screen)
        // over the ride's tracking, which the launcher opens on it (the app counts a booked ride as under way)
        idleUntil { navController.currentDestination?.id == R.id.nav_graph_prebooking_authorization_required &&
            sheetTexts(screen).contains(app.getString(R.string.prebook_authenticate_card)) }
        assertEquals(R.id.nav_graph_prebooking_authorization_required, navController.currentDestination?.id)
        assertEquals(bookingId, navController.currentBackStackEntry?.arguments?.getString("bookingId"))
        assertTrue(sheetTexts(screen).toString(), sheetTexts(screen).containsAll(listOf(
            app.getString(R.string.prebook_authentication_required), app.getString(R.string.prebook_authenticate_card))))
        return screen
    }
}

/**
 * The launcher's SytaTraAuthorization action opens the blocking "authorize payment" sheet for the prebooking; "Authorize
 * card" runs the bank's challenge through the Stripe stand-in (the test lets the payment through), the payment is confirmed
 * at the stand-in (POST v1/bookings/{id}/confirm-payment), whose booking no longer asks for it, and the ride's details open.
 * Switch card: after the bank refused the card twice, "Choose another payment method" lists the account's cards
 * (GET v2/payment/methods/me); the one picked becomes the booking's payment (PUT v1/bookings/{id}/request), the bank
 * authorizes it with that card and the booking is confirmed again (POST v1/bookings/{id}/confirm).
 * Cancel booking refused by the server (POST v1/bookings/{id}/cancel): the error shows and the sheet's choices come back.
 */
class PrebookingAuthorizationFlowTest : PrebookingAuthorizationFlow() {
    @Test
    fun anAuthorizedPaymentIsConfirmedAtTheServerAndTheRidesDetailsOpen() {
        signedInWithPrebookingAwaitingAuthorization()
        val screen = openFromLauncher("prebooking-1")
        // the passenger leaves the app and comes back: the booking screen's refresh finds the prebooking again, one sheet shows
        screenController.pause().stop().restart().start().resume()
        val checked = System.currentTimeMillis() + 4_000
        idleUntil { System.currentTimeMillis() > checked }
        assertEquals(R.id.nav_graph_prebooking_authorization_required, navController(screen).currentDestination?.id)
        assertNotEquals(R.id.nav_graph_prebooking_authorization_required, navController(screen).previousBackStackEntry?.destination?.id)

        PaymentIntents.acceptNextPayment()
        clickOnSheet(screen, app.getString(R.string.prebook_authenticate_card))
        completeBankChallenge(screen)

        idleUntil { api.activeBooking("prebooking-1")?.payment?.requiresPaymentAuthorization == false }
        assertEquals(false, api.activeBooking("prebooking-1")?.payment?.requiresPaymentAuthorization)
        idleUntil { sheetTexts(screen).contains(app.getString(R.string.prebook_authentication_succeeded)) }
        assertTrue(sheetTexts(screen).toString(), sheetTexts(screen).contains(app.getString(R.string.prebook_authentication_succeeded)))
        var details = false
        idleUntil {
            details = details || generateSequence { shadowOf(app).nextStartedActivity }
                .any { it.component?.className == HistoryActivity::class.java.name }
            details
        }
        assertTrue(details)
    }

    @Test
    fun aCancellationTheServerRefusesShowsTheErrorAndLeavesTheSheetUsable() {
        signedInWithPrebookingAwaitingAuthorization()
        val screen = openFromLauncher("prebooking-1")
        // the server no longer holds the booking under that id: its cancel answers 404
        api.moveBooking("prebooking-1") { it.copy(id = "prebooking-2") }
        clickOnSheet(screen, app.getString(R.string.prebook_cancel_booking))

        idleUntil { ShadowDialog.getShownDialogs().any { it.isShowing &&
            it.findViewById<TextView>(android.R.id.message)?.text == app.getString(R.string.generic_error_message) } }
        idleUntil { sheetTexts(screen).contains(app.getString(R.string.prebook_cancel_booking)) }
        assertTrue(sheetTexts(screen).toString(), sheetTexts(screen).containsAll(listOf(
            app.getString(R.string.prebook_authenticate_card), app.getString(R.string.prebook_cancel_booking))))
    }

    @Test
    fun anotherCardPickedAfterTheRefusalsIsAuthorizedAndBecomesTheBookingsPayment() {
        signedInWithPrebookingAwaitingAuthorization()
        api.addPaymentMethod("u-1", PaymentMethodV2(id = "card-2", ownerType = PaymentAccountType.PERSONAL,
            paymentMethodType = PaymentMethodTypeV2.personalCard, displayName = "Mastercard 5555",
            stripePaymentMethod = ProviderPaymentMethod(brand = "mastercard", last4 = "5555")))
        val screen = openFromLauncher("prebooking-1")

        // the bank refuses card-1 twice (the Stripe stand-in's answer): the sheet offers another payment method
        clickOnSheet(screen, app.getString(R.string.prebook_authenticate_card))
        completeBankChallenge(screen)
        idleUntil { sheetTexts(screen).contains(app.getString(R.string.retry)) }
        clickOnSheet(screen, app.getString(R.string.retry))
        completeBankChallenge(screen)
        val another = app.getString(R.string.prebook_authentication_select_payment_method)
        idleUntil { sheetTexts(screen).contains(another) }
        clickOnSheet(screen, another)

        idleUntil { sheetTexts(screen).contains("Mastercard 5555") }
        assertTrue(sheetTexts(screen).toString(), sheetTexts(screen).contains("Visa 4242"))
        clickOnSheet(screen, "Mastercard 5555")
        idleUntil { sheetTexts(screen).contains(app.getString(R.string.generic_confirm)) }
        PaymentIntents.acceptNextPayment()
        clickOnSheet(screen, app.getString(R.string.generic_confirm))
        completeBankChallenge(screen)

        idleUntil { sheetTexts(screen).contains(app.getString(R.string.prebook_authentication_succeeded)) }
        assertTrue(sheetTexts(screen).toString(), sheetTexts(screen).contains(app.getString(R.string.prebook_authentication_succeeded)))
        assertEquals("card-2", api.authorizedPaymentMethod("prebooking-1"))
        assertEquals("card-2", api.activeBooking("prebooking-1")?.payment?.paymentMethodId)
        assertTrue(api.activeBooking("prebooking-1")?.payment?.requiresPaymentAuthorization != true)
    }
}

/**
 * Refused: the bank does not authorize the payment (the Stripe stand-in's answer): the sheet says so and offers to try
 * again, and the stand-in's prebooking still asks for the authorization.
 */
class PrebookingAuthorizationRefusedFlowTest : PrebookingAuthorizationFlow() {
    @Test
    fun aRefusedAuthorizationOffersToRetryAndTheBookingStillAsksForIt() {
        signedInWithPrebookingAwaitingAuthorization()
        val screen = openFromLauncher("prebooking-1")

        clickOnSheet(screen, app.getString(R.string.prebook_authenticate_card))
        completeBankChallenge(screen)

        idleUntil { sheetTexts(screen).contains(app.getString(R.string.prebook_authentication_failed_title)) }
        assertTrue(sheetTexts(screen).toString(), sheetTexts(screen).containsAll(listOf(
            app.getString(R.string.prebook_authentication_failed_title), app.getString(R.string.retry))))
        assertEquals(true, api.activeBooking("prebooking-1")?.payment?.requiresPaymentAuthorization)
    }
}
