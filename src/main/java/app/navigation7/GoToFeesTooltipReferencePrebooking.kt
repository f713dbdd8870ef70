/*
 * Takes a HistoryCoordinatorImpl and presents it as a Function1 that passes a non-null
 * DomainBookingPricing to showPricing on HistoryCoordinator.
 */
package app.navigation7

import com.belronex.core.domain.model.booking.DomainBookingPricing
import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl

@Suppress("KotlinFunctionalInterfaceConversion")
class GoToFeesTooltipReferencePrebooking(
    receiver: HistoryCoordinatorImpl,
) : zz.i_2(
    1,
    receiver,
    HistoryCoordinator::class.java,
    "showPricing",
    "showPricing(Lcom/belronex/core/domain/model/booking/DomainBookingPricing;)V",
),
    Function1<DomainBookingPricing, Unit> {
    /**
     * p1 is passed on unchanged, and the call's Unit result is returned.
     */
    override fun invoke(
        p1: DomainBookingPricing,
    ): Unit = (w as HistoryCoordinator).showPricing(p1)
}
