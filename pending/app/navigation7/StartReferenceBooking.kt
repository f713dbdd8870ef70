package app.navigation7

import app.navigation.PlaceBookingCoordinatorImpl
import app.navigation2.BookingFlowView
import com.belronex.core.domain.model.DomainNavigationParams
import kotlin.coroutines.Continuation

@Suppress("KotlinFunctionalInterfaceConversion")
class StartReferenceBooking(
    receiver: PlaceBookingCoordinatorImpl,
) : zz.i_2(
    2,
    receiver,
    BookingFlowView::class.java,
    "start",
    "start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
),
    Function2<DomainNavigationParams?, Continuation<Unit>, Any?> {
    override fun invoke(
        p1: DomainNavigationParams?,
        p2: Continuation<Unit>,
    ): Any? = (w as BookingFlowView).start(p1, p2)
}
