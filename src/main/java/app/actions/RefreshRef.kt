/*
 * Wraps PickupViewModel.refresh as a suspend function that returns once the receiver's refresh
 * returns.
 */
package app.actions

import app.pickup.PickupViewModel

/** Method reference suspend () -> Unit */
class RefreshRef(private val receiver: PickupViewModel) : suspend () -> Unit {
    override suspend operator fun invoke() {
        receiver.refresh()
    }
}
