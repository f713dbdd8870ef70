package app.actions

import app.navigation.PlaceDeliveryCoordinator
import app.navigation2.ScheduleView
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReference

/** Reference for: PlaceDeliveryCoordinator::onDeliveryAddressDismissed */
class OnDeliveryAddressDismissedRef(boundReceiver: PlaceDeliveryCoordinator) :
    FunctionReference(
        0,
        boundReceiver,
        ScheduleView::class.java,
        "onDeliveryAddressDismissed",
        "onDeliveryAddressDismissed()V"
    ),
    Function0<Unit> {
    override fun invoke() {
        (this.receiver as ScheduleView).onDeliveryAddressDismissed()
    }
}
