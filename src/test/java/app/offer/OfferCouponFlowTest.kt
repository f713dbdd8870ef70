/*
 * A Robolectric flow test on the OfferFlow base. The account holds two coupons: one for fleet-1
 * worth a fixed 2.00, and one for fleet-2 worth 50 percent. The offer's fleet is fleet-1, so
 * opening Promo code should list only the first coupon. Redeeming it should return to the offer
 * with a lower fare and the coupon on the current booking.
 */
package app.offer

import com.belronex.core.data.model.coupon.Coupon
import com.belronex.core.data.model.monetary.MonetaryAmount
import com.belronex.core.data.model.monetary.MonetaryAmountBase
import com.belronex.fleetcars.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.idleUntil

/** The offer's Promo code option lists the account's coupons for the offer's fleet; the one used goes on the booking and discounts the fare. */
class OfferCouponFlowTest : OfferFlow() {
    @Test
    fun aCouponUsedOnTheOfferDiscountsItsFare() {
        signedInWithOffers()
        // MonetaryAmountBase.currency makes this a fixed amount off, so 9.54 becomes 7.54.
        api.addCoupon("u-1", Coupon("c-1", "WELCOME", "Welcome", MonetaryAmount(2.0, MonetaryAmountBase.currency),
            expirationDate = "2099-01-31T00:00:00Z", fleetId = "fleet-1"))
        api.addCoupon("u-1", Coupon("c-2", "ELSEWHERE", "Other fleet", MonetaryAmount(50.0, MonetaryAmountBase.percentage),
            expirationDate = "2099-01-31T00:00:00Z", fleetId = "fleet-2"))
        val screen = openOffer("Sedan")
        idleUntil { sheetTexts(screen).contains("€9.54") }

        clickOnSheet(screen, app.getString(R.string.promo_code_offer_button_title))
        idleUntil { sheetTexts(screen).contains(app.getString(R.string.promo_code_redeem_cta)) }
        // Promo code opens the coupons destination, not a dialog over the offer.
        assertEquals(R.id.nav_graph_booking_coupons, navController(screen).currentDestination?.id)
        val list = sheetTexts(screen)
        assertTrue(list.toString(), list.any { it.contains("Welcome") })
        // The fleet-2 coupon must not be listed, since the offer belongs to fleet-1.
        assertFalse(list.toString(), list.any { it.contains("Other fleet") })
        clickOnSheet(screen, app.getString(R.string.promo_code_redeem_cta))

        // the fare of 9.54 less the coupon's 2.00, the stand-in pricing it with the offer's couponIds[]
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_booking_offer && sheetTexts(screen).contains("€7.54") }
        // This repeats the awaited condition so that a failure reports the sheet's texts.
        assertTrue(sheetTexts(screen).toString(), sheetTexts(screen).contains("€7.54"))
        // currentBooking is a suspend function that reads the current booking repository, hence
        // runBlocking.
        assertEquals("c-1", runBlocking { currentBooking() }.coupon?.id)
    }
}
