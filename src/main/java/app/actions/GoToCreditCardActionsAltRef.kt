/*
 * Wraps a bound PlaceDeliveryCoordinatorImpl as a Function1 over DomainCard, forwarding the chosen
 * card to the ScheduleView side of that object.
 */
package app.actions

import app.navigation.PlaceDeliveryCoordinatorImpl as PlaceDeliveryCoordinator
import app.navigation2.ScheduleView
import com.belronex.core.domain.model.payment.DomainCard
import zz.i_2

/** Reference for: PlaceDeliveryCoordinator::goToCreditCardActions */
class GoToCreditCardActionsAltRef(
    boundReceiver: PlaceDeliveryCoordinator
) : i_2(
    1,
    boundReceiver,
    ScheduleView::class.java,
    "goToCreditCardActions",
    "goToCreditCardActions(Lcom/belronex/core/domain/model/payment/DomainCard;)V"
),
    Function1<DomainCard, Unit> {
    /**
     * Delegates to saveCard with the same card instance it received.
     */
    override fun invoke(card: DomainCard) {
        (w as ScheduleView).saveCard(card)
    }
}
