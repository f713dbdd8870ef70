package app.offer

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.data.model.elrevio.IC2Field
import com.belronex.core.data.model.elrevio.IC2FieldType
import com.belronex.core.data.model.elrevio.IC2FieldValidation
import com.belronex.core.data.model.payment.BusinessAccount
import com.belronex.core.data.model.payment.PaymentAccountType
import com.belronex.core.data.model.payment.PaymentMethodV2
import com.belronex.fleetcars.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import testing.idleUntil

/** Booking on a business account whose fleet asks for custom fields opens the fields dialog; OK sends them with the booking. */
class OfferCustomFieldsFlowTest : OfferFlow() {
    @Test
    fun aRequiredFieldIsAskedForAndSentWithTheBooking() {
        signedInWithOffers()
        api.addPaymentMethod("u-1", PaymentMethodV2(id = "biz-1", ownerType = PaymentAccountType.BUSINESS,
            paymentMethodType = PaymentMethodTypeV2.businessCard, displayName = "Acme business card",
            businessAccount = BusinessAccount(id = "acme")))
        userPreferences.putString("SELECTED_PAYMENT_METHOD_ID", "biz-1", null)
        api.setBusinessAccountFields("acme", "fleet-1", listOf(
            IC2Field("cost-centre", "Cost centre", "Your team's code", IC2FieldType.text, true, IC2FieldValidation(true))))
        val screen = openOffer("Sedan")
        idleUntil { sheetTexts(screen).contains("€9.54") }

        clickOnSheet(screen, app.getString(R.string.booking_screen_button_bookRide))
        // the offer first asks whether to use the business method for rides
        idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { sheetTexts(screen).contains("Cost centre") }
        assertEquals(R.id.nav_graph_booking_custom_fields, navController(screen).currentDestination?.id)
        assertTrue(api.requestedBookings().isEmpty())

        enterTextOnSheet(screen, "CC-42")
        // the field shows what was typed (the view model's list), and OK is enabled with it
        idleUntil { typedOnSheet(screen, "CC-42") }
        clickOnSheet(screen, app.getString(R.string.generic_menu_ok))
        idleUntil { api.requestedBookings().isNotEmpty() }
        assertEquals(mapOf("cost-centre" to "CC-42"), api.requestedBookings().values.single().second.domainFields)
    }
}
