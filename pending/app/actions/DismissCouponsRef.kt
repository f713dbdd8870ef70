/*
 * Zero-argument callback whose invoke casts w to BraneVanNavigator and calls dismissCoupons
 * synchronously on each call.
 */
package app.actions

import app.branevan.BraneVanNavigator
import app.branevan.BraneVanNavigatorImpl
import zz.i_2

class DismissCouponsRef(
    receiver: BraneVanNavigatorImpl,
) : i_2(0, receiver, BraneVanNavigator::class.java, "dismissCoupons", "dismissCoupons()V"),
    Function0<Unit> {
    override fun invoke(): Unit = (w as BraneVanNavigator).dismissCoupons()
}
