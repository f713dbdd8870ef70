/*
 * A no-argument callback that writes false into the shared expanded-state holder.
 */
package app.prebooking

import r0.i1_2

/** Collapses the payment-method selector. */
internal class HideSelectorAction(
    private val expandedState: i1_2<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        expandedState.setValue(false)
    }
}
