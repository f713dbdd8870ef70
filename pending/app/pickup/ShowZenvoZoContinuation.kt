/*
 * Holds suspension state for showZenvoZoIfNecessary on the owning PickupViewModel. Resuming stores
 * the passed result, sets the label's sign bit and then calls that method again on the owner.
 */
package app.pickup

import app.cell.model.DrawableResourceImageModel
import app.events.Delivery

class ShowZenvoZoContinuation(
    val owner: PickupViewModel
) {
    var label: Int = 0
    lateinit var pickupAddress: Delivery
    var result: Any? = null
    var viewModel: PickupViewModel? = null
    var zenvoZo: DrawableResourceImageModel? = null
    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sign bit marks the continuation as resumed
        label = label or Int.MIN_VALUE
        return owner.showZenvoZoIfNecessary()
    }
}
