package app.actions

import app.booking.offer.OfferViewModelImpl
import app.booking.offer.fetchCoupon
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// CouponSelectedFunction's call (the offer's view model names it updateSelection). After a coupon was chosen the offer selects its fleet again (updateSelection), so that its fares are fetched with the
// coupon; the coupon is read first, as updateSelection drops a coupon of another fleet
fun OfferViewModelImpl.selectFleet() {
    viewModelScope.launch(Dispatchers.IO) {
        fetchCoupon()
        updateSelection()
    }
}
