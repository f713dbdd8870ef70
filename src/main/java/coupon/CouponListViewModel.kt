/*
 * Declares what a coupon list screen exposes: live data for its toolbar, code input, list and
 * apply button, a suspend fetch for the coupons, and the list items built from them.
 */
package coupon

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import listitem.CouponListItem as ListItem
import app.cell.model.InputFieldModel
import app.cell.model.PrimaryButtonModel
import app.cell.model.ToolbarModel
import com.belronex.passengerapp.presentation.base.ScreenVisibility
import coupon3.DomainCoupon
import result.Outcome

interface CouponListViewModel : ScreenVisibility {

    suspend fun fetchCoupons(): Outcome<List<DomainCoupon>>

    val toolbarState: MutableLiveData<ToolbarModel>
    val inputState: MutableLiveData<InputFieldModel>
    val couponsState: MutableLiveData<List<ListItem>>
    /**
     * Mediator live data, so an implementation can derive the button from other sources such as
     * the input.
     */
    val buttonState: MediatorLiveData<PrimaryButtonModel>

    val couponItems: ArrayList<ListItem>
}
