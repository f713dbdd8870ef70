package app.navigation7

import app.navigation.PlaceDeliveryCoordinator
import app.navigation2.ScheduleView
import kotlin.coroutines.Continuation

@Suppress("KotlinFunctionalInterfaceConversion")
class OnDeliveryConfirmedReferenceDelivery(
    receiver: PlaceDeliveryCoordinator,
) : zz.i_2(
    1,
    receiver,
    ScheduleView::class.java,
    "onDeliveryConfirmed",
    "onDeliveryConfirmed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
),
    Function1<Continuation<Unit>, Any?> {
    override fun invoke(
        p1: Continuation<Unit>,
    ): Any? = (w as ScheduleView).onDeliveryConfirmed(p1)
}
