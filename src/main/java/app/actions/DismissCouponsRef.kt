package app.actions

import app.branevan.BraneVanNavigator
import app.branevan.BraneVanNavigatorImpl

/** Method reference () -> Unit: the promo codes screen's dismissal finishes its flow. */
class DismissCouponsRef(
    private val receiver: BraneVanNavigatorImpl,
) : () -> Unit {
    override fun invoke(): Unit =
        (receiver as BraneVanNavigator).finishActivity()
}
