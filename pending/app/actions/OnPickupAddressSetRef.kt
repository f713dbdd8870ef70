/*
 * Exposes TripDetailsViewModel's onPickupAddressSet as a zero-argument callback bound to the
 * receiver given at construction.
 */
package app.actions

import app.selritec.TripDetailsViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReference

/** Reference for: TripDetailsViewModel::onPickupAddressSet */
class OnPickupAddressSetRef(receiver: Any?) :
    FunctionReference(
        0,
        receiver,
        TripDetailsViewModel::class.java,
        "onPickupAddressSet",
        "onPickupAddressSet()V"
    ),
    Function0<Unit> {
    /**
     * The constructor takes the receiver as Any?, so a null or mistyped receiver fails only here,
     * at the cast.
     */
    override fun invoke() {
        (receiver as TripDetailsViewModel).onPickupAddressSet()
    }
}
