/*
 * Takes a PlaceDeliveryCoordinatorImpl and presents it as a two-argument function over two
 * nullable Strings.
 */
package app.navigation7

import app.navigation.PlaceDeliveryCoordinatorImpl as PlaceDeliveryCoordinator
import app.navigation2.ScheduleView

@Suppress("KotlinFunctionalInterfaceConversion")
class GoToPaymentAuthorizationReferenceDelivery(
    receiver: PlaceDeliveryCoordinator,
) : zz.i_2(
    2,
    receiver,
    ScheduleView::class.java,
    "goToPaymentAuthorization",
    "goToPaymentAuthorization(Ljava/lang/String;Ljava/lang/String;)V",
),
    Function2<String?, String?, Unit> {
    /**
     * Casts w to ScheduleView and calls showMessage(p1, p2), passing either null unchanged.
     */
    override fun invoke(
        p1: String?,
        p2: String?,
    ): Unit = (w as ScheduleView).showMessage(p1, p2)
}
