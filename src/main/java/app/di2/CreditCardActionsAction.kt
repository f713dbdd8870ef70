/*
 * Describes navigation to the credit card actions screen, with a single card argument.
 */
package app.di2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.fleetcars.R
import java.io.Serializable

data class CreditCardActionsAction(val card: DomainCard) : NavDirections {
    /**
     * Identifies the graph action the navigator follows.
     */
    override val actionId: Int = R.id.nav_graph_manage_payment_methods_action_credit_card_actions

    /**
     * Builds a new Bundle on each read and stores the card under "card", as Parcelable if
     * DomainCard implements it and otherwise as Serializable; if the class is neither, the getter
     * throws UnsupportedOperationException.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DomainCard::class.java)) {
                result.putParcelable("card", card)
            } else {
                if (!Serializable::class.java.isAssignableFrom(DomainCard::class.java)) {
                    throw UnsupportedOperationException(
                        DomainCard::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                result.putSerializable("card", card as Serializable)
            }
            return result
        }

    override fun toString(): String = "NavGraphManagePaymentMethodsActionCreditCardActions(card=$card)"
}
