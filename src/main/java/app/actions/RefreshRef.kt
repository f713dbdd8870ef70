package app.actions

import com.belronex.passengerapp.presentation.base.BaseViewModel as PickupViewModel

/** Method reference suspend () -> Unit */
class RefreshRef(private val receiver: PickupViewModel) : suspend () -> Unit {
    override suspend operator fun invoke() {
        receiver.refresh()
    }
}
