/*
 * On coupon selection, starts a background coupon fetch and selects the fleet.
 */
package app.actions

import androidx.lifecycle.viewModelScope
import app.booking.offer.FetchCouponSuspend
import app.booking.offer.OfferViewModelImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CouponSelectedFunction(
    private val receiver: OfferViewModelImpl
) : Function0<Unit> {
    override fun invoke() {
        receiver.viewModelScope.launch(Dispatchers.IO, block = FetchCouponSuspend(receiver))
        // Runs once launch returns, without waiting for the fetch to finish.
        receiver.selectFleet()
    }
}
