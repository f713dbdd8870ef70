package paymentmethods

import com.belronex.core.domain.model.payment.CardOwnerType
import com.belronex.core.domain.model.payment.DomainCard

object PaymentMethodUtils {

    /**
     * True when the card belongs to the passenger, not to a business account.
     */
    @JvmStatic
    fun isPersonalAccount(card: DomainCard): Boolean = card.cardOwnerType != CardOwnerType.BUSINESS
}
