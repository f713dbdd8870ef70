/*
 * Reads the delivery payment-authorization navigation arguments back out of a Bundle. A key that
 * was never put yields null for that field rather than a default string.
 */
package app.paymentauthorization

import android.os.Bundle
import androidx.navigation.NavArgs

data class DeliveryPaymentAuthorizationFragmentArgs(
    val authorizationPaymentMethodId: String? = null,
    val authorizationClientSecret: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeliveryPaymentAuthorizationFragmentArgs {
            // The class loader is assigned first so that later reads unparcel with this app's
            // classes.
            bundle.classLoader = DeliveryPaymentAuthorizationFragmentArgs::class.java.classLoader
            return DeliveryPaymentAuthorizationFragmentArgs(
                if (bundle.containsKey("authorizationPaymentMethodId")) bundle.getString("authorizationPaymentMethodId") else null,
                if (bundle.containsKey("authorizationClientSecret")) bundle.getString("authorizationClientSecret") else null
            )
        }
    }
}
