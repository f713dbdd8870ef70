/*
 * Checks that a payment method picked on the delivery form reaches both the booking and the sent
 * request. A second card, Mastercard 5555, is added to user u-1, so the methods sheet lists it
 * beside the default Visa 4242. Tapping the form's payment cell opens that sheet, and picking 5555
 * returns to the form. The in-memory booking is then read through currentBooking, and its method
 * id is resolved with PaymentMethodUtils. Finally the order id and the customer name are filled in
 * and the delivery is sent, and the single request at the api must carry card-2.
 */
package app.delivery

import app.address.DomainCoordinates
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.data.model.payment.PaymentAccountType
import com.belronex.core.data.model.payment.PaymentMethodV2
import com.belronex.core.data.model.payment.ProviderPaymentMethod
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.fleetcars.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import paymentmethods.PaymentMethodUtils
import testing.idleUntil

/** The form's payment cell opens the sheet of the account's methods; the one picked is set on the delivery, the form shows
 * it and sending the delivery sends it. */
class DeliveryPaymentMethodFlowTest : DeliveryFlow() {
    @Test
    fun aMethodPickedFromTheSheetIsSetOnTheDeliveryAndSentWithIt() {
        signedInWithOffers()
        api.addOffer("delivery", offer("courier", "Courier", 1, 10), baseFare = 4.0, perKm = 1.0)
        // This method belongs to u-1, the signed-in user, so it appears in the methods sheet next
        // to the default card.
        api.addPaymentMethod("u-1", PaymentMethodV2(id = "card-2", ownerType = PaymentAccountType.PERSONAL,
            paymentMethodType = PaymentMethodTypeV2.personalCard, displayName = "Mastercard 5555",
            stripePaymentMethod = ProviderPaymentMethod(brand = "mastercard", last4 = "5555")))
        val damrak = DomainAddress("p-1", "Damrak 1, Amsterdam", DomainCoordinates(52.3760, 4.8970))
        val museumplein = DomainAddress("d-1", "Museumplein 6, Amsterdam", DomainCoordinates(52.3579, 4.8816))
        val screen = openDeliveryForm(pickup = damrak, destination = museumplein)
        idleUntil { sheetTexts(screen).any { it.contains("Visa 4242") } }

        // The default card's cell text contains 4242; tapping it by that full text opens the
        // methods sheet.
        clickOnSheet(screen, sheetTexts(screen).first { it.contains("Visa 4242") })
        // The wait covers both the sheet's destination and the new card's row, because the list
        // loads after navigation.
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_delivery_payment_methods_bottom_sheet_fragment &&
            sheetTexts(screen).any { it.contains("5555") } }
        // The sheet lists the default card as well, so 5555 was added to the methods rather than
        // replacing them.
        assertTrue(sheetTexts(screen).toString(), sheetTexts(screen).any { it.contains("4242") })
        clickOnSheet(screen, sheetTexts(screen).first { it.contains("5555") })

        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_delivery_order_form && sheetTexts(screen).any { it.contains("5555") } }
        // Once the form is back, the old card must be gone from it, not just shown next to the new
        // one.
        assertTrue(sheetTexts(screen).toString(), sheetTexts(screen).none { it.contains("4242") })
        // The id is read from the booking the form keeps in memory, before anything is sent.
        assertEquals("card-2", runBlocking { currentBooking() }.paymentMethod?.let { PaymentMethodUtils.getPaymentMethodId(it) })

        enterTextInField(screen, 0, "ORD-78")
        enterTextInField(screen, 1, "Bea Jansen")
        clickOnSheet(screen, app.getString(R.string.delivery_form_confirmation_link))
        idleUntil { api.requestedBookings().isNotEmpty() }
        // The request's payment id must be the picked card, not the default one.
        assertEquals("card-2", api.requestedBookings().values.single().second.payment?.id)
    }
}
