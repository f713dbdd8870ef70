/*
 * Navigation action to the credit card actions destination from the delivery payment methods
 * screen, using the same "card" key and packing rules as the booking offer variant.
 */
package app.di2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.fleetcars.R
import java.io.Serializable

data class NavGraphDeliveryPaymentMethodsActionCreditCardActions(val card: DomainCard) : NavDirections {
    override val actionId =
        R.id.nav_graph_delivery_payment_methods_action_credit_card_actions
    @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DomainCard::class.java)) {
                result.putParcelable("card", this.card as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DomainCard::class.java)) {
                result.putSerializable("card", this.card as Serializable)
            } else {
                // Thrown when arguments is read, during navigation, not when the action object is
                // constructed.
                throw UnsupportedOperationException(DomainCard::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
