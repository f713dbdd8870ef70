/*
 * Drives the offer's payment-method sheet in two tests. Each first registers a second personal
 * card, "card-2" ending 5555, for user "u-1", so the sheet lists it beside the "Visa 4242" the
 * offer starts with. The first test picks that card and follows its id from the sheet to the
 * stored booking and on to the booking request. The second reaches the card row's menu button
 * through the Compose semantics tree, deletes the card after confirming, and waits for the sheet
 * to reload without it.
 */
package app.offer

import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.data.model.payment.PaymentAccountType
import com.belronex.core.data.model.payment.PaymentMethodV2
import com.belronex.core.data.model.payment.ProviderPaymentMethod
import com.belronex.fleetcars.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import paymentmethods.PaymentMethodUtils
import testing.idleUntil

/** The offer's payment method opens the sheet of the account's methods; the one picked goes on the booking, the offer
 * shows it and Book sends it. */
class OfferPaymentMethodFlowTest : OfferFlow() {
    @Test
    fun aMethodPickedFromTheSheetIsShownOnTheOfferAndSentWithTheBooking() {
        signedInWithOffers()
        api.addPaymentMethod("u-1", PaymentMethodV2(id = "card-2", ownerType = PaymentAccountType.PERSONAL,
            paymentMethodType = PaymentMethodTypeV2.personalCard, displayName = "Mastercard 5555",
            stripePaymentMethod = ProviderPaymentMethod(brand = "mastercard", last4 = "5555")))
        val screen = openOffer("Sedan")
        idleUntil { sheetTexts(screen).contains("€9.54") }

        clickOnSheet(screen, "Visa 4242")
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_booking_payment_selector && sheetTexts(screen).any { it.contains("5555") } }
        // Both cards must be listed, so the sheet shows every account method, not only the added
        // one; the sheet texts serve as the failure message.
        assertTrue(sheetTexts(screen).toString(), sheetTexts(screen).any { it.contains("4242") })
        clickOnSheet(screen, sheetTexts(screen).first { it.contains("5555") })

        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_booking_offer && sheetTexts(screen).any { it.contains("5555") } }
        // Once picked, the offer shows only the new card, not both.
        assertTrue(sheetTexts(screen).toString(), sheetTexts(screen).none { it.contains("4242") })
        // The booking holds a payment method object; getPaymentMethodId reduces it to the id
        // compared here.
        assertEquals("card-2", runBlocking { currentBooking() }.paymentMethod?.let { PaymentMethodUtils.getPaymentMethodId(it) })

        clickOnSheet(screen, app.getString(R.string.booking_screen_button_bookRide))
        idleUntil { api.requestedBookings().isNotEmpty() }
        // single() also fails if Book sent more than one request.
        assertEquals("card-2", api.requestedBookings().values.single().second.payment?.id)
    }
}

/** The offer's card menu: the row's menu on the offer's payment-method sheet opens the card's actions; Delete, once confirmed, removes
 * the card at the stand-in and the sheet lists the account's methods again without it. */
class OfferCardDeletionFlowTest : OfferFlow() {
    @Test
    fun deletingACardFromTheSheetsMenuRemovesItAndTheSheetRefreshes() {
        signedInWithOffers()
        api.addPaymentMethod("u-1", PaymentMethodV2(id = "card-2", ownerType = PaymentAccountType.PERSONAL,
            paymentMethodType = PaymentMethodTypeV2.personalCard, displayName = "Mastercard 5555",
            stripePaymentMethod = ProviderPaymentMethod(brand = "mastercard", last4 = "5555")))
        val screen = openOffer("Sedan")
        idleUntil { sheetTexts(screen).contains("€9.54") }
        clickOnSheet(screen, "Visa 4242")
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_booking_payment_selector && sheetTexts(screen).any { it.contains("5555") } }

        // the row's own menu button (its end icon)
        var row = sheetRoots(screen).flatMap { allNodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text.contains("5555") } }
        // The matched text node sits inside the row; climbing parents until one carries the
        // Selected property reaches the selectable row itself. If no ancestor has it, parent!!
        // throws at the root.
        while (row.config.getOrNull(SemanticsProperties.Selected) == null) row = row.parent!!
        // drop(1) skips the row's own node, whose click would pick the card, so the first
        // clickable descendant is the menu button; its click action is invoked directly.
        allNodes(row).drop(1).first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_booking_offer_payment_methods_credit_card_actions &&
            sheetTexts(screen).contains(app.getString(R.string.generic_delete)) }
        clickOnSheet(screen, app.getString(R.string.generic_delete))
        idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // The selector is back, still lists 4242 and no longer 5555, which shows the methods were
        // fetched again after the delete.
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_booking_payment_selector &&
            sheetTexts(screen).any { it.contains("4242") } && sheetTexts(screen).none { it.contains("5555") } }
        assertTrue(sheetTexts(screen).toString(), sheetTexts(screen).none { it.contains("5555") })
    }

    /**
     * Collects the node and all its descendants depth first, each parent before its children; on
     * the unmerged tree this reaches the row's inner nodes one by one.
     */
    private fun allNodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { allNodes(it) }
}
