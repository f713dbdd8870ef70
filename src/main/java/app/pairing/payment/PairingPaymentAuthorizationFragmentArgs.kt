/*
 * Holds the two optional navigation arguments for the pairing payment authorization screen and
 * rebuilds them from a Bundle.
 */
package app.pairing.payment

import android.os.Bundle
import androidx.navigation.NavArgs

data class PairingPaymentAuthorizationFragmentArgs(
    val authorizationPaymentMethodId: String? = null,
    val authorizationClientSecret: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PairingPaymentAuthorizationFragmentArgs {
            // Points the bundle at this class's class loader before any value is read, so
            // unparcelling uses the app's loader.
            bundle.classLoader = PairingPaymentAuthorizationFragmentArgs::class.java.classLoader
            // Each argument is null when its key is absent, and also when the key holds a null
            // string.
            return PairingPaymentAuthorizationFragmentArgs(
                if (bundle.containsKey("authorizationPaymentMethodId")) {
                    bundle.getString("authorizationPaymentMethodId")
                } else {
                    null
                },
                if (bundle.containsKey("authorizationClientSecret")) {
                    bundle.getString("authorizationClientSecret")
                } else {
                    null
                }
            )
        }
    }
}
