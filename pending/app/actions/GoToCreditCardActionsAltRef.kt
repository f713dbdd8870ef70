package app.actions

import app.navigation.PlaceDeliveryCoordinator
import app.navigation2.ScheduleView
import com.belronex.core.domain.model.payment.DomainCard
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference

/** Reference for: PlaceDeliveryCoordinator::goToCreditCardActions */
class GoToCreditCardActionsAltRef(
    boundReceiver: PlaceDeliveryCoordinator
) : FunctionReference(
    1,
    boundReceiver,
    ScheduleView::class.java,
    "goToCreditCardActions",
    "goToCreditCardActions(Lcom/belronex/core/domain/model/payment/DomainCard;)V"
),
    Function1<DomainCard, Unit> {
    override fun invoke(card: DomainCard) {
        (this.receiver as ScheduleView).goToCreditCardActions(card)
    }
}
