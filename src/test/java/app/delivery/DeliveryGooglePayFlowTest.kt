/*
 * Runs a delivery paid with Google Pay. A card is added to GooglePaySheet and the form is opened;
 * its payment cell, which shows the default Visa 4242, opens the methods sheet, where Google Pay
 * is picked. After the order id and the customer name are entered, the delivery is sent. The
 * load-payment-data intent is then found among the activities the screen started for a result and
 * answered with RESULT_OK. The api must then have received exactly one booking whose payment id
 * starts with "pm_". The After hook removes the card, so no later test inherits it.
 */
package app.delivery

import android.app.Activity
import android.content.Intent
import app.address.DomainCoordinates
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.fleetcars.R
import com.google.android.gms.wallet.GooglePaySheet
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import testing.idleUntil

/** From the delivery form: Google Pay picked as the delivery's method, sending opens Google Pay's sheet; paid, the
 * delivery is requested with the payment method its token became. */
class DeliveryGooglePayFlowTest : DeliveryFlow() {
    @After
    fun noGooglePayCard() = GooglePaySheet.removeCard()

    @Test
    fun googlePaysTokenPaysTheDelivery() {
        signedInWithOffers()
        GooglePaySheet.addCard("VISA", "1111")
        api.addOffer("delivery", offer("courier", "Courier", 1, 10), baseFare = 4.0, perKm = 1.0)
        val damrak = DomainAddress("p-1", "Damrak 1, Amsterdam", DomainCoordinates(52.3760, 4.8970))
        val museumplein = DomainAddress("d-1", "Museumplein 6, Amsterdam", DomainCoordinates(52.3579, 4.8816))
        val screen = openDeliveryForm(pickup = damrak, destination = museumplein)
        // The default card must be on the form before its cell can be tapped; the cell's text only
        // contains it, so matching uses contains.
        idleUntil { sheetTexts(screen).any { it.contains("Visa 4242") } }
        val googlePay = app.getString(R.string.payment_method_label_google_pay)
        clickOnSheet(screen, sheetTexts(screen).first { it.contains("Visa 4242") })
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_delivery_payment_methods_bottom_sheet_fragment &&
            sheetTexts(screen).any { it.contains(googlePay) } }
        clickOnSheet(screen, sheetTexts(screen).first { it.contains(googlePay) })
        // Back on the form, the payment cell must now show the Google Pay label instead of the
        // card.
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_delivery_order_form && sheetTexts(screen).any { it.contains(googlePay) } }

        enterTextInField(screen, 0, "ORD-78")
        enterTextInField(screen, 1, "Bea Jansen")
        clickOnSheet(screen, app.getString(R.string.delivery_form_confirmation_link))
        // Google Pay's sheet, among what the screen started for a result (from the launcher, another one comes first)
        var sheet: ShadowActivity.IntentForResult? = null
        // Each nextStartedActivityForResult call takes one entry off the queue, and the sequence
        // ends at null. The first intent with ACTION_LOAD_PAYMENT_DATA is kept; any earlier
        // entries are consumed and dropped.
        idleUntil { generateSequence { shadowOf(screen).nextStartedActivityForResult }
            .firstOrNull { it.intent.action == GooglePaySheet.ACTION_LOAD_PAYMENT_DATA }?.also { sheet = it } != null }
        // The reply data is a copy of the request intent, delivered back to the screen as a
        // successful result.
        shadowOf(screen).receiveResult(sheet!!.intent, Activity.RESULT_OK, Intent(sheet!!.intent))
        idleUntil { api.requestedBookings().isNotEmpty() }
        val payment = api.requestedBookings().values.single().second.payment
        // The payment id must carry the "pm_" prefix; an absent payment becomes an empty string,
        // which fails the check.
        assertTrue(payment.toString(), payment?.id.orEmpty().startsWith("pm_"))
    }
}
