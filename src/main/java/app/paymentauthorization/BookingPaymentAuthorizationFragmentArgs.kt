/*
 * Rebuilds the booking payment-authorization screen's navigation arguments from a Bundle, giving a
 * payment method id and a client secret that are each null when absent.
 */
package app.paymentauthorization

import android.os.Bundle
import androidx.navigation.NavArgs

data class BookingPaymentAuthorizationFragmentArgs(
    val authorizationPaymentMethodId: String? = null,
    val authorizationClientSecret: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookingPaymentAuthorizationFragmentArgs {
            // Sets the class loader before any read so the Bundle unparcels its values with this
            // app's classes.
            bundle.classLoader = BookingPaymentAuthorizationFragmentArgs::class.java.classLoader
            return BookingPaymentAuthorizationFragmentArgs(
                if (bundle.containsKey("authorizationPaymentMethodId")) bundle.getString("authorizationPaymentMethodId") else null,
                if (bundle.containsKey("authorizationClientSecret")) bundle.getString("authorizationClientSecret") else null
            )
        }
    }
}
