/*
 * Wraps a bound PairingCoordinatorImpl as a Function1 over DomainCard, routing the card through
 * the PairingScreen interface.
 */
package app.actions

import app.navigation.PairingCoordinatorImpl
import app.navigation2.PairingScreen
import com.belronex.core.domain.model.payment.DomainCard
import zz.i_2

/** Reference for: PairingCoordinatorImpl::goToCreditCardActions */
class GoToCreditCardActionsRef2(
    boundReceiver: PairingCoordinatorImpl
) : i_2(
    1,
    boundReceiver,
    PairingScreen::class.java,
    "goToCreditCardActions",
    "goToCreditCardActions(Lcom/belronex/core/domain/model/payment/DomainCard;)V"
),
    Function1<DomainCard, Unit> {
    /**
     * Returns Unit after saveCard; any exception thrown by saveCard propagates to the caller.
     */
    override fun invoke(card: DomainCard) {
        (w as PairingScreen).saveCard(card)
    }
}
