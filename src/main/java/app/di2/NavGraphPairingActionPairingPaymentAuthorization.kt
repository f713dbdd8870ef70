/*
 * Navigation action to the pairing payment authorization destination with two optional strings;
 * both keys are always written, as null when the value was not given, so a reader cannot tell an
 * omitted argument from an explicit null.
 */
package app.di2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belronex.fleetcars.R

data class NavGraphPairingActionPairingPaymentAuthorization(
    val authorizationPaymentMethodId: String? = null,
    val authorizationClientSecret: String? = null
) : NavDirections {
    override val actionId =
        R.id.nav_graph_pairing_action_pairing_payment_authorization

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("authorizationPaymentMethodId", this.authorizationPaymentMethodId)
            result.putString("authorizationClientSecret", this.authorizationClientSecret)
            return result
        }
}
