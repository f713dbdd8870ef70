package app.tracking

import android.app.Activity
import android.content.Intent
import com.belronex.core.data.model.booking.network.BookingPaymentType
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.data.model.configuration.AppRemoteSettings
import com.belronex.core.data.model.configuration.PaymentMethodSettings
import com.belronex.core.data.model.payment.PaymentAccountType
import com.belronex.core.data.model.payment.PaymentMethodV2
import com.belronex.core.data.model.payment.ProviderPaymentMethod
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails.DriverDetailsFragment
import com.google.android.gms.wallet.GooglePaySheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import testing.click
import testing.idleUntil
import testing.screenTexts

/**
 * With Google Pay (a card on the device's Google Pay: the test's own call): during a ride paid by card-1, Google Pay
 * picked and confirmed in the driver details' payment picker opens Google Pay's sheet (request code 555); paid, the
 * fragment's result makes its token a Stripe payment method, sent as the booking's update (PUT v1/bookings/{id}/request,
 * then .../confirm): the stand-in's booking is paid by Google Pay. (Its own class: a second ride in RidePaymentChangeFlowTest's
 * sandbox never shows the driver details' content.)
 */
@RunWith(RobolectricTestRunner::class)
class RideGooglePayChangeFlowTest : RideTrackingHarness() {
    @After
    fun noGooglePayCard() = GooglePaySheet.removeCard()

    @Test
    fun googlePayPickedFromTheDriverDetailsPaysTheRideWithItsToken() {
        api.setAppSettings(AppRemoteSettings(currencyCode = "EUR", paymentMethodSettings = PaymentMethodSettings(isCreditCardEnabled = true)))
        api.addPaymentMethod("u-1", PaymentMethodV2(id = "card-1", ownerType = PaymentAccountType.PERSONAL,
            paymentMethodType = PaymentMethodTypeV2.personalCard, displayName = "Visa 4242",
            stripePaymentMethod = ProviderPaymentMethod(brand = "visa", last4 = "4242")))
        GooglePaySheet.addCard("VISA", "1111")
        val screen = rideWithDriver("b-17")
        val row = app.getString(R.string.payment_method_label_card, "4242")
        idleUntil { screenTexts(screen).contains(row) }
        click(screen, row)

        // Google Pay is picked in the picker, then confirmed
        fun shown(label: String) = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && dialogNode(it, label) != null }
        val googlePay = app.getString(R.string.payment_method_label_google_pay)
        idleUntil { shown(googlePay) != null }
        clickInDialog(shown(googlePay)!!, googlePay)
        val confirm = app.getString(R.string.generic_confirm)
        idleUntil { shown(confirm) != null }
        clickInDialog(shown(confirm)!!, confirm)

        // Google Pay's sheet opens for the fragment's request code; paid, its token becomes the ride's payment method
        var sheet: ShadowActivity.IntentForResult? = null
        idleUntil {
            sheet = shadowOf(screen).nextStartedActivityForResult?.takeIf { it.intent.action == GooglePaySheet.ACTION_LOAD_PAYMENT_DATA } ?: sheet
            sheet != null
        }
        assertEquals(DriverDetailsFragment.LOAD_PAYMENT_DATA_REQUEST_CODE, sheet!!.requestCode)
        shadowOf(screen).receiveResult(sheet!!.intent, Activity.RESULT_OK, Intent(sheet!!.intent))
        idleUntil { api.activeBooking("b-17")?.payment?.paymentMethodId.orEmpty().startsWith("pm_") }
        val payment = api.activeBooking("b-17")?.payment
        assertEquals(payment.toString(), BookingPaymentType.googlePay, payment?.type)
    }
}
